/*
 * Captures every dependency of the shadowing session screen when built. Each time the composer
 * invokes it, it passes them unchanged to the ShadowingSession composable in constructor order,
 * followed by the composer. It holds no state beyond these final fields, so every recomposition
 * sees the same use cases, dispatchers, lines and callbacks. The quota observe and refresh use
 * cases and the local scoring come last in the argument list.
 */
package unnamed;

import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring;
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase;

import java.util.Collection;

/** Composable lambda that shows the shadowing session with its captured dependencies. */
public final class ShadowingSessionAction implements Function2 {
  /**
   * flags is accepted but not stored. dispatcher and ioDispatcher share a type, so swapping them
   * at a call site would still compile; keep the order matching ShadowingSession's parameters.
   */
  public ShadowingSessionAction(
      ShadowAttemptRequest session,
      SynthesizeLineUseCase synthesizeLine,
      SubmitShadowAttemptUseCase submitAttempt,
      FetchLineStatusUseCase fetchLineStatus,
      UseCaseFactory scope,
      Action dispatcher,
      LocalKey repository,
      Action ioDispatcher,
      boolean isRecording,
      SpeechEngineHolder config,
      Collection lines,
      Function1 listener,
      Function2 next,
      ObserveQuotaUseCase observeQuota,
      RefreshQuotaUseCase refreshQuota,
      LocalShadowScoring scoring,
      int flags) {
    this.session = session;
    this.synthesizeLine = synthesizeLine;
    this.submitAttempt = submitAttempt;
    this.fetchLineStatus = fetchLineStatus;
    this.scope = scope;
    this.dispatcher = dispatcher;
    this.repository = repository;
    this.ioDispatcher = ioDispatcher;
    this.isRecording = isRecording;
    this.config = config;
    this.lines = lines;
    this.listener = listener;
    this.next = next;
    this.observeQuota = observeQuota;
    this.refreshQuota = refreshQuota;
    this.scoring = scoring;
  }

  public final ShadowAttemptRequest session;
  public final SynthesizeLineUseCase synthesizeLine;
  public final SubmitShadowAttemptUseCase submitAttempt;
  public final FetchLineStatusUseCase fetchLineStatus;
  public final UseCaseFactory scope;
  public final Action dispatcher;
  public final LocalKey repository;
  public final Action ioDispatcher;
  public final boolean isRecording;
  public final SpeechEngineHolder config;
  public final Collection lines;
  public final Function1 listener;
  public final Function2 next;
  public final ObserveQuotaUseCase observeQuota;
  public final RefreshQuotaUseCase refreshQuota;
  public final LocalShadowScoring scoring;

  @Override
  public final Object invoke(Object data, Object changed) {
    Composer $composer = (Composer) data;
    ((Integer) changed).intValue();
    int $changed = Eraser.updateChangedFlags(1);
    ShadowingSessionViewModel.ShadowingSession(
        session,
        synthesizeLine,
        submitAttempt,
        fetchLineStatus,
        scope,
        dispatcher,
        repository,
        ioDispatcher,
        isRecording,
        config,
        lines,
        listener,
        next,
        observeQuota,
        refreshQuota,
        scoring,
        $composer,
        $changed);
    return Unit.INSTANCE;
  }
}

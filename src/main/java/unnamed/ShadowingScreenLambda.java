/*
 * Holds the shadowing screen's use cases, callbacks and settings and, when invoked with a
 * composer, hands them all to ShadowingScreen.invokeScreen together with two fixed values, ib3.a
 * and eg1.n. The second invoke argument must be a non-null Integer, but its value is not used, and
 * each call returns f56.a.
 */
package unnamed;

import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring;
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase;

public final class ShadowingScreenLambda implements vv1 {
    public final ShadowAttemptRequest dataStore;
    public final SynthesizeLineUseCase synthesizeLine;
    public final SubmitShadowAttemptUseCase submitAttempt;
    public final FetchLineStatusUseCase fetchLineStatus;
    public final UseCaseFactory ioDispatcher;
    public final Action onStart;
    public final Action onFinish;
    public final boolean autoPlay;
    public final SpeechEngineHolder speechEngine;
    public final hv1 mapResult;
    public final vv1 onProgress;
    public final ObserveQuotaUseCase observeQuota;
    public final RefreshQuotaUseCase refreshQuota;
    public final LocalShadowScoring scoring;

    /**
     * The thirteen object references are stored exactly as passed, with no null checks, so a null
     * is handed on to invokeScreen unchanged.
     */
    public ShadowingScreenLambda(ShadowAttemptRequest dataStore, SynthesizeLineUseCase synthesizeLine, SubmitShadowAttemptUseCase submitAttempt, FetchLineStatusUseCase fetchLineStatus, UseCaseFactory ioDispatcher, Action onStart, Action onFinish, boolean autoPlay, SpeechEngineHolder speechEngine, hv1 mapResult, vv1 onProgress, ObserveQuotaUseCase observeQuota, RefreshQuotaUseCase refreshQuota, LocalShadowScoring scoring, int changed) {
        this.dataStore = dataStore;
        this.synthesizeLine = synthesizeLine;
        this.submitAttempt = submitAttempt;
        this.fetchLineStatus = fetchLineStatus;
        this.ioDispatcher = ioDispatcher;
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.autoPlay = autoPlay;
        this.speechEngine = speechEngine;
        this.mapResult = mapResult;
        this.onProgress = onProgress;
        this.observeQuota = observeQuota;
        this.refreshQuota = refreshQuota;
        this.scoring = scoring;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        uq0 composer = (uq0) o;
        ((Integer) obj).getClass();
        // Changed flags always start from the constant 1, so they do not depend on what invoke
        // receives.
        int updateChangedFlags = NumberUtils.updateChangedFlags(1);
        // Order matters here: ib3.a sits between onStart and onFinish, and eg1.n between
        // speechEngine and mapResult, so any change to invokeScreen's parameter order must be
        // mirrored in this call.
        ShadowingScreen.invokeScreen(this.dataStore, this.synthesizeLine, this.submitAttempt, this.fetchLineStatus, this.ioDispatcher, this.onStart, ib3.a, this.onFinish, this.autoPlay, this.speechEngine, eg1.n, this.mapResult, this.onProgress, this.observeQuota, this.refreshQuota, this.scoring, composer, updateChangedFlags);
        return f56.a;
    }
}

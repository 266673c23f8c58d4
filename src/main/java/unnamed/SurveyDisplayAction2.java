package unnamed;

import com.posthog.surveys.PostHogDisplaySurvey;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable-style callback that shows one survey. It holds the arguments SurveyPresenter.present
 * needs, so each invoke makes the same call.
 */
public final class SurveyDisplayAction2 implements Function2 {
   public final int kind;
   public final PostHogDisplaySurvey survey;
   public final Function0 onAccept;
   public final Function2 continuation;
   public final Function0 onClose;

   public SurveyDisplayAction2(PostHogDisplaySurvey survey, Function0 onAccept, Function2 continuation, Function0 onClose, int flags, int kind) {
      this.kind = kind;
      this.survey = survey;
      this.onAccept = onAccept;
      this.continuation = continuation;
      this.onClose = onClose;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      uq0 composer = (uq0)composerArg;
      int changed = (Integer)changedArg;
      // present always receives a52.U(1), whatever changedArg carries.
      SurveyPresenter.present(this.survey, this.onAccept, this.continuation, this.onClose, composer, a52.U(1));
      return Unit.INSTANCE;
   }
}

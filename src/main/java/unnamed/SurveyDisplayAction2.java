/*
 * Wraps one survey display as a two-argument composable lambda, casting the composer argument and
 * passing the survey, both callbacks and the continuation on to SurveyPresenter.present.
 */
package unnamed;

import com.posthog.surveys.PostHogDisplaySurvey;

public final class SurveyDisplayAction2 implements vv1 {
   public final int kind;
   public final PostHogDisplaySurvey survey;
   public final fv1 onAccept;
   public final vv1 continuation;
   public final fv1 onClose;

   public SurveyDisplayAction2(PostHogDisplaySurvey survey, fv1 onAccept, vv1 continuation, fv1 onClose, int flags, int kind) {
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
      // The changed argument is read but not forwarded; a fixed a52.U(1) is passed instead.
      SurveyPresenter.present(this.survey, this.onAccept, this.continuation, this.onClose, composer, a52.U(1));
      return f56.a;
   }
}

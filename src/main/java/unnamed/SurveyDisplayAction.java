/*
 * Action that installs a survey on a SurveyDialogController and starts its display, immediately or
 * after a delay. The controller is shared mutable state: its survey, three callbacks and pending
 * timeout are overwritten on each call.
 */
package unnamed;

import com.posthog.surveys.PostHogDisplaySurvey;

public final class SurveyDisplayAction implements Action {
    public final SurveyDialogController  store;
    public final PostHogDisplaySurvey    survey;
    public final hv1 onShown;
    public final wv1     onDismiss;
    public final hv1    onResponse;
    public final long   delayMillis;

    public SurveyDisplayAction(SurveyDialogController surveyDialogController, PostHogDisplaySurvey postHogDisplaySurvey, hv1 onShown, wv1 onDismiss, hv1 onResponse, long delayMillis) {
        this.store = surveyDialogController;
        this.survey = postHogDisplaySurvey;
        this.onShown = onShown;
        this.onDismiss = onDismiss;
        this.onResponse = onResponse;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        SurveyDialogController controller = this.store;
        // teardown(true) runs before the new values are written, so nothing it resets can touch
        // this survey's survey field or callbacks.
        controller.teardown(true);
        controller.survey = this.survey;
        controller.shownCallback = this.onShown;
        controller.stateCallback = this.onDismiss;
        controller.completionCallback = this.onResponse;
        TimeoutRunnable observer = new TimeoutRunnable(18, controller);
        long delay = this.delayMillis;
        // A positive delay such as 500 stores the runnable in pendingTimeout and posts it on
        // mainHandler. Zero or a negative delay runs it at once on the calling thread without
        // recording it.
        if (delay > 0) {
            controller.pendingTimeout = observer;
            controller.mainHandler.postDelayed(observer, delay);
        } else {
            observer.run();
        }
        return f56.a;
    }
}

/*
 * Activity callback bound to a SurveyDialogController, with two behaviours chosen by variant.
 * Variant 0 handles the controller's own activity. During a configuration change it saves the
 * survey state and releases the dialog and view; otherwise it tears the survey down. Any other
 * variant shows the survey again in the given activity when a survey is waiting.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public final class SurveyDialogGuard implements Function1 {
    public final int variant;
    public final SurveyDialogController host;

    public SurveyDialogGuard(SurveyDialogController surveyDialogController, int i) {
        this.variant = i;
        this.host = surveyDialogController;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SurveyDialogController surveyDialogController = this.host;
        Activity activity = (Activity) obj;
        switch (this.variant) {
            case 0:
                activity.getClass();
                // Activities other than the one the controller holds are ignored.
                if (activity == surveyDialogController.activity) {
                    if (activity.isChangingConfigurations()) {
                        // Cancelling the pending timeout first keeps its callback from running
                        // while the activity is recreated.
                        RunnableWrapper timeoutRunnable = surveyDialogController.pendingTimeout;
                        if (timeoutRunnable != null) {
                            surveyDialogController.mainHandler.removeCallbacks(timeoutRunnable);
                            surveyDialogController.pendingTimeout = null;
                        }
                        try {
                            SurveyStateHolder surveyStateHolder = surveyDialogController.compositionState;
                            // The snapshot is stored in savedState before the view and dialog are
                            // dropped. The other variant then re-presents the survey because
                            // savedState is non-null.
                            surveyDialogController.savedState = surveyStateHolder != null ? surveyStateHolder.snapshot() : null;
                            surveyDialogController.compositionState = null;
                            ComposeViewBase composeViewBase = surveyDialogController.composeView;
                            if (composeViewBase != null) {
                                composeViewBase.dispose();
                            }
                            Dialog dialog = surveyDialogController.dialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Throwable th) {
                            // A failure is only logged, through the configured logSink if there is
                            // one, and does not stop the references below from being cleared.
                            LogTag logTag = SurveyGlobals.LOG_TAG;
                            SurveyConfig surveyConfig = SurveyGlobals.INSTANCE.config;
                            if (surveyConfig == null) {
                                surveyConfig = null;
                            }
                            if (surveyConfig != null) {
                                LogSink logSink = surveyConfig.logSink;
                                if (logSink != null) {
                                    logSink.log("Surveys: preserving the survey across a configuration change failed, skipping the survey. Likely a Compose version incompatibility in the host app. " + th);
                                }
                            }
                        }
                        // These lines run whether or not saving succeeded, so the controller keeps
                        // no old activity, dialog or view after a configuration change.
                        surveyDialogController.dialog = null;
                        surveyDialogController.composeView = null;
                        surveyDialogController.activity = null;
                    } else {
                        surveyDialogController.teardown(true);
                    }
                }
                break;
            default:
                activity.getClass();
                // Presents the survey only when one exists and there is either saved state or a
                // pending wait for an activity.
                if (surveyDialogController.survey != null && (surveyDialogController.savedState != null || surveyDialogController.awaitingActivity)) {
                    surveyDialogController.present(activity);
                }
                break;
        }
        return unit;
    }
}

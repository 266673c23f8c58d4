package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.posthog.surveys.PostHogDisplaySurvey;

import java.util.Map;

/**
 * Owns the survey dialog and its Compose view. View operations are guarded, so a failure raised by
 * an incompatible Compose runtime in the host app skips the survey instead of crashing.
 */
public final class SurveyDialogController {

    public final SurveyHost host;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SurveyDialog dialog;
    public SurveyComposeView composeView;

    /** Activity the survey is shown on; null when not presented. */
    public Activity activity;

    /** True when presenting was deferred because no usable activity was given. */
    public boolean awaitingActivity;
    public PostHogDisplaySurvey survey;
    public Function1 shownCallback;
    public Function3 stateCallback;
    public Function1 completionCallback;
    public boolean completeOnDismiss;

    /** The pending timeout callback, if any; removed from the handler on teardown. */
    public TimeoutRunnable pendingTimeout;

    /** State holder of the current presentation. */
    public SurveyStateHolder stateHolder;

    /** Saved state values handed to the next presentation. */
    public Map restoredState;

    /**
     * Registers two guards on the host, index 0 and index 1, each holding a reference back to this
     * controller.
     */
    public SurveyDialogController(SurveyHost host) {
        this.host = host;
        host.primaryGuard = new SurveyDialogGuard(this, 0);
        host.secondaryGuard = new SurveyDialogGuard(this, 1);
    }

    /**
     * Tears the current dialog down, cancels a pending timeout and clears all state, then fires the
     * completion callback when [completeOnDismiss] is requested and the survey was marked for it.
     */
    public final void teardown(boolean completeOnDismiss) {
        // The timeout is cancelled first so it cannot run against a presentation that is being
        // cleared.
        if (pendingTimeout != null) {
            mainHandler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }

        // Fields are copied to locals and cleared before any view call, so a call made while
        // dispose or dismiss runs sees an empty controller. The completion callback still gets the
        // old survey.
        final Dialog d = dialog;
        final ComposeViewBase cv = composeView;
        final PostHogDisplaySurvey s = this.survey;
        final Function1 onCompleted = completionCallback;
        // Completion needs both the argument and this stored flag. The stored flag is always reset
        // to false below.
        final boolean fireCompletion = this.completeOnDismiss;

        dialog = null;
        composeView = null;
        activity = null;
        survey = null;
        shownCallback = null;
        stateCallback = null;
        completionCallback = null;
        this.completeOnDismiss = false;
        awaitingActivity = false;
        stateHolder = null;
        restoredState = null;

        // State is already cleared, so a throw here still leaves the controller reset. The error
        // is only logged.
        try {
            if (cv != null) {
                cv.disposeComposition();
            }
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        } catch (Throwable t) {
            SdkConfig config = SurveySdk.shared.config;
            if (config != null) {
                SdkLogger logger = config.logger;
                if (logger != null) {
                    logger.log("Surveys: tearing down the survey failed, skipping the survey. Likely a Compose version incompatibility in the host app. " + t);
                }
            }
        }

        // This is outside the try, so an exception from the callback reaches the caller.
        if (completeOnDismiss && fireCompletion && s != null && onCompleted != null) {
            onCompleted.invoke(s);
        }
    }

    /**
     * Presents the current survey on [activity]. If [activity] is missing or finishing, the survey is
     * marked as awaiting an activity instead.
     */
    public final void present(Activity activity) {
        PostHogDisplaySurvey snapshot = this.survey;
        // With no survey this call does nothing, and awaitingActivity keeps its value.
        if (snapshot == null) {
            return;
        }

        // Survey and callbacks stay set while deferred, so a later call with a usable activity can
        // show it.
        if (activity == null || activity.isFinishing()) {
            this.awaitingActivity = true;
            return;
        }

        try {
            awaitingActivity = false;
            this.activity = activity;

            // Saved state values are handed over once to the new state holder.
            Map restored = this.restoredState;
            IdentityArrayMap stateMap = new IdentityArrayMap(16);
            CompositionLocalKey key = LocalsHolder.KEY;
            SurveyStateHolder holder = stateHolder = new SurveyStateHolder(restored, stateMap);
            this.restoredState = null;

            SurveyComposeView newComposeView = new SurveyComposeView(activity);
            newComposeView.setViewCompositionStrategy(ViewCompositionMode.STRATEGY);

            ComposableLambda composableLambda = new ComposableLambda(
                    new SurveyContent(holder, snapshot, this, 1), true, -492509080
            );

            newComposeView.setContent(composableLambda);

            // Full-screen dialog with a transparent background that back and outside taps cannot cancel.
            SurveyDialog newDialog = new SurveyDialog(activity, 0);
            newDialog.setContentView(newComposeView);
            newDialog.setCancelable(false);
            newDialog.setCanceledOnTouchOutside(false);

            Window window = newDialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                // -1 is MATCH_PARENT for both width and height.
                window.setLayout(-1, -1);
                window.clearFlags(2);
            }

            // Both are stored before show(), so if show() throws, teardown still disposes the view
            // and dismisses the dialog.
            dialog = newDialog;
            composeView = newComposeView;
            newDialog.show();
        } catch (Throwable t) {
            SdkConfig config = SurveySdk.shared.config;
            if (config != null) {
                SdkLogger logger = config.logger;
                if (logger != null) {
                    logger.log("Surveys: presenting the survey failed, skipping the survey. Likely a Compose version incompatibility in the host app. " + t);
                }
            }

            // teardown(false) never fires completion. Clearing the survey means the survey is
            // skipped, not retried.
            teardown(false);
        }
    }
}

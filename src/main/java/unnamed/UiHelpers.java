package unnamed;

/**
 * Screen holders that FeatureRouteBuilder calls with the argument order of its call sites (some in an order a
 * composable's can't have), each a static method that calls its Kotlin screen.
 */
public final class UiHelpers {
    /**
     * The practice deck route (FeatureRouteBuilder case 3, defaults 96) and the warm-up route (case 5, defaults 99:
     * no date, no filter): PracticeDeckScreens.PracticeDeckScreen.
     */
    public static void PracticeDeckScreen(String date, String filter, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onProgress, kotlin.jvm.functions.Function0 onUpgrade,
            androidx.compose.ui.Modifier modifier, PracticeDeckViewModel viewModel,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PracticeDeckScreens.PracticeDeckScreen(date, filter, onBack, onProgress, onUpgrade, modifier, viewModel, composer, changed, defaults);
    }

    private UiHelpers() {
    }

    /** MeetingScreenRoute: the live meeting [meetingId], on its view model (null: the graph's). */
    public static void MeetingScreen(int changed, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function0 onCalendar, kotlin.jvm.functions.Function1 onWaitingForReview,
            MeetingActiveViewModel viewModel, String meetingId) {
        MeetingRoomUi.MeetingScreen(meetingId, onCalendar, onWaitingForReview, viewModel, composer, changed);
    }
}

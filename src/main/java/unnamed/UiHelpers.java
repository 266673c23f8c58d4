package unnamed;

/**
 * Screen holders that FeatureRouteBuilder calls with the argument order of its call sites (some in an order a
 * composable's can't have), each a static method that calls its Kotlin screen.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** MeetingScreenRoute: the live meeting [meetingId], on its view model (null: the graph's). */
    public static void MeetingScreen(int changed, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function0 onCalendar, kotlin.jvm.functions.Function1 onWaitingForReview,
            MeetingActiveViewModel viewModel, String meetingId) {
        MeetingRoomUi.MeetingScreen(meetingId, onCalendar, onWaitingForReview, viewModel, composer, changed);
    }
}

package unnamed;

/**
 * Screen holders that FeatureRouteBuilder calls with the argument order of its call sites (some in an order a
 * composable's can't have), each a static method that calls its Kotlin screen.
 */
public final class BuildersKt2 {
    private BuildersKt2() {
    }

    /** MeetingLobbyRoute: the lobby of [meetingId], on its view model (null: the graph's). */
    public static void MeetingLobbyScreen(int changed, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onMeeting, MeetingLobbyViewModel viewModel,
            String meetingId) {
        MeetingLobbyUi.MeetingLobbyScreen(meetingId, onBack, onMeeting, viewModel, composer, changed);
    }
}

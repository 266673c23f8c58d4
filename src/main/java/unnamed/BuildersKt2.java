package unnamed;

/**
 * Screen holders that FeatureRouteBuilder calls with the argument order of its call sites (some in an order a
 * composable's can't have), each a static method that calls its Kotlin screen.
 */
public final class BuildersKt2 {
    private BuildersKt2() {
    }

    /** AgentProfileRoute: the agent's profile ({@link AgentProfileScreens#AgentProfileScreen}); a null view model is the graph's. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void AgentProfileScreen(String agentId, String persona, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function1 onCoworkerDm, kotlin.jvm.functions.Function1 onVoiceCall,
            kotlin.jvm.functions.Function0 onMemoryDashboard, kotlin.jvm.functions.Function0 onMeetingCalendar,
            kotlin.jvm.functions.Function1 onCallSummary, AgentViewModel viewModel,
            androidx.compose.runtime.Composer composer, int changed) {
        AgentProfileScreens.AgentProfileScreen(agentId, persona, onBack, onCoworkerDm, onVoiceCall, onMemoryDashboard,
                onMeetingCalendar, onCallSummary, viewModel, composer, changed);
    }

    /** MeetingLobbyRoute: the lobby of [meetingId], on its view model (null: the graph's). */
    public static void MeetingLobbyScreen(int changed, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onMeeting, MeetingLobbyViewModel viewModel,
            String meetingId) {
        MeetingLobbyUi.MeetingLobbyScreen(meetingId, onBack, onMeeting, viewModel, composer, changed);
    }
}

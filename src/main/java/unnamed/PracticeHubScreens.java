package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.fennolor.aimatee.core.navigation.ProgressSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The progress overview's holder as FeatureRouteBuilder calls it: eleven parameters with one
 * changed-flags int, which no Kotlin composable has (it takes two from ten parameters on), so this
 * method hands them on to {@link ProgressOverviewScreenKt#ProgressOverviewScreen}.
 */
public final class PracticeHubScreens {
    private PracticeHubScreens() {
    }

    public static void PracticeHubScreen(Function1<? super ProgressSection, Unit> onSection, Function1<? super String, Unit> onMistake,
            Function2<? super String, ? super String, Unit> onSession, Function1<? super String, Unit> onAsk, Function0<Unit> onPractice,
            Function1<? super String, Unit> onMeetingLobby, Function0<Unit> onCall, Function0<Unit> onScheduleMeeting,
            Function1<? super String, Unit> onPracticeFilter, Modifier modifier, WeeklyReportViewModel viewModel, Composer composer, int changed) {
        ProgressOverviewScreenKt.ProgressOverviewScreen(onSection, onMistake, onSession, onAsk, onPractice, onMeetingLobby, onCall,
                onScheduleMeeting, onPracticeFilter, modifier, viewModel, composer, changed, 0);
    }
}

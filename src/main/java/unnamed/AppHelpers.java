package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks;

/**
 * The app's date helpers for the data layer (they shared an R8 holder with unrelated code).
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /**
     * Epoch milliseconds of a server date: an ISO-8601 instant ("2026-01-02T03:04:05Z"), a date-time with an offset,
     * a local date-time (taken as UTC) or a plain date (its start in UTC). Text that is none of these gives 0.
     */
    public static long parseDateToEpochMillis(String text) {
        if (text == null) {
            return 0L;
        }
        String s = text.trim();
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        return 0L;
    }

    /** A message or translation timestamp in epoch milliseconds; see {@link #parseDateToEpochMillis}. */
    public static long parseTimestamp(String text) {
        return parseDateToEpochMillis(text);
    }

    /**
     * The licences screen (LicensesRoute) as FeatureRouteBuilder calls it: a null modifier is
     * {@link Modifier}, null entries are the app's own list ({@link LicensesScreenKt#getAPP_LICENSES}).
     */
    public static void FeatureScreen(FeatureNavigationCallbacks callbacks, Modifier modifier, List<LicenseEntry> entries,
            Composer composer, int changed) {
        LicensesScreenKt.LicensesScreen(callbacks, modifier, entries, composer, changed);
    }

    /** MeetingResultRoute and MeetingWaitingForReviewRoute: the review of [meetingId], on its view model (null: the graph's). */
    public static void MeetingReviewScreen(int changed, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onOpenPractice,
            MeetingPracticeViewModel viewModel, String meetingId) {
        MeetingReviewUi.MeetingReviewScreen(meetingId, onBack, onOpenPractice, viewModel, composer, changed);
    }

    /**
     * The magic-link route's screen (MagicLinkConsumeRoute): consumes {@code token}, then goes on to the profile step
     * or the inbox; {@code onBack} returns to sign-in. Null {@code modifier} and {@code viewModel} take their defaults.
     * The Kotlin screen is {@link MagicLinkConsumeScreens#MagicLinkConsumeRouteScreen}.
     */
    public static void MagicLinkConsumeScreen(String token, kotlin.jvm.functions.Function0 onOnboardingProfile,
            kotlin.jvm.functions.Function0 onInbox, kotlin.jvm.functions.Function0 onBack,
            androidx.compose.ui.Modifier modifier, MagicLinkViewModel viewModel,
            androidx.compose.runtime.Composer composer, int changed) {
        MagicLinkConsumeScreens.MagicLinkConsumeRouteScreen(token, onOnboardingProfile, onInbox, onBack, modifier, viewModel,
                composer, changed);
    }
}

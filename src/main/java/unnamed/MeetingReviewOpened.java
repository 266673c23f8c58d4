/*
 * Analytics event recording that a meeting review was opened, sent with one property pairing
 * template_slug with the given slug; equality, hashing and text form depend on the slug alone.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingReviewOpened extends AnalyticsEvent {
    public static final MeetingReviewOpenedCompanion Companion = new MeetingReviewOpenedCompanion();
    public final String templateSlug;

    public MeetingReviewOpened(String templateSlug) {
        // requireNonNull throws before super runs if the slug is null, and the single-entry map
        // cannot be changed afterwards.
        super("meeting_review_opened", Collections.singletonMap("template_slug", Objects.requireNonNull(templateSlug)));
        this.templateSlug = templateSlug;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MeetingReviewOpened)) {
            return false;
        }
        return Intrinsics.areEqual(this.templateSlug, ((MeetingReviewOpened) o).templateSlug);
    }

    @Override
    public final int hashCode() {
        return this.templateSlug.hashCode();
    }

    @Override
    public final String toString() {
        return "MeetingReviewOpened(templateSlug=" + this.templateSlug + ")";
    }
}

/*
 * An immutable value holding one task shown for today: title, description, star count, mission
 * status and mission id, with field-by-field equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TodayTaskUi {
    public final String description;
    public final int stars;
    public final MissionState status;
    public final String title;
    public final String missionId;

    public TodayTaskUi(String title, String description, int stars, MissionState status, String missionId) {
        this.title = title;
        this.description = description;
        this.stars = stars;
        this.status = status;
        this.missionId = missionId;
    }

    /**
     * Strings are compared with null-tolerant equality, stars by value, and status by reference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TodayTaskUi)) {
            return false;
        }
        TodayTaskUi todayTaskUi = (TodayTaskUi) other;
        return Intrinsics.areEqual(this.title, todayTaskUi.title) && Intrinsics.areEqual(this.description, todayTaskUi.description) && this.stars == todayTaskUi.stars && this.status == todayTaskUi.status && Intrinsics.areEqual(this.missionId, todayTaskUi.missionId);
    }

    /**
     * Standard 31-multiplier combination in field order. Unlike equals, it calls hashCode on
     * title, description, status and missionId, so a null in any of them throws here.
     */
    @Override
    public int hashCode() {
        return (((((((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + this.stars) * 31) + this.status.hashCode()) * 31) + this.missionId.hashCode();
    }

    @Override
    public String toString() {
        return "TodayTaskUi(title=" + this.title + ", description=" + this.description + ", stars=" + this.stars + ", status=" + this.status + ", missionId=" + this.missionId + ")";
    }
}

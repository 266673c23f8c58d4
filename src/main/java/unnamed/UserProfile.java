/*
 * Immutable user profile record holding identity, role, company context, language and learning
 * preferences, onboarding status, role history and preferred name, with value equality over all
 * thirteen fields. The short constructor uses a bit mask to default the native language, and it
 * always starts with onboarding off, an empty role history and no preferred name. copy rebuilds a
 * profile with a new native language, goal and preferred name, and mask bits choose to keep the
 * old values instead.
 */
package unnamed;

import com.fennolor.aimatee.domain.model.EnglishLevel;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class UserProfile {
    public final String userId;
    public final String displayName;
    public final String email;
    public final UserRole role;
    public final String companyContext;
    public final EnglishLevel englishLevel;
    public final String nativeLanguage;
    public final String goal;
    public final String struggle;
    public final long createdAt;
    public final boolean needsOnboarding;
    public final List activeRoleHistory;
    public final String preferredName;

    public UserProfile(String userId, String displayName, String email, UserRole role, String companyContext,
                       EnglishLevel englishLevel, String nativeLanguage, String goal,
                       String struggle, long createdAt, int mask) {
        // Bit 64 of mask replaces the passed nativeLanguage with "vi", and no other bit is read
        // here. For example, mask 64 with "en" stores "vi", while mask 0 stores "en".
        this(userId, displayName, email, role, companyContext, englishLevel, (mask & 64) != 0 ? "vi" : nativeLanguage, goal, struggle, createdAt, false, CollectionsKt.emptyList(), null);
    }

    public UserProfile(String userId, String displayName, String email, UserRole role, String companyContext, EnglishLevel englishLevel, String nativeLanguage, String goal, String struggle, long createdAt, boolean needsOnboarding, List activeRoleHistory, String preferredName) {
        this.userId = userId;
        this.displayName = displayName;
        this.email = email;
        this.role = role;
        this.companyContext = companyContext;
        this.englishLevel = englishLevel;
        this.nativeLanguage = nativeLanguage;
        this.goal = goal;
        this.struggle = struggle;
        this.createdAt = createdAt;
        this.needsOnboarding = needsOnboarding;
        this.activeRoleHistory = activeRoleHistory;
        this.preferredName = preferredName;
    }

    /**
     * Each set mask bit keeps the profile's old value: 64 for nativeLanguage, 128 for goal and
     * 4096 for preferredName. All other fields come over unchanged, and the same activeRoleHistory
     * list reference is reused. For example, mask 192 with preferredName "X" keeps the old
     * language and goal, stores "X" and sets needsOnboarding to false.
     */
    public static UserProfile copy(UserProfile profile, String nativeLanguage, String goal, String preferredName, int mask) {
        if ((mask & 64) != 0) {
            nativeLanguage = profile.nativeLanguage;
        }

        if ((mask & 128) != 0) {
            goal = profile.goal;
        }

        // needsOnboarding has no parameter: when bit 1024 is clear the copy gets false rather than
        // a caller's value.
        boolean needsOnboarding = (mask & 1024) != 0 ? profile.needsOnboarding : false;

        if ((mask & 4096) != 0) {
            preferredName = profile.preferredName;
        }

        return new UserProfile(profile.userId, profile.displayName, profile.email, profile.role, profile.companyContext, profile.englishLevel, nativeLanguage, goal, profile.struggle, profile.createdAt, needsOnboarding, profile.activeRoleHistory, preferredName);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserProfile)) {
            return false;
        } else {
            UserProfile profile = (UserProfile) other;
            // Fields are compared in declaration order. role and englishLevel use !=, as do
            // createdAt and needsOnboarding; the rest use Intrinsics.areEqual, which treats two
            // nulls as equal.
            if (!Intrinsics.areEqual(this.userId, profile.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayName, profile.displayName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, profile.email)) {
                return false;
            } else if (this.role != profile.role) {
                return false;
            } else if (!Intrinsics.areEqual(this.companyContext, profile.companyContext)) {
                return false;
            } else if (this.englishLevel != profile.englishLevel) {
                return false;
            } else if (!Intrinsics.areEqual(this.nativeLanguage, profile.nativeLanguage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.goal, profile.goal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.struggle, profile.struggle)) {
                return false;
            } else if (this.createdAt != profile.createdAt) {
                return false;
            } else if (this.needsOnboarding != profile.needsOnboarding) {
                return false;
            } else if (!Intrinsics.areEqual(this.activeRoleHistory, profile.activeRoleHistory)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.preferredName, profile.preferredName);
            }
        }
    }

    public int hashCode() {
        // Objects.hashCode gives 0 for null fields, so nullable strings and the list never throw.
        // Fields are folded with multiplier 31 in the same order equals checks them.
        int result = Objects.hashCode(this.userId);
        result = result * 31 + Objects.hashCode(this.displayName);
        result = result * 31 + Objects.hashCode(this.email);
        result = result * 31 + Objects.hashCode(this.role);
        result = result * 31 + Objects.hashCode(this.companyContext);
        result = result * 31 + Objects.hashCode(this.englishLevel);
        result = result * 31 + Objects.hashCode(this.nativeLanguage);
        result = result * 31 + Objects.hashCode(this.goal);
        result = result * 31 + Objects.hashCode(this.struggle);
        result = result * 31 + Long.hashCode(this.createdAt);
        result = result * 31 + Boolean.hashCode(this.needsOnboarding);
        result = result * 31 + Objects.hashCode(this.activeRoleHistory);
        result = result * 31 + Objects.hashCode(this.preferredName);
        return result;
    }

    public String toString() {
        return "UserProfile(userId=" + this.userId + ", displayName=" + this.displayName + ", email=" + this.email + ", role=" + this.role + ", companyContext=" + this.companyContext + ", englishLevel=" + this.englishLevel + ", nativeLanguage=" + this.nativeLanguage + ", goal=" + this.goal + ", struggle=" + this.struggle + ", createdAt=" + this.createdAt + ", needsOnboarding=" + this.needsOnboarding + ", activeRoleHistory=" + this.activeRoleHistory + ", preferredName=" + this.preferredName + ")";
    }
}

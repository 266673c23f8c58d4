package unnamed;

import java.util.List;

/**
 * A user profile. Equality covers all thirteen fields in declaration order.
 */
public final class UserProfile {
    public final String userId;
    public final String displayName;
    public final String email;
    public final UserRole role;
    public final String companyContext;
    public final ExperienceLevel englishLevel;
    public final String nativeLanguage;
    public final String goal;
    public final String struggle;
    public final long createdAt;
    public final boolean needsOnboarding;
    public final List activeRoleHistory;
    public final String preferredName;

    /**
     * Bit 64 of mask means no native language was passed, so "vi" is used; other bits are ignored.
     * needsOnboarding becomes false, activeRoleHistory EmptyItems.INSTANCE and preferredName null.
     */
    public UserProfile(String userId, String displayName, String email, UserRole role, String companyContext,
                       ExperienceLevel englishLevel, String nativeLanguage, String goal,
                       String struggle, long createdAt, int mask) {
        this(userId, displayName, email, role, companyContext, englishLevel, (mask & 64) != 0 ? "vi" : nativeLanguage, goal, struggle, createdAt, false, EmptyItems.INSTANCE, null);
    }

    public UserProfile(String userId, String displayName, String email, UserRole role, String companyContext, ExperienceLevel englishLevel, String nativeLanguage, String goal, String struggle, long createdAt, boolean needsOnboarding, List activeRoleHistory, String preferredName) {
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
     * A set bit keeps the profile's own value: 64 for nativeLanguage, 128 for goal, 1024 for
     * needsOnboarding and 4096 for preferredName. All other fields are always copied. For example,
     * mask 4160 (64 | 4096) replaces only goal and clears needsOnboarding.
     */
    public static UserProfile copy(UserProfile profile, String nativeLanguage, String goal, String preferredName, int mask) {
        if ((mask & 64) != 0) {
            nativeLanguage = profile.nativeLanguage;
        }

        if ((mask & 128) != 0) {
            goal = profile.goal;
        }

        // There is no parameter for this field. Without bit 1024 it becomes false, not the
        // profile's value.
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
            if (!Equality.areEqual(this.userId, profile.userId)) {
                return false;
            } else if (!Equality.areEqual(this.displayName, profile.displayName)) {
                return false;
            } else if (!Equality.areEqual(this.email, profile.email)) {
                return false;
            } else if (this.role != profile.role) {
                return false;
            } else if (!Equality.areEqual(this.companyContext, profile.companyContext)) {
                return false;
            } else if (this.englishLevel != profile.englishLevel) {
                return false;
            } else if (!Equality.areEqual(this.nativeLanguage, profile.nativeLanguage)) {
                return false;
            } else if (!Equality.areEqual(this.goal, profile.goal)) {
                return false;
            } else if (!Equality.areEqual(this.struggle, profile.struggle)) {
                return false;
            } else if (this.createdAt != profile.createdAt) {
                return false;
            } else if (this.needsOnboarding != profile.needsOnboarding) {
                return false;
            } else if (!Equality.areEqual(this.activeRoleHistory, profile.activeRoleHistory)) {
                return false;
            } else {
                return Equality.areEqual(this.preferredName, profile.preferredName);
            }
        }
    }

    public int hashCode() {
        // userId, role and englishLevel are dereferenced here and must be non-null.
        int withEmail = HashUtils2.hashString(HashUtils2.hashString(this.userId.hashCode() * 31, this.displayName, 31), this.email, 31);
        int withCompany = HashUtils2.hashString((this.role.hashCode() + withEmail) * 31, this.companyContext, 31);
        int withOnboarding = HashUtils2.hashBoolean(HashUtils2.hashLong(HashUtils2.hashString(HashUtils2.hashString(HashUtils2.hashString((this.englishLevel.hashCode() + withCompany) * 31, this.nativeLanguage, 31), this.goal, 31), this.struggle, 31), 31, this.createdAt), 31, this.needsOnboarding);
        int withHistory = BuilderUtils.hashObject(this.activeRoleHistory, withOnboarding, 31);
        String preferredName = this.preferredName;
        // preferredName is folded in last, with no trailing multiply. A null value adds 0.
        return withHistory + (preferredName == null ? 0 : preferredName.hashCode());
    }

    public String toString() {
        String userId = this.userId;
        String displayName = this.displayName;
        String email = this.email;
        String companyContext = this.companyContext;
        String nativeLanguage = this.nativeLanguage;
        String goal = this.goal;
        String struggle = this.struggle;
        // Fields are printed in declaration order, matching the constructor.
        StringBuilder builder = HashUtils2.startBuilder("UserProfile(userId=", userId, ", displayName=", displayName, ", email=");
        builder.append(email);
        builder.append(", role=");
        builder.append(this.role);
        builder.append(", companyContext=");
        builder.append(companyContext);
        builder.append(", englishLevel=");
        builder.append(this.englishLevel);
        builder.append(", nativeLanguage=");
        // This call writes nativeLanguage, the goal label and value, and the label before
        // struggle.
        BuilderUtils.appendPair(builder, nativeLanguage, ", goal=", goal, ", struggle=");
        builder.append(struggle);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", needsOnboarding=");
        builder.append(this.needsOnboarding);
        builder.append(", activeRoleHistory=");
        builder.append(this.activeRoleHistory);
        builder.append(", preferredName=");
        builder.append(this.preferredName);
        builder.append(")");
        return builder.toString();
    }
}

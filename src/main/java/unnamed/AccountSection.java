/*
 * Immutable value that holds one account's userId, display fields, role label, tier, goal and
 * preferred name, with value equality, hashing and a readable string. Instances come from the
 * constructor or from copy. copy rebuilds an instance from a source, may replace only the role
 * label, goal and preferred name, and always takes userId, displayName, email and tier from the
 * source. PLACEHOLDER is one shared instance built when the class loads.
 */
package unnamed;

public final class AccountSection {
    public static final p2 Companion = new p2();
    public static final AccountSection PLACEHOLDER;
    public final String userId;
    public final String displayName;
    public final String email;
    public final String roleLabel;
    public final QuotaSource tier;
    public final String goal;
    public final String preferredName;

    /**
     * userId, roleLabel and goal must be non-null, because getClass throws NullPointerException on
     * null. displayName, email, tier and preferredName are stored without a check.
     */
    public AccountSection(String userId, String displayName, String email, String roleLabel, QuotaSource quotaSource, String goal, String preferredName) {
        userId.getClass();
        roleLabel.getClass();
        goal.getClass();
        this.userId = userId;
        this.displayName = displayName;
        this.email = email;
        this.roleLabel = roleLabel;
        this.tier = quotaSource;
        this.goal = goal;
        this.preferredName = preferredName;
    }

    // Set bits in mask keep the field from source instead of the given value
    public static AccountSection copy(AccountSection source, String roleLabel, String goal, String preferredName, int mask) {
        String newRoleLabel;
        String newGoal;
        String newPreferredName;
        // Only bits 8, 32 and 64 are read. For example, mask 8 keeps source.roleLabel, and mask 40
        // (8 plus 32) keeps the source role label and goal but takes the given preferredName.
        if ((mask & 8) != 0) {
            newRoleLabel = source.roleLabel;
        } else {
            newRoleLabel = roleLabel;
        }
        if ((mask & 32) != 0) {
            newGoal = source.goal;
        } else {
            newGoal = goal;
        }
        if ((mask & 64) != 0) {
            newPreferredName = source.preferredName;
        } else {
            newPreferredName = preferredName;
        }
        // The null checks run after the choice is made. A null roleLabel or goal argument is
        // accepted when its mask bit selects the source value, and throws otherwise.
        source.getClass();
        source.userId.getClass();
        newRoleLabel.getClass();
        newGoal.getClass();
        return new AccountSection(source.userId, source.displayName, source.email, newRoleLabel, source.tier, newGoal, newPreferredName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountSection)) return false;
        AccountSection that = (AccountSection) other;
        if (!bb2.B0(this.userId, that.userId)) return false;
        if (!this.displayName.equals(that.displayName)) return false;
        if (!this.email.equals(that.email)) return false;
        if (!bb2.B0(this.roleLabel, that.roleLabel)) return false;
        if (this.tier != that.tier) return false;
        if (!bb2.B0(this.goal, that.goal)) return false;
        if (!bb2.B0(this.preferredName, that.preferredName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash is multiplied by 31 before each field is added, in the same field order
        // that equals checks. A null tier or preferredName adds 0.
        int hashCode = HashUtils2.f(HashUtils2.f(HashUtils2.f(this.userId.hashCode() * 31, this.displayName, 31), this.email, 31), this.roleLabel, 31);
        QuotaSource quotaSource = this.tier;
        int withGoal = HashUtils2.f((hashCode + (quotaSource == null ? 0 : quotaSource.hashCode())) * 31, this.goal, 31);
        String name = this.preferredName;
        return withGoal + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtils2.u("AccountSection(userId=", this.userId, ", displayName=", this.displayName, ", email=");
        BuilderUtils.g(builder, this.email, ", roleLabel=", this.roleLabel, ", tier=");
        builder.append(this.tier);
        builder.append(", goal=");
        builder.append(this.goal);
        builder.append(", preferredName=");
        return HashUtils2.q(builder, this.preferredName, ")");
    }

    static {
        // userId and goal are empty strings so that they pass the constructor's null checks. tier
        // and preferredName stay null.
        AccountSection accountSection = new AccountSection("", "\u2014", "\u2014", "\u2014", null, "", null);
        PLACEHOLDER = accountSection;
    }
}

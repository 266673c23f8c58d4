package unnamed;

import java.util.Objects;

public final class RoleHistoryEntry {
    public final UserRole role;
    public final long setAt;
    public final UserRole restoredFrom;

    public RoleHistoryEntry(UserRole role, long setAt, UserRole restoredFrom) {
        this.role = role;
        this.setAt = setAt;
        this.restoredFrom = restoredFrom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoleHistoryEntry)) {
            return false;
        }
        RoleHistoryEntry o = (RoleHistoryEntry) other;
        return Objects.equals(role, o.role)
                && setAt == o.setAt
                && Objects.equals(restoredFrom, o.restoredFrom);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(role);
        result = result * 31 + Long.hashCode(setAt);
        result = result * 31 + Objects.hashCode(restoredFrom);
        return result;
    }

    @Override
    public String toString() {
        return "RoleHistoryEntry(role=" + role + ", setAt=" + setAt + ", restoredFrom=" + restoredFrom + ")";
    }
}

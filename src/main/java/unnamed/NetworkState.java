/*
 * Immutable value holding four connectivity flags. equals compares them one by one in declaration
 * order, hashCode folds all four together, and toString lists each name with its value.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkState)) {
            return false;
        } else {
            NetworkState state = (NetworkState)other;
            if (this.isConnected != state.isConnected) {
                return false;
            } else if (this.isValidated != state.isValidated) {
                return false;
            } else if (this.isMetered != state.isMetered) {
                return false;
            } else {
                return this.isNotRoaming == state.isNotRoaming;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from isConnected's hash times 31. It then passes the running value, with 31,
        // through HashUtils.mixBoolean twice: once for isValidated and once for isMetered.
        // isNotRoaming's hash is added to that result.
        int hash = HashUtils.mixBoolean(HashUtils.mixBoolean(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered);
        return Boolean.hashCode(this.isNotRoaming) + hash;
    }

    @Override
    public String toString() {
        // Output looks like NetworkState(isConnected=true, isValidated=false, isMetered=true,
        // isNotRoaming=true).
        StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
        builder.append(this.isConnected);
        builder.append(", isValidated=");
        builder.append(this.isValidated);
        builder.append(", isMetered=");
        builder.append(this.isMetered);
        builder.append(", isNotRoaming=");
        builder.append(this.isNotRoaming);
        builder.append(")");
        return builder.toString();
    }
}

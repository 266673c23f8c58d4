package unnamed;

public interface ConstantsHolder2 {
    /**
     * Shared Constants singleton reachable through this interface.
     */
    Constants Companion = Constants.INSTANCE;

}

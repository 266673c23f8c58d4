package unnamed;

public interface ConstantsHolder2 {
    /**
     * Shared Constants singleton reachable through this interface.
     */
    Constants Companion = Constants.INSTANCE;

    /** The companion's class; inside this interface it hides the unrelated unnamed.Constants. */
    final class Constants {
        public static final Constants INSTANCE = new Constants();
    }

}

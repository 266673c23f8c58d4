package unnamed;

public interface StartupGate {

    /**
     * Evaluated once when the interface is initialized, and always true.
     */
    boolean started = computeStarted();

    // Touches StartupState so that it is initialized together with this interface.
    static boolean computeStarted() {
        StartupState gate = StartupState.instance;
        return true;
    }
}

package unnamed;

/**
 * Where pronunciation is scored: on the device or by the server's Azure engine.
 */
public enum EngineMode {
    CLIENT,
    AZURE
}

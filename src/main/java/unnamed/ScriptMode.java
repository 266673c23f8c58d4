package unnamed;

/**
 * Whether a call session runs scripted or unscripted.
 */
public enum ScriptMode {
    /**
     * Declaration order fixes ordinal(); reordering changes stored ordinals.
     */
    SCRIPTED,
    UNSCRIPTED
}

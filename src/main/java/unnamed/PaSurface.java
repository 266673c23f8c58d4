package unnamed;

/**
 * Where a pronunciation-assessment request comes from; the server sends the constant's name.
 */
public enum PaSurface {
    CALL,
    MEETING,
    DM_VOICE_MEMO,
    SHADOWING
}

package unnamed;

/**
 * Kind of pronunciation error on a word, as reported by the assessment ("None", "Omission", ...).
 */
public enum MistakeType {
    NONE,
    OMISSION,
    INSERTION,
    MISPRONUNCIATION,
    UNEXPECTED_BREAK,
    MISSING_BREAK,
    MONOTONE
}

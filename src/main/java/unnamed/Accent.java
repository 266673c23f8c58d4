package unnamed;

/**
 * English accent of a crew member's voice; server values use '-' where these use '_'.
 */
public enum Accent {
    AMERICAN,
    BRITISH,
    AUSTRALIAN,
    INDIAN_ENGLISH,
    SINGAPOREAN,
    MEXICAN_AMERICAN,
    GERMAN_ENGLISH
}

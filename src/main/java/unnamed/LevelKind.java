package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Which quota a quota error or top-up is about. {@code code} is the server's top-up kind; {@code active} says
 * whether top-up packs exist for it (the server sells them for voice minutes and meetings only).
 */
public enum LevelKind {
    DM("DM", false),
    CALL_SECONDS("VOICE", true),
    MEETING_SLOTS("MEETING", true),
    SHADOW("SHADOWING", false);

    public static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());

    public final String code;
    public final boolean active;

    LevelKind(String code, boolean active) {
        this.code = code;
        this.active = active;
    }
}

/*
 * Shared pattern for a run of exactly 64 hexadecimal digits, either case.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class HexPatterns {
    public static final Regex sha256Pattern = new Regex("[0-9a-fA-F]{64}");
}

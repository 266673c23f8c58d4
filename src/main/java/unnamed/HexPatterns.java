package unnamed;

public abstract class HexPatterns {
    /**
     * 64 hexadecimal characters in either case, the length of a hex SHA-256 digest.
     */
    public static final SafeNamePattern sha256Pattern = new SafeNamePattern("[0-9a-fA-F]{64}");
}

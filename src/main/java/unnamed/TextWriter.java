/*
 * Writer contract with separate methods for chars, UTF-8 text, strings and longs.
 */
package unnamed;

public interface TextWriter {
    TextWriterCompanion Companion = TextWriterCompanion.INSTANCE;

    void writeChar(char value);

    void writeUtf8(String value);

    void writeString(String value);

    void writeLong(long value);
}

/*
 * One-method contract: read from position, for length, into a Buffer, returning an int.
 */
package unnamed;

public interface ChunkReader {
    int read(Buffer buffer, long position, int length);
}

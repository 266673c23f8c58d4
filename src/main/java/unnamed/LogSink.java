/*
 * Declares a single method that takes one string message per call.
 */
package unnamed;

public interface LogSink {
    void log(String str);
}

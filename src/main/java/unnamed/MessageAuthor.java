/*
 * Two message authors, USER then AGENT, in that ordinal order.
 */
package unnamed;

public enum MessageAuthor {
    USER,
    AGENT
}

/*
 * Holds two shared Marker constants labelled REMOVED_TASK and CLOSED_EMPTY.
 */
package unnamed;

public abstract class TaskSentinels {
    public static final Marker removedTask = new Marker("REMOVED_TASK");
    public static final Marker closedEmpty = new Marker("CLOSED_EMPTY");
}

/*
 * Concrete TaskBase that adds no behaviour of its own and only passes a scheduler and a name to
 * its superclass.
 */
package unnamed;

public final class NamedTask extends TaskBase {
    public NamedTask(TaskScheduler scheduler, String name) {
        super(scheduler, name);
    }
}

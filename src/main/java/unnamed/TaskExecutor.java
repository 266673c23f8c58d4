/*
 * Executor subtype that adds no methods beyond execute(Runnable).
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}

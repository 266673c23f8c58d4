/*
 * Callable whose kind chooses one of two jobs. Kind 0 submits a wrapped callable to an executor
 * and returns the submission's result. Any other kind runs a query for a work id, appends its rows
 * to the given list, then returns a second lookup by that id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkTask implements Callable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public WorkTask(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public final Object call() {
      int kind = this.kind;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0: {
         // first, second and third are cast according to kind, so the constructor arguments must
         // match the case that will run.
         CallableExecutor runner = (CallableExecutor)first;
         Callable callable = (Callable)second;
         CompletionSource source = (CompletionSource)third;
         return runner.executor.submit(new RunnableWrapper(callable, 20, source));
      }
      default: {
         WorkProcessor processor = (WorkProcessor)first;
         ArrayList results = (ArrayList)second;
         String id = (String)third;
         WorkDatabase database = processor.workDatabase;
         WorkTagQueries queries = database.x();
         // results must be a mutable list, since the query rows are appended to it before the
         // lookup runs.
         results.addAll((List)DatabaseCalls.perform(queries.database, true, false, new DaoLambda(id, 10)));
         return database.w().c(id);
      }
      }
   }
}

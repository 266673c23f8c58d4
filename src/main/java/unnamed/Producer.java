package unnamed;

import kotlin.coroutines.Continuation;

public interface Producer {
    /**
     * Takes a continuation, so implementations may suspend before producing a value.
     */
    Object produce(Continuation continuation);
}

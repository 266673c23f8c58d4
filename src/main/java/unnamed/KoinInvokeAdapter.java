/*
 * Compose-callable adapter that takes a Composer and the changed-flags int and passes them, with
 * the stored parent, factory and index, to one Koin Compose helper. The kind field picks the
 * helper: 0 and 1 go to two KoinApplicationKt functions, and any other value goes to KoinScopeKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;

public final class KoinInvokeAdapter implements Function2 {

    public final int kind;
    public final Function1 parent;
    public final Function2 factory;
    public final int index;

    public KoinInvokeAdapter(
            final Function1 parent,
            final Function2 factory,
            final int index,
            final int kind
    ) {
        this.kind = kind;
        this.parent = parent;
        this.factory = factory;
        this.index = index;
    }

    @Override
    public Object invoke(final Object obj, final Object obj2) {
        final int index = this.index;
        final Function2 composableLambda = this.factory;
        final Function1 parent = this.parent;
        final Composer composer = (Composer) obj;
        // The second argument is unboxed from Integer, so a null there throws NullPointerException
        // before any helper is called.
        final int changed = (Integer) obj2;
        switch (this.kind) {
            case 0: return KoinApplicationKt.k(parent, composableLambda, index, composer, changed);
            case 1: return KoinApplicationKt.n(parent, composableLambda, index, composer, changed);
            default: return KoinScopeKt.b(parent, composableLambda, index, composer, changed);
        }
    }

}

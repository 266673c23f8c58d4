/*
 * Composable lambda that passes a stored factory and index, plus the caller's composer and changed
 * flags, to one of three Koin composables chosen by kind.
 */
package unnamed;

import org.koin.androidx.compose.KoinAndroidContextKt;
import org.koin.androidx.compose.scope.KoinAndroidScopeKt;

public final class ScopedFactoryInvoker implements Function2 {
    // type tag to differentiate which Composable to invoke:
    //   0 = KoinAndroidContextKt.a(...)
    //   1 = KoinAndroidScopeKt.a(...)
    //   otherwise KoinAndroidScopeKt.b(...)
    public final int kind;
    public final Function2 factory;
    public final int index;

    /**
     * The parameter order (index, kind, factory) differs from the order in which the fields are
     * declared.
     */
    public ScopedFactoryInvoker(int index, int kind, Function2 factory) {
        this.kind = kind;
        this.factory = factory;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The changed flags are forwarded exactly as received.
        int changed = (Integer) arg1;

        switch (kind) {
            case 0: return KoinAndroidContextKt.a(factory, index, composer, changed);
            case 1: return KoinAndroidScopeKt.a(factory, index, composer, changed);
            default: return KoinAndroidScopeKt.b(factory, index, composer, changed);
        }
    }
}

/*
 * Deferred builder of Koin injection parameters for one string value, chosen by `kind` when
 * invoked.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolderKt;

public final class ParametersFactory implements Action {
    public final String value;
    public final int kind;

    public ParametersFactory(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int id = this.kind;
        String value = this.value;
        // Every kind except 5 returns `parametersOf(value)`. Kind 5 returns a `KeySet` wrapping
        // the value instead. For example, kind 3 yields `parametersOf(value)`, and so does any
        // kind outside 0 to 5.
        if (id == 0) {
            return ParametersHolderKt.parametersOf(value);
        } else if (id == 1) {
            return ParametersHolderKt.parametersOf(value);
        } else if (id == 2) {
            return ParametersHolderKt.parametersOf(value);
        } else if (id == 3) {
            return ParametersHolderKt.parametersOf(value);
        } else if (id == 4) {
            return ParametersHolderKt.parametersOf(value);
        } else if (id == 5) {
            return new KeySet(value);
        } else {
            return ParametersHolderKt.parametersOf(value);
        }
    }
}

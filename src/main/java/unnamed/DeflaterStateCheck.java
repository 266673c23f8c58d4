/*
 * Function0 that reports a boolean about a Deflater, computed by DeflaterKt.b when kind is 0 and
 * by DeflaterKt.a for any other kind.
 */
package unnamed;

import io.ktor.util.DeflaterKt;

import java.util.zip.Deflater;

import kotlin.jvm.functions.Function0;

public final class DeflaterStateCheck implements Function0 {
    public final int kind;
    public final Deflater state;

    public DeflaterStateCheck(Deflater deflater, int kind) {
        this.kind = kind;
        this.state = deflater;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.kind) {
            case 0:
                z = DeflaterKt.b(this.state);
                break;
            default:
                z = DeflaterKt.a(this.state);
                break;
        }
        // Boxed so the result fits Function0's Object return type.
        return Boolean.valueOf(z);
    }
}

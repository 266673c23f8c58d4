/*
 * Shows an Android Magnifier for a source point and, when a second point is given, also places the
 * magnifier window. Each point is two floats packed into one long, with x in the high 32 bits and
 * y in the low 32 bits.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierImpl extends o04 {
    public MagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void a(long sourceCenter, long magnifierCenter) {
        if (!Float.isNaN(Float.NaN)) {
            this.a.setZoom(Float.NaN);
        }
        Magnifier magnifier = this.a;
        // The mask and comparison value pick out one packed pattern. When magnifierCenter matches
        // it, only the source point is passed to show.
        long packedBits = magnifierCenter & 9223372034707292159L;
        if (packedBits != 9205357640488583168L) {
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)), Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 4294967295L)));
        } else {
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
        }
    }
}

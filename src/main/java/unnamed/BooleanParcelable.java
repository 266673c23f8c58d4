/*
 * Parcelable wrapper for a single boolean, with value equality and a writer that emits the flag as
 * one int field inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new gq6(5);
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BooleanParcelable)) {
            return false;
        }
        return this.value == ((BooleanParcelable) other).value;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is passed to endObjectHeader after the field is written,
        // which closes the header around that field.
        int p = UiHelpers.beginObjectHeader(out, 20293);
        UiHelpers.writeIntPair(out, 1, 4);
        int i = 0;
        if (this.value) {
            i = 1;
        }
        // true is written as 1 and false as 0.
        out.writeInt(i);
        UiHelpers.endObjectHeader(out, p);
    }
}

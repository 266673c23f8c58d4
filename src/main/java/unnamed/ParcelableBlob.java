/*
 * A Parcelable holding an enabled flag, a byte array and a text. The constructor checks the two
 * references only when the flag is set. equals and hashCode compare the array by content, and
 * writeToParcel writes the three values as numbered fields inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class ParcelableBlob extends AbstractParcelable {
    /**
     * The creator that rebuilds instances from a parcel, made by BlobCreator with selector 19.
     */
    public static final Parcelable.Creator<ParcelableBlob> CREATOR = new BlobCreator(19);

    public final boolean enabled;
    public final byte[] bytes;
    public final String text;

    public ParcelableBlob(boolean z, byte[] bArr, String str) {
        // When enabled, both the bytes and the text are required.
        if (z) {
            NullChecks.requireNonNull(bArr);
            NullChecks.requireNonNull(str);
        }
        this.enabled = z;
        this.bytes = bArr;
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableBlob)) {
            return false;
        }
        ParcelableBlob parcelableBlob = (ParcelableBlob) obj;
        // Arrays.equals compares the bytes element by element, so two blobs with equal contents in
        // different arrays are equal.
        return this.enabled == parcelableBlob.enabled && Arrays.equals(this.bytes, parcelableBlob.bytes) && Objects.equals(this.text, parcelableBlob.text);
    }

    @Override
    public final int hashCode() {
        // The array's content hash is added to Objects.hash of the flag and text times 31,
        // matching the content-based equals.
        int i = Objects.hash(this.enabled, this.text) * 31;
        return Arrays.hashCode(this.bytes) + i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to endObjectHeader at the end, which closes the header
        // around all three fields. The calls must stay in this order.
        int beginObjectHeader = UiHelpers.beginObjectHeader(parcel, 20293);
        UiHelpers.writeIntPair(parcel, 1, 4);
        // The flag is written as int 1 or 0 and is field 1.
        parcel.writeInt(this.enabled ? 1 : 0);
        UiHelpers.writeByteArrayToParcel(parcel, 2, this.bytes);
        UiHelpers.writeString(parcel, 3, this.text);
        UiHelpers.endObjectHeader(parcel, beginObjectHeader);
    }
}

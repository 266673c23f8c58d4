/*
 * Parcelable that carries no fields: writeToParcel writes only an empty object header, and
 * ParcelItemCreator variant 0 builds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItem extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelItem> CREATOR = new ParcelItemCreator(0);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        UiHelpers.endObjectHeader(parcel, UiHelpers.beginObjectHeader(parcel, 20293));
    }
}

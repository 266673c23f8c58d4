/*
 * Parcelable with no fields: writeToParcel emits only an empty object header, opened and closed at
 * once, and CREATOR is a SafeParcelCreator with variant 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new SafeParcelCreator(2);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UiHelpers.finishObjectHeader(parcel, UiHelpers.beginObjectHeader(parcel, 20293));
    }
}

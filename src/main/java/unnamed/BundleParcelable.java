/*
 * Parcelable wrapper around a Bundle, which it writes to a parcel as field 2 inside a header
 * block.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(1);

    public tz map;
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = UiHelpers.beginHeader(parcel, 20293);
        UiHelpers.writeBundleToParcel(parcel, 2, this.bundle);
        // endHeader needs the position that beginHeader returned in order to close the block.
        UiHelpers.endHeader(parcel, headerStart);
    }
}

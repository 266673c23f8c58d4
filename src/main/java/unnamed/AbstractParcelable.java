/*
 * Gives every subclass a describeContents that always returns zero.
 */
package unnamed;

public abstract class AbstractParcelable implements ParcelableData {
    @Override // unnamed.ParcelableData
    public final int describeContents() {
        return 0;
    }
}

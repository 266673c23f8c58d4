/*
 * Client-side Binder proxy for billing calls. Each method writes its arguments into a Parcel from
 * obtainParcel in a fixed order and sends it with a transaction code through transact. It then
 * reads back an int or a Bundle and recycles the reply. Before each Bundle it writes 1, the usual
 * Parcel marker for a non-null object that follows. Each Bundle argument has writeToParcel called
 * on it directly, so it must not be null.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BillingServiceProxy extends RemoteProxyBase implements BillingService {
    /**
     * Sent with code 10; the result is the first int of the reply. The write order must match what
     * the remote side reads, or the fields shift.
     */
    public final int checkSupport(final int apiVersion, final String packageName, final String type, final Bundle extras) throws RemoteException {
        final Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        final int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        final Parcel reply = transact(data, 10);
        final int result = reply.readInt();
        // The value is read before recycle, because the reply Parcel can't be used after it is
        // recycled.
        reply.recycle();
        return result;
    }

    /**
     * Writes the fixed value 9 in the first int slot instead of a parameter and sends with code
     * 902.
     */
    public final Bundle getBundleResult(final Bundle extras, final String packageName, final String type) throws RemoteException {
        final Parcel data = obtainParcel();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        final int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        final Parcel reply = transact(data, 902);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Writes the fixed int 3, then the strings and a trailing null string, and sends with code 3.
     */
    public final Bundle getPurchases(final String packageName, final String type, final String continuationToken) throws RemoteException {
        final Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(continuationToken);
        data.writeString(null);
        final Parcel reply = transact(data, 3);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /**
     * A null string sits between type and the Bundle marker; the call uses code 8.
     */
    public final Bundle getBuyIntent(final int apiVersion, final String packageName, final String skuId, final String type, final Bundle extras) throws RemoteException {
        final Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(skuId);
        data.writeString(type);
        data.writeString(null);
        final int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        final Parcel reply = transact(data, 8);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Same layout as getPurchases but without the trailing null string; the call uses code 4.
     */
    public final Bundle getPurchaseHistory(final String packageName, final String type, final String continuationToken) throws RemoteException {
        final Parcel data = obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(continuationToken);
        final Parcel reply = transact(data, 4);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Like getBuyIntent but with no null string before the Bundle; the call uses code 11.
     */
    public final Bundle getBuyIntentExtra(final int apiVersion, final String packageName, final String skuId, final String type, final Bundle extras) throws RemoteException {
        final Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(skuId);
        data.writeString(type);
        final int marker = ParcelHelper.marker;
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        final Parcel reply = transact(data, 11);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Both Bundles are written, each after its own 1 marker, and sent with code 901; neither may
     * be null.
     */
    public final Bundle getPurchaseExtras(final int apiVersion, final String packageName, final String type, final Bundle first, final Bundle second) throws RemoteException {
        final Parcel data = obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        final int marker = ParcelHelper.marker;
        data.writeInt(1);
        first.writeToParcel(data, 0);
        data.writeInt(1);
        second.writeToParcel(data, 0);
        final Parcel reply = transact(data, 901);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
        reply.recycle();
        return result;
    }

    public BillingServiceProxy(final IBinder remote, final String descriptor, final int flags) {
        super(remote, descriptor, flags);
    }
}

/*
 * Turns service connect and disconnect callbacks into messages posted on the Handler in mClient.e.
 * On connect it sets h under the lock on g and posts message 7. With a null binder it reads m
 * under the lock on f and posts 4 or 5, and on disconnect it clears h under g and posts 6. Each
 * message is posted after the locked update, so its handling runs later on the handler's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    /**
     * Sent as arg1 on messages 7 and 6; the null-binder path sends v.get() instead.
     */
    public final int index;
    public final com.google.android.gms.common.internal.a mClient;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        com.google.android.gms.common.internal.a client = this.mClient;
        if (binder != null) {
            synchronized (this.mClient.g) {
                com.google.android.gms.common.internal.a client2 = this.mClient;
                // A binder that already holds a local GmsServiceBrokerProxy for this descriptor
                // has that object reused; otherwise a new proxy wraps the binder.
                IInterface i = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                client2.h = (i != null && i instanceof GmsServiceBrokerProxy) ? (GmsServiceBrokerProxy) i : new GmsServiceBrokerProxy(binder);
            }
            com.google.android.gms.common.internal.a client3 = this.mClient;
            int connectionId = this.index;
            // Message 7 carries index as arg1, -1 as arg2 and this callback as its object.
            ServiceConnectedCallback msg = new ServiceConnectedCallback(client3, 0, null);
            Handler handler = client3.e;
            handler.sendMessage(handler.obtainMessage(7, connectionId, -1, msg));
        } else {
            // No binder: report the failed connection, with a different message when state is 3
            int state;
            synchronized (client.f) {
                state = client.m;
            }
            int what;
            // State 3 also sets t and picks message 5; either message takes arg1 from v and arg2
            // as 16.
            if (state == 3) {
                client.t = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = client.e;
            handler.sendMessage(handler.obtainMessage(
                    what,
                    client.v.get(),
                    16));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.mClient.g) {
            com.google.android.gms.common.internal.a client = this.mClient;
            client.h = null;
        }
        com.google.android.gms.common.internal.a client3 = this.mClient;
        int connectionId = this.index;
        int arg2 = 1;
        int what = 6;
        Handler handler = client3.e;
        // Message 6 carries index and 1 with no object.
        handler.sendMessage(handler.obtainMessage(what, connectionId, arg2));
    }

    public GmsServiceConnection(com.google.android.gms.common.internal.a client, int index) {
        this.mClient = client;
        this.index = index;
    }
}

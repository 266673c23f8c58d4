/*
 * Configures a Google Play services client for the identity credentials service. The overridden
 * single-letter methods give the base class a version number, the service descriptor, the start
 * action, the feature list and two true flags. m turns the connected binder into a service object
 * that can be called. The class keeps no state of its own; all of it lives in the base class set
 * up by the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class IdentityCredentialClient extends com.google.android.gms.common.internal.a {
    public IdentityCredentialClient(Context context, Looper looper, int serviceId, ClientOptions clientOptions, ConnectedCallback connectedCallback, ConnectionFailedListener connectionFailedListener, int mode) {
        super(context, looper, serviceId, clientOptions, connectedCallback, connectionFailedListener, mode);
    }

    @Override
    public final int h() {
        return 17895000;
    }

    @Override
    public final IInterface m(IBinder iBinder) {
        // A null binder throws NullPointerException here, before any interface lookup.
        iBinder.getClass();
        // read only so the service stub class gets initialized
        int initToken = ServiceConstants.initToken;
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        // An in-process LocalServiceInterface is used directly. Any other binder, including a
        // remote one or a local one of another type, is wrapped in a new ServiceProxy.
        return localInterface instanceof LocalServiceInterface ? (LocalServiceInterface) localInterface : new ServiceProxy(iBinder);
    }

    @Override
    public final VideoConfig[] o() {
        return MeetingRoomComposables.credentialTypes;
    }

    @Override
    public final String r() {
        // Must stay identical to the descriptor passed to queryLocalInterface in m, or local
        // lookups will never match.
        return "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.identitycredentials.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final boolean u() {
        return true;
    }
}

/*
 * Contract for fetching a credential asynchronously from options, a cancellation signal, an
 * executor and a callback, plus a device-availability check.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider
{
    void onGetCredential(
            final Context context,
            final CredentialOptionsHolder options,
            final CancellationSignal cancel,
            final Executor executor,
            final CredentialCallback callback
    );

    boolean isAvailableOnDevice();
}

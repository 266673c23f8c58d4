// Stand-in for the Google account picker (Google sign-in through Credential Manager), which can't be had here: a plain
// Credential Manager provider that answers a Google ID option with a Google ID token credential for the one account it
// holds, `google-standin:<email>` (the token the stand-in server accepts), and with NoCredentialException when it holds
// none. How Credential Manager (androidx.credentials 1.6.0, CredentialProviderFactory) picks a provider: from API 34 on
// the platform's credential service (getSystemService("credential"), which Robolectric serves at SDK 35 but which never
// answers there), else a provider library named by a service of the app in its meta-data under
// `androidx.credentials.CREDENTIAL_PROVIDER_KEY`. [install] takes the platform service off the device and registers
// that service for this class with the package manager, as a provider library's manifest does.
package stubs

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

class GoogleAccountStandIn(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val email = account
        val asksGoogle = request.credentialOptions.any { it is GetGoogleIdOption || it is GetSignInWithGoogleOption }
        executor.execute {
            if (email == null || !asksGoogle) {
                callback.onError(NoCredentialException("No Google account on this device."))
            } else {
                val credential = GoogleIdTokenCredential.Builder().setId(email).setIdToken(GOOGLE_PREFIX + email).build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("The account picker creates no credentials.")) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    companion object {
        /** The Google account on the device; null: none. */
        @Volatile var account: String? = null

        /** Puts the account picker on the device with [email] as its account (null: no account). */
        fun install(context: Context, email: String?) {
            account = email
            val service = ServiceInfo().apply {
                packageName = context.packageName
                name = GoogleAccountStandIn::class.java.name + "Service"
                metaData = Bundle().apply { putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleAccountStandIn::class.java.name) }
            }
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            shadowOf(context.packageManager).addOrUpdateService(service)
        }
    }
}

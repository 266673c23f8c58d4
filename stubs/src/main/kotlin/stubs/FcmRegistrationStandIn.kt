// Stand-in for the device's FCM registration (Firebase Cloud Messaging's device token, which Google Play services hold),
// which can't be had under Robolectric: the app has no Firebase project there (a build's google-services plugin gives
// its options, and the library manifests, which Robolectric does not merge, its init provider and components), and the
// device has no Play services. [install] starts the default FirebaseApp with stand-in options and the components that
// firebase-messaging 26.0.1 and firebase-installations 20.0.0 declare under their ComponentDiscoveryService, with this
// class as the device's Instance ID (the interop FirebaseInstanceIdInternal, which FCM's getToken asks first): it
// holds a device token, new and random per install, and answers with it at once. FCM's own token sync does nothing
// without Play services, as on such a device.
package stubs

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.security.SecureRandom
import java.util.Base64
import org.robolectric.Shadows.shadowOf

class FcmRegistrationStandIn : ComponentRegistrar, FirebaseInstanceIdInternal {
    override fun getComponents(): List<Component<*>> = listOf(Component.of(this, FirebaseInstanceIdInternal::class.java))

    override fun getId(): String = getToken().substringBefore(':')

    override fun getToken(): String = FcmRegistrationStandIn.token

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    override fun deleteToken(senderId: String, scope: String) = Unit

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) = Unit

    companion object {
        private const val SENDER = "480215967301"

        /** The device token of this install. */
        @Volatile lateinit var token: String
            private set

        /** Puts Firebase and the FCM registration on the device as a fresh install, with a new device token. */
        fun install(context: Context) {
            val bytes = ByteArray(117).also { SecureRandom().nextBytes(it) }
            val text = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
            token = text.take(22) + ":APA91b" + text.drop(22)
            val discovery = ServiceInfo().apply {
                packageName = context.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    for (registrar in listOf("com.google.firebase.messaging.FirebaseMessagingRegistrar",
                        "com.google.firebase.installations.FirebaseInstallationsRegistrar", FcmRegistrationStandIn::class.java.name)) {
                        putString("com.google.firebase.components:$registrar", "com.google.firebase.components.ComponentRegistrar")
                    }
                }
            }
            shadowOf(context.packageManager).addOrUpdateService(discovery)
            // The last test's app goes with its install.
            FirebaseApp.clearInstancesForTest()
            val options = FirebaseOptions.Builder().setApplicationId("1:$SENDER:android:5f2c0b7e9d41a386").setGcmSenderId(SENDER)
                .setApiKey("AIzaSyStandIn-aimatee-00000000000000000").setProjectId("aimatee-standin").build()
            FirebaseApp.initializeApp(context, options)
        }
    }
}

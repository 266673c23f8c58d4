/*
 * Reads the device's current network state from ConnectivityManager into an hi3 built from four
 * booleans, in order: connected, validated, metered, and network present and not roaming.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateUtils {
    public static final String TAG = Logs.tagOf("NetworkStateTracker");

    public static final hi3 getActiveNetworkState(ConnectivityManager connectivityManager) {
        // Throws NullPointerException at once when connectivityManager is null.
        connectivityManager.getClass();
        try {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            boolean isValidated = false;
            // A SecurityException in this inner block only logs and leaves isValidated false; the
            // rest of the state is still returned.
            try {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    isValidated = true;
                }
            } catch (SecurityException ex) {
                Logs.get().error(TAG, ex, "Unable to validate active network");
            }
            return new hi3(
                    isConnected,
                    isValidated,
                    connectivityManager.isActiveNetworkMetered(),
                    activeNetwork != null && !activeNetwork.isRoaming()
            );
        } catch (SecurityException e) {
            Logs.get().error(TAG, e, "Unable to get active network state");
            // When the outer lookups throw SecurityException, the result reports disconnected,
            // unvalidated and unmetered, with the fourth flag true.
            return new hi3(false, false, false, true);
        }
    }
}

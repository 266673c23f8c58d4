/*
 * Callable that sends a purchase-token request to the billing service and reports the outcome
 * through ResultListener.deliver. It first checks, in order, that the client is ready, the token
 * is non-empty and the feature is supported, and for each failed check it logs a failure code and
 * delivers the matching result. It then reads the service under the client's lock and calls it
 * with a bundle of client info. Exceptions from the service go to handleError, and a returned
 * bundle becomes a result built from its response code and debug message. Every path returns null.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class PurchaseTokenTask implements Callable {
    public final ThreadFactoryConfig client;
    public final PurchaseParams params;

    public PurchaseTokenTask(ThreadFactoryConfig client, ResultListener listener, PurchaseParams params) {
        this.client = client;
        this.params = params;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Bundle bundleResult;
        ThreadFactoryConfig client = this.client;
        PurchaseParams params = this.params;
        try {
            if (!client.isReady()) {
                ResponseBuilder responseBuilder = BillingResults.disconnected;
                client.logFailure(2, 3, responseBuilder);
                ResultListener.deliver(responseBuilder);
                return null;
            }
            if (TextUtils.isEmpty(params.purchaseToken)) {
                BillingHelper.warn("BillingClient", "Please provide a valid purchase token.");
                ResponseBuilder responseBuilder2 = BillingResults.invalidToken;
                client.logFailure(26, 3, responseBuilder2);
                ResultListener.deliver(responseBuilder2);
                return null;
            }
            if (!client.featureSupported) {
                ResponseBuilder responseBuilder3 = BillingResults.unsupported;
                client.logFailure(27, 3, responseBuilder3);
                ResultListener.deliver(responseBuilder3);
                return null;
            }
            BillingService service;
            // The service reference is read under the lock and then used outside it.
            synchronized (client.lock) {
                service = client.service;
            }
            // A missing service is reported through handleError with code 107 and no exception.
            if (service == null) {
                client.handleError(BillingResults.disconnected, 107, null);
                return null;
            }
            String packageName = client.context.getPackageName();
            String purchaseToken = params.purchaseToken;
            String libraryVersion = client.libraryVersion;
            String clientName = client.clientName;
            long startTime = client.startTime;
            int versionCode = BillingHelper.versionCode;
            Bundle bundle = new Bundle();
            BillingHelper.putClientInfo(bundle, libraryVersion, clientName, startTime);
            bundleResult = ((BillingServiceProxy) service).getBundleResult(bundle, packageName, purchaseToken);
        } catch (DeadObjectException e) {
            client.handleError(BillingResults.disconnected, 28, e);
            return null;
        } catch (Exception e) {
            client.handleError(BillingResults.serviceError, 28, e);
            return null;
        }
        // Parsing happens outside the try, so a failure here does not reach handleError.
        int responseCode = BillingHelper.getResponseCode("BillingClient", bundleResult);
        ResultListener.deliver(BillingResults.of(responseCode, BillingHelper.getDebugMessage("BillingClient", bundleResult)));
        return null;
    }
}

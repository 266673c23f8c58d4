package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Billing calls; each suspends on the given continuation.
 */
public interface BannerActionsHolder {
    Object fetchPlans_IoAF18A(Continuation continuation);

    Object verifyPurchase_BWLJW6A(String str, String str2, String str3, Continuation continuation);

    Object verifyTopUp_0E7RQCE(String str, String str2, Continuation continuation);
}

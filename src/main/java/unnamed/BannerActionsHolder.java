/*
 * Three operations, each taking a Continuation2 last: fetch plans, verify a purchase, verify a
 * top-up.
 */
package unnamed;

public interface BannerActionsHolder {
    Object fetchPlans_IoAF18A(Continuation2 continuation);

    Object verifyPurchase_BWLJW6A(String str, String str2, String str3, Continuation2 continuation);

    Object verifyTopUp_0E7RQCE(String str, String str2, Continuation2 continuation);
}

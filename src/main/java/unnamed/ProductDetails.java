package unnamed;

import org.json.JSONObject;

/**
 * Pricing fields read from a billing JSON object. The billing period, recurrence mode and
 * billing cycle count are read but not kept.
 */
public final class ProductDetails {
    public final long priceAmountMicros;
    public final String formattedPrice;
    public final String currencyCode;

    /**
     * The opt* getters return defaults ("" or 0) for missing keys instead of throwing.
     */
    public ProductDetails(JSONObject obj) {
        obj.optString("billingPeriod");
        currencyCode = obj.optString("priceCurrencyCode");
        formattedPrice = obj.optString("formattedPrice");
        // Micros are millionths of the currency unit, so 1990000 means 1.99.
        priceAmountMicros = obj.optLong("priceAmountMicros");
        obj.optInt("recurrenceMode");
        obj.optInt("billingCycleCount");
    }
}

/*
 * Fills responseData from payment settings. The currency and country strings are wrapped in their
 * code types.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.GraphObject;
import java.util.Map;

/**
 * Parses a shop's payment settings: the currency its prices are in and its country.
 */
public final class PaymentSettingsResponse extends GraphObject {
    public PaymentSettingsResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "currencyCode": {
                    // The currency string is wrapped without any check, so an unknown code is kept
                    // as sent.
                    this.responseData.put(__fieldName, CurrencyCodeResponse.fromString(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                case "countryCode": {
                    // The country is wrapped the same way.
                    this.responseData.put(__fieldName, CountryCodeResponse.fromString(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                default: {
                    // Any other key aborts the parse with a SchemaViolationError.
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}

/*
 * Converts a shop's JSON fields into typed values in responseData, keyed by the raw JSON key and
 * dispatched on getFieldName's result. Nested objects become their own response classes, such as
 * CollectionResponse, ProductConnectionResponse and PolicyResponse. Code strings go through
 * CurrencyCodeResponse.fromString or CountryCodeResponse.fromString. Several fields use
 * ListResponse or DomainListResponse with fixed integer arguments. Fields with a JSON-null check
 * store null instead of a parsed value, and every key without a case throws SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import graphql.GraphObject;

public final class ShopResponse extends GraphObject {
    public ShopResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "articles": {
                    // articles and blogs both become a two-argument ListResponse but get different
                    // fixed arguments, 1 and 5, while customer in QueryRootResponse uses a
                    // three-argument form.
                    this.responseData.put(__fieldName, new ListResponse(jsonAsObject(__fieldName, __entry.getValue()), 1));
                    break;
                }

                case "blogs": {
                    this.responseData.put(__fieldName, new ListResponse(jsonAsObject(__fieldName, __entry.getValue()), 5));
                    break;
                }

                case "cardVaultUrl": {
                    // cardVaultUrl has no JSON-null check, unlike description, so its value always
                    // goes to jsonAsString.
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "collectionByHandle": {
                    CollectionResponse optional1 = null;
                    // collectionByHandle may be JSON null, in which case null is stored instead of
                    // a CollectionResponse.
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = new CollectionResponse(jsonAsObject(__fieldName, __entry.getValue()));
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                case "collections": {
                    this.responseData.put(__fieldName, new CollectionConnectionResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                case "currencyCode": {
                    // currencyCode is mapped from its string with CurrencyCodeResponse.fromString
                    // rather than kept as raw text.
                    this.responseData.put(__fieldName, CurrencyCodeResponse.fromString(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                case "description": {
                    // description is optional: a JSON null yields null, and anything else goes
                    // through jsonAsString.
                    String optional2 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional2 = jsonAsString(__fieldName, __entry.getValue());
                    }

                    this.responseData.put(__fieldName, optional2);
                    break;
                }

                case "moneyFormat": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "name": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "paymentSettings": {
                    // paymentSettings has no JSON-null check and is always built as a
                    // PaymentSettingsResponse.
                    this.responseData.put(__fieldName, new PaymentSettingsResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                case "primaryDomain": {
                    // primaryDomain and productTypes both use DomainListResponse but with
                    // different argument lists: 13 here, and 25 and 0 for productTypes.
                    this.responseData.put(__fieldName, new DomainListResponse(jsonAsObject(__fieldName, __entry.getValue()), 13));
                    break;
                }

                case "privacyPolicy": {
                    // privacyPolicy, refundPolicy and termsOfService share one shape: a nullable
                    // object parsed as PolicyResponse with the same fixed argument 9.
                    PolicyResponse optional3 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional3 = new PolicyResponse(jsonAsObject(__fieldName, __entry.getValue()), 9);
                    }

                    this.responseData.put(__fieldName, optional3);
                    break;
                }

                case "productByHandle": {
                    ProductResponse optional4 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional4 = new ProductResponse(jsonAsObject(__fieldName, __entry.getValue()));
                    }

                    this.responseData.put(__fieldName, optional4);
                    break;
                }

                case "productTypes": {
                    this.responseData.put(__fieldName, new DomainListResponse(jsonAsObject(__fieldName, __entry.getValue()), 25, 0));
                    break;
                }

                case "products": {
                    // products here and in CollectionResponse are both parsed as
                    // ProductConnectionResponse without a null check.
                    this.responseData.put(__fieldName, new ProductConnectionResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                case "refundPolicy": {
                    PolicyResponse optional5 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional5 = new PolicyResponse(jsonAsObject(__fieldName, __entry.getValue()), 9);
                    }

                    this.responseData.put(__fieldName, optional5);
                    break;
                }

                case "shipsToCountries": {
                    List<CountryCodeResponse> list1 = new ArrayList<>();
                    // Each country string is mapped in array order, and an empty array stores an
                    // empty list.
                    for (JsonElement element1 : jsonAsArray(__fieldName, __entry.getValue())) {
                        list1.add(CountryCodeResponse.fromString(jsonAsString(__fieldName, element1)));
                    }

                    this.responseData.put(__fieldName, list1);
                    break;
                }

                case "shopifyPaymentsAccountId": {
                    // shopifyPaymentsAccountId is optional in the same way as description.
                    String optional6 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional6 = jsonAsString(__fieldName, __entry.getValue());
                    }

                    this.responseData.put(__fieldName, optional6);
                    break;
                }

                case "termsOfService": {
                    PolicyResponse optional7 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional7 = new PolicyResponse(jsonAsObject(__fieldName, __entry.getValue()), 9);
                    }

                    this.responseData.put(__fieldName, optional7);
                    break;
                }

                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }

}

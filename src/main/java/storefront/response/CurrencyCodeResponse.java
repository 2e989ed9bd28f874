/*
 * Wraps a currency code without checking it. A value such as USD comes back unchanged from
 * toString.
 */
package storefront.response;

/**
 * A currency code of the storefront API (ISO 4217, such as USD); its text is the code itself.
 */
public final class CurrencyCodeResponse {
    public final String code;

    private CurrencyCodeResponse(String code) {
        this.code = code;
    }

    /** Reads a code as the server sent it. */
    public static CurrencyCodeResponse fromString(String code) {
        // Each call makes a new instance, and no list of codes is kept.
        return new CurrencyCodeResponse(code);
    }

    @Override
    public String toString() {
        return code;
    }
}

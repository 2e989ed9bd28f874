/*
 * Wraps a country code without checking it. Any string the server sends, such as GB, comes back
 * unchanged from toString.
 */
package storefront.response;

/**
 * A country code of the storefront API (ISO 3166-1 alpha-2, such as GB); its text is the code itself.
 */
public final class CountryCodeResponse {
    public final String code;

    private CountryCodeResponse(String code) {
        this.code = code;
    }

    /** Reads a code as the server sent it. */
    public static CountryCodeResponse fromString(String code) {
        // Each call makes a new instance, so two codes compare equal only by reference.
        return new CountryCodeResponse(code);
    }

    @Override
    public String toString() {
        return code;
    }
}

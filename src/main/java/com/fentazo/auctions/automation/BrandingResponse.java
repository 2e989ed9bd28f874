/*
 * Plain data object read from JSON: BrandingController parses it from saved text, writes it back
 * as text, and hands its maps to the managers. It has no setters, so its values come only from
 * parsing.
 */
package com.fentazo.auctions.automation;

/**
 * The branding settings downloaded from the server: colours, icons, terms and configurations.
 */
public class BrandingResponse {
    // Read by the branding classes (BrandingController, ColorManager, IconManager)
    private long updated_at;
    private java.util.Map<String, String> colors;
    private java.util.Map<String, String> icons;
    private java.util.Map<String, String> terms;
    private Configurations configurations;
    private String webmodule_url;

    /** When the branding last changed on the server, in milliseconds. */
    public long getUpdatedAt() {
        return updated_at;
    }

    /** Colours by name, as "#rrggbb" or "#aarrggbb". */
    public java.util.Map<String, String> getColors() {
        return colors;
    }

    /** Image URLs by name (splash logo, login logo). */
    public java.util.Map<String, String> getIcons() {
        return icons;
    }

    /** The brand's words for the app's terms (for example "lot"), by term. */
    public java.util.Map<String, String> getTerms() {
        return terms;
    }

    /**
     * Handed to ConfigurationManager.setConfigurations each time the branding is applied.
     */
    public Configurations getConfigurations() {
        return configurations;
    }

    /** The base url of the brand's web catalogue, used in share links. */
    public String getWebmoduleUrl() {
        return webmodule_url;
    }
}

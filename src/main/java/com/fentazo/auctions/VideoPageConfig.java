/*
 * Holds only constants, and the private constructor means the class is never instantiated, so the
 * four values are read statically.
 */
package com.fentazo.auctions;

/**
 * Settings of the embedded video player page: the bundled page (its VIDEO_ID placeholder takes
 * the video id), the base URL it is loaded under, and its MIME type and encoding.
 */
public final class VideoPageConfig {
    public static final String baseUrl = "https://www.youtube.com";
    public static final String playerAsset = "youtube_player.html";
    public static final String mimeType = "text/html";
    public static final String encoding = "utf-8";

    /**
     * Private and empty, so no instances can be made.
     */
    private VideoPageConfig() {
    }
}

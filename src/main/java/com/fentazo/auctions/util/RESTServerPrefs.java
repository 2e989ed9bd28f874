/*
 * Lazily created singleton that holds the REST server URL and the user-agent header. The private
 * constructor picks a production URL from the cluster number in DefaultBuildRules. getServerURL
 * returns that URL only when the build rules give none. init(Context) must run before
 * getUserAgentString, which returns null until then.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Holds the REST Server url, which may be overridden by the build rules, and the user agent
 * string.
 */
public class RESTServerPrefs {

    public static final String TAG = "RESTServerPrefs";
    private static final String PW_DEBUG_FILE = ".pwDebug";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static RESTServerPrefs mInstance = null;

    /**
     * Fixed when the singleton is built, so a later change to the cluster number does not change
     * it.
     */
    private String mServerURL;

    /**
     * Stays null until init is called.
     */
    private String mUserAgentHeader;

    public static RESTServerPrefs getInstance() {
        if (mInstance != null) {
            return mInstance;
        } else {
            mInstance = new RESTServerPrefs();
            return mInstance;
        }
    }

    /**
     * The build-rule URL is checked on every call, so an override wins without calling init again.
     */
    public String getServerURL() {
        String serverURL = DefaultBuildRules.getInstance().getServerUrl();
        if (serverURL == null)
            return mServerURL;
        else
            return serverURL;
    }

    /**
     * Passes null for the web view part, so the header never gets a suffix here.
     */
    public void init(Context context) {
        mUserAgentHeader = generateUserAgent(context, null);
        initServerURL(context);
    }

    /**
     * Builds "<package>/<version> (Linux; U; Android <release>; <locale>; <product>)", with the
     * optional web view string added after a space.
     */
    private String generateUserAgent(Context context, String webViewUserAgentString) {

        String versionName;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A NameNotFoundException falls back to a fixed version name instead of failing.
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "1.2";
        }

        StringBuilder builder = new StringBuilder();

        builder.append(context.getPackageName()).append("/").append(versionName);

        builder.append(" (Linux; U; Android ").append(Build.VERSION.RELEASE).append("; ").
                append(Locale.getDefault()).append("; ").append(Build.PRODUCT).append(")");

        if (webViewUserAgentString != null) {
            builder.append(" ").append(webViewUserAgentString);
        }

        return builder.toString();
    }

    private RESTServerPrefs() {
        mServerURL = getProductionURL();
        constructServerURL();
    }

    private void constructServerURL() {
    }

    private String getProductionURL() {
        int clusterNumber = DefaultBuildRules.getInstance().getClusterNumber();
        String clusterURL;
        // Clusters 3 to 6 each map to their own host; any other number, including 0 or a negative
        // value, uses the default host.
        switch (clusterNumber) {
            case 3:
                clusterURL = "https://stacks-production-cluster.platform.example";
                break;
            case 4:
                clusterURL = "https://production4-server.platform.example";
                break;
            case 5:
                clusterURL = "https://production5-server.platform.example";
                break;
            case 6:
                clusterURL = "https://production6-server.platform.example";
                break;
            default:
                clusterURL = "https://production2-server.platform.example";
                break;
        }
        return clusterURL;
    }

    private String getUATURL() {
        int clusterNumber = DefaultBuildRules.getInstance().getClusterNumber();
        String clusterURL;
        switch (clusterNumber) {
            case 3:
                clusterURL = "https://uat3-server.platform.example";
                break;
            case 4:
                clusterURL = "https://uat4-server.platform.example";
                break;
            case 5:
                clusterURL = "https://uat5-server.platform.example";
                break;
            case 6:
                clusterURL = "https://uat6-server.platform.example";
                break;
            default:
                clusterURL = "https://uat2-server.platform.example";
                break;
        }
        return clusterURL;
    }

    private String getDEVURL() {
        int clusterNumber = DefaultBuildRules.getInstance().getClusterNumber();
        String clusterURL;
        switch (clusterNumber) {
            default:
                clusterURL = "https://dev-server.platform.example";
                break;
        }
        return clusterURL;
    }

    private String getTrainingURL() {
        int clusterNumber = DefaultBuildRules.getInstance().getClusterNumber();
        String clusterURL;
        switch (clusterNumber) {
            case 4:
                clusterURL = "https://training4-server.platform.example";
                break;
            case 5:
                clusterURL = "https://training5-server.platform.example";
                break;
            case 6:
                clusterURL = "https://training6-server.platform.example";
                break;
            default:
                clusterURL = "https://training-server.platform.example";
                break;
        }
        return clusterURL;
    }

    public String getUserAgentString() {
        return mUserAgentHeader;
    }

    public void initServerURL(Context context) {
    }
}

package com.fentazo.auctions.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The Class AuthController.
 */
public class AuthController {

    /** The Constant TYPE_EMAIL. */
    private static final String TYPE_EMAIL = "email";

    /** The Constant TYPE_AZURE. */
    private static final String TYPE_AZURE = "azure";

    /** The Constant TYPE_FACEBOOK. */
    private static final String TYPE_FACEBOOK = "facebook";

    /** The Constant PREFS. */
    private static final String PREFS = "auth";

    /** The Constant PREFS_TYPE. */
    private static final String PREFS_TYPE = "type";

    /** The Constant PREFS_TOKEN. */
    private static final String PREFS_TOKEN = "token";

    /** The Constant PREFS_USER. */
    private static final String PREFS_USER = "user";

    /** The Constant PREFS_PASS. */
    private static final String PREFS_PASS = "pass";

    /** The Constant PREFS_VERSION. */
    private static final String PREFS_VERSION = "version";

    /** The Constant PREFS_EXPIRES_IN. */
    private static final String PREFS_EXPIRES_IN = "expires_in";

    /** The s instance. */
    private static AuthController sInstance;

    /** Instance of this class. */
    private static AuthController instance;

    /** The preferences. */
    private final SharedPreferencesHelper preferences;

    /** The key store helper. */
    private final KeyStoreHelper keyStoreHelper;

    /** The auth type. */
    private String authType;

    /** The auth token. */
    private String authToken;

    /** The brand name. */
    private String brandName;

    /** The expires date. */
    private Date expiresDate;

    /** The log tag. */
    private static final String TAG = "AuthController";

    private boolean isAutomatedStaticPages;

    /**
     * Instantiates a new auth controller.
     *
     * @param context
     *            the context
     */
    private AuthController(Context context) {
        // Token, type and expiry are read once at construction; later changes go through the
        // setters, which update both memory and preferences.
        preferences = SharedPreferencesHelper.create(context, PREFS);
        keyStoreHelper = BaseApplication.getAppInstance().getKeyStoreHelper();
        authType = preferences.getString(PREFS_TYPE);
        authToken = preferences.getString(PREFS_TOKEN);
        String expiresDateString = preferences.getString(PREFS_EXPIRES_IN);
        if (expiresDateString != null) {
            // A stored expiry string that fails to parse leaves expiresDate as whatever DateUtils
            // returns.
            expiresDate = DateUtils.getDateFromServerDateString(expiresDateString);
        }
    }

    /**
     * Method to initiate class object. And return its instance.
     * @param context the app context
     * @return AuthController instance
     */
    public static AuthController init(Context context) {

        // Not synchronized; the first context passed wins and later calls ignore their context.
        if (instance == null) {
            instance = new AuthController(context);
        }
        return instance;
    }

    /**
     * @return AuthController instance if initialized otherwise null
     */
    public static AuthController getInstance() {
        // Returns null until init() has run, so callers such as Auth0Login rely on init having
        // been called at startup.
        return instance;
    }

    /**
     * Clear tokens.
     */
    public void clearTokens() {
        // Clears every stored credential key, but brandName and isAutomatedStaticPages stay as
        // they were.
        authToken = null;
        authType = null;

        preferences.remove(PREFS_TOKEN);
        preferences.remove(PREFS_TYPE);
        preferences.remove(PREFS_USER);
        preferences.remove(PREFS_PASS);
        preferences.remove(PREFS_VERSION);
        preferences.remove(PREFS_EXPIRES_IN);
    }

    /**
     * Clear auth type.
     */
    public void clearAuthType() {
        // Only the in-memory type is cleared; the stored type survives a restart.
        authType = null;
    }

    /**
     * Gets the password.
     *
     * @return the password
     */
    public String getPassword() {
        String value = preferences.getString(PREFS_PASS);
        // The stored value is encrypted, so it goes through the key store helper before being
        // returned.
        return keyStoreHelper.decrypt(value);
    }

    /**
     * Gets the user.
     *
     * @return the user
     */
    public String getUser() {
        String value = preferences.getString(PREFS_USER);
        return keyStoreHelper.decrypt(value);
    }

    /**
     * Checks if is regular user.
     *
     * @return true, if is regular user
     */
    public boolean isRegularUser() {
        return TYPE_EMAIL.equals(authType);
    }

    /**
     * Checks whether an auth type is set.
     *
     * @return true, if the auth type is not null
     */
    public boolean isRegistered() {
        return authType != null;
    }

    /**
     * Save the use credentials into preferences. Get non-null user and password var
     * and encrypt these var . After encryption, Store these value into preferences.
     *
     * @param user
     *            the user
     * @param password
     *            the password
     */
    public void saveCredentials(String user, String password) {
        // Saving credentials always marks the user as an email user, even when both arguments are
        // null.
        authType = TYPE_EMAIL;
        preferences.putString(PREFS_TYPE, TYPE_EMAIL);
        if (user != null) {
            String cryptUser = keyStoreHelper.encrypt(user);
            preferences.putString(PREFS_USER, cryptUser);
        }

        if (password != null) {
            String hashPassword = keyStoreHelper.encrypt(password);
            preferences.putString(PREFS_PASS, hashPassword);
        }

        // The version 119 stored here is the threshold shouldRefreshToken compares against, so
        // both numbers must change together.
        preferences.putInt(PREFS_VERSION, 119);
    }

    /**
     * Sets the (auth) token into preference. to use for authenticate application.
     *
     * @param authToken
     *            the auth token
     * @param type
     *            the type
     */
    public void setAuthToken(String authToken, String type) {
        Calendar calendar = Calendar.getInstance();

        Date today = new Date();
        calendar.setTime(today);

        // Set the date to 30 days from today.
        calendar.add(Calendar.DATE, 30);

        // Convert Calendar to Date.
        expiresDate = calendar.getTime();

        // Despite the variable name, this is the expiry date 30 days ahead, e.g. a token set today
        // is stored as expiring 30 days from now.
        String todayDate = DateUtils.convertDateStringToServerDate(expiresDate);
        preferences.putString(PREFS_EXPIRES_IN, todayDate);

        this.authToken = authToken;
        preferences.putString(PREFS_TOKEN, authToken);
    }

    /**
     * Sets the auth type to azure; the stored preference type is azure.
     */
    public void setAzureAuthType() {
        authType = TYPE_AZURE;
        // The in-memory and stored types both become azure, so after a restart the user is still
        // read as an azure user.
        preferences.putString(PREFS_TYPE, TYPE_AZURE);
    }

    /**
     * Should refresh token.
     *
     * @return true, if successful
     */
    public boolean shouldRefreshToken() {
        boolean shouldRefresh = false;

        // Refresh only applies to a token saved with a credentials version below 119 that has not
        // yet expired; a missing version or expiry means no refresh.
        if (!TextUtils.isEmpty(authToken) && preferences.contains(PREFS_VERSION)
                && preferences.getInt(PREFS_VERSION) < 119 && (expiresDate != null
                && expiresDate.after(new Date()))) {
            shouldRefresh = true;
        }

        LogUtil.LOGD(TAG, "ShouldRefreshToken: " + shouldRefresh);

        return shouldRefresh;
    }

    /**
     * Gets the brand name.
     *
     * @return the brand name
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Save brand name.
     *
     * @param brandName
     *            the brand name
     */
    public void saveBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Gets the auth token.
     *
     * @return the auth token
     */
    public String getAuthToken() {
        return authToken;
    }

    public boolean isAutomatedStaticPages() {
        return isAutomatedStaticPages;
    }

    public void setAutomatedStaticPages(boolean automatedStaticPages) {
        isAutomatedStaticPages = automatedStaticPages;
    }
}

/*
 * Holds every build rule the app's screens and jobs ask about, and hands out one shared instance,
 * created as a TenantBuildRules by getInstance. Address, sign-in, layout and payment-key rules are
 * resolved on every call in a fixed order: a value stored by a setter, then a non-empty Java
 * system property, then a built-in default. That order lets a test switch a flow without
 * rebuilding. All other rules are constants grouped by theme: features on, other builds' variants
 * off, brand checks false, and null for lists, texts and addresses that are not configured.
 */
package com.fentazo.auctions.util;

import android.content.res.Resources;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.Fieldset;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The build's rules: the features, variants and settings that the screens and jobs read. One instance,
 * a {@link TenantBuildRules}, is handed out by {@link #getInstance()}.
 *
 * <p>Where a rule chooses between flows, the choice is a setting that a run or a test changes
 * without a code edit, through the setters here or through Java system properties read when the
 * rule is asked (a setter wins over the property):
 * <ul>
 * <li>{@code auctions.server.url} / {@link #setServerUrl}: base address of the auction server,
 *     default {@value #DEFAULT_SERVER_URL} (it must end with '/'). RESTServerPrefs uses it in place
 *     of its cluster hosts whenever it is set, which with this default is always.</li>
 * <li>{@code auctions.kyc.url} / {@link #setKycUploadUrl}: base address for KYC uploads, default the
 *     server address.</li>
 * <li>{@code auctions.pages.url} / {@link #setStaticPagesUrl}: base address of the information pages
 *     (terms, help, about us, ...), default the server address; Utils.getServerUrl uses it in place
 *     of the brand's page hosts (it must end with '/').</li>
 * <li>{@code auctions.signin} / {@link #setSignInFlow}: {@code email} (default), {@code auth0} or
 *     {@code azure}.</li>
 * <li>{@code auctions.start.auth} / {@link #setApplicationStartsWithAuthActivity}: whether the app
 *     starts on the sign-in screen, default false.</li>
 * <li>{@code auctions.registration.unified} / {@link #setUseUnifiedRegistration}: unified
 *     registration instead of the in-app steps, default false.</li>
 * <li>{@code auctions.layout.premium} / {@link #setPremiumLayout}: premium layouts, default false.</li>
 * <li>{@code auctions.placebid.v2} / {@link #setUsePlaceBidV2Fragment}: second place-bid screen,
 *     default false.</li>
 * <li>{@code auctions.email.verification}: sign-in and registration ask for a verified e-mail
 *     address (the lists offer to resend the verification e-mail), default false.</li>
 * <li>Payment processor keys (which processor is used comes from the tenant answer):
 *     {@code auctions.stripe.key} (default {@value #DEFAULT_STRIPE_KEY}), {@code auctions.braintree.token},
 *     {@code auctions.nmi.key}, {@code auctions.cardconnect.url}, with their setters.</li>
 * <li>Contact details: {@code auctions.contact.email}, {@code auctions.contact.phone}, with their
 *     setters; none by default.</li>
 * </ul>
 */
public class DefaultBuildRules {

    /**
     * Last fallback of getServerUrl, used when no setter value and no non-empty
     * auctions.server.url property exist. It is the loopback address on port 8080 and ends with
     * '/', as the class comment requires of any server address. getStaticPagesUrl and
     * getKycUploadUrl inherit it when they are unset too.
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";
    /**
     * Used by getStripeToken only when neither setStripeToken nor the auctions.stripe.key property
     * gives a value. The other processor keys have no such default and come back null instead.
     */
    public static final String DEFAULT_STRIPE_KEY = "pk_test_local";

    /** The sign-in flows that a build can use. */
    public enum SignInFlow {
        /**
         * getSignInFlow builds a constant from property text by upper-casing it with Locale.ROOT,
         * so "auth0" maps to AUTH0 on any device language. isFeatureAuth0Login and
         * isAzureLoginEnabled both compare against this single value, so at most one of them is
         * true at a time.
         */
        EMAIL, AUTH0, AZURE
    }

    /**
     * Created lazily by getInstance and never replaced afterwards. Values stored through the
     * setters on it therefore last for the rest of the process.
     */
    private static DefaultBuildRules sInstance;

    /**
     * In this and the fields below, null means "not set by a setter", so the getter falls through
     * to the system property or the default on every call. The flags use Boolean rather than
     * boolean so that null can mean unset.
     */
    private String mServerUrl;
    private String mKycUploadUrl;
    private String mStaticPagesUrl;
    private SignInFlow mSignInFlow;
    private Boolean mStartsWithAuthActivity;
    private Boolean mUnifiedRegistration;
    private Boolean mPremiumLayout;
    private Boolean mPlaceBidV2Fragment;
    private String mStripeToken;
    private String mBraintreeToken;
    private String mNMIToken;
    private String mCardConnectBaseUrl;
    private String mContactEmail;
    private String mContactPhoneNumber;

    /**
     * Synchronized so that two threads making the first call still create only one instance. The
     * object is always a TenantBuildRules, so any method it overrides wins over the default
     * written here.
     */
    public static synchronized DefaultBuildRules getInstance() {
        if (sInstance == null) {
            sInstance = new TenantBuildRules();
        }
        return sInstance;
    }

    /**
     * Treats a missing property and an empty one alike. For example, -Dauctions.server.url= with
     * nothing after it still yields the fallback. The fallback itself may be null, which is how
     * the keys without a default come back null.
     */
    private static String property(String name, String fallback) {
        String value = System.getProperty(name);
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /**
     * A value stored by a setter wins, even false. Otherwise Boolean.parseBoolean is true only for
     * the text "true" in any letter case, so an absent property (read as "false") or a value such
     * as "yes" or "1" gives false.
     */
    private static boolean flag(Boolean set, String name) {
        return set != null ? set : Boolean.parseBoolean(System.getProperty(name, "false"));
    }

    // ---- Server ----

    public String getServerUrl() {
        // Not cached: a system property changed later takes effect on the next call, unless a
        // setter value is present.
        return mServerUrl != null ? mServerUrl : property("auctions.server.url", DEFAULT_SERVER_URL);
    }

    /**
     * Passing null clears the stored value, and getServerUrl returns to the property or the
     * default.
     */
    public void setServerUrl(String serverUrl) {
        mServerUrl = serverUrl;
    }

    public String getStaticPagesUrl() {
        return mStaticPagesUrl != null ? mStaticPagesUrl : property("auctions.pages.url", getServerUrl());
    }

    public void setStaticPagesUrl(String staticPagesUrl) {
        mStaticPagesUrl = staticPagesUrl;
    }

    public String getKycUploadUrl() {
        // Same chain as getStaticPagesUrl, with auctions.kyc.url. KYC uploads go to the server
        // address unless one of the two overrides is set.
        return mKycUploadUrl != null ? mKycUploadUrl : property("auctions.kyc.url", getServerUrl());
    }

    public void setKycUploadUrl(String kycUploadUrl) {
        mKycUploadUrl = kycUploadUrl;
    }

    /** Cluster whose hosts RESTServerPrefs and Utils pick from; 2 is their default cluster. */
    public int getClusterNumber() {
        return 2;
    }

    public boolean isUat() {
        return false;
    }

    public boolean isDev() {
        return false;
    }

    /** Allowed skew between the server's and the device's clocks, in seconds. */
    public String getFeatureTimeSyncDifferenceInSeconds() {
        // Returned as text, not a number. 300 seconds allows a five-minute difference between the
        // two clocks.
        return "300";
    }

    // ---- Flow choices ----

    public SignInFlow getSignInFlow() {
        // A stored choice wins over the property, and it is returned even when it matches the
        // default.
        if (mSignInFlow != null) {
            return mSignInFlow;
        }
        // An absent or empty property gives "email", so the result is EMAIL. Text that matches no
        // constant after upper-casing, such as "google", makes Enum.valueOf throw
        // IllegalArgumentException out of this getter and out of the two checks built on it.
        return SignInFlow.valueOf(property("auctions.signin", "email").toUpperCase(Locale.ROOT));
    }

    public void setSignInFlow(SignInFlow signInFlow) {
        mSignInFlow = signInFlow;
    }

    /**
     * Follows getSignInFlow, so it tracks both setSignInFlow and the auctions.signin property.
     */
    public boolean isFeatureAuth0Login() {
        return getSignInFlow() == SignInFlow.AUTH0;
    }

    public boolean isAzureLoginEnabled() {
        return getSignInFlow() == SignInFlow.AZURE;
    }

    /** Azure AD sign-in: authority address ({@code auctions.azure.authority}). */
    public String getAzureAuthority() {
        // This and the other Azure values below have no setter and no default. They are null when
        // the property is absent or empty, so the Azure flow needs all of them passed as
        // properties.
        return property("auctions.azure.authority", null);
    }

    /** Azure AD sign-in: the app's client id ({@code auctions.azure.client}). */
    public String getAzureClientId() {
        return property("auctions.azure.client", null);
    }

    /** Azure AD sign-in: the resource the token is for ({@code auctions.azure.resource}). */
    public String getAzureResource() {
        return property("auctions.azure.resource", null);
    }

    /** Azure AD sign-in: the redirect address registered for the app ({@code auctions.azure.redirect}). */
    public String getAzureRedirectUri() {
        return property("auctions.azure.redirect", null);
    }

    public boolean isApplicationStartsWithAuthActivity() {
        // Resolved by flag(): a value from setApplicationStartsWithAuthActivity, otherwise the
        // auctions.start.auth property, otherwise false. The three layout and registration flags
        // below resolve the same way.
        return flag(mStartsWithAuthActivity, "auctions.start.auth");
    }

    public void setApplicationStartsWithAuthActivity(boolean startsWithAuthActivity) {
        mStartsWithAuthActivity = startsWithAuthActivity;
    }

    public boolean useUnifiedRegistration() {
        return flag(mUnifiedRegistration, "auctions.registration.unified");
    }

    public void setUseUnifiedRegistration(boolean unifiedRegistration) {
        mUnifiedRegistration = unifiedRegistration;
    }

    public boolean hasPremiumLayout() {
        return flag(mPremiumLayout, "auctions.layout.premium");
    }

    public void setPremiumLayout(boolean premiumLayout) {
        mPremiumLayout = premiumLayout;
    }

    public boolean usePlaceBidV2Fragment() {
        return flag(mPlaceBidV2Fragment, "auctions.placebid.v2");
    }

    public void setUsePlaceBidV2Fragment(boolean placeBidV2Fragment) {
        mPlaceBidV2Fragment = placeBidV2Fragment;
    }

    // ---- Payment processor keys ----

    public String getStripeToken() {
        // Always returns a key: the setter value, then the property, then DEFAULT_STRIPE_KEY.
        return mStripeToken != null ? mStripeToken : property("auctions.stripe.key", DEFAULT_STRIPE_KEY);
    }

    public void setStripeToken(String stripeToken) {
        mStripeToken = stripeToken;
    }

    public String getBraintreeToken() {
        // Null when neither the setter nor the property gives a value. The NMI and card-connect
        // getters below behave the same way.
        return mBraintreeToken != null ? mBraintreeToken : property("auctions.braintree.token", null);
    }

    public void setBraintreeToken(String braintreeToken) {
        mBraintreeToken = braintreeToken;
    }

    public String getNMIToken() {
        return mNMIToken != null ? mNMIToken : property("auctions.nmi.key", null);
    }

    public void setNMIToken(String nmiToken) {
        mNMIToken = nmiToken;
    }

    public String getCardConnectBaseUrl() {
        return mCardConnectBaseUrl != null ? mCardConnectBaseUrl : property("auctions.cardconnect.url", null);
    }

    public void setCardConnectBaseUrl(String cardConnectBaseUrl) {
        mCardConnectBaseUrl = cardConnectBaseUrl;
    }

    // ---- Contact details ----

    public String getClientEmail() {
        // Delegates to getContactEmailAddress, so both names always give the same address, and
        // null when none is configured.
        return getContactEmailAddress();
    }

    /**
     * Delegates to getContactPhoneNumber, with the same null-when-unset result.
     */
    public String getClientPhoneNumber() {
        return getContactPhoneNumber();
    }

    public String getContactEmailAddress() {
        return mContactEmail != null ? mContactEmail : property("auctions.contact.email", null);
    }

    public void setContactEmailAddress(String contactEmail) {
        mContactEmail = contactEmail;
    }

    public String getContactPhoneNumber() {
        return mContactPhoneNumber != null ? mContactPhoneNumber : property("auctions.contact.phone", null);
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        mContactPhoneNumber = contactPhoneNumber;
    }

    // ---- Titles ----

    public String homeActivityToolbarTitle() {
        // Titles are read from the application's string resources on each call, so they follow the
        // current device language instead of a value fixed at start-up.
        return BaseApplication.getAppInstance().getString(R.string.app_name);
    }

    public String editUserActivityToolbarTitle() {
        return BaseApplication.getAppInstance().getString(R.string.edit_user_information);
    }

    public String bidderRegistrationActivityToolbarTitle(int registrationType) {
        return BaseApplication.getAppInstance().getString(R.string.activity_title_register);
    }

    // ---- Formats ----

    public String formatLotNumber(String lotNumber) {
        // Lot numbers are shown exactly as received, with no padding or prefix in this build.
        return lotNumber;
    }

    /** "low - high" in the lot's currency; one value when only one end is valid or both are equal. */
    public String getEstimateString(CurrencyValue estimateLow, CurrencyValue estimateHigh) {
        // The checks decide which ends are usable before anything is formatted. For example, a
        // valid low end with an invalid high end returns only the low text, and two invalid ends
        // return an empty string, not null.
        boolean noLow = CurrencyUtils.isInvalidCurrencyValue(estimateLow);
        boolean noHigh = CurrencyUtils.isInvalidCurrencyValue(estimateHigh);
        if (noLow && noHigh) {
            return "";
        }
        if (noHigh) {
            return CurrencyUtils.getSimpleCurrencyString(estimateLow);
        }
        if (noLow) {
            return CurrencyUtils.getSimpleCurrencyString(estimateHigh);
        }
        String low = CurrencyUtils.getSimpleCurrencyString(estimateLow);
        String high = CurrencyUtils.getSimpleCurrencyString(estimateHigh);
        // The comparison is made on the formatted text. Two values that format the same, such as a
        // low and a high that both print as 500 in the lot's currency, collapse into one value
        // with no " - ".
        return low.equals(high) ? low : low + " - " + high;
    }

    public String getEventDateString(Date date) {
        // Each call builds a new DateFormat for the default locale and time zone. The same holds
        // for the three methods below, so the output follows the device settings and no formatter
        // instance is shared between threads.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public String getEventTimeString(Date date) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }

    public String getEventDateAndTimeString(Date date) {
        // Combines a medium-length date with a short time, the same two styles used separately by
        // getEventDateString and getEventTimeString.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    public String getEventFullDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.FULL).format(date);
    }

    /** Value column of the "asking price" row in the bid history: none in this build. */
    public String askingPriceBidHistoryValue() {
        // Returns an empty string rather than null, so the row's value column is blank.
        return "";
    }

    public String getDefaultCountryCode() {
        // Locale.getCountry returns an empty string when the default locale has no region, as with
        // a bare language locale. getDefaultCountry's display name is empty in the same case.
        return Locale.getDefault().getCountry();
    }

    public String getDefaultCountry() {
        return Locale.getDefault().getDisplayCountry();
    }

    // ---- Lists the callers treat null as "none configured" ----

    public Fieldset[] getLotQueryFieldsets() {
        // This and the methods below return null, not an empty array or list. Callers treat that
        // null as "nothing configured".
        return null;
    }

    public Fieldset[] getItemReviewFieldsets() {
        return null;
    }

    /** Extra currencies for converted estimates. */
    public String[] getCurrencyCodes() {
        return null;
    }

    public ArrayList<String> getPickupLocationOptions() {
        return null;
    }

    /** Help opens the "how bidding works" page when no help screen is set. */
    public Class<?> getHelpActivityClass() {
        // Null here makes Help open the "how bidding works" page.
        return null;
    }

    public String getCustomShareText(Resources resources, int shareType, AuctionSummaryEntry auctionSummaryEntry,
                                     AuctionLotDetailEntry auctionLotDetailEntry, String title) {
        // Null for both share methods means no custom text is built, whatever the share type or
        // entries passed in.
        return null;
    }

    public String getCustomShareShortFormText(Resources resources, int shareType, AuctionSummaryEntry auctionSummaryEntry,
                                              AuctionLotDetailEntry auctionLotDetailEntry, String title) {
        return null;
    }

    // ---- Features (on: the screens and jobs that depend on them can be reached) ----

    public boolean allowJumpIncrementBidding() {
        // Every rule in this group is a constant with no setter or property behind it. Changing
        // one for a build means overriding it in a subclass. All are true except
        // isDepartmentsEnabled and isFeatureCustomerEmailVerificationEnabled.
        return true;
    }

    public boolean filterByBottleSize() {
        return true;
    }

    public boolean filterByOtherOptions() {
        return true;
    }

    public boolean hasBidListAuctionHeader() {
        return true;
    }

    public boolean hasBuyersPremiumSupport() {
        return true;
    }

    public boolean hasCategories() {
        return true;
    }

    public boolean hasCompanyNameEnabled() {
        return true;
    }

    public boolean hasFeatureShowFairWarningCountdownTimerEnable() {
        return true;
    }

    public boolean hasHtmlLotDescriptions() {
        return true;
    }

    public boolean hasRegistrationPasswordConfirmation() {
        return true;
    }

    public boolean isAccountInfoEnabled() {
        return true;
    }

    public boolean isAddingCreditCardEnabled() {
        return true;
    }

    public boolean isApplicationBrandedWithFentaZoLogo() {
        return true;
    }

    public boolean isArtistsEnabled() {
        return true;
    }

    public boolean isAuctionListRowBadgeVisible() {
        return true;
    }

    public boolean isBrowseEnabled() {
        return true;
    }

    public boolean isBrowseLotsButtonEnabled() {
        return true;
    }

    public boolean isBuyingAndSellingMenuOptionEnabled() {
        return true;
    }

    public boolean isCalendarEnabled() {
        return true;
    }

    public boolean isCategoryFilterEnabled() {
        return true;
    }

    public boolean isConsignmentDepthEnabled() {
        return true;
    }

    public boolean isConsignmentEnabled() {
        return true;
    }

    public boolean isDepartmentsEnabled() {
        return false;
    }

    public boolean isEnableChoiceAbsenteeBid() {
        return true;
    }

    public boolean isEnabledSpincar() {
        return true;
    }

    public boolean isFairWarningVibrationEnabled() {
        return true;
    }

    public boolean isFeatureAuctionRegistrationPickup() {
        return true;
    }

    public boolean isFeatureCustomerEmailVerificationEnabled() {
        // Read through Boolean.getBoolean, which is true only when the system property equals
        // "true" in any letter case. Unlike the flag() rules, this one has no field or setter that
        // can override the property.
        return Boolean.getBoolean("auctions.email.verification");
    }

    public boolean isFeatureDocumentRepository() {
        return true;
    }

    public boolean isFeatureEnableBuyNowButton() {
        return true;
    }

    public boolean isFeatureEnableCountryPickerFields() {
        return true;
    }

    public boolean isFeatureEnableCreditCardSCA() {
        return true;
    }

    public boolean isFeatureFilterZeroBidTimedAuctionLots() {
        return true;
    }

    public boolean isFeatureLiveBidTimedCount() {
        return true;
    }

    public boolean isFeatureLotDetailsSwipeable() {
        return true;
    }

    public boolean isFlashAuctionsEnabled() {
        return true;
    }

    public boolean isGenericConsignmentImages() {
        return true;
    }

    public boolean isGroupBiddingEnabled() {
        return true;
    }

    public boolean isHalfIncrementEnabled() {
        return true;
    }

    public boolean isJumpToLotEnabled() {
        return true;
    }

    public boolean isLastCallVibrationEnabled() {
        return true;
    }

    public boolean isLiveSalesEnabled() {
        return true;
    }

    public boolean isLotItemReviewEnabled() {
        return true;
    }

    public boolean isMakeAnOfferButtonEnabled() {
        return true;
    }

    public boolean isMaxSpendableFeatureEnabled() {
        return true;
    }

    public boolean isMenuDrawerHelpEnabled() {
        return true;
    }

    public boolean isMyBidsTotalSpentHeaderEnabled() {
        return true;
    }

    public boolean isNumismaticSortEnabled() {
        return true;
    }

    public boolean isPastAuctionsEnabled() {
        return true;
    }

    public boolean isPreferredPaymentMethodEnabled() {
        return true;
    }

    public boolean isRateUsOnWatchedLotsViewEnabled() {
        return true;
    }

    public boolean isRefreshOnWatchedLotsViewEnabled() {
        return true;
    }

    public boolean isRegisterToBidEnabled() {
        return true;
    }

    public boolean isSavedSearchesEnabled() {
        return true;
    }

    public boolean isSchedulePickupEnabled() {
        return true;
    }

    public boolean isSearchOnWatchedLotsViewEnabled() {
        return true;
    }

    public boolean isShippingOptionsEnabled() {
        return true;
    }

    public boolean isShowingNameInMenuDrawer() {
        return true;
    }

    public boolean isSortByArtistEnabled() {
        return true;
    }

    public boolean isSortByBidsEnabled() {
        return true;
    }

    public boolean isSortByCurrentPriceEnabled() {
        return true;
    }

    public boolean isSortByEstimateEnabled() {
        return true;
    }

    public boolean isSortByMostRecentlyListedEnabled() {
        return true;
    }

    public boolean isSortByVintageEnabled() {
        return true;
    }

    public boolean isTermsAvailable() {
        return true;
    }

    public boolean isTitleOptionalDuringRegistration() {
        return true;
    }

    public boolean isUsingAccountBillingAddress() {
        return true;
    }

    public boolean isUsingAutoLoginAfterRegistration() {
        return true;
    }

    public boolean isUsingBiddingInfoDialog() {
        return true;
    }

    public boolean isUsingComments() {
        return true;
    }

    public boolean isUsingExtendedEndTimeInHeader() {
        return true;
    }

    public boolean isUsingGlobalSearch() {
        return true;
    }

    public boolean isUsingIdentificationReferences() {
        return true;
    }

    public boolean isUsingRetailModule() {
        return true;
    }

    public boolean isValidatingPasswordLength() {
        return true;
    }

    public boolean shouldAllowSpendingLimitToBeSetByCustomer() {
        return true;
    }

    public boolean shouldDisplayStartingPrice() {
        return true;
    }

    public boolean shouldExternalAuctionLotsLinkForZeroLotAuctions() {
        return true;
    }

    public boolean shouldLotsTabsRefresh() {
        return true;
    }

    public boolean shouldShowDefaultSearchLotCountItem() {
        return true;
    }

    public boolean shouldShowErrorMessageImmediately() {
        return true;
    }

    public boolean shouldShowSearchTermAsTitle() {
        return true;
    }

    public boolean showContactUsButtonsOnLotReview() {
        return true;
    }

    public boolean showRefreshMenuOnLotItemReview() {
        return true;
    }

    public boolean showReserveMetStatus() {
        return true;
    }

    public boolean showStartAuctionTimedView() {
        return true;
    }

    public boolean showWatchMenuOnLotItemReview() {
        return true;
    }

    // ---- Variants of other builds (off in this build) ----

    public boolean hasAuctionRegistrationAgeConfirmation() {
        // Each rule in this group is false in this build and is not reachable through a setter or
        // a property.
        return false;
    }

    public boolean hasFeaturePickupOnly() {
        return false;
    }

    public boolean hasUserRegistrationAgeConfirmation() {
        return false;
    }

    public boolean hideEndedTextForPassedState() {
        return false;
    }

    public boolean hideLotNumberAndBidButtonsWhenBiddingIsDisabled() {
        return false;
    }

    public boolean hideMenuItemsOnWatchedLotsScreen() {
        return false;
    }

    public boolean isAdvanceBiddingEnabled() {
        return false;
    }

    public boolean isAllowingLowerBids() {
        return false;
    }

    public boolean isBirthYearSpinnerRequired() {
        return false;
    }

    public boolean isBlankBackgroundForEmptyScreenEnabled() {
        return false;
    }

    public boolean isCategoriesCustomSortOrderEnabled() {
        return false;
    }

    public boolean isConsignmentWithConfirmation() {
        return false;
    }

    public boolean isCrashReportingEnabled() {
        return false;
    }

    public boolean isCreditCardDisclaimerVisible() {
        return false;
    }

    public boolean isCroppingForAuctionImageDisabled() {
        return false;
    }

    public boolean isDisableUserProfileEditing() {
        return false;
    }

    public boolean isFacebookLoginEnabled() {
        return false;
    }

    public boolean isFeatureBidStatusCustomColorOverlay() {
        return false;
    }

    public boolean isFeatureEnableUppercaseAuctionRegistrationFields() {
        return false;
    }

    public boolean isFeatureWebSocketListenAuctionLotsMap() {
        return false;
    }

    public boolean isFilterMenuAsDialog() {
        return false;
    }

    public boolean isForgotPasswordUnderLined() {
        return false;
    }

    public boolean isHeaderViewDisabled() {
        return false;
    }

    public boolean isHideEstimationPriceWhenAnyLotStatusPresent() {
        return false;
    }

    public boolean isImageDisclaimerVisible() {
        return false;
    }

    public boolean isJoinLiveAuctionNowBadgeEnabled() {
        return false;
    }

    public boolean isOpenExternalBrowserWithConfirmation() {
        return false;
    }

    public boolean isRealEstateHybrid() {
        return false;
    }

    public boolean isTimedChoiceBidding() {
        return false;
    }

    public boolean isUsingAccountCreationMessage() {
        return false;
    }

    public boolean isUsingAnonymousPushNotifications() {
        return false;
    }

    public boolean isUsingAnonymousUserDescriptionInBiddingRoom() {
        return false;
    }

    public boolean isUsingBoldCurrencyText() {
        return false;
    }

    public boolean isUsingBrandStaticPages() {
        return false;
    }

    public boolean isUsingCustomBidPickerBackground() {
        return false;
    }

    public boolean isUsingCustomLiveNowColor() {
        return false;
    }

    public boolean isUsingCustomLiveSalesSlider() {
        return false;
    }

    public boolean isUsingCustomMenuBackground() {
        return false;
    }

    public boolean isUsingCustomMenuFilterEnabled() {
        return false;
    }

    public boolean isUsingCustomViewPagerBackground() {
        return false;
    }

    public boolean isUsingCustomizedMenuSelectionTextColor() {
        return false;
    }

    public boolean isUsingFirebaseAnalytics() {
        return false;
    }

    public boolean isUsingPerLotCustomIncrement() {
        return false;
    }

    public boolean isUsingProfileWithTitle() {
        return false;
    }

    public boolean isUsingSquareLotListRowImage() {
        return false;
    }

    public boolean isUsingTitleStripAboveTheVideo() {
        return false;
    }

    public boolean isUsingV2StaticPagesServer() {
        return false;
    }

    public boolean shouldShowEmptyViewWithoutRegistration() {
        return false;
    }

    public boolean shouldUseCustomItemForSpinner() {
        return false;
    }

    public boolean showConfirmBiddersDetailDialog() {
        return false;
    }

    public boolean showsHeaderForPastAuctionLots() {
        return false;
    }

    public boolean useBrandAutomationConfig() {
        return false;
    }

    // ---- Brand checks: this build is none of these brands ----

    public boolean isBonhamsBrand() {
        // Each brand check in this group is constant false, so code paths limited to one of those
        // brands never run in this build.
        return false;
    }

    public boolean isCNGBrand() {
        return false;
    }

    public boolean isNucoBrand() {
        return false;
    }

    public boolean isPhillipsBrand() {
        return false;
    }

    public boolean isSagaFursBrand() {
        return false;
    }

    public boolean isStacksBrand() {
        return false;
    }

    // ---- Custom addresses and texts: none configured, the callers fall back to their own ----

    public String customPriceGuideUrl() {
        // Every method in this group returns null, and the callers then use their own addresses
        // and texts.
        return null;
    }

    public String customPrivacyPolicy() {
        return null;
    }

    public String customTermsAndConditionsUrl() {
        return null;
    }

    public String errorMessageAuctionRegistrationRequired() {
        return null;
    }

    public String getCreateAccountUrl() {
        return null;
    }

    public String getCustomAboutUsUrl() {
        return null;
    }

    public String getEmailToRegisterUser() {
        return null;
    }

    public String getFeatureAuctionRegistrationUrl() {
        return null;
    }

    public String getRegistrationCreditCardCustomTextBlock() {
        return null;
    }

    public String getResetPasswordUrl() {
        return null;
    }

    public String getRetailCartHeaderUrl() {
        return null;
    }

    public String getRetailCartHeaderUrlTitle() {
        return null;
    }

    public String getShareLotUrl() {
        return null;
    }
}

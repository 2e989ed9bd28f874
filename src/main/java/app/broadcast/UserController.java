/*
 * Holds the signed-in user's state in fields that loaded data fills in: setCustomer takes the
 * customer record, setTenant the tenant's realtime and bidding settings, setCurrencies the
 * currency list. The customer id, last branding time and payment processor are kept in a private
 * SharedPreferences file and the currencies in the ObjectCacheWrapper, and the constructor reads
 * them back. The load methods only queue jobs, and the static account and card helpers fetch the
 * JobManager from the application instead of using an instance's.
 */
package app.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fentazo.auctions.event.LogoutEvent;
import com.fentazo.auctions.svc.job.GetBrandingJob;
import com.fentazo.auctions.svc.job.user.DeleteCreditCardJob;
import com.fentazo.auctions.svc.job.user.GetTenantJob;
import com.fentazo.auctions.svc.job.user.RefreshUserDetailsJob;
import com.fentazo.auctions.svc.job.user.RegisterCreditCardJob;
import com.fentazo.auctions.svc.job.user.RegisterUserJob;
import com.fentazo.auctions.svc.job.user.SetupIntentJob;
import com.fentazo.auctions.svc.node.Auth0Entry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.ShopifyEntry;
import com.fentazo.auctions.svc.node.TenantEntry;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.svc.node.TokenizedCreditCard;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.ObjectCacheWrapper;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import p2.MessagingServiceType;

/**
 * Keeps the signed-in user's session: the customer record and its auction registrations, the
 * tenant's settings, the currencies, and the payment processor; queues the jobs that load them.
 */
public class UserController {

    /**
     * Name of the app-private preferences file, shared by the instance and the static helpers,
     * which all open it through prefs.
     */
    private static final String PREFS_USER = "user_controller";
    private static final String KEY_PAYMENT_PROCESSOR = "payment_processor";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_BRANDING_UPDATE = "last_branding_update";
    private static final String CACHE_CURRENCIES = "currencies";

    /**
     * Compared with the saved processor name by exact, case-sensitive equals.
     */
    private static final String PROCESSOR_STRIPE = "stripe";
    private static final String PROCESSOR_BRAINTREE = "braintree";
    private static final String PROCESSOR_CARDCONNECT = "cardconnect";

    public final Context context;
    public final JobManager jobManager;
    /**
     * May be null; then currencies are neither restored at construction nor cached by
     * setCurrencies.
     */
    private final ObjectCacheWrapper mPersistence;

    /** The signed-in customer; null when nobody is signed in. */
    public CustomerDetailRecord customerDetailRecord;

    /** The customer's auction registrations; null until the profile has loaded. */
    public List<RegistrationEntry> registrations;
    /**
     * Restored from the cache at construction and replaced by setCurrencies; null when nothing was
     * cached.
     */
    public List<CurrencyEntry> currencyEntries;
    public Auth0Entry auth0Info;
    public ShopifyEntry shopifyEntry;
    public boolean passwordless;
    public boolean socialAccount;

    // Session with the realtime services, from the tenant
    public TenantEntry tenantEntry;
    public String customerId;
    public String sessionToken;
    public int pollIntervalMinutes;
    public MessagingServiceType serviceType;
    public String websocketUrl;
    public String defaultEventWsUrl;

    // Bidding options of the tenant
    public boolean absenteeBidEnabled;
    public boolean choiceAbsenteeBidAllowed;
    public boolean showCheckboxes;
    /** Online bids need the auctioneer's approval. */
    public boolean o;

    /** When the branding was last downloaded, in milliseconds. */
    public long lastBrandingUpdate;
    public boolean homeLaunched;
    /**
     * Only read here: while it is true, refreshUserProfile queues nothing.
     */
    public boolean refreshInProgress;

    public UserController(Context context, JobManager jobManager, ObjectCacheWrapper persistence) {
        this.context = context;
        this.jobManager = jobManager;
        this.mPersistence = persistence;
        // Read at construction so the last branding time and customer id outlast restarts; 0 and
        // null mean nothing was saved.
        this.lastBrandingUpdate = prefs(context).getLong(KEY_BRANDING_UPDATE, 0L);
        this.customerId = prefs(context).getString(KEY_CUSTOMER_ID, null);
        if (persistence != null) {
            // The unchecked cast only checks that the value is a List; an element of another type
            // fails later, where it is used as a CurrencyEntry.
            @SuppressWarnings("unchecked")
            List<CurrencyEntry> cached = (List<CurrencyEntry>) persistence.get(CACHE_CURRENCIES);
            this.currencyEntries = cached;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
    }

    // Loading

    /** Reloads the customer record (and with it the registrations and bids). */
    public void refreshUserProfile() {
        // The flag only blocks while set and this method does not set it, so two calls made while
        // it is false queue two jobs.
        if (!refreshInProgress) {
            jobManager.addJobInBackground(new RefreshUserDetailsJob());
        }
    }

    /** Starts the download of the branding as the launch screen shows. */
    public void onActivityResumed(Activity activity) {
        // Queues a GetBrandingJob on every call; lastBrandingUpdate is not consulted here.
        jobManager.addJobInBackground(new GetBrandingJob());
    }

    /** Opens the session with the server: loads the tenant and its realtime settings. */
    public void registerSession(Activity activity) {
        // Each call queues a new GetTenantJob, with no check for one already queued.
        jobManager.addJobInBackground(new GetTenantJob());
    }

    /** Stores the loaded customer record and the registrations it holds. */
    public void setCustomer(CustomerDetailRecord record) {
        // Stored even when null, which is how logout clears the session.
        customerDetailRecord = record;
        if (record != null) {
            registrations = record.getRegistrations();
            passwordless = record.isPasswordless();
            socialAccount = record.isSocialAccount();
            shopifyEntry = record.getShopify();
            customerId = record.getId();
            // Saved at once so the static getCustomerId sees it; apply updates the in-memory
            // preferences now and writes to disk in the background.
            prefs(context).edit().putString(KEY_CUSTOMER_ID, customerId).apply();
        } else {
            // A null record resets the derived fields but leaves customerId and its saved copy;
            // logout clears those itself.
            registrations = null;
            passwordless = false;
            socialAccount = false;
            shopifyEntry = null;
        }
        // Refreshed from AuthController on every call, null record included.
        sessionToken = AuthController.getInstance().getAuthToken();
    }

    /** Stores the tenant's settings for the realtime services and bidding. */
    public void setTenant(TenantResponse response) {
        TenantEntry tenant = response.getTenant();
        tenantEntry = tenant;
        // A null tenant is stored and the method returns, leaving the previous URLs and bidding
        // flags in place.
        if (tenant == null) {
            return;
        }
        websocketUrl = tenant.getWebsocketUrl();
        defaultEventWsUrl = tenant.getEventWebsocketUrl();
        pollIntervalMinutes = tenant.getPollIntervalMinutes();
        // Only the exact name "ably" picks ABLY; any other name, null included, picks EVENT_WS.
        serviceType = "ably".equals(tenant.getEventMessageServiceName())
                ? MessagingServiceType.ABLY : MessagingServiceType.EVENT_WS;
        absenteeBidEnabled = tenant.isAbsenteeBidEnabled();
        choiceAbsenteeBidAllowed = tenant.isChoiceAbsenteeBidAllowed();
        showCheckboxes = tenant.isShowCheckboxes();
        o = tenant.isManuallyApproveOnlineBids();
        auth0Info = tenant.getAuth0();
    }

    public void setCurrencies(List<CurrencyEntry> currencies) {
        currencyEntries = currencies;
        if (mPersistence != null) {
            // An ArrayList copy is cached, so later changes to the caller's list leave it as it
            // was; a null list throws NullPointerException here, after currencyEntries was already
            // set.
            mPersistence.put(CACHE_CURRENCIES, new ArrayList<>(currencies));
        }
    }

    public void setLastBrandingUpdate(long time) {
        lastBrandingUpdate = time;
        // Saved at once so the constructor restores it on the next start.
        prefs(context).edit().putLong(KEY_BRANDING_UPDATE, time).apply();
    }

    /** Forgets the signed-in customer and tells the app. */
    public void logout() {
        // setCustomer(null) fetches a token from AuthController, which the next line overwrites
        // with null.
        setCustomer(null);
        sessionToken = null;
        prefs(context).edit().remove(KEY_CUSTOMER_ID).apply();
        customerId = null;
        // Posted only after every field and the saved id are cleared, so subscribers find a
        // signed-out controller.
        EventBus.getDefault().post(new LogoutEvent());
    }

    // Registrations and bids

    public RegistrationEntry getRegistrationEntry(String auctionId) {
        // Null registrations, before the profile loads, or a null auction id give null instead of
        // throwing.
        if (registrations == null || auctionId == null) {
            return null;
        }
        for (RegistrationEntry registration : registrations) {
            // Calling equals on auctionId tolerates entries with a null id; if an auction appears
            // twice, the first match wins.
            if (auctionId.equals(registration.getAuctionId())) {
                return registration;
            }
        }
        return null;
    }

    /** The registration for the auction when the auctioneer has approved it. */
    public RegistrationEntry getValidRegistrationForAuction(String auctionId) {
        RegistrationEntry registration = getRegistrationEntry(auctionId);
        return registration != null && registration.isApproved() ? registration : null;
    }

    public boolean hasRegistration(String auctionId) {
        return getRegistrationEntry(auctionId) != null;
    }

    /**
     * A registration not yet approved counts for hasRegistration but not here.
     */
    public boolean isRegisteredForAuction(String auctionId) {
        return getValidRegistrationForAuction(auctionId) != null;
    }

    public BidEntry getBidEntry(String auctionId, String lotId) {
        RegistrationEntry registration = getRegistrationEntry(auctionId);
        // No registration, no bid list or a null lot id all give null.
        if (registration == null || registration.getBids() == null || lotId == null) {
            return null;
        }
        for (BidEntry bid : registration.getBids()) {
            if (lotId.equals(bid.getLotId())) {
                return bid;
            }
        }
        return null;
    }

    public BidEntry getUserBidForLot(AuctionLotSummaryEntry lot) {
        // Throws NullPointerException when lot or its auction is null.
        return getBidEntry(lot.getAuction().getId(), lot.getId());
    }

    public CustomerDetailRecord getCustomerDetailRecord() {
        return customerDetailRecord;
    }

    // Payment processor

    public void savePaymentProcessor(Context context, String paymentProcessor) {
        // Writes through the context passed in rather than the stored one; both open the same
        // app-private file.
        prefs(context).edit().putString(KEY_PAYMENT_PROCESSOR, paymentProcessor).apply();
    }

    /**
     * Static so a screen can check the processor without a controller; null when none was saved,
     * which makes the three checks below all false.
     */
    public static String getCardProcessor(Context context) {
        return prefs(context).getString(KEY_PAYMENT_PROCESSOR, null);
    }

    public static boolean isStripeEnabled(Context context) {
        return PROCESSOR_STRIPE.equals(getCardProcessor(context));
    }

    public static boolean isBraintreeEnabled(Context context) {
        return PROCESSOR_BRAINTREE.equals(getCardProcessor(context));
    }

    public static boolean isCardConnectEnabled(Context context) {
        return PROCESSOR_CARDCONNECT.equals(getCardProcessor(context));
    }

    /**
     * Reads the saved copy rather than an instance field, so it works without a controller.
     */
    public static String getCustomerId(Context context) {
        return prefs(context).getString(KEY_CUSTOMER_ID, null);
    }

    // Account and cards

    public static void registerUser(Activity activity, UserRegistrationRequest request, String cardToken) {
        // Static, so it queues on the application's JobManager rather than on an instance's.
        jobs().addJobInBackground(new RegisterUserJob(request, cardToken));
    }

    /** Asks the server for a card set-up intent (strong customer authentication). */
    public static void requestSetupIntent() {
        jobs().addJobInBackground(new SetupIntentJob());
    }

    /**
     * Registers a card tokenized by the card processor: Braintree's nonce comes second, CardConnect's
     * token third, the other one empty (both empty with Stripe).
     */
    public static void registerCreditCard(Card card, String nonce, String cardConnectToken) {
        Context context = BaseApplication.getAppInstance();
        // An empty nonce selects the CardConnect token, e.g. ("", "t1") sends "t1", and with both
        // empty the token is empty; a null nonce throws NullPointerException.
        String token = nonce.isEmpty() ? cardConnectToken : nonce;
        // The customer id comes from preferences, so it is null when no customer was ever saved.
        TokenizedCreditCard tokenized = new TokenizedCreditCard(getCustomerId(context), token);
        tokenized.setCustomerData(card, "");
        jobs().addJobInBackground(new RegisterCreditCardJob(tokenized));
    }

    public void deleteCreditCard(String cardId) {
        jobManager.addJobInBackground(new DeleteCreditCardJob(cardId));
    }

    private static JobManager jobs() {
        return BaseApplication.getAppInstance().getJobManager();
    }
}

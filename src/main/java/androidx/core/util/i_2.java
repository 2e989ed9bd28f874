/*
 * Adapts one object to many unrelated callback interfaces, so a single small instance can stand in
 * for a lambda wherever a listener, mapper, predicate, task continuation, query definition or
 * component factory is expected. The constructor stores a mode number and a target object, and
 * each callback casts the target to the type it needs before doing its work. Callbacks that serve
 * several cases branch on the mode, and any unmatched mode falls into the default branch. Nothing
 * links the two fields when the instance is built, so pairing a mode with a target of the wrong
 * type only fails, with ClassCastException, when the callback is invoked. The heaviest paths are
 * an HTTP upload in apply, text written into a GraphQL query in define, and the reading of a
 * messaging registration reply in then.
 */
package androidx.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.s_2;

import com.fentazo.auctions.AccountInfoFragment;
import com.fentazo.auctions.AuthCallbacks;
import com.fentazo.auctions.BidderRegistrationFragment;
import com.fentazo.auctions.CreditCardRegFragment;
import com.fentazo.auctions.EditShippingAddressFragment;
import com.fentazo.auctions.LotReviewFragment;
import com.fentazo.auctions.PaymentRegistrationFragment;
import com.fentazo.auctions.svc.job.GetDocumentUrlJob;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.OnCardConnectCallback;
import com.fentazo.auctions.util.PermissionDialog;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.encoders.EncodingException;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.view.AddPaymentMethodActivityStarter;
import com.stripe.android.view.PaymentMethodsActivity;

import io.sentry.Scope;
import io.sentry.ScopeCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import actions.Action;
import appinfo.AppInfoController;
import cct.UploadBackend;
import cct.UploadRequest;
import cct.UploadResponse;
import app.broadcast.LotController;
import app.broadcast.UserController;
import drawing.CanvasOperation;
import functions.Mapper;
import graphql.AbstractQuery;
import lib.android.paypal.com.magnessdk.g_2;
import messaging.RegistrationRpc;
import query.Query;
import query.QueryDefinition;
import responses.LogResponse;
import results.ResultListener;
import support.JsonEncoder;
import tasks.PendingTask;
import tasks.TaskContinuation;
import com.google.android.datatransport.runtime.TransportContext;
import v4.GuardedWork;

/**
 * Forwards many small callbacks to their targets; {@code c} selects which callback body runs
 * and {@code d} holds the object it works on.
 */
public final class i_2 implements Predicate, androidx.core.view.inputmethod.c_2,
        PermissionDialog.OnAcceptButtonClickListener, Mapper, DocumentView.OnDocumentSelectedListener, ResultListener,
        IdentificationReferencesView.EditClickCallback, Action, QueryDefinition, OnCardConnectCallback, ScopeCallback, GuardedWork,
        com.google.android.datatransport.runtime.scheduling.persistence.k,
        com.google.android.datatransport.runtime.scheduling.persistence.m_2, s_2, CanvasOperation,
        androidx.core.view.accessibility.c_2, TaskContinuation, ComponentFactory, ActivityResultCallback,
        dorrotor.LotSelectedListener {

    /**
     * Selector read by test, the predicate combinators, onActivityResult, apply, create, execute
     * and onAcceptButtonClick; every other callback ignores it. The values are per method, not
     * global: 3 means a Stripe challenge-activity case in onActivityResult but the credit-card
     * fragment in onAcceptButtonClick.
     */
    public final int c;

    /**
     * The object each callback works on. Its expected type depends on both the mode and which
     * interface method is called, and it is cast at every call, never at construction.
     */
    public final Object d;

    /**
     * Neither argument is checked; a null target surfaces later as a NullPointerException in
     * whichever callback first dereferences it.
     */
    public i_2(int mode, Object target) {
        this.c = mode;
        this.d = target;
    }

    /**
     * Mode 0 hands the target and the tested value to j_2.i unchanged; every other mode casts the
     * target to Predicate first, so in those modes it must be one.
     */
    @Override
    public boolean test(Object obj) {
        switch (c) {
            case 0: {
                return j_2.i(d, obj);
            }
            default: {
                return j_2.e((Predicate) d, obj);
            }
        }
    }

    /**
     * Both branches make the same call and pass this instance, so the combined predicate still
     * dispatches on the mode each time it is tested.
     */
    @Override
    public Predicate and(Predicate predicate) {
        switch (c) {
            case 0: {
                return j_2.a(this, predicate);
            }
            default: {
                return j_2.a(this, predicate);
            }
        }
    }

    /**
     * As with and, the result wraps this instance, so negation keeps the mode-driven test
     * behaviour.
     */
    @Override
    public Predicate negate() {
        switch (c) {
            case 0: {
                return j_2.b(this);
            }
            default: {
                return j_2.b(this);
            }
        }
    }

    /**
     * Same shape as and: the branch taken does not change the result, and the mode is consulted
     * only when the combined predicate runs.
     */
    @Override
    public Predicate or(Predicate predicate) {
        switch (c) {
            case 0: {
                return j_2.c(this, predicate);
            }
            default: {
                return j_2.c(this, predicate);
            }
        }
    }

    /**
     * Each mode expects a different result type from the activity-result API, so the result is
     * cast to match the receiver held in the target; a mode paired with the wrong launcher's
     * result throws ClassCastException.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (c) {
            case 0: {
                ((GooglePayPaymentMethodLauncher.ResultCallback) d).onResult((GooglePayPaymentMethodLauncher.Result) obj);
                return;
            }
            case 1: {
                // Left out: StripeBrowserLauncherActivity.P(activity, result) is Stripe's private onResult; no public member delivers it (README).
                return;
            }
            case 2: {
                ((kotlin.jvm.functions.Function1) d).invoke((ChallengeResult) obj);
                return;
            }
            case 3: {
                // Left out: Stripe3ds2TransactionActivity.P(activity, result) is its private finishWithResult; its access$ bridge is synthetic, so no public member does it (README).
                return;
            }
            // The result passed here is the unvalidated form; the view model receives it as is.
            case 4: {
                ((PaymentLauncherViewModel) d).onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) obj);
                return;
            }
            default: {
                ((PaymentMethodsActivity) d).onAddPaymentMethodResult$payments_core_release((AddPaymentMethodActivityStarter.Result) obj);
                return;
            }
        }
    }

    /**
     * The whole switch sits inside a catch-all so checked exceptions from the network path can
     * leave apply, which declares none, without being wrapped.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (c) {
                case 6: {
                    BidderRegistrationFragment bidderRegistrationFragment = (BidderRegistrationFragment) d;
                    String str = (String) obj;
                    // Calling getClass forces a NullPointerException here if the target is null,
                    // before any Intent is built.
                    bidderRegistrationFragment.getClass();
                    Intent intent = new Intent(bidderRegistrationFragment.getActivity(), WebViewActivity.class);
                    intent.putExtra(WebViewActivity.ARG_PAGE, str);
                    // The page is opened with the top-level flag false and the given string as the
                    // page argument.
                    intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
                    bidderRegistrationFragment.startActivity(intent);
                    return null;
                }
                // The target is the cart fragment and the input is the row index, for example
                // index 1 in a cart of [a, b, c] leaves [a, c].
                case 12: {
                    // A cart row's remove action: the item at this position leaves the cart.
                    app.retail.cart.ShoppingCartFragment cartFragment = (app.retail.cart.ShoppingCartFragment) d;
                    // Unboxing into a plain int makes List.remove pick its index overload rather
                    // than remove-by-value; a null input throws here and an out-of-range index
                    // throws at the removal, so the message below is posted only after a
                    // successful removal.
                    int position = (Integer) obj;
                    ((java.util.List) cartFragment.cart.k).remove(position);
                    // The message carries the removed position so listeners on the event bus can
                    // update that single row.
                    com.fentazo.auctions.retail.shop.cart.CartUpdatedMessage removed =
                            new com.fentazo.auctions.retail.shop.cart.CartUpdatedMessage(2);
                    removed.position = position;
                    de.greenrobot.event.EventBus.getDefault().post(removed);
                    return null;
                }
                case 13: {
                    // A tapped product image opens full size in the browser.
                    app.retail.product.ProductDetailsFragment detailsFragment = (app.retail.product.ProductDetailsFragment) d;
                    // The input string is handed on as the URL to open; no checking is done here.
                    com.fentazo.auctions.util.ShareUtils.openInExternalBrowser(detailsFragment.getActivity(), (String) obj);
                    return null;
                }
                case 14: {
                    // A tapped product in the list opens its details screen.
                    app.retail.products.RetailProductsFragment productsFragment = (app.retail.products.RetailProductsFragment) d;
                    Bundle arguments = new Bundle();
                    // The chosen product's item id travels to the details fragment as a string
                    // argument under this key.
                    arguments.putString("key_retail_item_id",
                            ((com.fentazo.auctions.retail.entities.RetailProduct) obj).getItemId());
                    app.retail.product.ProductDetailsFragment details = new app.retail.product.ProductDetailsFragment();
                    details.setArguments(arguments);
                    ((app.webview.ShopEventListener) productsFragment.getActivity()).replaceFragment(details);
                    return null;
                }
                // Sends the request's log payload as gzip-compressed JSON by POST to the request
                // URL and turns the reply into an UploadResponse of status code, optional redirect
                // URL and wait time in milliseconds.
                case 17: {
                    UploadBackend backend = (UploadBackend) d;
                    UploadRequest request = (UploadRequest) obj;
                    backend.getClass();
                    URL url = request.url;
                    String str2 = "CctTransportBackend";
                    if (Log.isLoggable(g_2.t(str2), 4)) {
                        Log.i(g_2.t(str2), String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) request.url.openConnection();
                    // Connecting is capped at 30000 ms, while the read timeout comes from the
                    // backend, so slow replies are bounded separately from slow connects.
                    httpURLConnection2.setConnectTimeout(30000);
                    httpURLConnection2.setReadTimeout(backend.readTimeout);
                    httpURLConnection2.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is handed back to the
                    // caller with its target URL instead.
                    httpURLConnection2.setInstanceFollowRedirects(false);
                    httpURLConnection2.setRequestMethod("POST");
                    httpURLConnection2.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection2.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection2.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection2.setRequestProperty("Accept-Encoding", "gzip");
                    String str3 = request.apiKey;
                    // The API-key header is sent only when the request carries a key.
                    if (str3 != null) {
                        httpURLConnection2.setRequestProperty("X-Goog-Api-Key", str3);
                    }
                    // Only writing the request body maps failures to 500/400; later failures propagate.
                    try (OutputStream outputStream = httpURLConnection2.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        ((JsonEncoder) backend.dataEncoder).encode(new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), request.logRequest);
                    } catch (ConnectException | UnknownHostException e2) {
                        // ConnectException and UnknownHostException are themselves IOExceptions,
                        // so their clause has to come first; in the other order Java rejects this
                        // clause as unreachable.
                        g_2.r(str2, "Couldn't open connection, returning with 500", e2);
                        return new UploadResponse(500, null, 0);
                    } catch (EncodingException | IOException e4) {
                        g_2.r(str2, "Couldn't encode request, returning with 400", e4);
                        return new UploadResponse(400, null, 0);
                    }
                    // Reading the status code completes the exchange; an IOException thrown here
                    // is not mapped to a code and escapes apply through the catch-all below.
                    int responseCode = httpURLConnection2.getResponseCode();
                    if (Log.isLoggable(g_2.t(str2), 4)) {
                        Log.i(g_2.t(str2), String.format("Status Code: %d", responseCode));
                    }
                    g_2.q(str2, httpURLConnection2.getHeaderField("Content-Type"), "Content-Type: %s");
                    g_2.q(str2, httpURLConnection2.getHeaderField("Content-Encoding"), "Content-Encoding: %s");
                    // For example a 307 reply with a Location header yields UploadResponse(307,
                    // that URL, 0), with no body read.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String string = httpURLConnection2.getHeaderField("Location");
                        return new UploadResponse(responseCode, new URL(string), 0);
                    }
                    // Any other non-200 status, such as 404, comes back as (404, null, 0) without
                    // reading the body.
                    if (responseCode != 200) {
                        return new UploadResponse(responseCode, null, 0);
                    }
                    // The body is gunzipped only when the reply says gzip; otherwise the raw
                    // stream is parsed. Both streams are closed when the block ends.
                    try (InputStream inputStream = httpURLConnection2.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection2.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // The server's hint for how long to wait before the next upload becomes
                        // the third field of the response.
                        long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                        return new UploadResponse(responseCode, null, waitMillis);
                    }
                }
                default: {
                    // The event-store mode maps the cursor together with the held map.
                    // Left out: SQLiteEventStore.C(map, cursor) is the store's private loadMetadata lambda; no public member does it (README).
                    throw new UnsupportedOperationException("SQLiteEventStore.C");
                }
            }
        } catch (Throwable th4) {
            // Here rethrow's type parameter is inferred as an unchecked type, so the compiler asks
            // for no throws clause, and the original exception object, not a wrapper, reaches the
            // caller; writing it as throw tells the compiler this path ends.
            throw rethrow(th4);
        }
    }

    /**
     * The target holds the node id; everything is appended to the caller's builder, so this must
     * run while the enclosing query is open at the point where the node field belongs.
     */
    @Override
    public void define(Query query) {
        String id = (String) this.d;
        query.startField("node");
        StringBuilder builder = query.builder;
        builder.append("(id:");
        // The id goes through the quoting helper, not plain appending, so quotes or other special
        // characters in it do not break the query text.
        AbstractQuery.appendQuotedString(builder, id);
        builder.append(')');
        builder.append('{');
        AbstractQuery nodeQuery = new Query(builder, 10);
        h_2 fragmentDefinition = new h_2(8);
        // An inline fragment cannot carry an alias, so a query that already has one is rejected
        // before the fragment text is written.
        if (nodeQuery.alias != null) {
            throw new IllegalStateException("An alias cannot be specified on inline fragments");
        }
        StringBuilder nodeBuilder = nodeQuery.builder;
        // The node's type name comes first, so the answer can be read as the type it is.
        nodeQuery.startField("__typename");
        // The flag keeps commas only between selections: the first one writes none, every later
        // one is preceded by a comma.
        if (nodeQuery.firstSelection) {
            nodeQuery.firstSelection = false;
        } else {
            nodeBuilder.append(',');
        }
        // With id "abc" the text takes the shape node(id:"abc"){__typename,... on Product{...}}. The fragment
        // fields are written before both closing braces.
        nodeBuilder.append("... on ");
        nodeBuilder.append("Product");
        nodeBuilder.append('{');
        // The fragment's selections are written through a fresh Query over the same builder, so
        // they land inside the Product braces.
        fragmentDefinition.m(new Query(nodeBuilder, 0));
        // The fragment's brace closes before the node's brace; in the other order the fragment
        // fields would end up outside the node.
        nodeBuilder.append('}');
        builder.append('}');
    }

    @Override
    public void run(Scope scope) {
        // The target must be the splash-screen activity; it is used only as a Context to read two
        // string resources.
        Context context = (SplashScreenActivity) this.d;
        String tagName = context.getString(R.string.sentry_tag_app_name);
        String appName = context.getString(R.string.app_name);
        // The tag key and value both come from resources, so every event recorded with this scope
        // carries the app's name.
        scope.setTag(tagName, appName);
    }

    /**
     * The direct URL is preferred; the S3 URL is used only when the direct one is null or empty,
     * and when both are missing the user gets an alert and no job is queued.
     */
    @Override
    public void onDocumentSelected(DocumentEntry documentEntry) {
        LotReviewFragment lotReviewFragment = (LotReviewFragment) d;
        lotReviewFragment.getClass();
        String url = documentEntry.getUrl();
        if (url == null || TextUtils.isEmpty(url)) {
            url = documentEntry.getS3Url();
        }
        if (url != null && !TextUtils.isEmpty(url)) {
            LotController lotController = lotReviewFragment.getLotController();
            lotController.getClass();
            GetDocumentUrlJob job = new GetDocumentUrlJob(url);
            // The job is queued in the background on the lot controller's job manager, so this
            // callback returns before the URL is fetched.
            lotController.jobManager.addJobInBackground(job);
        } else {
            CroutonWrapper.showAlert(lotReviewFragment.getActivity(), lotReviewFragment.getString(R.string.no_url_to_download));
        }
    }

    /**
     * Modes 0 and 1 return the held object itself, so the container gets the same instance on
     * every call; other modes build a new AppInfoController each time.
     */
    @Override
    public Object create(ComponentContainer container) {
        switch (c) {
            case 0:
            case 1: {
                return d;
            }
            default: {
                // In the default mode the target is the qualifier naming which Executor to pull
                // from the container, and the container must also supply a Context and a
                // FirebaseApp.
                Qualified executorKey = (Qualified) d;
                return new AppInfoController((Context) container.get(Context.class),
                        ((FirebaseApp) container.get(FirebaseApp.class)).getPersistenceKey(),
                        container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class),
                        (Executor) container.get(executorKey));
            }
        }
    }

    /**
     * The target is only null-checked; the result comes from the task's reply bundle, and
     * getResult rethrows an IOException the task failed with.
     */
    @Override
    public Object then(PendingTask task) throws IOException {
        ((RegistrationRpc) d).getClass();
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        // A missing bundle fails with SERVICE_NOT_AVAILABLE and, unlike the unexpected-reply case
        // below, logs nothing.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are tried in order: registration_id, then unregistered, then error. For example
        // {error:"RST"} throws INSTANCE_ID_RESET, {error:"X"} throws an IOException with message
        // X, and an empty bundle logs a warning and throws SERVICE_NOT_AVAILABLE.
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String string2 = bundle.getString("error");
                if ("RST".equals(string2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string2 != null) {
                    throw new IOException(string2);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        // The value returned is either the registration id or the unregistered value, whichever
        // was found first.
        return string;
    }

    @Override
    public Object execute() {
        switch (c) {
            case 18: {
                // Whatever cleanUp returns becomes the work's result.
                return ((EventStore) d).cleanUp();
            }
            case 19: {
                ((com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2) d).i.resetClientMetrics();
                return null;
            }
            case 20: {
                return ((com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) d).loadClientMetrics();
            }
            default: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2 scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2) d;
                // Every active context loaded through field b is handed to the scheduler in field
                // c with 1 as the second argument, so each stored context is scheduled again.
                for (TransportContext scheduledContext : scheduler.b.loadActiveContexts()) {
                    scheduler.c.schedule(scheduledContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onCleared() {
        ((EditShippingAddressFragment) d).phoneNumberField.setText("");
    }

    @Override
    public boolean s(View view) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) d;
        // Left out: BottomSheetDragHandleView.a() is its private expandOrCollapseBottomSheetIfPossible(); no public member does it (README).
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // Left out: MaskableFrameLayout.a(layout, canvas) is its private super.dispatchDraw lambda; no public member does it (README).
    }

    @Override
    public void onAcceptButtonClick(DialogInterface dialogInterface, int i) {
        switch (c) {
            case 3: {
                CreditCardRegFragment creditCardRegFragment = (CreditCardRegFragment) d;
                creditCardRegFragment.getClass();
                // The dialog is dismissed before the card scanner starts, in both this branch and
                // the default one.
                dialogInterface.dismiss();
                creditCardRegFragment.launchCardScanner();
                return;
            }
            default: {
                PaymentRegistrationFragment paymentRegistrationFragment = (PaymentRegistrationFragment) d;
                paymentRegistrationFragment.getClass();
                dialogInterface.dismiss();
                paymentRegistrationFragment.launchCardScanner();
                return;
            }
        }
    }

    @Override
    public void onCardConnectTokenReceived(String str, boolean z) {
        AuthActivity authActivity = (AuthActivity) d;
        // A false flag means the token is usable: the user is registered with it and the
        // activity's pending registration request. A true flag hides the progress indicator and
        // shows a generic error instead.
        if (!z) {
            UserController userController = authActivity.getUserController();
            UserRegistrationRequest registrationRequest = authActivity.registrationRequest;
            userController.getClass();
            UserController.registerUser(authActivity, registrationRequest, str);
        } else {
            authActivity.hideProgress();
            CroutonWrapper.showAlert(authActivity, R.string.empty_error_unknown_more);
        }
    }

    @Override
    public void onEditClick() {
        AuthCallbacks callbacks = ((AccountInfoFragment) d).callbacks;
        // With no callbacks set, the tap is ignored; when set, they must be the AuthActivity, as
        // they are cast to it.
        if (callbacks != null) {
            ((AuthActivity) callbacks).openAccountEdit(6, null);
        }
    }

    /** Throws a checked exception from a method that does not declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this line throws the given Throwable unchanged
        // and the method never returns normally.
        throw (T) thrown;
    }

    /** Kind 9: a lot of SelectLotsFragment's choice list was ticked or unticked. */
    @Override
    public void onLotSelected(dorrotor.SelectableLot lot) {
        // The mode is not consulted; the target must be the SelectLotsFragment, which is passed
        // with the lot to its static change handler.
        com.fentazo.auctions.lot_group.selection.SelectLotsFragment.onDorroTorChanged(
                (com.fentazo.auctions.lot_group.selection.SelectLotsFragment) d, lot);
    }
}

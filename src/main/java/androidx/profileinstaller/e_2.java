/*
 * Bundles many small callbacks into one object. The constructor stores a kind selector and two
 * captured objects, and each interface method casts first and second to the types its callback
 * needs and then acts on them. Methods that serve several callbacks switch on kind, and the others
 * assume the pair fits their single use. A mismatch between kind, the pair and the method invoked
 * therefore fails with a ClassCastException. The work covers HTTP request handling, future
 * chaining, event-upload bookkeeping, task continuations, card-token results and two screen
 * actions. All three fields are final, so nothing changes after construction.
 */
package androidx.profileinstaller;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.a2;
import androidx.core.view.accessibility.s_2;

import com.fentazo.auctions.FiltersFragment;
import com.fentazo.auctions.LotReviewFragment;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.DocumentActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.OnCardConnectCallback;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.b0_2;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.g0_2;
import com.koushikdutta.async.http.server.n_2;
import com.koushikdutta.async.http.server.t_2;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.view.PaymentMethodsAdapter;

import app.adapter.KeyBuilder;
import app.broadcast.CriticalSectionTask;
import app.broadcast.UserController;

import io.sentry.JsonObjectDeserializer;
import io.sentry.JsonObjectReader;
import io.sentry.Scope;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.d1_2;
import io.sentry.h0_2;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;


import org.json.JSONObject;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.future.ThenFutureCallback;

import future.FutureListener;

public final class e_2 implements b_2, DocumentView.OnViewAllClickListener, events.EventHandler, OnCardConnectCallback, a2, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.Continuation, com.koushikdutta.async.future.ThenCallback, t_2, com.koushikdutta.async.callback.CompletedCallback, FutureListener, s_2, io.sentry.ScopeCallback, Scope.IWithTransaction, d1_2 {
    // Selects which wrapped callback the shared methods perform.
    public final int kind;
    /**
     * The receiver or owner that the selected callback acts on, such as a fragment, activity,
     * promise or uploader.
     */
    public final Object first;
    /**
     * The value captured alongside first, such as a mapper, charset name, card, lot entry or event
     * map.
     */
    public final Object second;

    @Override
    public final void a(com.koushikdutta.async.http.server.h_2 request, com.koushikdutta.async.http.server.j_2 response) {
        String protocol = (String) this.first;
        KeyBuilder.check(this.second);
        if (com.koushikdutta.async.http.server.s_2.checkWebSocketUpgrade(protocol, request, response) != null) {
            throw null;
        }
        // The cast assumes the response is the concrete server response class. Its status is set
        // to 404 before k() is called, so the code is in place when k() runs.
        com.koushikdutta.async.http.server.c_2 responseImpl = (com.koushikdutta.async.http.server.c_2) response;
        responseImpl.t = 404;
        responseImpl.k();
    }

    @Override
    public final Object then(Object data) {
        text.TextDecoder decoder = (text.TextDecoder) this.first;
        String charsetName = (String) this.second;
        ByteBufferList byteBufferList = (ByteBufferList) data;
        Charset charset = (Charset) decoder.charset;
        // The decoder's own charset takes priority, and the name in second is consulted only when
        // the decoder has none. For example, with a null decoder charset and "UTF-8" in second,
        // the buffer is read as UTF-8. Charset.forName throws for an illegal or unsupported name.
        if (charset == null && charsetName != null) {
            charset = Charset.forName(charsetName);
        }
        return byteBufferList.readString(charset);
    }

    @Override
    public final void onResult(Exception exc, Object result, g0_2 origin) {
        int kind = this.kind;
        Object value = this.second;
        Object owner = this.first;
        switch (kind) {
            // Chains a mapping step. An upstream error goes straight to the owner promise, and the
            // mapper is never called.
            case 10:
                SimpleFuture promise = (SimpleFuture) owner;
                ThenFutureCallback mapper = (ThenFutureCallback) value;
                if (exc != null) {
                    promise.setComplete(exc, null);
                    return;
                } else {
                    Future mapped;
                    try {
                        // An exception thrown by the mapper completes the owner promise with that
                        // exception instead of propagating to the caller of onResult.
                        mapped = mapper.then(result);
                    } catch (Exception e2) {
                        promise.setComplete(e2, null);
                        return;
                    }
                    // Only the mapped promise's outcome reaches the owner promise, through setComplete(Future).
                    promise.setComplete(mapped);
                    return;
                }
            // Recovers from failure. A success passes the result through unchanged, while an error
            // is handed to the fail handler held in the holder's d field.
            case 11:
                SimpleFuture promise2 = (SimpleFuture) owner;
                b0_2 holder = (b0_2) value;
                if (exc == null) {
                    promise2.setComplete(exc, result);
                    return;
                } else {
                    SimpleFuture fallback;
                    try {
                        ((CriticalSectionTask) ((com.koushikdutta.async.future.FailCallback) holder.d)).onError(exc);
                        // After the handler returns, the owner promise is completed through a new
                        // future built with a null value, so a handled error yields a null result.
                        // If the handler throws, its exception completes the promise instead.
                        fallback = new SimpleFuture((Object) null);
                    } catch (Exception e3) {
                        promise2.setComplete(e3, null);
                        return;
                    }
                    promise2.setComplete(fallback);
                    return;
                }
            default:
                // Completes two promises in order: first the holder's promise, then the one in
                // second.
                future.PromiseHolder promiseHolder = (future.PromiseHolder) owner;
                SimpleFuture promise3 = (SimpleFuture) value;
                if (exc == null) {
                    try {
                        promiseHolder.promise.setComplete(null, result);
                    } catch (Exception e4) {
                        // A failure while completing the holder's promise replaces exc. For
                        // example, a result of 5 with a throwing holder ends as
                        // setComplete(thatException, 5) on the second promise.
                        exc = e4;
                    }
                }
                promise3.setComplete(exc, result);
                return;
        }
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object value = this.second;
        Object owner = this.first;
        switch (kind) {
            // Marks the given batch of events as successfully handled through the uploader's c
            // field, and returns null as the section's result.
            case 6:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2 uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2) owner;
                Iterable events = (Iterable) value;
                uploader.c.recordSuccess(events);
                return null;
            default:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2 uploader2 = (com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2) owner;
                Map counts = (Map) value;
                uploader2.getClass();
                // Each map entry is a count of dropped events keyed by a name string, and each is
                // reported under the fixed INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // Values must be Integer or the cast fails, and they are widened to long. For
                    // example, {"logA"=3} becomes recordLogEventDropped(3, INVALID_PAYLOD,
                    // "logA").
                    long count = ((Integer) entry.getValue()).intValue();
                    com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    uploader2.i.recordLogEventDropped(count, reason, key);
                }
                return null;
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.firebase.messaging.t_2 requests = (com.google.firebase.messaging.t_2) this.first;
        String key = (String) this.second;
        // The removal happens while holding the monitor of the requests object. This keeps it
        // consistent with other code that synchronizes on the same instance and touches b.
        synchronized (requests) {
            requests.b.remove(key);
        }
        // Returns the incoming task unchanged, so a continuation chained after this one sees the
        // original outcome whether it succeeded or failed.
        return task;
    }

    @Override
    public final void onCardConnectTokenReceived(String token, boolean hasError) {
        int kind = this.kind;
        Object value = this.second;
        Object owner = this.first;
        switch (kind) {
            // Handles the registration screen, while the default branch handles the account-edit
            // screen. The logic is the same in both.
            case 3:
                BidderRegistrationActivity bidderRegistrationActivity = (BidderRegistrationActivity) owner;
                Card card = (Card) value;
                int registrationState = BidderRegistrationActivity.UNSET_INT;
                if (!hasError) {
                    bidderRegistrationActivity.getUserController().getClass();
                    // On success the card is registered with an empty string and the received
                    // token. showContent() is not called on this path.
                    UserController.registerCreditCard(card, "", token);
                    return;
                }
                // On error the content view is restored first, and then a generic unknown-error
                // alert is shown on the same activity.
                bidderRegistrationActivity.showContent();
                CroutonWrapper.showAlert(bidderRegistrationActivity, R.string.empty_error_unknown_more);
                return;
            default:
                UserAccountEditActivity userAccountEditActivity = (UserAccountEditActivity) owner;
                Card card2 = (Card) value;
                int editState = UserAccountEditActivity.NO_FRAGMENT;
                if (!hasError) {
                    userAccountEditActivity.getUserController().getClass();
                    UserController.registerCreditCard(card2, "", token);
                    return;
                }
                userAccountEditActivity.showContent();
                CroutonWrapper.showAlert(userAccountEditActivity, R.string.empty_error_unknown_more);
                return;
        }
    }

    @Override
    public final void onCompleted(Exception exc) {
        com.koushikdutta.async.http.server.j_2 response = (com.koushikdutta.async.http.server.j_2) this.first;
        n_2 body = (n_2) this.second;
        int serverState = com.koushikdutta.async.http.server.s_2.c;
        ((com.koushikdutta.async.http.server.c_2) response).k();
        cleanup.Cleanup.release(body.b);
    }

    @Override
    public final boolean s(View v) {
        // Left out: PaymentMethodsAdapter.c(adapter, holder, view) is a private lambda of the served library; no public member does it (README).
        throw new UnsupportedOperationException("PaymentMethodsAdapter.c");
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        int kind = this.kind;
        Object value = this.second;
        Object owner = this.first;
        switch (kind) {
            case 8:
                // Left out: EnhancedIntentService.a(service, intent, task) is a private lambda of the served library; no public member does it (README).
                return;
            case 16:
                // Left out: DefaultGooglePayRepository.a(repository, flow, task) is a private lambda of the served library; no public member does it (README).
                return;
            default:
                // Left out: StripeGooglePayActivity.P(activity, json, task) is a private lambda of the served library; no public member does it (README).
                return;
        }
    }

    public final void setVintageRange(int minIndex, int maxIndex) {
        FiltersFragment filtersFragment = (FiltersFragment) this.first;
        TextView textView = (TextView) this.second;
        int startIndex = FiltersFragment.DEFAULT_INDEX;
        // Index 0 (pre-1970) and index 5 (present) are open ends. They set a display label but
        // clear the filter bound to null, so that end of the range is not constrained. Indices 1
        // to 4 use the same year label as both display text and bound.
        if (minIndex == 0) {
            filtersFragment.minVintageYear = filtersFragment.getString(R.string.pre_1970);
            filtersFragment.filterParameters.setMinVintageYear(null);
        } else if (minIndex == 1) {
            filtersFragment.minVintageYear = filtersFragment.getString(R.string._1970);
            filtersFragment.filterParameters.setMinVintageYear(filtersFragment.minVintageYear);
        } else if (minIndex == 2) {
            filtersFragment.minVintageYear = filtersFragment.getString(R.string._1980);
            filtersFragment.filterParameters.setMinVintageYear(filtersFragment.minVintageYear);
        } else if (minIndex == 3) {
            filtersFragment.minVintageYear = filtersFragment.getString(R.string._1990);
            filtersFragment.filterParameters.setMinVintageYear(filtersFragment.minVintageYear);
        } else if (minIndex == 4) {
            filtersFragment.minVintageYear = filtersFragment.getString(R.string._2000);
            filtersFragment.filterParameters.setMinVintageYear(filtersFragment.minVintageYear);
        } else if (minIndex == 5) {
            // Here the bound is cleared before the label is set. The order has no effect, because
            // null is passed rather than the label.
            filtersFragment.filterParameters.setMinVintageYear(null);
            filtersFragment.minVintageYear = filtersFragment.getString(R.string.present);
        }
        // The maximum follows the same mapping as the minimum. For example, min 1 and max 5 give a
        // minimum bound from the _1970 string and no maximum bound.
        if (maxIndex == 0) {
            filtersFragment.maxVintageYear = filtersFragment.getString(R.string.pre_1970);
            filtersFragment.filterParameters.setMaxVintageYear(null);
        } else if (maxIndex == 1) {
            filtersFragment.maxVintageYear = filtersFragment.getString(R.string._1970);
            filtersFragment.filterParameters.setMaxVintageYear(filtersFragment.maxVintageYear);
        } else if (maxIndex == 2) {
            filtersFragment.maxVintageYear = filtersFragment.getString(R.string._1980);
            filtersFragment.filterParameters.setMaxVintageYear(filtersFragment.maxVintageYear);
        } else if (maxIndex == 3) {
            filtersFragment.maxVintageYear = filtersFragment.getString(R.string._1990);
            filtersFragment.filterParameters.setMaxVintageYear(filtersFragment.maxVintageYear);
        } else if (maxIndex == 4) {
            filtersFragment.maxVintageYear = filtersFragment.getString(R.string._2000);
            filtersFragment.filterParameters.setMaxVintageYear(filtersFragment.maxVintageYear);
        } else if (maxIndex == 5) {
            filtersFragment.maxVintageYear = filtersFragment.getString(R.string.present);
            filtersFragment.filterParameters.setMaxVintageYear(null);
        }
        // The summary uses both stored labels. An index outside 0 to 5 leaves its previous label
        // and bound untouched, and that label still appears here.
        textView.setText(filtersFragment.getString(R.string.searchfilters_vintage_range, filtersFragment.minVintageYear, filtersFragment.maxVintageYear));
    }

    @Override
    public final Object l() {
        // Left out: JsonObjectDeserializer.a(deserializer, reader) is a private lambda of the served library; no public member does it (README).
        throw new UnsupportedOperationException("JsonObjectDeserializer.a");
    }

    @Override
    public final void run(Scope scope) {
        // Argument order differs from d below: the scope comes first here, the transaction first
        // there.
        // Left out: SentryGestureListener.b(scope, transaction, listener) is a private lambda of the served library; no public member does it (README).
    }

    @Override
    public final void accept(io.sentry.ITransaction transaction) {
        // Left out: SentryGestureListener.c(scope, transaction, listener) is a private lambda of the served library; no public member does it (README).
    }

    @Override
    public final void onViewAllClick(View view) {
        LotReviewFragment lotReviewFragment = (LotReviewFragment) this.first;
        AuctionLotDetailEntry auctionLotDetailEntry = (AuctionLotDetailEntry) this.second;
        int fragmentState = LotReviewFragment.NO_MODE;
        lotReviewFragment.getClass();
        // The intent is built from getActivity(), so the fragment must be attached when the click
        // arrives.
        Intent intent = new Intent(lotReviewFragment.getActivity(), (Class<?>) DocumentActivity.class);
        // The lot entry travels as an extra under lotDetailsKey, which is the key the document
        // screen's constant defines.
        intent.putExtra(DocumentActivity.lotDetailsKey, auctionLotDetailEntry);
        lotReviewFragment.startActivity(intent);
    }

    /**
     * The caller must choose kind and the pair to match the method that will be invoked. For
     * example, kind 10 with a SimpleFuture and a ThenFutureCallback, used through onResult.
     */
    public e_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

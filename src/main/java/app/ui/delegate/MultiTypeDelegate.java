/*
 * Routes callbacks from many libraries through one class: the int type fixed at construction and
 * the untyped target decide the role an instance plays, and each interface method casts target to
 * the class it expects. Roles include writing a batched log request as JSON, feeding received
 * bytes to a FrameParser, applying window insets to bars and rails, relaying connection results to
 * an e_2 under its lock, passing payment nonces and errors to a PaymentClient, opening comment
 * screens for a LotReviewFragment, and pooling HeaderParser objects. Among the methods, only the
 * three-argument onApplyWindowInsets, onCompleted and toString look at type; the rest throw
 * ClassCastException when target has another class. The int-only constructor builds target's
 * container from type for the map, queue, set and JSON roles.
 */
package app.ui.delegate;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.s_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.k;

import com.fentazo.auctions.DialogOptionClickListener;
import com.fentazo.auctions.LotReviewFragment;
import com.fentazo.auctions.ui.CommentActivity;
import com.fentazo.auctions.ui.BidFormMode;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.bumptech.glide.load.model.v_2;
import com.bumptech.glide.load.model.w_2;
import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.j_2;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.q0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.transition.platform.g_2;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.b0_2;
import com.koushikdutta.async.http.ConnectionClosedException;
import com.koushikdutta.async.t_2;
import com.koushikdutta.async.y;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import app.maps.stub.ServiceDelegate;

import l3.PaymentClient;

import n3.PaymentMethodNonceCallback;

import n6.CanvasDrawer;

import org.json.JSONException;
import org.json.JSONObject;

import s5.CommentActions;

import s7.CloseCallback;
import callback.CompletedCallback;
import s7.DataCallback;

import tasks.SuccessListener;

import u3.HeaderParser;

import app.handlers.FrameParser;
import app.handlers.HttpResponseHandler;

import v6.JsonEncoderConfig;
import v6.JsonValueWriter;

import w3.ResourceLoader;

public final class MultiTypeDelegate implements s_2, app.comments.Callback, PaymentMethodNonceCallback, w_2, j_2, q0_2, OnApplyWindowInsetsListener, com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, CommentActions, CanvasDrawer, SuccessListener, CompletedCallback, y, CloseCallback, DataCallback {
    // Selects which of the implemented roles this instance serves.
    public final int type;
    public static volatile MultiTypeDelegate instance;
    public Object  target;

    /**
     * target must be a JsonEncoderConfig; its encoder tables, fallback encoder and
     * ignoreNullValues setting configure a fresh JsonValueWriter on each call, which is closed and
     * flushed before returning.
     */
    public final void encode(BufferedWriter writer, BatchedLogRequest request) throws IOException {
        JsonEncoderConfig config = (JsonEncoderConfig) target;
        JsonValueWriter valueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        valueWriter.add(request);
        valueWriter.close();
        valueWriter.jsonWriter.flush();
    }

    @Override
    public void onDataAvailable(t_2 emitter, ByteBufferList bb) {
        // Copies exactly pendingLength bytes out of bb, using the size the parser holds at the
        // time of this call.
        byte[] maskBytes = new byte[(((FrameParser)target).pendingLength)];
        bb.get(maskBytes);
        // parseNext runs after process whether or not process threw.
        try {
            FrameParser.process(((FrameParser)target), maskBytes);
        } catch (IOException ex) {
            // A protocol error (AndroidAsync's HybiParser.ProtocolError, an IOException of a package-private class).
            CompletedCallback completed = ((FrameParser)target).socket.closedCallback;
            // The socket's closedCallback, when set, receives the error.
            if (completed != null) {
                completed.onCompleted(ex);
            }
            ex.printStackTrace();
        }

        ((FrameParser)target).parseNext();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, RelativePadding initialPadding) {

        int type = this.type;
        switch (type) {
            // Type 17 returns the insets untouched, so nothing is consumed.
            case 17:
            { // BottomAppBar
                BottomAppBar bottomAppBar = (BottomAppBar) target;
                // Left out: storing the bottom, left and right insets in the bar (T2/a3, U2/c3,
                // V2/b3), cancelling its animators K2 and J2 and re-laying out its FAB and menu
                // (F(), E()) when they change; all of them are private in the served BottomAppBar,
                // whose own listener does this (README).
                return insets;
            }
            default:
            { // NavigationRailView
                // Compared with the view's layout direction below; when the two match, the start
                // padding takes the right inset instead of the left.
                final int infoHorizontal = 1;
                // Top and bottom padding grow only when the explicit override, or else
                // fitsSystemWindows, allows it. initialPadding is modified in place.
                // Left out: the rail's own top override q (private in the served NavigationRailView)
                // that takes precedence over fitsSystemWindows (README).
                if (ViewCompat.getFitsSystemWindows(((NavigationRailView) (target)))) {
                    // With fitsSystemWindows on, an inset top of 24 raises the padding top from 8
                    // to 32, and the bottom grows the same way.
                    initialPadding.top += insets.getInsets(7).top;
                }
                final boolean infoHorizontalVisible;
                // Left out: the rail's own bottom override r (private in the served NavigationRailView) (README).
                if (ViewCompat.getFitsSystemWindows(((NavigationRailView) (target)))) {
                    initialPadding.bottom += insets.getInsets(7).bottom;
                }
                infoHorizontalVisible = ViewCompat.getLayoutDirection(v) == infoHorizontal;

                final int start = insets.getSystemWindowInsetLeft();
                final int end = insets.getSystemWindowInsetRight();
                // For example, with left 0, right 48 and direction 1, start grows by 48; end is
                // passed through unchanged.
                ViewCompat.setPaddingRelative(v, initialPadding.start += (infoHorizontalVisible ? end : start), initialPadding.top, initialPadding.end, initialPadding.bottom);
                return insets;
            }
        }
    }

    /**
     * target is a HashMap from mc to a map from attribute name to float[]; the first array value
     * is returned, or NaN when mc or attr is absent, maps to null, or the array is empty.
     */
    public float getFloatValue(Object mc, String attr) {
        if (!((HashMap) (target)).containsKey(mc)) {
            return Float.NaN;
        }
        HashMap<String, float[]> dataPoints = (HashMap<String, float[]>) ((HashMap) target).get(mc);
        if (dataPoints == null || !dataPoints.containsKey(attr)) {
            return Float.NaN;
        }
        float[] points = dataPoints.get(attr);
        if (points == null) {
            return Float.NaN;
        }
        if (points.length > 0) {
            return points[0];
        }
        return Float.NaN;
    }

    /**
     * Drawing is handed to the e member of the g_2 held in target.
     */
    @Override
    public void draw(Canvas canvas) {
        ((g_2)(target)).e.draw(canvas);
    }

    @Override
    public void Z(Bundle connectionHint) {
        // Lock y is held while w is set to success and e_2.q runs, so the update does not
        // interleave with o0 or v0 on the same e_2.
        final e_2 be = (e_2) target;
        be.y.lock();
        try {
            be.w = ConnectionResult.RESULT_SUCCESS;

            e_2.q(be);
        } finally {
            be.y.unlock();
        }
    }

    @Override
    public void o0(int i, boolean resuming) {
        final e_2 bf = (e_2) target;
        bf.y.lock();
        try {
            // x alternates on each call: the first suspension sets it and notifies
            // k.onConnectionSuspended, and the next one clears it and goes to e_2.p with the same
            // arguments.
            if (bf.x) {
                bf.x = false;
                e_2.p(bf, i, resuming);
            } else {
                bf.x = true;
                bf.k.onConnectionSuspended(i);
            }
        } finally {
            bf.y.unlock();
        }
    }

    @Override
    public void v0(ConnectionResult result) {
        final e_2 be = (e_2) target;
        be.y.lock();
        try {
            // Works as Z does, but records the given result instead of success.
            be.w = result;

            e_2.q(be);
        } finally {
            be.y.unlock();
        }
    }

    @Override
    public void z0(Object trailingByte) {
        // The argument is cast to byte[] and appended to d of the b0_2; any other type throws
        // ClassCastException.
        final Object trailer = trailingByte;
        ((b0_2) target).d.add((( byte[]) trailer));
    }

    public final Set getItems() {
        // The returned set is a read-only view, not a copy, so it shows later changes, and
        // iterating it is not guarded by this lock.
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    @Override
    public void onWriteCommentClick() {
        LotReviewFragment fragment = null;
        // Registered users get the comment form in WRITE mode for lotDetails; others get a dialog
        // whose login button uses DialogOptionClickListener(fragment, 0) and whose cancel button
        // only closes it.
        if ( AuthController.getInstance().isRegistered() ) {

            fragment = (LotReviewFragment) target;
            // getClass() throws NullPointerException right away if target is null.
            fragment.getClass();

            Intent intent = new Intent(fragment.getContext(), CommentActivity.class);

            intent.putExtra( "key_comment_mode", BidFormMode.WRITE );
            intent.putExtra( "key_comment_lot", fragment.lotDetails );

            fragment.startActivity(intent);
        }
        else {

            fragment = (LotReviewFragment) target;

            String message = fragment.getActivity().getResources().getString(R.string.comments_login_required);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

            builder.setTitle(R.string.write_a_comment).setMessage(message)
                    .setPositiveButton(R.string.btnLogin, new DialogOptionClickListener(fragment, 0))
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
        }
    }


    @Override
    public void onFailure(Exception e) {
        // Errors go straight to the PaymentClient's postError.
        PaymentClient caller = (PaymentClient) target;
        caller.postError(e);
    }

    @Override
    public void onPaymentMethodNonce(PaymentMethodNonce nonce) {

        final PaymentClient caller = (PaymentClient) target;

        // Only a PayPalAccountNonce that carries credit financing adds the paypal.credit.accepted
        // analytics event; every nonce is then posted.
        if(nonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce accountNonce = (PayPalAccountNonce) nonce;
            if (accountNonce.getCreditFinancing() != null) {
                caller.sendAnalyticsEvent("paypal.credit.accepted");
            }
        }
        caller.postNonce(nonce);
    }

    @Override
    public void onCompleted(Exception ex) {

        // For type 25 only the first completion counts: its exception is kept in X and passed to
        // c2 at once only when Y has nothing remaining.
        if (type == 25) {
            com.koushikdutta.async.f_2 converted = (com.koushikdutta.async.f_2) target;
            if ( !converted.z) {
                converted.z = true;
                converted.X = ex;
                if (!converted.Y.hasRemaining()) {
                    CompletedCallback callback = converted.c2;
                    if (callback != null) {
                        callback.onCompleted(ex);
                    }
                }
            }
        } else {
            HttpResponseHandler converted = (HttpResponseHandler) target;
            // Without headers the close is always wrapped, even when ex is null; after headers, a
            // non-null ex before completion is wrapped; otherwise ex, which may be null, is
            // reported as it is.
            if (converted.headers == null) {
                converted.report(new ConnectionClosedException("connection closed before headers received.", ex));
            } else if (ex != null && !converted.completed) {
                converted.report(new ConnectionClosedException("connection closed before response completed.", ex));
            } else {
                converted.report(ex);
            }
        }
    }

    @Override
    public void onSuccess(Object result) {

        // result is the list of module names to keep.
        final com.google.android.play.core.assetpacks.o_2 converted = (com.google.android.play.core.assetpacks.o_2) target;
        final List<String> moduleNames = (List<String>) result;

        // Each directory from o_2.e() that is not named in the list and whose o_2.b(dir, true)
        // differs from converted.b.a() is passed to o_2.g.
        int expected = converted.b.a();
        for (File localTestingDirs : (ArrayList<File>) converted.e()) {
            if (!moduleNames.contains(localTestingDirs.getName()) && com.google.android.play.core.assetpacks.o_2.b(localTestingDirs, true) != expected) {
                com.google.android.play.core.assetpacks.o_2.g(localTestingDirs);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        // AppBarLayout
        final AppBarLayout converted = (AppBarLayout) target;
        // The insets are returned unchanged whether or not the bar fits system windows, so nothing
        // is consumed.
        WindowInsetsCompat newInsets = null;
        converted.getClass();
        if (ViewCompat.getFitsSystemWindows(converted)) {
            newInsets = insets;
        }
        // Left out: comparing and storing newInsets in converted.q, then setWillNotDraw from i2 and
        // getTopInset() and requestLayout(); lastInsets, statusBarForeground and getTopInset() are
        // not public in the served AppBarLayout (README).
        return insets;
    }

    @Override
    public void openCommentActivity() {

        // SHOW_ALL mode carries the total comment count and lotDetails.
        final Intent intent = new Intent(((LotReviewFragment) (target)).getContext(), CommentActivity.class);

        intent.putExtra( "key_comment_mode", BidFormMode.SHOW_ALL );
        intent.putExtra( "key_comments_count", ((LotReviewFragment) (target)).commentsTotalCount );
        intent.putExtra( "key_comment_lot", ((LotReviewFragment) (target)).lotDetails );

        ((LotReviewFragment) (target)).startActivity(intent);
    }

    @Override
    public void onEditComment() {

        final Intent intent = new Intent(((LotReviewFragment) (target)).getContext(), CommentActivity.class);

        // EDIT mode is sent with a null comment and with lotSummary, not lotDetails.
        intent.putExtra( "key_comment_mode", BidFormMode.EDIT );
        intent.putExtra( "key_comment", (Serializable) null );
        intent.putExtra( "key_comment_lot", ((LotReviewFragment) (target)).lotSummary );

        ((LotReviewFragment) (target)).startActivity(intent);
    }

    @Override
    public void onClose() {

        final t_2 converted = (t_2) target;

        converted.d();
    }

    @Override
    public v_2 build(com.bumptech.glide.load.model.b0_2 multiFactory) {

        // Each build call returns a new ResourceLoader over the Context in target, with 0 as its
        // second argument.
        return new ResourceLoader((Context) target, 0);
    }

    /**
     * General form used by the other constructors; target must match what the methods used for
     * this type will cast it to.
     */
    public MultiTypeDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MultiTypeDelegate(int type) throws JSONException {
        this.type = type;
        // Types 8, 9 and 1 get the JSONObject, queue and map used by toString, the parser pool and
        // getFloatValue; type 18 keeps target null; any other type gets the HashSet that getItems
        // reads.
        switch (type) {
            case 8:
                final JSONObject object = new JSONObject();
                target = object;
                try {
                    object.put("platform", "android");
                } catch (JSONException ignored) {
                }
                break;
            case 9:
                target = new ArrayDeque<>();
                break;
            case 18:
                break;
            case 1:
                target = new HashMap<>();
                break;
            default:
                target = new HashSet<>();
                break;
        }
    }

    public MultiTypeDelegate(e_2 apiClient) {
        this(13, apiClient);
    }

    public MultiTypeDelegate(ServiceDelegate friendDisconnectDelegate) {
        // A null delegate fails with a NullPointerException naming delegate before the instance is
        // built.
        this(15, (ServiceDelegate) Preconditions.checkNotNull(friendDisconnectDelegate, "delegate"));
    }

    /**
     * Sets type and leaves target null.
     */
    public MultiTypeDelegate(int type, int numRequests) {
        this.target = null;
        this.type = type;
    }

    @Override
    public boolean s(View view) {

        // The next page is the view's current item plus one, for example 2 to 3; it is set with
        // smooth scrolling on listener.n only when that pager accepts user input, and true is
        // returned either way.
        final ViewPager2 pager = (ViewPager2) view;
        final k listener = (k) target;
        final int itemDelegate = pager.getCurrentItem() + 1;

        final ViewPager2 owner = listener.n;
        if ( owner.isUserInputEnabled() )
        {
            owner.setCurrentItem( itemDelegate, true );
        }
        return true;
    }

    public Object queryAsMap() {

        Object result;
        q3_2 change = (q3_2) target;
        // In each row, column 0 becomes a key and column 1 its value; for repeated keys the later
        // row wins.
        Cursor cursor = change.a.query(change.b, q3_2.i, null, null, null);
        // A null cursor gives an empty immutable map.
        if (cursor == null) {
            result = Collections.emptyMap();
        } else {
            Map map;
            try {
                int count = cursor.getCount();
                if (count == 0) {
                    map = Collections.emptyMap();
                } else {
                    // Up to 256 rows use an ArrayMap of that size; more use a HashMap with load
                    // factor 1.0, so 300 rows give 512 buckets and a resize threshold of 512, and
                    // filling it never rehashes.
                    if (count <= 256) {
                        map = new ArrayMap<>(count);
                    } else {
                        map = new HashMap<>(count, 1.0F);
                    }
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                }
                result = map;
            } finally {
                // The cursor is closed even when reading fails.
                cursor.close();
            }
        }
        return result;
    }

    public final HeaderParser obtainBuffer() {
        HeaderParser parser;
        // Locks the queue itself, which recycle also locks, because the type 9 ArrayDeque is not
        // thread-safe.
        synchronized ((Queue) target) {
            parser = (HeaderParser) ((Queue) target).poll();
        }

        // An empty pool yields a new HeaderParser.
        return parser == null ? new HeaderParser() : parser;
    }

    public final void recycle(HeaderParser parser) {
        synchronized ((Queue) target) {
            // The pool keeps at most 10 parsers, and extra ones are dropped.
            if (((Queue) target).size() < 10) {
                ((Queue) target).offer(parser);
            }
        }
    }

    @Override
    public String toString() {

        // Type 11 appends the h_2 held in target and type 8 prints the JSON text; other types use
        // Object's form.
        switch (this.type) {
            case 11:
                return super.toString() + "{fragment=" + ((h_2) target) + "}";
            case 8:
                // Built by the type 8 constructor, this prints {"platform":"android"} unless more
                // fields were added later.
                return ((JSONObject) target).toString();
            default:
                return super.toString();
        }
    }

}

/*
 * Routes callbacks from many listener interfaces through one class, where each instance holds an
 * int `kind` and an untyped `target`, and each method casts `target` to the type it expects before
 * forwarding the call. The constructors choose the target: a matrix of row objects, a big-endian
 * byte buffer, a preferences store, a latch, a buffered image stream, an API client or a
 * caller-supplied object. Most methods relay card-reader events to an `n0_2` controller. They map
 * `j3` enum values to controller enums, often log, call `controller.d.i()` and post work on
 * `n0_2.k`. Other methods encode headers into an okio `Buffer`, handle API-client connection
 * callbacks under that client's lock, make a wallet binder call, drive the lot-comments and
 * product-search screens, and parse stream frames. Calling a method whose cast does not match the
 * constructor that was used throws `ClassCastException`; `kind` changes behaviour only in
 * `onCompleted` and `D`.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.s_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.g_2;
import androidx.profileinstaller.h_2;

import app.dispatch.DispatchRunnable;
import app.retail.products.RetailProductsFragment;
import app.products.ProductRequest;

import com.fentazo.auctions.DialogClickListener2;
import com.fentazo.auctions.LotCommentsFragment;
import com.fentazo.auctions.CommentEditFragment;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bbpos.bbdevice.b0_2;
import com.bbpos.bbdevice.c0_2;
import com.bbpos.bbdevice.d0_2;
import com.bbpos.bbdevice.e0_2;
import com.bbpos.bbdevice.f1_2;
import com.bbpos.bbdevice.g1_2;
import com.bbpos.bbdevice.j0_2;
import com.bbpos.bbdevice.l0_2;
import com.bbpos.bbdevice.l_2;
import com.bbpos.bbdevice.m_2;
import com.bbpos.bbdevice.n0_2;
import com.bbpos.bbdevice.p_2;
import com.bbpos.bbdevice.q_2;
import com.bbpos.bbdevice.r_2;
import com.bbpos.bbdevice.v_2;
import com.bbpos.bbdevice.z0_2;
import com.braintreepayments.api.models.LocalPaymentResult;
import com.bumptech.glide.load.model.w_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.q0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.t_2;
import com.koushikdutta.async.u_2;
import com.koushikdutta.async.y;

import j3.b1_2;
import j3.c1_2;
import j3.f0_2;
import j3.g0_2;
import j3.h0_2;
import j3.i0_2;
import j3.i1_2;
import j3.l1_2;
import j3.m0_2;
import j3.m1_2;
import j3.o0_2;
import j3.p0_2;
import j3.s0_2;
import j3.t0_2;
import j3.u0_2;
import j3.u1_2;
import j3.v0_2;
import j3.x0_2;
import j3.y0_2;

import j7.k;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okio.Buffer;
import okio.ByteString;

import org.json.JSONException;

import wa.o_2;

/**
 * One instance can serve only those interfaces whose methods cast `target` to the type it actually
 * holds, so a maintainer must pair each use with the constructor that set that target.
 */
public final class ForwardingAdapter implements s_2, g_2, r1.c_2, SearchView.OnQueryTextListener, s0_2,
        n3.e_2, com.bumptech.glide.load.data.g_2, w_2, q0_2,
        RemoteCall, com.google.android.material.internal.a_2, a6.a_2, s5.a_2,
        n6.c_2, n6.b_2, s7.e_2, s7.a_2, s7.c_2, y {

    /**
     * Tag set by each constructor (0 matrix, 7 stream, 8 model loader, 9 byte buffer, 10 API
     * client, 12 `c5.d_2`, 18 no target, 19 latch, 20 preferences, 21 `j7.g_2` reader, any value
     * via the two-argument constructor). Only `onCompleted` (23) and `D` (24, 26) read it.
     */
    public int kind;
    /**
     * The single delegate every method casts and calls; its runtime type must match what the
     * invoked method expects, or the cast throws.
     */
    public Object target;

    /**
     * Builds `rows` row objects, each made with `(columns, 1)`, and stores the array as the
     * target. For example rows 3, columns 4 gives a three-element array. Zero rows gives an empty
     * array on which every row access throws, and a negative count throws
     * `NegativeArraySizeException`.
     */
    public ForwardingAdapter(int rows, int columns) {
        kind = 0;
        androidx.appcompat.app.q_2[] matrix = new androidx.appcompat.app.q_2[rows];
        for (int i = 0; i < rows; ++i) {
            matrix[i] = new androidx.appcompat.app.q_2(columns, 1);
        }
        target = matrix;
    }

    /**
     * Plain array lookup, so a row outside 0 to rows-1 throws `ArrayIndexOutOfBoundsException`.
     */
    public androidx.appcompat.app.q_2 getElementAt(int row) {
        return ((androidx.appcompat.app.q_2[]) target)[row];
    }

    /**
     * Assumes each row's `e` field holds a `Float[]`; the value is unboxed on return, and `col` is
     * checked only by the array bounds.
     */
    public float getFloatAt(int row, int col) {
        return ((Float[]) ((androidx.appcompat.app.q_2[]) target)[row].e)[col];
    }

    /**
     * Argument order is value first, then row and column; the float is boxed into the same
     * `Float[]` that `getFloatAt` reads.
     */
    public void setFloatAt(float value, int row, int col) {
        ((Float[]) ((androidx.appcompat.app.q_2[]) target)[row].e)[col] = value;
    }

    /**
     * `ByteBuffer.wrap` shares `data` rather than copying it, so later writes to the array show
     * through. Reads are big-endian and stop at `limit`, and a limit above `data.length` throws
     * `IllegalArgumentException`.
     */
    public ForwardingAdapter(byte[] data, int limit) {
        kind = 9;
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        target = buffer.limit(limit);
    }

    public short getShortAt(int position) {
        // After wrap and limit the position is 0, so `remaining()` equals the limit. With limit
        // 10, position 8 leaves 2 bytes and reads bytes 8 and 9, while position 9 leaves 1 and
        // returns -1.
        int available = ((ByteBuffer) target).remaining() - position;
        if (available >= 2) {
            return ((ByteBuffer) target).getShort(position);
        }
        // The short-read result -1 is the same value that stored bytes FF FF decode to.
        return (short) -1;
    }

    /**
     * Target for `Z`, `o0` and `v0`, which lock the client's `y` before touching its connection
     * fields.
     */
    public ForwardingAdapter(com.google.android.gms.common.api.internal.e_2 client) {
        kind = 10;
        target = client;
    }

    public void writeByteString(ByteString bytes) {
        // The length uses a 7-bit prefix limit, and the raw bytes follow. A 5-byte string writes
        // the single byte 5 and then the 5 bytes; the prefix byte carries no flag bits because the
        // value is ORed with 0.
        writeHeaderLength(bytes.size(), 127);
        ((Buffer) target).write(bytes);
    }

    /**
     * Each element of the raw list must be an `o_2` with a name `a` and a value `b`. An empty list
     * writes nothing.
     */
    public void writeHeaders(ArrayList headers) {
        int count = headers.size();
        for (int i = 0; i < count; i++) {
            o_2 header = (o_2) headers.get(i);
            // The name is lowercased before lookup, and the lowercase form is also what the
            // literal branch writes.
            ByteString name = header.a.toAsciiLowercase();
            // The lookup uses the name only, so the value is always written literally even when
            // the name is found in `wa.q_2.b`.
            Integer index = (Integer) wa.q_2.b.get(name);

            // A found index is written as index+1 with a 4-bit prefix limit of 15. Index 3 writes
            // the single byte 4, while index 14 becomes 15 and writes 15 followed by 0.
            if (index != null) {
                writeHeaderLength(index + 1, 15);
                writeByteString(((o_2) headers.get(i)).b);
            } else {
                ((Buffer) target).writeByte(0);
                // When the name is not found, a zero byte marks the entry, followed by the
                // length-prefixed name and then the length-prefixed value.
                writeByteString(name);
                writeByteString(((o_2) headers.get(i)).b);
            }
        }
    }

    // Variable-length integer: values below the prefix limit fit in one byte, the rest follow in 7-bit groups.
    public void writeHeaderLength(int value, int baseFlag) {
        // The comparison is strict, so a value equal to the prefix limit still takes the long
        // form: 127 with limit 127 writes 127 and then 0.
        if (value < baseFlag) {
            ((Buffer) target).writeByte(0 | value);
            return;
        }
        ((Buffer) target).writeByte(0 | baseFlag);
        // After the prefix byte only the excess is encoded. For value 300 with limit 127 the
        // excess is 173, which writes 0x80|45 (that is, 173) and then 1, giving the bytes 127,
        // 173, 1.
        value -= baseFlag;
        while (value >= 128) {
            ((Buffer) target).writeByte(0x80 | (value & 0x7f));
            // An unsigned shift moves to the next 7-bit group; the loop ends once fewer than 128
            // remain, and that last group is written without the 0x80 continuation bit.
            value >>>= 7;
        }
        ((Buffer) target).writeByte(value);
    }

    /**
     * Kind 7 wraps the stream in a pooled buffered stream so `G()` can rewind it.
     */
    public ForwardingAdapter(InputStream input, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) {
        kind = 7;
        com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream wrapper = new com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(input, pool);
        target = wrapper;
        // The mark's read limit is 5 × 1024 × 1024 bytes; once more than that has been read, the
        // reset in `G()` may fail.
        wrapper.mark(5242880);
    }

    /**
     * Returns the wrapper's buffer to the array pool given at construction; use it only on a
     * kind-7 instance.
     */
    @Override
    public void cleanup() {
        ((com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream) target).release();
    }

    @Override
    public void onSerialConnected() {
        n0_2 controller = (n0_2) target;
        // `getClass()` throws `NullPointerException` when target is null, so a missing controller
        // fails here before anything is logged or posted; the same call serves this purpose in the
        // other controller methods.
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onSerialConnected]");
        // Controller state is updated and `d.i()` is called before the event is posted, so the
        // posted event runs after both.
        controller.p();
        controller.d.i();
        // Posts event code 23 for the controller onto `n0_2.k`; the codes passed to
        // `KeyBuilder.post` in this class are what tell the events apart.
        KeyBuilder.post(controller, 23, n0_2.k);
    }

    @Override
    public void onSerialDisconnected() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onSerialDisconnected]");
        // The static flag `s` is cleared before anything else, so it reads false by the time
        // either event below runs.
        n0_2.s = false;
        controller.p();
        controller.d.i();
        // Event 24 is posted only while the static `x` flag is set; event 25 is always posted
        // after it.
        if (n0_2.x) {
            KeyBuilder.post(controller, 24, n0_2.k);
        }
        KeyBuilder.post(controller, 25, n0_2.k);
    }

    @Override
    public Object G() throws java.io.IOException {
        ((com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream) target).reset();
        // Resets to the mark from the constructor so the same bytes can be read again, then
        // returns the stream itself; the reset's `IOException` propagates to the caller.
        return target;
    }

    public ForwardingAdapter(Context context) {
        kind = 20;
        // Mode 0 opens the preferences file privately; the file name is fixed, so all instances
        // share one store.
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = prefs;
        // Must run after `target` is assigned, because it reads and clears the preferences through
        // `target`.
        clearStateIfRestored(context);
    }

    @Override
    public void H(g0_2 mode, Hashtable data) {
        e0_2 result;
        // Case labels are positions in `z0_2`'s switch map for `g0_2`, not raw ordinals. Map
        // position 3, for example, becomes `ENTERED` and is passed on as `r0(ENTERED, data)`.
        switch (z0_2.$SwitchMap$j3$g0_2[mode.ordinal()]) {
            case 1:
                result = e0_2.BYPASS;
                break;
            case 2:
                result = e0_2.CANCEL;
                break;
            case 3:
                result = e0_2.ENTERED;
                break;
            case 4:
                result = e0_2.INCORRECT_PIN;
                break;
            // Position 5 reports an `INPUT_INVALID` error with an empty message through `M`
            // instead of a result, and returns before `r0`.
            case 5:
                ((n0_2) target).M(b0_2.INPUT_INVALID, "");
                return;
            case 6:
                result = e0_2.TIMEOUT;
                break;
            case 7:
                result = e0_2.WRONG_PIN_LENGTH;
                break;
            default:
                // Map positions without a case are ignored: nothing reaches the controller.
                return;
        }
        ((n0_2) target).r0(result, data);
    }

    /**
     * Synchronized on this adapter, like the read in `clearStateIfRestored`; `commit()` writes
     * synchronously before returning.
     */
    public synchronized void clearPrefs() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    public void clearStateIfRestored(Context context) {
        // The marker lives in the no-backup directory, which Android keeps out of app backups.
        File deviceProtectedDataDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(deviceProtectedDataDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists the check is skipped, so clearing can happen at most once per
        // marker file.
        if (file.exists()) {
            return;
        }
        try {
            // `createNewFile` returns false if the file appeared meanwhile; in that case this call
            // neither checks nor clears.
            if (file.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = ((SharedPreferences) target).getAll().isEmpty();
                }
                // A missing marker with non-empty preferences is treated as state restored from a
                // backup, and all entries are removed.
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPrefs();
                }
            }
        } catch (IOException e) {
            // Level 3 is `Log.DEBUG`; a failure to create the marker is only logged at that level,
            // and the preferences are left untouched.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Behaviour depends on the static device type `j7.g_2.m0`: type 11 copies and reports the
     * record, type 13 reports it as is, and both then send a fixed command. Any other type goes
     * through the prefix and status checks below.
     */
    public void handleSwipeData(j7.c_2 data) {
        j7.g_2 reader = (j7.g_2) target;
        int deviceType = j7.g_2.m0;
        if (deviceType == 11) {
            // The chained assignment gives `reader.m` a fresh record whose `b` array has the
            // length of the incoming one, so the reported record owns its own bytes. A null
            // `data.b` throws here.
            byte[] copy = (reader.m = new j7.c_2()).b = new byte[data.b.length];
            byte[] raw = data.b;
            System.arraycopy(raw, 0, copy, 0, raw.length);
            j7.a_2.x(data.b, reader.m);
            reader.f.swipeMSRData(reader.m);
            k response = new k();
            // `P` is raised before `F()` and the command, and is lowered right after the command
            // returns, so it is true only around this exchange.
            j7.g_2.P = true;
            j7.g_2.F();
            reader.E("7346E131", 0, response);
            j7.g_2.P = false;
            // `T` is set after the command in both fixed-command branches.
            j7.g_2.T = true;
        } else if (deviceType == 13) {
            reader.f.swipeMSRData(data);
            k response = new k();
            j7.g_2.P = true;
            j7.g_2.F();
            reader.E("7353011A0130", 0, response);
            j7.g_2.P = false;
            j7.g_2.T = true;
        } else {
            byte[] raw = data.b;
            // A payload starting 02 01 6B 4C is flagged with a fixed status code.
            if (raw != null && raw.length > 3 && raw[0] == 2 && raw[1] == 1 && raw[2] == 107 && raw[3] == 76) {
                // The code is overwritten and the status checks below run. Since 58880 matches
                // none of the three special codes, the record is reported through `swipeMSRData`
                // and `T` is set.
                data.x = 58880;
            } else {
                // When `M` is false and `N` is true, this branch always returns without reporting
                // the record. For device types 9, 15, 18, 20 and 23 with `P` clear, it first sets
                // `T` and queries a state through `p()`.
                if (!j7.g_2.M && j7.g_2.N) {
                    if ((deviceType == 9 || deviceType == 15 || deviceType == 18 || deviceType == 20 || deviceType == 23)
                            && !j7.g_2.P) {
                        j7.g_2.T = true;
                        com.bumptech.glide.manager.a_2 state = new com.bumptech.glide.manager.a_2(1);
                        // Only a zero return from `p()` updates `a0`; any other return leaves it
                        // unchanged.
                        if (reader.p(state) == 0) {
                            if (state.d) {
                                // `a0` makes `o(...)` run only on the first positive result. It
                                // stays true across repeated positives until a negative result
                                // clears it.
                                if (!j7.g_2.a0) {
                                    j7.g_2.a0 = true;
                                    reader.o(j7.g_2.V, j7.g_2.X, j7.g_2.Y, j7.g_2.Z);
                                }
                                j7.g_2.a0 = true;
                            } else {
                                j7.g_2.a0 = false;
                            }
                        }
                    }
                    return;
                }
                // `raw[1]` is compared as a signed byte, so -93 matches the unsigned byte 163. The
                // length test requires at least three bytes, although only two are checked.
                if (raw != null && raw.length > 2 && raw[0] == 3 && raw[1] == -93) {
                    j7.g_2.T = true;
                    j7.g_2.Q = false;
                    reader.o(j7.g_2.V, j7.g_2.X, j7.g_2.Y, j7.g_2.Z);
                    // A match sets `T`, clears `Q`, calls `o(...)` with the stored static
                    // arguments and returns without reporting the record.
                    return;
                }
            }
            // Status 61092 skips reporting but still sets `T`. Statuses 61088 and 61168 report a
            // timeout with that same code and return without setting `T`. Every other status
            // reports the record and sets `T`.
            int status = data.x;
            if (status != 61092) {
                if (status == 61088) {
                    reader.f.timeout(61088);
                    return;
                }
                if (status == 61168) {
                    reader.f.timeout(61168);
                    return;
                }
                reader.f.swipeMSRData(data);
            }
            j7.g_2.T = true;
        }
    }

    public void handleDeviceConnected() {
        // The whole setup runs only while `reader.a.b` is false; otherwise the call does nothing.
        if (!((j7.g_2) target).a.b) {
            j7.g_2 reader = (j7.g_2) target;
            reader.d();
            // The reader is marked connected (`I` = 1, `r` = true, `deviceConnected` callback)
            // before any device-specific command is sent.
            j7.g_2.I = 1;
            reader.f.deviceConnected();
            reader.r = true;
            int deviceType = j7.g_2.m0;
            // Types 13 and 7 take the final else branch. Types 16, 17, 9, 18, 20 and 23 take the
            // middle block. Types 26 and 27 only call `E.h()`, and any other type gets no further
            // setup.
            if (deviceType != 13 && deviceType != 7) {
                if (deviceType != 16 && deviceType != 17 && deviceType != 9 && deviceType != 18 && deviceType != 20
                        && deviceType != 23) {
                    if (deviceType == 26 || deviceType == 27) {
                        j7.g_2.E.h();
                    }
                } else {
                    // An extra command is sent only when `r()` returns 60939. It is built from
                    // bytes 5 and 1 plus a payload, which is a single byte 1 for type 23 and empty
                    // otherwise, then passed through `j7.a_2.b`.
                    if (reader.r() == 60939) {
                        k response = new k();
                        reader.E(j7.a_2.b(j7.a_2.r((byte) 5, (byte) 1, j7.g_2.m0 == 23 ? new byte[]{1} : new byte[0])),
                                0, response);
                    }
                    if (j7.g_2.m0 == 23) {
                        StringBuilder builder = new StringBuilder();
                        // For type 23, `reader.C` is set only when `e()` succeeds with 0 and the
                        // returned text contains either of two model strings; otherwise `C` keeps
                        // its previous value.
                        if (reader.e(builder) == 0
                                && (builder.toString().contains("VP3310") || builder.toString().contains("VP3320"))) {
                            reader.C = true;
                        }
                    }
                    k response = new k();
                    byte[] bytes;
                    // `M` and `N` are each assigned from substrings of the hex form of `c()`'s
                    // response. Both are overwritten, so a match that is no longer present turns a
                    // previous true into false. For example, a hex string containing FFF70101 sets
                    // `M` to true.
                    if (reader.c(response) == 0 && (bytes = response.b) != null && bytes.length > 0) {
                        String hex = j7.a_2.b(bytes);
                        j7.g_2.M = hex.contains("DFEE7E0101") || hex.contains("FFF70101");
                        j7.g_2.N = hex.contains("DFED180100") || hex.contains("DF891B0100");
                    } else {
                        // If the first read fails or returns nothing, types other than 23 send
                        // `g("0409", ...)` and `c()` is retried into the same response object. If
                        // the retry also fails, `M` and `N` keep their earlier values.
                        if (j7.g_2.m0 != 23) {
                            reader.g("0409", true, "", response);
                        }
                        if (reader.c(response) == 0) {
                            byte[] retried = response.b;
                            if (retried != null && retried.length > 0) {
                                String hex = j7.a_2.b(retried);
                                j7.g_2.M = hex.contains("DFEE7E0101") || hex.contains("FFF70101");
                                j7.g_2.N = hex.contains("DFED180100") || hex.contains("DF891B0100");
                            }
                        }
                    }
                    // `a0` and `P` are cleared and `E.g()` is called for every type in this block,
                    // whether or not the reads above succeeded.
                    j7.g_2.a0 = false;
                    j7.g_2.P = false;
                    j7.g_2.E.g();
                }
            } else {
                // `P` stays raised for the whole 13/7 setup and is lowered at the end, after the
                // optional follow-up.
                j7.g_2.P = true;
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String release = Build.VERSION.RELEASE;
                // `j7.a_2.f` is true only when the manufacturer, the model and the OS release
                // string all match exactly, ignoring case. It is reset to false otherwise, so an
                // earlier value does not carry over.
                if (manufacturer.equalsIgnoreCase("Partner") && model.equalsIgnoreCase("PAT-110")
                        && release.equalsIgnoreCase("4.4.4")) {
                    j7.a_2.f = true;
                } else {
                    j7.a_2.f = false;
                }
                j7.g_2.F();
                k response = new k();
                reader.E("7253012F0142", 0, response);
                // The follow-up command runs only when the reader is still connected, `T` is set
                // and `f()` returns true. The static `m0` is read again at this point.
                if (reader.r && j7.g_2.T) {
                    int currentType = j7.g_2.m0;
                    if ((currentType == 13 || currentType == 7) && reader.f()) {
                        j7.g_2.P = true;
                        j7.g_2.F();
                        k followUp = new k();
                        // The follow-up's result code and response are passed together to
                        // `C(result, followUp)` after `O` is set and `P` is cleared.
                        int result = reader.E("725301110132", 0, followUp);
                        j7.g_2.O = true;
                        j7.g_2.P = false;
                        reader.C(result, followUp);
                    }
                }
                j7.g_2.O = true;
                j7.g_2.P = false;
                // Only type 7 calls `E.g()` here; type 13 ends its setup without it.
                if (j7.g_2.m0 == 7) {
                    j7.g_2.E.g();
                }
            }
        }
    }

    public ForwardingAdapter(int n) {
        kind = 19;
        // The argument is unused. The count of 1 means the first `onSuccess` or `p` call opens the
        // latch, and further countdowns have no effect.
        target = new CountDownLatch(1);
    }

    public ForwardingAdapter() {
        kind = 8;
        // `build` hands this one instance to every loader it creates.
        target = new com.bumptech.glide.load.model.t_2();
    }

    @Override
    public void accept(Object o1, Object o2) {
        PaymentDataRequest request = (PaymentDataRequest) target;
        com.google.android.gms.internal.wallet.b_2 client = (com.google.android.gms.internal.wallet.b_2) o1;
        com.google.android.gms.tasks.TaskCompletionSource result = (com.google.android.gms.tasks.TaskCompletionSource) o2;

        // The args bundle from `client.a()` gains the auto-resolvable-result flag before it is
        // sent.
        Bundle args = client.a();
        args.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
        // This object is written into the parcel as a binder, so the remote side delivers its
        // result through it to the task source `o2`. The leading 0 is passed through as given.
        com.google.android.gms.internal.wallet.a_2 internalResult = new com.google.android.gms.internal.wallet.a_2(0, result);

        try {
            com.google.android.gms.internal.wallet.d_2 service = (com.google.android.gms.internal.wallet.d_2) client.getService();
            service.getClass();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
            // Write order is interface token, payment request, args bundle and callback binder,
            // and the remote side reads them in that order.
            com.google.android.gms.internal.wallet.c_2.b(data, request);
            com.google.android.gms.internal.wallet.c_2.b(data, args);
            data.writeStrongBinder(internalResult);
            try {
                // Flag 1 is `IBinder.FLAG_ONEWAY`, so there is no reply parcel and the call
                // returns without waiting; any outcome arrives through the callback binder.
                service.c.transact(19, data, (Parcel) null, 1);
            } finally {
                // The request parcel is recycled in `finally`, so it is returned even when
                // `transact` throws.
                data.recycle();
            }
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e);
            Status status = Status.RESULT_INTERNAL_ERROR;
            Bundle errorBundle = Bundle.EMPTY;
            // On a `RemoteException` the callback receives `RESULT_INTERNAL_ERROR` directly, which
            // completes the task with a failure instead of leaving it pending.
            internalResult.E0(status, null);
        }
    }

    @Override
    public void X(i0_2 mode) {
        // Only map positions 1 to 5 are handled; any other printer result is dropped.
        switch (z0_2.$SwitchMap$j3$i0_2[mode.ordinal()]) {
            case 1:
                ((n0_2) target).u0(com.bbpos.bbdevice.g0_2.NO_PAPER_OR_COVER_OPENED);
                break;
            case 2:
                ((n0_2) target).u0(com.bbpos.bbdevice.g0_2.OVERHEAT);
                break;
            case 3:
                ((n0_2) target).u0(com.bbpos.bbdevice.g0_2.SUCCESS);
                break;
            case 4:
                ((n0_2) target).u0(com.bbpos.bbdevice.g0_2.WRONG_PRINTER_COMMAND);
                break;
            case 5:
                ((n0_2) target).u0(com.bbpos.bbdevice.g0_2.PRINTER_ERROR);
                break;
        }
    }

    @Override
    public void b(Hashtable data) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        // Only logs and calls `d.i()`; no event is posted and the data goes no further.
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnViposBatchExchangeApduResult] data : " + data);
        controller.d.i();
    }

    @Override
    public void e0(boolean found, Hashtable data) {
        String atr = (String) data.get("atr");
        // `Integer.parseInt` throws `NumberFormatException` when `atrLength` is missing or not
        // numeric, so nothing reaches `t0`.
        int atrLength = Integer.parseInt((String) data.get("atrLength"));
        // The value under `ksn` is passed as the second argument, before `atr`.
        String sessionId = (String) data.get("ksn");
        ((n0_2) target).t0(found, sessionId, atr, atrLength);
    }

    @Override
    public void m0(m1_2 mode, String sessionId) {
        d0_2 result;
        // Map positions outside 1 to 5 return without calling `q0`.
        switch (z0_2.$SwitchMap$j3$m1_2[mode.ordinal()]) {
            case 1:
                result = d0_2.ENTERED;
                break;
            case 2:
                result = d0_2.TIMEOUT;
                break;
            case 3:
                result = d0_2.CANCEL;
                break;
            case 4:
                result = d0_2.WRONG_LENGTH;
                break;
            case 5:
                result = d0_2.BYPASS;
                break;
            default:
                return;
        }
        ((n0_2) target).q0(result, sessionId);
    }

    /**
     * The argument is ignored and `target` stays null, so any method that dereferences the target
     * throws `NullPointerException`.
     */
    public ForwardingAdapter(Object o) {
        kind = 18;
    }

    public ForwardingAdapter(j7.g_2 reader) {
        // Kind 21 marks a reader target; `handleSwipeData` and `handleDeviceConnected` expect this
        // form.
        this(21, reader);
    }

    @Override
    public void g() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onAudioDevicePlugged]");
        // `d.i()` runs only while the static `y` equals 2, but event 4 is posted in every case;
        // unplugging in `l()` follows the same rule with event 5.
        if (n0_2.y == 2) {
            controller.d.i();
        }
        KeyBuilder.post(controller, 4, n0_2.k);
    }

    @Override
    public void l() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onAudioDeviceUnplugged]");
        if (n0_2.y == 2) {
            controller.d.i();
        }
        KeyBuilder.post(controller, 5, n0_2.k);
    }

    @Override
    public void N(v0_2 type, Hashtable data) {
        r_2 result;
        // Position 9 reports an `INPUT_INVALID` error instead of a result. `B` uses the same map
        // but only logs.
        switch (z0_2.$SwitchMap$j3$v0_2[type.ordinal()]) {
            case 1:
                result = r_2.BAD_SWIPE;
                break;
            case 2:
                result = r_2.INSERTED_CARD;
                break;
            case 3:
                result = r_2.MAG_HEAD_FAIL;
                break;
            case 4:
                result = r_2.MSR;
                break;
            case 5:
                result = r_2.NOT_ICC;
                break;
            case 6:
                result = r_2.NO_CARD;
                break;
            case 7:
                result = r_2.TAP_CARD_DETECTED;
                break;
            case 8:
                result = r_2.USE_ICC_CARD;
                break;
            case 9:
                ((n0_2) target).M(b0_2.INPUT_INVALID, "");
                return;
            case 10:
                result = r_2.MANUAL_PAN_ENTRY;
                break;
            default:
                return;
        }
        ((n0_2) target).e0(result, data);
    }

    public ForwardingAdapter(c5.d_2 googleApiClient) {
        this.kind = 12;
        // `checkNotNull` throws on null, so this kind never holds a null client.
        this.target = (c5.d_2) Preconditions.checkNotNull(googleApiClient);
    }

    @Override
    public void Z(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.e_2) target).y.lock();
        try {
            com.google.android.gms.common.api.internal.e_2 client = (com.google.android.gms.common.api.internal.e_2) target;
            // The first non-null bundle is stored as is, later ones are merged into it with
            // `putAll`, and a null bundle leaves the stored one unchanged.
            Bundle hint = client.t;
            if (hint == null) {
                client.t = bundle;
            } else if (bundle != null) {
                hint.putAll(bundle);
            }
            ((com.google.android.gms.common.api.internal.e_2) target).v = ConnectionResult.RESULT_SUCCESS;
            // The result is marked successful before `q` runs, so `q` sees the updated state.
            com.google.android.gms.common.api.internal.e_2.q((com.google.android.gms.common.api.internal.e_2) target);
        } finally {
            ((com.google.android.gms.common.api.internal.e_2) target).y.unlock();
        }
    }

    @Override
    public void o0(int i, boolean z) {
        ((com.google.android.gms.common.api.internal.e_2) target).y.lock();
        try {
            com.google.android.gms.common.api.internal.e_2 client = (com.google.android.gms.common.api.internal.e_2) target;
            // The suspension is forwarded to `n` only when `w` holds a successful result and `x`
            // is still clear. For example, with `w` successful and `x` false, the first call sets
            // `x` and notifies `n`; a second call finds `x` set, clears it and calls `p` instead.
            if (client.x || client.w == null || !client.w.isSuccess()) {
                ((com.google.android.gms.common.api.internal.e_2) target).x = false;
                com.google.android.gms.common.api.internal.e_2.p((com.google.android.gms.common.api.internal.e_2) target, i, z);
            } else {
                ((com.google.android.gms.common.api.internal.e_2) target).x = true;
                ((com.google.android.gms.common.api.internal.e_2) target).n.onConnectionSuspended(i);
            }
        } finally {
            ((com.google.android.gms.common.api.internal.e_2) target).y.unlock();
        }
    }

    @Override
    public void v0(ConnectionResult result) {
        ((com.google.android.gms.common.api.internal.e_2) target).y.lock();
        try {
            ((com.google.android.gms.common.api.internal.e_2) target).v = result;
            // Stores the given result, even a failure, and then lets `q` act on it, all under the
            // same lock.
            com.google.android.gms.common.api.internal.e_2.q((com.google.android.gms.common.api.internal.e_2) target);
        } finally {
            ((com.google.android.gms.common.api.internal.e_2) target).y.unlock();
        }
    }

    @Override
    public void W(i1_2 error, String packet) {
        // Several map positions share an error: 1 and 2, 6 and 16, and 7 and 9. Position 8 and
        // positions above 25 have no case and are dropped.
        switch (z0_2.$SwitchMap$j3$i1_2[error.ordinal()]) {
            case 1:
                ((n0_2) target).M(b0_2.CMD_NOT_AVAILABLE, packet);
                break;
            case 2:
                ((n0_2) target).M(b0_2.CMD_NOT_AVAILABLE, packet);
                break;
            case 3:
                ((n0_2) target).M(b0_2.COMM_ERROR, packet);
                break;
            case 4:
                ((n0_2) target).M(b0_2.COMM_LINK_UNINITIALIZED, packet);
                break;
            case 5:
                ((n0_2) target).M(b0_2.CRC_ERROR, packet);
                break;
            case 6:
                ((n0_2) target).M(b0_2.DEVICE_BUSY, packet);
                break;
            case 7:
                ((n0_2) target).M(b0_2.FAIL_TO_START_BT, packet);
                break;
            case 9:
                ((n0_2) target).M(b0_2.FAIL_TO_START_BT, packet);
                break;
            case 10:
                ((n0_2) target).M(b0_2.INPUT_INVALID, packet);
                break;
            case 11:
                ((n0_2) target).M(b0_2.CASHBACK_NOT_SUPPORTED, packet);
                break;
            case 12:
                ((n0_2) target).M(b0_2.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE, packet);
                break;
            case 13:
                ((n0_2) target).M(b0_2.TIMEOUT, packet);
                break;
            case 14:
                ((n0_2) target).M(b0_2.UNKNOWN, packet);
                break;
            case 15:
                ((n0_2) target).M(b0_2.VOLUME_WARNING_NOT_ACCEPTED, packet);
                break;
            case 16:
                ((n0_2) target).M(b0_2.DEVICE_BUSY, packet);
                break;
            case 17:
                // Positions 17 to 20 reset the static `s` and `y` before reporting. Positions 18
                // to 20 also call `n0_2.m()`, so the reset is done before the controller receives
                // the error.
                n0_2.s = false;
                ((n0_2) target).getClass();
                n0_2.y = 1;
                ((n0_2) target).M(b0_2.FAIL_TO_START_SERIAL, packet);
                break;
            case 18:
                n0_2.s = false;
                ((n0_2) target).getClass();
                n0_2.y = 1;
                ((n0_2) target).getClass();
                n0_2.m();
                ((n0_2) target).M(b0_2.USB_DEVICE_NOT_FOUND, packet);
                break;
            case 19:
                n0_2.s = false;
                ((n0_2) target).getClass();
                n0_2.y = 1;
                ((n0_2) target).getClass();
                n0_2.m();
                ((n0_2) target).M(b0_2.USB_DEVICE_PERMISSION_DENIED, packet);
                break;
            case 20:
                n0_2.s = false;
                ((n0_2) target).getClass();
                n0_2.y = 1;
                ((n0_2) target).getClass();
                n0_2.m();
                ((n0_2) target).M(b0_2.USB_NOT_SUPPORTED, packet);
                break;
            case 21:
                ((n0_2) target).M(b0_2.CHANNEL_BUFFER_FULL, packet);
                break;
            case 22:
                ((n0_2) target).M(b0_2.BLUETOOTH_PERMISSION_DENIED, packet);
                break;
            case 23:
                ((n0_2) target).M(b0_2.HARDWARE_NOT_SUPPORTED, packet);
                break;
            case 24:
                ((n0_2) target).M(b0_2.TAMPER, packet);
                break;
            case 25:
                ((n0_2) target).M(b0_2.PCI_ERROR, packet);
                break;
        }
    }

    @Override
    public void I(p0_2 result, Hashtable details) {
        l0_2 response;
        // A null result skips the ordinal lookup, and both null and unmapped results reach `C0` as
        // a null response.
        if (result != null) {
            switch (f1_2.$SwitchMap$j3$p0_2[result.ordinal()]) {
                case 1:
                    response = l0_2.SUCCESS;
                    break;
                case 2:
                    response = l0_2.VAS_DATA_NOT_FOUND;
                    break;
                case 3:
                    response = l0_2.VAS_DATA_NOT_ACTIVATED;
                    break;
                case 4:
                    response = l0_2.USER_INTERVENTION_REQUIRED;
                    break;
                case 5:
                    response = l0_2.INCORRECT_COMMAND_DATA;
                    break;
                case 6:
                    response = l0_2.UNSUPPORTED_APP_VERSION;
                    break;
                case 7:
                    response = l0_2.NON_VAS_CARD_DETECTED;
                    break;
                default:
                    response = null;
                    break;
            }
        } else {
            response = null;
        }
        ((n0_2) target).C0(response, details);
    }

    @Override
    public void x0(o0_2 status) {
        j0_2 response;
        switch (z0_2.$SwitchMap$j3$o0_2[status.ordinal()]) {
            case 1:
                response = j0_2.APPLICATION_BLOCKED;
                break;
            case 2:
                response = j0_2.APPROVED;
                break;
            case 3:
                response = j0_2.CANCELED_OR_TIMEOUT;
                break;
            case 4:
                response = j0_2.CAPK_FAIL;
                break;
            case 5:
                response = j0_2.CARD_BLOCKED;
                break;
            case 6:
                response = j0_2.CARD_NOT_SUPPORTED;
                break;
            case 7:
                response = j0_2.CONDITION_NOT_SATISFIED;
                break;
            case 8:
                response = j0_2.DECLINED;
                break;
            case 9:
                response = j0_2.DEVICE_ERROR;
                break;
            case 10:
                response = j0_2.ICC_CARD_REMOVED;
                break;
            case 11:
                response = j0_2.INVALID_ICC_DATA;
                break;
            case 12:
                response = j0_2.MISSING_MANDATORY_DATA;
                break;
            case 13:
                // Position 13 returns without reporting; unmapped positions do the same.
                return;
            case 14:
                response = j0_2.NOT_ICC;
                break;
            case 15:
                response = j0_2.NO_EMV_APPS;
                break;
            case 16:
                response = j0_2.TERMINATED;
                break;
            case 17:
                response = j0_2.CANCELED;
                break;
            case 18:
                response = j0_2.TIMEOUT;
                break;
            default:
                return;
        }
        ((n0_2) target).d(response, new Hashtable<>());
    }

    @Override
    public void A0(f0_2 result, int accountType) {
        n0_2 controller = (n0_2) target;
        m_2 response = null;
        // `response` stays null for a null or unmapped result, and that null is still logged and
        // posted along with the account type.
        if (result != null) {
            switch (f1_2.$SwitchMap$j3$f0_2[result.ordinal()]) {
                case 1:
                    response = m_2.SUCCESS;
                    break;
                case 2:
                    response = m_2.CANCEL;
                    break;
                case 3:
                    response = m_2.TIMEOUT;
                    break;
                case 4:
                    response = m_2.INVALID_SELECTION;
                    break;
                default:
                    break;
            }
        }
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnAccountSelectionResult] AccountSelectionResult : "
                + response + ", selectedAccountType : " + accountType);
        controller.d.i();
        // The runnable carries the controller, the mapped result and the account type, and runs
        // later on `n0_2.k`.
        n0_2.k.post(new android.support.v4.os.d_2(controller, response, accountType, 10, 0));
    }

    @Override
    public void q(boolean success) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnDisableInjectMasterKey] isSuccess : " + success);
        controller.d.i();
        // The success flag is only logged; the posted runnable gets just the controller and the
        // code 10.
        n0_2.k.post(new com.bbpos.bbdevice.k(controller, 10));
    }

    @Override
    public void s0(h0_2 reason) {
        // Only positions 1 and 2 are mapped; any other reason is dropped without logging.
        switch (z0_2.$SwitchMap$j3$h0_2[reason.ordinal()]) {
            case 1:
                ((n0_2) target).R(com.bbpos.bbdevice.f0_2.KEYPAD);
                break;
            case 2:
                ((n0_2) target).R(com.bbpos.bbdevice.f0_2.PHONE);
                break;
        }
    }

    @Override
    public void t0(x0_2 status) {
        com.bbpos.bbdevice.s_2 response;
        // Mapping is null-safe: a null or unmapped status is posted as null instead of throwing.
        if (status != null) {
            switch (f1_2.$SwitchMap$j3$x0_2[status.ordinal()]) {
                case 1:
                    response = com.bbpos.bbdevice.s_2.CARD_READ_SUCCESS;
                    break;
                case 2:
                    response = com.bbpos.bbdevice.s_2.IDLE;
                    break;
                case 3:
                    response = com.bbpos.bbdevice.s_2.NOT_READY;
                    break;
                case 4:
                    response = com.bbpos.bbdevice.s_2.PROCESSING;
                    break;
                case 5:
                    response = com.bbpos.bbdevice.s_2.PROCESSING_ERROR_OR_CARD_NOT_REMOVED;
                    break;
                case 6:
                    response = com.bbpos.bbdevice.s_2.READY_TO_READ;
                    break;
                default:
                    response = null;
                    break;
            }
        } else {
            response = null;
        }
        ((n0_2) target).getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onRequestDisplayLEDIndicator] status : " + response);
        ((n0_2) target).d.i();
        // The event is posted with code 24, and the tone callback below uses 25 with the same
        // runnable type.
        n0_2.k.post(new DispatchRunnable(24, (n0_2) target, response));
    }

    @Override
    public void g0(y0_2 tone) {
        com.bbpos.bbdevice.t_2 response;
        if (tone != null) {
            switch (f1_2.$SwitchMap$j3$y0_2[tone.ordinal()]) {
                case 1:
                    response = com.bbpos.bbdevice.t_2.ALERT;
                    break;
                case 2:
                    response = com.bbpos.bbdevice.t_2.SUCCESS;
                    break;
                default:
                    response = null;
                    break;
            }
        } else {
            response = null;
        }
        ((n0_2) target).getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onRequestProduceAudioTone] tone : " + response);
        ((n0_2) target).d.i();
        n0_2.k.post(new DispatchRunnable(25, (n0_2) target, response));
    }

    @Override
    public void S(b1_2 lineNumber) {
        v_2 response;
        if (lineNumber != null) {
            switch (f1_2.$SwitchMap$j3$b1_2[lineNumber.ordinal()]) {
                case 1:
                    response = v_2.CANCEL_BUTTON_PRESSED;
                    break;
                case 2:
                    response = v_2.CONFIRM_BUTTON_PRESSED;
                    break;
                case 3:
                    response = v_2.BUTTON_CONFIRMATION_TIMEOUT;
                    break;
                case 4:
                    response = v_2.DISPLAY_END;
                    break;
                case 5:
                    response = v_2.CANCELLED_BY_COMMAND;
                    break;
                default:
                    response = null;
                    break;
            }
        } else {
            response = null;
        }
        // Null-safe like the methods above; a null or unmapped line is logged and posted as null.
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnDisplayPromptResult] result : " + response);
        controller.d.i();
        n0_2.k.post(new l_2(3, controller, response));
    }

    @Override
    public void p0(l1_2 state, Hashtable data) {
        c0_2 response;
        if (state != null) {
            switch (f1_2.$SwitchMap$j3$l1_2[state.ordinal()]) {
                case 1:
                    response = c0_2.WAITING_FOR_CARD;
                    break;
                case 2:
                    response = c0_2.CARD_DETECTED;
                    break;
                case 3:
                    response = c0_2.WAITING_CARD_REMOVAL;
                    break;
                case 4:
                    response = c0_2.CARD_REMOVED;
                    break;
                case 5:
                    response = c0_2.TIMEOUT;
                    break;
                case 6:
                    response = c0_2.CARD_NOT_SUPPORTED;
                    break;
                case 7:
                    response = c0_2.MULTIPLE_CARD_DETECTED;
                    break;
                default:
                    response = null;
                    break;
            }
        } else {
            response = null;
        }
        ((n0_2) target).p0(response, data);
    }

    @Override
    public void w0(m0_2 error, String message) {
        com.bbpos.bbdevice.h0_2 response;
        if (error != null) {
            switch (f1_2.$SwitchMap$j3$m0_2[error.ordinal()]) {
                case 1:
                    response = com.bbpos.bbdevice.h0_2.FIRMWARE_NOT_SUPPORTED;
                    break;
                case 2:
                    response = com.bbpos.bbdevice.h0_2.INVALID_SESSION;
                    break;
                case 3:
                    response = com.bbpos.bbdevice.h0_2.INVALID_VENDOR_TOKEN;
                    break;
                case 4:
                    response = com.bbpos.bbdevice.h0_2.SESSION_NOT_INITIALIZED;
                    break;
                default:
                    response = null;
                    break;
            }
        } else {
            response = null;
        }
        ((n0_2) target).D0(response, message);
    }

    @Override
    public void m(Hashtable status) {
        ((n0_2) target).w0(g1_2.g(status));
    }

    @Override
    public void k0(u1_2 key) {
        ((n0_2) target).a0(g1_2.c(key));
    }

    @Override
    public void n0(j3.n0_2 line) {
        ((n0_2) target).B0(g1_2.b(line));
    }

    @Override
    public void i(String[] list) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnEmvLoadLog] loadLogs : " + list);
        controller.d.i();
    }

    @Override
    public void k(String[] list) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnEmvTransactionLog] transactionLogs : " + list);
        controller.d.i();
    }

    @Override
    public void u(int count) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onRequestDisplayAsterisk] numofAsterisk : " + count);
        controller.d.i();
        // The asterisk count is posted with the controller for later display handling on `n0_2.k`.
        n0_2.k.post(new androidx.viewpager2.widget.p_2(controller, count, 2));
    }

    /**
     * Methods with empty bodies drop their callback.
     */
    @Override
    public void C() {}

    @Override
    public void J(List tags) {
        ((n0_2) target).T((ArrayList) tags);
    }

    @Override
    public void w(boolean enabled) {
        ((n0_2) target).k(enabled);
    }

    @Override
    public void P(int code, Object payload) {
        // The code and payload are forwarded to `h_2.b` first; only then is the receiver's result
        // code set, so this method needs a `ProfileInstallReceiver` target.
        h_2.b.P(code, payload);
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public void L(int code, Object payload) {
        h_2.b.L(code, payload);
    }

    @Override
    public void E(j3.n0_2 line, String msg) {
        ((n0_2) target).c(g1_2.b(line), msg);
    }

    @Override
    public void x() {}

    @Override
    public void f(String msg) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnViposExchangeApduResult] apdu : " + msg);
        controller.d.i();
    }

    @Override
    public void a0() {
        ((n0_2) target).x();
    }

    @Override
    public void V() {
        ((n0_2) target).a(com.bbpos.bbdevice.u0_2.E);
    }

    @Override
    public void U() {}

    @Override
    public void z() {}

    @Override
    public void M() {
        ((n0_2) target).i(com.bbpos.bbdevice.u0_2.E);
    }

    @Override
    public void t() {}

    @Override
    public void O(t0_2 type) {
        switch (z0_2.$SwitchMap$j3$t0_2[type.ordinal()]) {
            case 1:
                ((n0_2) target).K(p_2.CRITICALLY_LOW);
                break;
            case 2:
                ((n0_2) target).K(p_2.LOW);
                break;
        }
    }

    @Override
    public void v() {}

    @Override
    public void A(u0_2 type) {
        switch (z0_2.$SwitchMap$j3$u0_2[type.ordinal()]) {
            case 1:
                ((n0_2) target).H0(q_2.INSERT);
                break;
            case 2:
                ((n0_2) target).H0(q_2.SWIPE);
                break;
            case 3:
                ((n0_2) target).H0(q_2.SWIPE_OR_INSERT);
                break;
            case 4:
                ((n0_2) target).H0(q_2.TAP);
                break;
            case 5:
                ((n0_2) target).H0(q_2.SWIPE_OR_TAP);
                break;
            case 6:
                ((n0_2) target).H0(q_2.INSERT_OR_TAP);
                break;
            case 7:
                ((n0_2) target).H0(q_2.SWIPE_OR_INSERT_OR_TAP);
                break;
        }
    }

    @Override
    public void u0(boolean found, Hashtable data) {
        ((n0_2) target).f(found, data);
    }

    @Override
    public void h(String type, boolean data) {
        ((n0_2) target).e(type, data);
    }

    @Override
    public void y0() {
        // The call is forwarded only when the `f_2` target's `w` is non-null; otherwise it is
        // dropped.
        if (((com.koushikdutta.async.f_2) target).w != null) {
            ((com.koushikdutta.async.f_2) target).w.y0();
        }
    }

    @Override
    public void onDeviceHere(boolean present) {
        ((n0_2) target).L(present);
    }

    @Override
    public void F(c1_2 data) {
        // Many map positions (1, 2, 5, 6, 7, 9, 15, 18, 20, 25, 26, 28 and any above 45) have no
        // case, so those display messages never reach `O`.
        switch (z0_2.$SwitchMap$j3$c1_2[data.ordinal()]) {
            case 3:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.APPROVED);
                break;
            case 4:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.CALL_YOUR_BANK);
                break;
            case 8:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.DECLINED);
                break;
            case 10:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.ENTER_PIN);
                break;
            case 11:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.INCORRECT_PIN);
                break;
            case 12:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.INSERT_CARD);
                break;
            case 13:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.LAST_PIN_TRY);
                break;
            case 14:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.NOT_ACCEPTED);
                break;
            case 16:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.PIN_OK);
                break;
            case 17:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.PLEASE_WAIT);
                break;
            case 19:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.PROCESSING);
                break;
            case 21:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.REFER_TO_YOUR_PAYMENT_DEVICE);
                break;
            case 22:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.REMOVE_CARD);
                break;
            case 23:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.TRANSACTION_TERMINATED);
                break;
            case 24:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.TRY_AGAIN);
                break;
            case 27:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.USE_MAG_STRIPE);
                break;
            case 29:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.PRESENT_CARD);
                break;
            case 30:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.SELECT_ACCOUNT);
                break;
            case 31:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.APPROVED_PLEASE_SIGN);
                break;
            case 32:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.PRESENT_CARD_AGAIN);
                break;
            case 33:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.AUTHORISING);
                break;
            case 34:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.INSERT_SWIPE_OR_TRY_ANOTHER_CARD);
                break;
            case 35:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.INSERT_OR_SWIPE_CARD);
                break;
            case 36:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.MULTIPLE_CARDS_DETECTED);
                break;
            case 37:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.TIMEOUT);
                break;
            case 38:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.APPLICATION_EXPIRED);
                break;
            case 39:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.FINAL_CONFIRM);
                break;
            case 40:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.SHOW_THANK_YOU);
                break;
            case 41:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.PIN_TRY_LIMIT_EXCEEDED);
                break;
            case 42:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.NOT_ICC_CARD);
                break;
            case 43:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.CARD_INSERTED);
                break;
            case 44:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.CARD_REMOVED);
                break;
            case 45:
                ((n0_2) target).O(com.bbpos.bbdevice.w_2.NO_EMV_APPS);
                break;
        }
    }

    @Override
    public void B(v0_2 type, String msg) {
        r_2 response;
        // Only positions 1 to 6 and 10 are mapped; the rest return before logging. The mapped
        // result is used only for the log line.
        switch (z0_2.$SwitchMap$j3$v0_2[type.ordinal()]) {
            case 1:
                response = r_2.BAD_SWIPE;
                break;
            case 2:
                response = r_2.INSERTED_CARD;
                break;
            case 3:
                response = r_2.MAG_HEAD_FAIL;
                break;
            case 4:
                response = r_2.MSR;
                break;
            case 5:
                response = r_2.NOT_ICC;
                break;
            case 6:
                response = r_2.NO_CARD;
                break;
            case 10:
                response = r_2.MANUAL_PAN_ENTRY;
                break;
            default:
                return;
        }
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + response);
        controller.d.i();
    }

    @Override
    public void r0() {}

    @Override
    public boolean s(View drawerView) {
        // `LEFT|RIGHT` is 7, so gravity `START` passes while `TOP` (48) gives 0 and returns false.
        // Lock mode 2 is `LOCK_MODE_LOCKED_OPEN`, which also returns false, and true means the
        // drawer was told to close.
        if ((((DrawerLayout.LayoutParams) drawerView.getLayoutParams()).gravity & (android.view.Gravity.LEFT | android.view.Gravity.RIGHT)) == 0 || ((DrawerLayout) target).getDrawerLockMode(drawerView) == 2) {
            return false;
        }
        ((DrawerLayout) target).closeDrawer(drawerView);
        return true;
    }

    @Override
    public void onRequestOnlineProcess(String tlv) {
        ((n0_2) target).Q(tlv);
    }

    @Override
    public void c0() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onRequestPanConfirm]");
        controller.d.i();
    }

    @Override
    public void j(String value) {
        ((n0_2) target).t(value);
    }

    @Override
    public void onRequestFinalConfirm() {
        ((n0_2) target).P();
    }

    @Override
    public void d0() {}

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void n(Exception exception) {
        ((l3.g_2) target).m("unknown.local-payment.tokenize.failed");
        ((l3.g_2) target).j(exception);
    }

    @Override
    public void y(String s) {
        try {
            // The success event is recorded only after parsing succeeds, so a parse failure
            // records only the failure event.
            LocalPaymentResult result = LocalPaymentResult.fromJson(s);
            ((l3.g_2) target).m("unknown.local-payment.tokenize.succeeded");
            ((l3.g_2) target).i(result);
        } catch (JSONException exception) {
            // A malformed JSON string goes through the same path as a tokenize failure.
            n(exception);
        }
    }

    @Override
    public void q0() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnPanConfirmResult]");
        controller.d.i();
    }

    @Override
    public void p(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onRequestClearDisplay() {
        ((n0_2) target).N();
    }

    @Override
    public void f0() {
        // A registered user goes straight to the comment editor for this lot. Otherwise a dialog
        // asks for login, whose positive button gets a listener bound to this adapter.
        if (AuthController.getInstance().isRegistered()) {
            LotCommentsFragment fragment = (LotCommentsFragment) target;
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            fragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            String lotId = ((LotCommentsFragment) target).lot.getId();
            Bundle args = new Bundle();
            args.putString("key_comment_lot_id", lotId);
            Fragment childFragment = new CommentEditFragment();
            childFragment.setArguments(args);
            // The editor replaces the content of `R.id.fragment` and is added to the back stack,
            // so Back returns to the comments list.
            transaction.replace(R.id.fragment, childFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            String message = ((LotCommentsFragment) target).getActivity().getResources().getString(R.string.comments_login_required);
            new AlertDialog.Builder(((LotCommentsFragment) target).getActivity())
                    .setTitle(R.string.write_a_comment)
                    .setMessage(message)
                    .setPositiveButton(R.string.btnLogin, new DialogClickListener2(0, this))
                    .setNeutralButton(R.string.btnCancel, null).show();
        }
    }

    @Override
    public void onDeviceReset() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onDeviceReset]");
        controller.d.i();
        KeyBuilder.post(controller, 14, n0_2.k);
    }

    @Override
    public void r() {
        LotCommentsFragment fragment = (LotCommentsFragment) target;
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        fragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        String lotId = ((LotCommentsFragment) target).lot.getId();
        Bundle args = new Bundle();
        // `key_comment` is put with a null value, so the editor receives the key but no comment,
        // unlike `f0`, which omits it.
        args.putSerializable("key_comment", null);
        args.putString("key_comment_lot_id", lotId);
        Fragment childFragment = new CommentEditFragment();
        childFragment.setArguments(args);
        transaction.replace(R.id.fragment, childFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void a() {}

    @Override
    public void onReturnNfcDataExchangeResult(boolean success, Hashtable data) {
        ((n0_2) target).o0(success, data);
    }

    @Override
    public void onReturnPowerOffIccResult(boolean success) {
        ((n0_2) target).s0(success);
    }

    @Override
    public void T() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onRequestDisconnect]");
        controller.d.i();
        KeyBuilder.post(controller, 16, n0_2.k);
    }

    @Override
    public void onEnterStandbyMode() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onEnterStandbyMode]");
        controller.d.i();
        KeyBuilder.post(controller, 15, n0_2.k);
    }

    @Override
    public void onPowerDown() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onPowerDown]");
        controller.d.i();
        KeyBuilder.post(controller, 12, n0_2.k);
    }

    @Override
    public void b0() {}

    @Override
    public void onReturnCAPKLocation(String location) {
        ((n0_2) target).c0(location);
    }

    @Override
    public void onRequestStartEmv() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onRequestStartEmv]");
        controller.d.i();
        KeyBuilder.post(controller, 18, n0_2.k);
    }

    @Override
    public void e() {}

    @Override
    public void onCompleted(Exception exception) {
        // Kind 23 completes an AndroidAsync SimpleFuture target. Every other kind assumes target is a u7.o_2.
        switch (kind) {
            // Kind 23 is set only through the two-argument constructor; every other kind takes the
            // default branch.
            case 23:
                ((com.koushikdutta.async.future.SimpleFuture) target).setComplete(exception);
                break;
            default:
                ((u7.o_2) target).g(exception);
                break;
        }
    }

    @Override
    public void onUsbConnected() {
        ((n0_2) target).F0();
    }

    @Override
    public void onReturnDeviceInfo(Hashtable data) {
        ((n0_2) target).f0(data);
    }

    @Override
    public void onReturnApduResult(boolean success, Hashtable data) {
        // Null data is replaced by an empty table, so `Y` always receives a non-null map.
        if (data == null) {
            ((n0_2) target).Y(success, new Hashtable<>());
            return;
        }
        String apdu = (String) data.get("apdu");
        // A missing `apdu` entry becomes the empty string.
        if (apdu == null) {
            apdu = "";
        }
        int apduLength;
        boolean parsed = true;
        try {
            apduLength = Integer.parseInt((String) data.get("apduLength"));
        } catch (Exception exception) {
            // The fallback length is computed, but `parsed` is false, so `apduLength` is left out
            // of the output.
            apduLength = apdu.length();
            parsed = false;
        }

        // Only `apdu` and, when parsed, `apduLength` (now an `Integer`, not a `String`) are
        // copied. For example, `{apdu:"9000", apduLength:"4"}` becomes `{apdu:"9000",
        // apduLength:4}`, and all other keys are dropped.
        Hashtable normalized = new Hashtable();
        normalized.put("apdu", apdu);
        if (parsed) {
            normalized.put("apduLength", apduLength);
        }

        ((n0_2) target).Y(success, normalized);
    }

    @Override
    public void onReturnEnableAccountSelectionResult(boolean success) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnEnableAccountSelectionResult] isSuccess : " + success);
        controller.d.i();
        // Enable and disable account selection post the same runnable type with codes 6 and 7; the
        // enable-input-amount result below uses 8.
        n0_2.k.post(new com.bbpos.bbdevice.c_2(success, 6));
    }

    @Override
    public void onReturnDisableAccountSelectionResult(boolean success) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnDisableAccountSelectionResult] isSuccess : " + success);
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.c_2(success, 7));
    }

    @Override
    public void onRequestKeypadResponse() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onRequestKeypadResponse]");
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.k(controller, 6));
    }

    @Override
    public void onDeviceDisplayingPrompt() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onDeviceDisplayingPrompt]");
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.k(controller, 3));
    }

    @Override
    public void onReturnUpdateCAPKResult(boolean success) {
        ((n0_2) target).A0(success);
    }

    @Override
    public void z0(Object o) {
        // The received bytes are read as a short with little-endian order to give the checksum
        // sent on the wire.
        short actualCrc = w7.f_2.g((byte[]) o, ByteOrder.LITTLE_ENDIAN);
        int expectedCrc = (int) ((w7.e_2) target).n.t.getValue();
        // Only the low 16 bits of the running checksum take part in the comparison; a value of
        // 0x12345, for example, is compared as 0x2345.
        if ((short) expectedCrc != actualCrc) {
            ((w7.e_2) target).n.c(new IOException("CRC mismatch"));
            return;
        }
        ((w7.e_2) target).n.t.reset();
        // On a match the checksum is reset, `r` is cleared and `f` continues with the holder's
        // `e`.
        w7.e_2 holder = (w7.e_2) target;
        w7.f_2 connection = holder.n;
        connection.r = false;
        connection.f(holder.e);
    }

    @Override
    public void onRequestPrintData(int index, boolean printing) {
        ((n0_2) target).S(index, printing);
    }

    @Override
    public void onReturnEmvCardNumber(boolean isGeniusCard, String encTrack2) {
        ((n0_2) target).i0(isGeniusCard, encTrack2);
    }

    @Override
    public void onReturnEmvCardDataResult(boolean success, String data) {
        ((n0_2) target).h0(success, data);
    }

    @Override
    public void onReturnReversalData(String data) {
        ((n0_2) target).y0(data);
    }

    /**
     * Stores any kind and target as given; the `j7.g_2` constructor and the callers of kinds 23,
     * 24 and 26 rely on this form.
     */
    public ForwardingAdapter(int action, Object context) {
        this.kind = action;
        this.target = context;
    }

    @Override
    public void onReturnAmountConfirmResult(boolean success) {
        ((n0_2) target).X(success);
    }

    @Override
    public void onReturnAmount(Hashtable data) {
        ((n0_2) target).W(data);
    }

    @Override
    public void onReturnBatchData(String data) {
        ((n0_2) target).Z(data);
    }

    @Override
    public void onReturnCancelCheckCardResult(boolean success) {
        ((n0_2) target).d0(success);
    }

    @Override
    public void Q() {}

    @Override
    public void R() {}

    @Override
    public void onReturnControlLEDResult(boolean enabled, String color) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnControlLEDResult] isSuccess : " + enabled + ", errorMessage : " + color);
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.f_2(enabled, color, 0));
    }

    @Override
    public void onReturnCAPKList(List result) {
        // Each element must be a `u1_2` and is converted by `g1_2.c` into a new list. An empty
        // input gives an empty list, and a null list throws.
        ArrayList normalized = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            normalized.add(g1_2.c((u1_2) result.get(i)));
        }
        ((n0_2) target).b0(normalized);
    }

    @Override
    public void onRequestSetAmount() {
        ((n0_2) target).U();
    }

    @Override
    public void onReturnReadWiFiSettingsResult(boolean success, Hashtable data) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnReadWiFiSettingsResult] isSuccess : " + success + ", data : " + data);
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.e_2(success, data, 8));
    }

    @Override
    public void onReturnEnableInputAmountResult(boolean success) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnEnableInputAmountResult] isSuccess : " + success);
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.c_2(success, 8));
    }

    @Override
    public void onRequestTerminalTime() {
        ((n0_2) target).V();
    }

    @Override
    public void j0() {}

    @Override
    public void onUsbDisconnected() {
        // Resets the static state in the same way as USB error positions 18 to 20 in `W`, then
        // reports the disconnect through `G0` instead of an error.
        n0_2.s = false;
        ((n0_2) target).getClass();
        n0_2.y = 1;
        ((n0_2) target).getClass();
        n0_2.m();
        ((n0_2) target).G0();
    }

    @Override
    public void onReturnDisableInputAmountResult(boolean success) {
        ((n0_2) target).g0(success);
    }

    @Override
    public void onWaitingReprintOrPrintNext() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onWaitingReprintOrPrintNext]");
        controller.d.i();
        KeyBuilder.post(controller, 2, n0_2.k);
    }

    @Override
    public void i0() {}

    @Override
    public void c() {}

    @Override
    public void d() {}

    @Override
    public void onReturnReadGprsSettingsResult(boolean success, Hashtable data) {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnReadGprsSettingsResult] isSuccess : " + success + ", data : " + data);
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.e_2(success, data, 7));
    }

    @Override
    public void onReturnUpdateWiFiSettingsResult(boolean success, Hashtable data) {
        n0_2 controller = (n0_2) target;
        // The data is normalised once, and the same table is both logged and posted. The
        // read-settings callbacks pass their raw data instead.
        Hashtable normalized = g1_2.f(data);
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnUpdateWiFiSettingsResult] isSuccess : " + success + ", data : " + normalized);
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.e_2(success, normalized, 6));
    }

    @Override
    public void onPowerButtonPressed() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onPowerButtonPressed]");
        // Unlike most posting callbacks, this one does not call `d.i()` before posting event 13.
        KeyBuilder.post(controller, 13, n0_2.k);
    }

    @Override
    public void onReturnEncryptPinResult(boolean success, Hashtable data) {
        ((n0_2) target).m0(success, data);
    }

    @Override
    public void onReturnEncryptDataResult(boolean success, Hashtable data) {
        ((n0_2) target).l0(success, data);
    }

    @Override
    public void onReturnInjectSessionKeyResult(boolean success, Hashtable data) {
        ((n0_2) target).n0(success, data);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Acts only when the fragment is visible, a search term is active and the box has just
        // been emptied. With term "lamp" and new text "", the list reloads unfiltered; with new
        // text "la", the method returns false.
        if (!((RetailProductsFragment) target).isVisible()
                || TextUtils.isEmpty(((RetailProductsFragment) target).searchTerm) || !TextUtils.isEmpty(s)) {
            return false;
        }
        ((RetailProductsFragment) target).searchTerm = null;
        ((RetailProductsFragment) target).products.clear();
        ((RetailProductsFragment) target).adapter.notifyDataSetChanged();
        ((RetailProductsFragment) target).productLoader.reset();
        ((RetailProductsFragment) target).noResultsContainer.setVisibility(View.INVISIBLE);
        ((RetailProductsFragment) target).loadProducts();
        // Returns true only when it cleared the search and reloaded.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        RetailProductsFragment fragment = (RetailProductsFragment) target;
        // Storing the term on the fragment is what lets `onQueryTextChange` later detect an active
        // search; an empty submitted query counts as no search there.
        fragment.searchTerm = query;
        fragment.products.clear();
        fragment.adapter.notifyDataSetChanged();
        // The loader is reset before the new term goes into its query, so loading starts from the
        // beginning with the new term. The request must be a ProductRequest.
        fragment.productLoader.reset();
        ((ProductRequest) fragment.productLoader.request).searchTerm = query;
        fragment.noResultsContainer.setVisibility(View.INVISIBLE);
        fragment.loadProducts();
        return true;
    }

    @Override
    public void onReturnUpdateAIDResult(Hashtable data) {
        Hashtable normalized = g1_2.f(data);
        ((n0_2) target).z0(normalized);
    }

    @Override
    public void onReturnReadAIDResult(Hashtable data) {
        ((n0_2) target).v0(g1_2.g(data));
    }

    @Override
    public void onReturnEmvReportList(Hashtable data) {
        ((n0_2) target).k0(data);
    }

    @Override
    public void onSessionInitialized() {
        ((n0_2) target).E0();
    }

    @Override
    public void onPrintDataEnd() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onPrintDataEnd]");
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.k(controller, 8));
    }

    @Override
    public void onPrintDataCancelled() {
        n0_2 controller = (n0_2) target;
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onPrintDataCancelled]");
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.k(controller, 7));
    }

    @Override
    public void o(Hashtable data) {}

    @Override
    public void onReturnUpdateGprsSettingsResult(boolean success, Hashtable data) {
        n0_2 controller = (n0_2) target;
        Hashtable normalized = g1_2.f(data);
        controller.getClass();
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [onReturnUpdateGprsSettingsResult] isSuccess : " + success + ", data : " + normalized);
        controller.d.i();
        n0_2.k.post(new com.bbpos.bbdevice.e_2(success, normalized, 5));
    }

    @Override
    public void onReturnEmvReport(String report) {
        ((n0_2) target).j0(report);
    }

    /**
     * Draws the `g_2` target's `a` onto the given canvas.
     */
    @Override
    public void K(Canvas canvas) {
        ((com.google.android.material.transition.platform.g_2) target).a.draw(canvas);
    }

    @Override
    public void D(t_2 emitter, ByteBufferList bb) {
        switch (kind) {
            case 24:
                ((u_2) target).g(bb);
                // Kind 24 hands the buffer to `g` first; `emitter.a()` is called only if bytes are
                // left unconsumed afterwards.
                if (bb.remaining() > 0) {
                    emitter.a();
                    break;
                }
                return;
            case 26: {
                // First byte of a frame header: mask flag and 7-bit payload length.
                u7.n0_2 parser = (u7.n0_2) target;
                // Exactly one byte is consumed per call, so the caller must supply at least one.
                byte header = bb.get();
                boolean masked = (header & 0x80) == 128;
                parser.e = masked;
                int length = header & 0x7f;
                parser.i = length;
                // Masking with 0x7f keeps the length in 0–127, so the lower bound always holds.
                // For example, header 0x85 gives masked=true and length 5, so state 3 is selected.
                if (length >= 0 && length <= 125) {
                    parser.c = masked ? 3 : 4;
                } else {
                    // Length 126 needs 2 more length bytes and 127 needs 8; both move the parser
                    // to state 2, which reads them.
                    parser.h = length == 126 ? 2 : 8;
                    parser.c = 2;
                }
                ((u7.n0_2) target).i();
                return;
            }
            default:
                // Any other kind reads bytes from the list into the `t` array of the target's `e`.
                bb.get(((v7.b_2) ((b7.d_2) target).e).t);
                return;
        }
    }

    @Override
    public void h0(boolean connected, Hashtable details) {
        ((n0_2) target).j(connected, details);
    }

    @Override
    public com.bumptech.glide.load.model.v_2 build(com.bumptech.glide.load.model.b0_2 data) {
        // The `data` argument is ignored, and every loader built wraps the same `t_2` created in
        // the no-argument constructor.
        return new w3.a_2((com.bumptech.glide.load.model.t_2) target);
    }
}

// Stands in for com.bbpos.bbdevice.n0_2, the minified BBDeviceController of the BBPOS card reader SDK (not served): no reader can be had, so nothing ever calls its listener.
package com.bbpos.bbdevice;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The reader controller, as far as the project uses it: its listener, the handler that results
 * are posted on, and the report methods that the reader layer's callbacks end in.
 */
public class n0_2 {

    /** Told what the reader asks for and reports. */
    public interface Listener {
        void onRequestDisplayText(w_2 text);

        void onRequestDisplayLEDIndicator(s_2 led);

        void onRequestProduceAudioTone(t_2 tone);

        void onWaitingForCard(q_2 mode);

        void onBatteryLow(p_2 status);

        void onReturnTransactionResult(j0_2 result);

        void onReturnCAPKList(List capkList);
    }

    /** Keeps the time of the reader's last activity. */
    public static final class Activity {
        public long lastActivity;

        public void i() {
            lastActivity = SystemClock.uptimeMillis();
        }
    }

    public static Listener n;

    /** The handler that results are posted on. */
    public static final Handler k = new Handler(Looper.getMainLooper());

    /** Whether a serial link is up. */
    public static boolean s;

    /** Whether the serial link was in use when it went away. */
    public static boolean x;

    /** The connection state: 1 when nothing is connected, 2 for an audio link. */
    public static int y = 1;

    public final Activity d = new Activity();

    /** The last error reported and its message. */
    public b0_2 lastError;
    public String lastErrorMessage;

    /** Forgets the USB device. */
    public static void m() {
        s = false;
        y = 1;
    }

    /** Resets the controller's state after a link change. */
    public void p() {
        lastError = null;
        lastErrorMessage = null;
    }

    private void report(String event, Object value) {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] [" + event + "] " + value);
    }

    public void M(b0_2 error, String message) {
        lastError = error;
        lastErrorMessage = message;
        report("onError", error + " " + message);
    }

    public void O(w_2 text) {
        report("onRequestDisplayText", text);
        if (n != null) {
            n.onRequestDisplayText(text);
        }
    }

    public void H0(q_2 mode) {
        report("onWaitingForCard", mode);
        if (n != null) {
            n.onWaitingForCard(mode);
        }
    }

    public void K(p_2 status) {
        report("onBatteryLow", status);
        if (n != null) {
            n.onBatteryLow(status);
        }
    }

    public void d(j0_2 result, Hashtable data) {
        report("onReturnTransactionResult", result);
        if (n != null) {
            n.onReturnTransactionResult(result);
        }
    }

    public void b0(ArrayList capkList) {
        report("onReturnCAPKList", capkList);
        if (n != null) {
            n.onReturnCAPKList(capkList);
        }
    }

    public void r0(e0_2 result, Hashtable data) {
        report("onReturnPinEntryResult", result);
    }

    public void u0(g0_2 result) {
        report("onReturnPrintResult", result);
    }

    public void t0(boolean found, String ksn, String atr, int atrLength) {
        report("onReturnPowerOnIccResult", found + ", ksn : " + ksn + ", atr : " + atr + ", atrLength : " + atrLength);
    }

    public void q0(d0_2 result, String ksn) {
        report("onReturnPinEntryResult", result + ", ksn : " + ksn);
    }

    public void e0(r_2 result, Hashtable data) {
        report("onReturnCheckCardResult", result);
    }

    public void C0(l0_2 result, Hashtable data) {
        report("onReturnVasResult", result);
    }

    public void R(f0_2 source) {
        report("onRequestPinEntry", source);
    }

    public void p0(c0_2 result, Hashtable data) {
        report("onReturnNfcDetectCardResult", result);
    }

    public void D0(h0_2 error, String message) {
        report("onSessionError", error + " " + message);
    }

    public void w0(Hashtable status) {
        report("onReturnDeviceInfo", status);
    }

    public void a0(Hashtable capk) {
        report("onReturnCAPKDetail", capk);
    }

    public void B0(String line) {
        report("onRequestDisplayText", line);
    }

    public void c(String line, String message) {
        report("onRequestDisplayText", line + " " + message);
    }

    public void T(ArrayList tags) {
        report("onReturnEmvTags", tags);
    }

    public void k(boolean enabled) {
        report("onReturnAccountSelectionEnabled", enabled);
    }

    public void x() {
        report("onBTConnected", null);
    }

    public void a(u0_2 mode) {
        report("onConnected", mode);
    }

    public void i(u0_2 mode) {
        report("onDisconnected", mode);
    }

    public void f(boolean found, Hashtable data) {
        report("onReturnPowerOnNfcResult", found + ", " + data);
    }

    public void e(String type, boolean value) {
        report("onReturnSetting", type + " : " + value);
    }

    public void L(boolean present) {
        report("onDeviceHere", present);
    }

    public void Q(String tlv) {
        report("onRequestOnlineProcess", tlv);
    }

    public void t(String value) {
        report("onRequestSelectApplication", value);
    }

    public void P() {
        report("onRequestFinalConfirm", null);
    }

    public void N() {
        report("onRequestClearDisplay", null);
    }

    public void o0(boolean success, Hashtable data) {
        report("onReturnNfcDataExchangeResult", success + ", " + data);
    }

    public void s0(boolean success) {
        report("onReturnPowerOffIccResult", success);
    }

    public void c0(String location) {
        report("onReturnCAPKLocation", location);
    }

    public void F0() {
        report("onUsbConnected", null);
    }

    public void f0(Hashtable data) {
        report("onReturnDeviceInfo", data);
    }

    public void Y(boolean success, Hashtable data) {
        report("onReturnApduResult", success + ", " + data);
    }

    public void A0(boolean success) {
        report("onReturnUpdateCAPKResult", success);
    }

    public void S(int index, boolean printing) {
        report("onRequestPrintData", index + ", " + printing);
    }

    public void i0(boolean isGeniusCard, String encTrack2) {
        report("onReturnEmvCardNumber", isGeniusCard);
    }

    public void h0(boolean success, String data) {
        report("onReturnEmvCardDataResult", success);
    }

    public void y0(String data) {
        report("onReturnReversalData", data);
    }

    public void X(boolean success) {
        report("onReturnAmountConfirmResult", success);
    }

    public void W(Hashtable data) {
        report("onReturnAmount", data);
    }

    public void Z(String data) {
        report("onReturnBatchData", data);
    }

    public void d0(boolean success) {
        report("onReturnCancelCheckCardResult", success);
    }

    public void U() {
        report("onRequestSetAmount", null);
    }

    public void V() {
        report("onRequestTerminalTime", null);
    }

    public void G0() {
        report("onUsbDisconnected", null);
    }

    public void g0(boolean success) {
        report("onReturnDisableInputAmountResult", success);
    }

    public void m0(boolean success, Hashtable data) {
        report("onReturnEncryptPinResult", success + ", " + data);
    }

    public void l0(boolean success, Hashtable data) {
        report("onReturnEncryptDataResult", success + ", " + data);
    }

    public void n0(boolean success, Hashtable data) {
        report("onReturnInjectSessionKeyResult", success + ", " + data);
    }

    public void z0(Hashtable data) {
        report("onReturnUpdateAIDResult", data);
    }

    public void v0(Hashtable data) {
        report("onReturnReadAIDResult", data);
    }

    public void k0(Hashtable data) {
        report("onReturnEmvReportList", data);
    }

    public void E0() {
        report("onSessionInitialized", null);
    }

    public void j0(String report) {
        report("onReturnEmvReport", report);
    }

    public void j(boolean connected, Hashtable details) {
        report("onReturnCheckCardResult", connected + ", " + details);
    }
}

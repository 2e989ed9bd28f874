// Stands in for j3.s0_2, the minified listener of the BBPOS card reader SDK's internal reader layer (SDK not served; no reader can be had, so nothing calls it).
package j3;

import java.util.Hashtable;
import java.util.List;

/** Told everything the reader layer reports: link changes, prompts, card and transaction results. */
public interface s0_2 {
    void onSerialConnected();

    void onSerialDisconnected();

    void H(g0_2 mode, Hashtable data);

    void X(i0_2 mode);

    void b(Hashtable data);

    void e0(boolean found, Hashtable data);

    void m0(m1_2 mode, String sessionId);

    void g();

    void l();

    void N(v0_2 type, Hashtable data);

    void W(i1_2 error, String packet);

    void I(p0_2 result, Hashtable details);

    void x0(o0_2 status);

    void A0(f0_2 result, int accountType);

    void q(boolean success);

    void s0(h0_2 reason);

    void t0(x0_2 status);

    void g0(y0_2 tone);

    void S(b1_2 lineNumber);

    void p0(l1_2 state, Hashtable data);

    void w0(m0_2 error, String message);

    void m(Hashtable status);

    void k0(u1_2 key);

    void n0(j3.n0_2 line);

    void i(String[] list);

    void k(String[] list);

    void u(int count);

    void C();

    void J(List tags);

    void w(boolean enabled);

    void E(j3.n0_2 line, String msg);

    void x();

    void f(String msg);

    void a0();

    void V();

    void U();

    void z();

    void M();

    void t();

    void O(t0_2 type);

    void v();

    void A(u0_2 type);

    void u0(boolean found, Hashtable data);

    void h(String type, boolean data);

    void onDeviceHere(boolean present);

    void F(c1_2 data);

    void B(v0_2 type, String msg);

    void r0();

    void onRequestOnlineProcess(String tlv);

    void c0();

    void j(String value);

    void onRequestFinalConfirm();

    void d0();

    void q0();

    void onRequestClearDisplay();

    void onDeviceReset();

    void onReturnNfcDataExchangeResult(boolean success, Hashtable data);

    void onReturnPowerOffIccResult(boolean success);

    void T();

    void onEnterStandbyMode();

    void onPowerDown();

    void b0();

    void onReturnCAPKLocation(String location);

    void onRequestStartEmv();

    void e();

    void onUsbConnected();

    void onReturnDeviceInfo(Hashtable data);

    void onReturnApduResult(boolean success, Hashtable data);

    void onReturnEnableAccountSelectionResult(boolean success);

    void onReturnDisableAccountSelectionResult(boolean success);

    void onRequestKeypadResponse();

    void onDeviceDisplayingPrompt();

    void onReturnUpdateCAPKResult(boolean success);

    void onRequestPrintData(int index, boolean printing);

    void onReturnEmvCardNumber(boolean isGeniusCard, String encTrack2);

    void onReturnEmvCardDataResult(boolean success, String data);

    void onReturnReversalData(String data);

    void onReturnAmountConfirmResult(boolean success);

    void onReturnAmount(Hashtable data);

    void onReturnBatchData(String data);

    void onReturnCancelCheckCardResult(boolean success);

    void Q();

    void R();

    void onReturnControlLEDResult(boolean enabled, String color);

    void onReturnCAPKList(List result);

    void onRequestSetAmount();

    void onReturnReadWiFiSettingsResult(boolean success, Hashtable data);

    void onReturnEnableInputAmountResult(boolean success);

    void onRequestTerminalTime();

    void j0();

    void onUsbDisconnected();

    void onReturnDisableInputAmountResult(boolean success);

    void onWaitingReprintOrPrintNext();

    void i0();

    void c();

    void d();

    void onReturnReadGprsSettingsResult(boolean success, Hashtable data);

    void onReturnUpdateWiFiSettingsResult(boolean success, Hashtable data);

    void onPowerButtonPressed();

    void onReturnEncryptPinResult(boolean success, Hashtable data);

    void onReturnEncryptDataResult(boolean success, Hashtable data);

    void onReturnInjectSessionKeyResult(boolean success, Hashtable data);

    void onReturnUpdateAIDResult(Hashtable data);

    void onReturnReadAIDResult(Hashtable data);

    void onReturnEmvReportList(Hashtable data);

    void onSessionInitialized();

    void onPrintDataEnd();

    void onPrintDataCancelled();

    void o(Hashtable data);

    void onReturnUpdateGprsSettingsResult(boolean success, Hashtable data);

    void onReturnEmvReport(String report);

    void h0(boolean connected, Hashtable details);
}

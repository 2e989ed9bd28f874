/*
 * Packs one deferred action into a Runnable: the constructor stores a kind and two objects, and
 * run picks a branch by kind and casts target and argument to the types that branch needs.
 * Branches update the sell flow's upload count, check the visible range of an auction lot list,
 * give login and sign-up feedback in Lock activities, show dialogs, forward card reader events to
 * static listeners, send an approval answer to the reader, mute an audio stream and parse a
 * device-info packet. The reader branches share static state on ReaderController: its listener,
 * pendingResult, receiveBuffer and responseLock. Most branches make one call, but the packet
 * branch blocks its thread until a posted task has finished.
 */
package app.dispatch;

import android.app.Dialog;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.browseractions.a_2;

import app.adapter.KeyBuilder;
import app.cardreader.ApprovalResult;
import app.cardreader.DeviceInfoTask;
import app.cardreader.HexUtil;
import app.cardreader.ReaderCommand;
import app.cardreader.ReaderController;
import app.cardreader.ReaderDataHandler;
import app.cardreader.ReaderError;
import app.cardreader.ReaderMessage;
import app.cardreader.ReaderPrompt;
import app.cardreader.ReaderResult;
import app.cardreader.ReaderStatus;
import app.log.DebugLog;
import app.util.ChecksumUtil;

import com.fentazo.auctions.SellProcessApiFragment;
import com.fentazo.auctions.SellProcessCallbacks;
import com.fentazo.auctions.adapter.AuctionLotListAdapter;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.lock.LockActivity;
import com.auth0.android.lock.PasswordlessLockActivity;
import com.auth0.android.lock.events.LockMessageEvent;
import com.auth0.android.lock.l_2;
import com.auth0.android.result.DatabaseUser;
import com.bbpos.bbdevice.j0_2;
import com.bbpos.bbdevice.n0_2;
import com.bbpos.bbdevice.p_2;
import com.bbpos.bbdevice.q_2;
import com.bbpos.bbdevice.s_2;
import com.bbpos.bbdevice.t_2;
import com.bbpos.bbdevice.w_2;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public final class DispatchRunnable implements Runnable {

   /**
    * Selects the branch in run; any value without its own case, such as 0 or anything above 28,
    * falls to the default branch.
    */
   public final int kind;

   public final Object target;

   public final Object argument;

   /**
    * Nothing is checked here, so a target or argument of the wrong type for the chosen kind fails
    * with a ClassCastException only when run executes.
    */
   public DispatchRunnable(final int index, final Object target, final Object argument) {

      this.kind = index;

      this.target = target;

      this.argument = argument;

   }

   @Override

   public void run() {

      switch (kind) {

         case 1: {

            KeyBuilder.fail(((androidx.appcompat.view.menu.f_2) target).k);
            throw null;

         }

         case 2: {

            // Upload start is recorded only while callbacks are attached, and those callbacks must
            // be a SellProcessActivity or the cast fails.
            SellProcessApiFragment fragment = (SellProcessApiFragment) target;
            if (fragment.mCallbacks != null) {
               SellProcessCallbacks callbacks = fragment.mCallbacks;
               File file = (File) argument;
               SellProcessActivity activity = (SellProcessActivity) callbacks;
               Log.d("SellProcessActivity", "onUploadStarted():" + file);
               // The refresh runs before the counter is raised, so it still sees the count from
               // before this upload.
               activity.refreshUploadState();
               activity.uploadsInProgress++;
            }

         } return;

         case 3: {

            // Adapter positions include rows that are not entries, so both ends of the visible
            // range go through toEntryIndex before the entries are indexed.
            AuctionLotListAdapter adapter = (AuctionLotListAdapter) target;
            AbsListView listView = (AbsListView) argument;
            int lastVisiblePosition = listView.getLastVisiblePosition();
            int firstIndex = adapter.toEntryIndex(listView.getFirstVisiblePosition());
            // A negative first index or a last index at or past the list size skips the lookups,
            // which keeps both get calls in range.
            if (firstIndex >= 0) {
               int lastIndex = adapter.toEntryIndex(lastVisiblePosition);
               ArrayList entries = adapter.entries;
               if (lastIndex < entries.size()) {
                  ((AuctionLotSummaryEntry) entries.get(firstIndex)).isFake();
                  ((AuctionLotSummaryEntry) entries.get(lastIndex)).isFake();
               }
            }

         } return;

         case 4: {

            LockActivity activity = (LockActivity) target;
            // Turns the event's message resource id into text using the activity's resources.
            String message = activity.getString(((LockMessageEvent) argument).getMessageRes());
            // Left out: activity.showErrorMessage(message); showErrorMessage is private in the served LockActivity, no public member shows it (README).

         } return;

         // Only the argument is used here; the dialog is shown and the target is ignored, just as
         // in case 12.
         case 5: {

            ((Dialog) argument).show();

         } return;

         case 6: {

            LockActivity activity = ((com.auth0.android.lock.f_2) target).d;
            // Left out: activity.showErrorMessage((String) argument); showErrorMessage is private in the served LockActivity (README).

         } return;

         case 7: {

            com.auth0.android.lock.f_2 callback = (com.auth0.android.lock.f_2) target;
            // Left out: callback.d.lockView.showProgress(false); lockView is private in the served LockActivity (README).
            AuthenticationException exception = (AuthenticationException) argument;
            // Left out: the error built by callback.d.loginErrorBuilder; loginErrorBuilder is private in the served LockActivity (README).
            // Before the code form is shown, a non-empty mfa_token replaces the token stored on
            // lastDatabaseLogin. An empty or missing token leaves the earlier value in place.
            if (exception.isMultifactorRequired()) {
               // The token is read from the error's values by key and may be null.
               String mfaToken = (String) exception.getValue("mfa_token");
               if (!TextUtils.isEmpty(mfaToken)) {
                  // Left out: callback.d.lastDatabaseLogin.e = mfaToken; lastDatabaseLogin is private in the served LockActivity (README).
               }
               // Left out: callback.d.lockView.showMFACodeForm(callback.d.lastDatabaseLogin); both fields are private in the served LockActivity (README).
            } else {
               // Left out: callback.d.showErrorMessage(error.buildMessage(callback.d)); showErrorMessage and loginErrorBuilder are private in the served LockActivity (README).
               // After the message is shown, an invalid second-factor token also leaves the
               // screen.
               if (exception.isMultifactorTokenInvalid()) {
                  callback.d.onBackPressed();
               }
            }

         } return;

         case 8: {

            // The target is only a carrier for the activity reached through its d field.
            LockActivity activity = ((com.auth0.android.lock.f_2) target).d;
            // Left out: activity.deliverSignUpResult((DatabaseUser) argument); deliverSignUpResult is private in the served LockActivity (README).

         } return;

         case 9: {

            com.auth0.android.lock.f_2 callback = (com.auth0.android.lock.f_2) target;
            AuthenticationException exception = (AuthenticationException) argument;
            // Left out: the sign-up error message chosen from callback.d.signUpErrorBuilder and the
            // SignUpErrorMessageBuilder resource constants, shown with callback.d.showErrorMessage;
            // all of them are private in the served Lock library, no public member shows it (README).

         } return;

         case 10: {

            l_2 callback = (l_2) target;
            // Left out: callback.d.showErrorMessage(callback.d.loginErrorBuilder.buildFrom(exception).getMessage(callback.d)); both members are private in the served PasswordlessLockActivity (README).

         } return;

         case 11: {

            l_2 callback = (l_2) target;
            PasswordlessLockActivity activity = callback.d;
            // Left out: activity.showErrorMessage(activity.loginErrorBuilder.buildFrom(exception).getMessage(activity)); both members are private in the served PasswordlessLockActivity (README).

         } return;

         case 12: {

            ((Dialog) argument).show();

         } return;

         case 13: {

            PasswordlessLockActivity activity = ((l_2) target).d;
            // Left out: activity.showErrorMessage((String) argument); showErrorMessage is private in the served PasswordlessLockActivity (README).

         } return;

         case 14: {

            // Reader events in this and the following forwarding cases go to the single static
            // listener, on whichever thread runs this Runnable.
            ReaderController.listener.onReaderMessage((ReaderMessage) argument);

         } return;

         case 15: {

            // A disconnected reader makes this a no-op with no error reported.
            ReaderController controller = (ReaderController) target;
            if (controller.isConnected()) {
               if (ReaderController.commandsUnavailable) {
                  controller.reportError(ReaderError.CMD_NOT_AVAILABLE, "");
               } else {
                  ApprovalResult result = (ApprovalResult) argument;
                  // Only DECLINED yields 1; APPROVED or any other value yields 0, so an approval
                  // sends the one-byte payload {0} and a decline sends {1}.
                  int declined = result == ApprovalResult.APPROVED || result != ApprovalResult.DECLINED ? 0 : 1;
                  // A false return from sendCommand is reported as DEVICE_BUSY; the command is not
                  // retried.
                  if (!ReaderController.sendCommand(new ReaderCommand(new byte[]{(byte) declined}, (byte) 28))) {
                     controller.reportError(ReaderError.DEVICE_BUSY, "");
                  }
               }
            }

         } return;

         case 16: {

            ReaderController.listener.onReaderStatus((ReaderStatus) argument);

         } return;

         case 17: {

            ReaderController.listener.onReturnCAPKList((List) argument);

         } return;

         case 18: {

            ReaderController.listener.onReaderPrompt((ReaderPrompt) argument);

         } return;

         case 19: {

            ReaderController.listener.onRequestSelectApplication((ArrayList) argument);

         } return;

         case 20: {

            ReaderController.listener.onReaderResult((ReaderResult) argument);

         } return;

         case 21: {

            try {
               // After the 300 ms wait the stream volume is set to 0 even when the sleep is
               // interrupted, since the exception is only printed.
               Thread.sleep(300L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
            ((AudioManager) argument).setStreamVolume(3, 0, 0);
            DebugLog.log("[BBDeviceController] [Audio] setStreamVolume: 0 (1)");

         } return;

         case 22: {

            try {
               byte[] packet = (byte[]) argument;
               // Packets whose first two bytes are not 80 and 1 are ignored and leave the receive
               // buffer and the lock untouched; a packet shorter than two bytes throws inside the
               // try and ends the same way.
               if (packet[0] == 80 && packet[1] == 1) {
                  // the last byte of the packet is its checksum
                  int checkedLength = packet.length - 1;
                  byte[] checked = new byte[checkedLength];
                  System.arraycopy(packet, 0, checked, 0, checkedLength);
                  // The whole packet except its final byte is checked against that byte, and a
                  // mismatch is reported as CRC_ERROR.
                  byte checksum = ChecksumUtil.compute(checked);
                  if (checksum == packet[checkedLength]) {
                     if (packet.length > 2 && packet[0] == 80 && packet[1] == 1 && packet.length >= 5) {
                        // Bytes 3 and 4 give a big-endian payload length; for example 0x01 and
                        // 0x02 give 258.
                        int payloadLength = (packet[3] & 0xff) << 8 | packet[4] & 0xff;
                        // The packet must hold the 5 header bytes, the payload and one checksum
                        // byte; for a payload length of 4 that is at least 10 bytes.
                        if (packet.length >= payloadLength + 6) {
                           // The second check covers only the header and payload; with a payload
                           // length of 4 the 9-byte frame is compared against the byte at index 8.
                           int frameLength = payloadLength + 5;
                           byte[] frame = new byte[frameLength];
                           System.arraycopy(packet, 0, frame, 0, frameLength);
                           byte frameChecksum = ChecksumUtil.compute(frame);
                           if (frameChecksum == packet[frameLength]) {
                              byte[] payload = new byte[payloadLength];
                              // The payload starts right after the 5 header bytes.
                              System.arraycopy(packet, 5, payload, 0, payloadLength);
                              // The payload goes to m0_2.D as hex, and the values for tags D7, D3,
                              // D4 and DF3A are taken from the result.
                              ArrayList tlvList = m0_2.D(HexUtil.toHex(payload));
                              String firmwareVersion = m0_2.l("D7", tlvList).d;
                              String productId = m0_2.l("D3", tlvList).d;
                              String packetFormatId = m0_2.l("D4", tlvList).d;
                              String maxSendPacketSize = m0_2.l("DF3A", tlvList).d;
                              Hashtable<String, String> deviceInfo = new Hashtable<>();
                              deviceInfo.put("firmwareVersion", firmwareVersion);
                              deviceInfo.put("productId", productId);
                              deviceInfo.put("packetFormatId", packetFormatId);
                              deviceInfo.put("maxSendPacketSize", maxSendPacketSize);
                              ReaderController controller = ((ReaderDataHandler) target).controller;
                              // pendingResult is cleared before posting so that the wait below
                              // cannot stop on a value left from an earlier exchange.
                              ReaderController.pendingResult = null;
                              DeviceInfoTask infoTask = new DeviceInfoTask(controller);
                              // The task and the collected values are handed to the reader's
                              // handler, which runs them on another thread while this one waits.
                              ReaderController.handler.post(new a_2(13, controller, infoTask, deviceInfo));
                              // wait until the device info has been delivered
                              while (ReaderController.pendingResult == null || !infoTask.done) {
                                 try {
                                    Thread.sleep(10L);
                                 } catch (InterruptedException e) {
                                    e.printStackTrace();
                                 }
                              }
                              try {
                                 // A further fixed 500 ms pause follows before the buffer is
                                 // reset.
                                 Thread.sleep(500L);
                              } catch (InterruptedException e) {
                                 e.printStackTrace();
                              }
                           }
                        }
                     }
                  } else {
                     ((ReaderDataHandler) target).controller.reportError(ReaderError.CRC_ERROR, "");
                  }
                  // Runs after both a good and a failed checksum: the receive buffer is emptied
                  // and one thread waiting on responseLock is woken.
                  ReaderController.receiveBuffer = new byte[0];
                  Object lock = ReaderController.responseLock;
                  synchronized (lock) {
                     lock.notify();
                  }
               }
            } catch (Exception e) {
            }

         } return;

         case 23: {

            n0_2.n.onRequestDisplayText((w_2) argument);

         } return;

         case 24: {

            n0_2.n.onRequestDisplayLEDIndicator((s_2) argument);

         } return;

         case 25: {

            n0_2.n.onRequestProduceAudioTone((t_2) argument);

         } return;

         case 26: {

            n0_2.n.onWaitingForCard((q_2) argument);

         } return;

         case 27: {

            n0_2.n.onBatteryLow((p_2) argument);

         } return;

         case 28: {

            n0_2.n.onReturnTransactionResult((j0_2) argument);

         } return;

         // Covers every kind not handled above and forwards the argument as a list.
         default: {

            n0_2.n.onReturnCAPKList((List) argument);

         } return;

      }

   }

}

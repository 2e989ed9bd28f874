/*
 * One BroadcastReceiver whose behaviour is chosen by the integer kind, with target cast to the
 * type the matching branch expects. Kinds 0 to 10 each have a branch. These cover FCM registration
 * retries on connectivity change, outbid push handling for two screens, USB permission results,
 * Bluetooth scanning and connection events, connectivity-driven request restarts, delegation to a
 * ListenerRegistry, paired-device connect flags, and an authorization cancel flag. The default
 * branch turns airplane-mode and connectivity broadcasts into handler messages. Each branch reads
 * or mutates state owned by its target or by static fields.
 */
package app.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.util.Utils;
import com.bumptech.glide.RequestManager;
import com.squareup.picasso.f0_2;

import devices.AiFlags;
import devices.AicsConnectedDevices;
import hardware.BluetoothManager;
import hardware.BluetoothState;
import hardware.UsbErrorCode;
import hardware.UsbReader;
import net.ConnectivityListener;
import app.receiver.ListenerRegistry;
import requests.PendingRequests;

public final class MultiReceiver extends BroadcastReceiver
{
	/**
	 * Selects the branch in onReceive; target must be the type that branch casts to, or a
	 * ClassCastException is thrown on the first broadcast.
	 */
	public final int kind;
	public final Object target;
	public MultiReceiver(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	/**
	 * Kind 6 hands every broadcast unchanged to the registry's own onReceive.
	 */
	public MultiReceiver(ListenerRegistry registry) {
		kind = 6;
		target = registry;
	}
	/**
	 * Kind 11 has no case of its own, so its broadcasts run the default branch.
	 */
	public MultiReceiver(com.squareup.picasso.h_2 handler) {
		this.kind = 11;
		target = handler;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		switch(kind)
		{
			// Retries FcmRegistrar registration only when the network is up, a token is stored and
			// the registered flag is false; the literal keys must match FcmRegistrar's constants.
			case 0:
			{
				FcmRegistrar registrar = (FcmRegistrar)target;
				registrar.log("Network state changed");
				if(Utils.isNetworkAvailable(context))
				{
					registrar.log("Network available");
					if(registrar.hasToken())
					{
						boolean registered = registrar.prefs.getBool("key_device_registered");
						registrar.log(String.format("Device registered on server: %s", registered ? "yes" : "no"));
						if(registered == false) registrar.registerDevice(registrar.prefs.getString("key_token"));
					}
				}
				else registrar.log("Network unavailable");
			}
			break;
			case 1:
			{
				final PushNotification pushNotification = intent.getParcelableExtra(PushNotification.ARG_NOTIFICATION);
				// Only outbid notifications are handled, compared after trimming and ignoring
				// case; other event types pass on untouched.
				if(pushNotification.getEventType().trim().compareToIgnoreCase(PushNotification.MSG_OUTBID_NOTIFICATION) == 0)
				{
					final AuctionLotsActivity pushHandler = (AuctionLotsActivity)target;
					pushHandler.getLotQueryFragment().reloadItemIfVisible(pushNotification.getAffectedRowId());
					// abortBroadcast stops an ordered broadcast from reaching later receivers, so
					// the outbid is consumed once this screen has reloaded the lot.
					abortBroadcast();
				}
			}
			break;
			case 2:
			{
				final PushNotification pushNotification = intent.getParcelableExtra(PushNotification.ARG_NOTIFICATION);
				if(pushNotification.getEventType().trim().compareToIgnoreCase(PushNotification.MSG_OUTBID_NOTIFICATION) == 0)
				{
					final ItemReviewSinglePaneActivity pushHandler = (ItemReviewSinglePaneActivity)target;

					String lotId = pushHandler.lotId;
					// Consumes the broadcast only when this screen shows the affected lot and its
					// fragment exists; for example, lotId "A12" matches affected row "a12", while
					// a null lotId or a missing fragment lets the broadcast continue.
					if(lotId != null && lotId.compareToIgnoreCase(pushNotification.getAffectedRowId()) == 0)
					{
						LotItemReviewFragment lotItemReviewFragment = pushHandler.getLotItemReviewFragment();
						if(lotItemReviewFragment != null)
						{
							lotItemReviewFragment.refresh();
							abortBroadcast();
						}
					}
				}
			}
			break;
			case 3:
			{
				final String action = intent.getAction();
				final UsbReader reader = (UsbReader)target;
				// The permission result is handled under this receiver's monitor; both outcomes
				// unregister reader.receiver, ignoring IllegalArgumentException if it was already
				// unregistered.
				if ("com.bbpos.usbhost.USB_PERMISSION".equals(action)) {
					synchronized (this) {
						UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
						if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
						{
							// A grant that arrives without a device extra opens nothing.
							if(device != null)
							{
								UsbInterface intf = UsbReader.findInterface(device);
								reader.openDevice(device, intf);
							}
							try { context.unregisterReceiver(reader.receiver); } catch(IllegalArgumentException ignore) {}
						}
						else
						{
							try { context.unregisterReceiver(reader.receiver); } catch(IllegalArgumentException ignore) {}
							// Denial is reported to the reader's listener with an empty message.
							reader.listener.onError(UsbErrorCode.USB_DEVICE_PERMISSION_DENIED, "");
						}
					}
				}
				else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
					UsbDevice usbd = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					usbd.getDeviceId();
				}
				else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
					UsbDevice usbd = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					usbd.getDeviceId();
				}
			}
			break;
			case 4:
			{
				final BluetoothManager manager = (BluetoothManager)target;
				String action = intent.getAction();

				// When discovery finds a device
				if(action.equals(BluetoothDevice.ACTION_FOUND))
				{
					// Found devices are ignored unless the manager is scanning in BTV2 mode.
					if(manager.state != BluetoothState.SCANNING_BTV2) return;
				}
				else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
					// Restarting discovery each time it finishes keeps BTV2 scanning going until
					// the manager leaves that state; cancelDiscovery first covers an adapter that
					// is still discovering.
					if(manager.state != BluetoothState.SCANNING_BTV2) return;
					if(manager.adapter.isDiscovering()) manager.adapter.cancelDiscovery();
					manager.adapter.startDiscovery();
				}
				else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
					int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
					int current = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
					// Bonding that ends as either bonded or none wakes one thread waiting on
					// BluetoothManager.lock; the -1 defaults never match a bond state.
					if (previous == BluetoothDevice.BOND_BONDING
					    && (current == BluetoothDevice.BOND_BONDED || current == BluetoothDevice.BOND_NONE))
					{
						synchronized(BluetoothManager.lock) { BluetoothManager.lock.notify(); }
					}
				}
				else if(action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED))
				{
					BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					// Loss is reported only for the manager's own device, matched by address, and
					// only while BTV2 is connecting or connected.
					if((manager.state == BluetoothState.CONNECTING_BTV2 || manager.state == BluetoothState.CONNECTED_BTV2)
						&& (manager.device != null) && device.getAddress().equals(manager.device.getAddress()))
					{
						manager.listener.onConnectionLost();
					}
				}
				else if(action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
					manager.adapter.getState();
					// The adapter turning off counts as connection loss only while BTV2 or BTV4 is
					// connected.
					if((manager.state == BluetoothState.CONNECTED_BTV2 || manager.state == BluetoothState.CONNECTED_BTV4))
					{
						int adapterState = manager.adapter.getState();
						if(adapterState == BluetoothAdapter.STATE_OFF || adapterState == BluetoothAdapter.STATE_TURNING_OFF)
						{
							manager.listener.onConnectionLost();
						}
					}
				}
			}
			break;
			case 5:
			{
				final com.bumptech.glide.manager.c_2 m = (com.bumptech.glide.manager.c_2)target;
				// The old m.e is compared with the fresh result of c_2.a, which is stored back
				// into m.e first; old false and new true logs and restarts pending requests, while
				// equal values do nothing.
				boolean wasConnected = m.e;
				boolean isConnected = com.bumptech.glide.manager.c_2.a(context);
				m.e = isConnected;
				if (wasConnected != isConnected) {
					if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG))
					{
						Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + isConnected);
					}
					ConnectivityListener listener = m.d;
					// Pending requests are only restarted once connectivity comes back
					if (isConnected) {
						// The restart runs while holding the request manager's monitor.
						synchronized ((RequestManager) listener.requestManager) {
							((PendingRequests) listener.pendingRequests).restart();
						}
					}
				}
			}
			break;
			case 6:
			{
				final ListenerRegistry registry = (ListenerRegistry)target;
				registry.onReceive(context, intent);
			}
			break;
			case 7:
			{
				String action = intent.getAction();
				if(BluetoothDevice.ACTION_FOUND.equals(action))
				{
					BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				}
				else if(BluetoothDevice.ACTION_ACL_CONNECTED.equals(action))
				{
					// Static AiFlags state tracks ACL connects and disconnects from any remote
					// device, with no address check.
					AiFlags.connectedDevicesPairedDevice_bool = true;
					AiFlags.connectedDevicesPairedDevice.onConnected();
				}
				else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action))
				{
					AiFlags.connectedDevicesPairedDevice_bool = false;
					AiFlags.connectedDevicesPairedDevice.onDisconnected();
				}
			}
			break;
			case 8:
			{
				final AicsConnectedDevices aicsConnectedDevices = (AicsConnectedDevices)target;
				String action = intent.getAction();
				if(BluetoothDevice.ACTION_FOUND.equals(action))
				{
				}
				else if(BluetoothDevice.ACTION_ACL_CONNECTED.equals(action))
				{
					// Only notify once the screen has finished setting up
					if(aicsConnectedDevices.ready)
					{
						AicsConnectedDevices.pairedDevice.onConnected();
					}
				}
				else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action))
				{
					// Disconnect clears the static connected flag and ready, so later connects
					// stay silent until ready is set again.
					AicsConnectedDevices.pairedDeviceConnected = false;
					aicsConnectedDevices.ready = false;
					AicsConnectedDevices.pairedDevice.onDisconnected();
				}
			}
			break;
			case 9:
				{
					String action = intent.getAction();
				}
			break;
			case 10:
			{
				final com.microsoft.identity.common.internal.providers.oauth2.a_2 authorizationActivityStart = (com.microsoft.identity.common.internal.providers.oauth2.a_2)target;
				// Passes the cancelled-by-user extra, or false when the extra is absent.
				authorizationActivityStart.e(intent.getBooleanExtra("com.microsoft.identity.client.request.cancelled.by.user", false));
			}
			break;
			default:
			{
				// Covers kind 11 and any other unmatched kind; a null intent is ignored.
				if(intent != null)
				{
					String action = intent.getAction();
					if(Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action))
					{
						// Airplane broadcasts are forwarded only when they carry state, as a
						// message with what 10 and arg1 1 for true, 0 for false.
						if(intent.hasExtra("state")) {
							com.squareup.picasso.h_2 hManager = (com.squareup.picasso.h_2)target;
							hManager.h.sendMessage(hManager.h.obtainMessage(10, intent.getBooleanExtra("state", false) ? 1 : 0, 0));
						}
					} else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
					{
						com.squareup.picasso.h_2 hManager = (com.squareup.picasso.h_2)target;
						StringBuilder builder = f0_2.a;
						ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
						// The active network info, which is null when no network is active, is
						// sent as the obj of a message with what 9.
						NetworkInfo networkInfo = cm.getActiveNetworkInfo();
						hManager.h.sendMessage(hManager.h.obtainMessage(9, networkInfo));

					}
				}
			}
			break;
		}
	}
}

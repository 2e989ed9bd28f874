/*
 * Sends a command payload at the given frequency over the two channels and returns a
 * ConnectivityListener.
 */
package app.comm;

import app.channel.Channel;
import app.products.ConnectivityListener;

/**
 * A card reader link that sends a payload over its control and data channels.
 */
public interface MessagingServiceType {
    ConnectivityListener sendPayload(byte[] command, double voiceFrequency, Channel controlChannel, Channel dataChannel);
}

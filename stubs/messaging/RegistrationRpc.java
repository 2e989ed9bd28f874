// Stands in for Firebase Messaging's GmsRpc (package-private in firebase-messaging), the target of androidx.core.util.i_2's token continuation under the name messaging.RegistrationRpc.
package messaging;

/** The RPC channel that asks Play services for a registration token. */
public class RegistrationRpc {
}

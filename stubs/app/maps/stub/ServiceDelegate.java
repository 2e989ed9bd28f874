// Stands in for a Play services service delegate (told when its friend disconnects) under the name app.maps.stub.ServiceDelegate.
package app.maps.stub;

/** A delegate of a Play services connection. */
public interface ServiceDelegate {
}

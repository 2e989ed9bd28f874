/*
 * A single callback; success is false unless every requested permission was granted.
 */
package permission;

/**
 * Receives the answer to a permission request: its request code and whether all was granted.
 */
public interface PermissionCallback {

    void onResult(int requestCode, boolean success);
}

// Stands in for Firebase's installations (id and auth token tasks) under the name installations.Installations.
package installations;

import com.google.android.gms.tasks.Task;

/** Gives the installation id and its auth token. */
public interface Installations extends InstallationsApi {
    Task getId();

    Task getToken();
}

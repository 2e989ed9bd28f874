// Stands in for Firebase's FirebaseInstallationsApi under the name installations.InstallationsApi.
package installations;

/** The Firebase installations service. */
public interface InstallationsApi {
}

// Stands in for Firebase's InstallationTokenResult (the token) under the name installations.InstallationToken.
package installations;

/** An installation auth token. */
public class InstallationToken {
    public final String token;

    public InstallationToken(String token) {
        this.token = token;
    }
}

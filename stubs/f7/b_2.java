// Stands in for f7.b_2, the minified firebase-common DefaultUserAgentPublisher that androidx.core.util.KindDispatcher builds from the library versions and the registrar.
package f7;

import java.util.Set;

/** Publishes the user agent built from the known library versions. */
public class b_2 {
    public final Set versions;
    public final c_2 registrar;

    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}

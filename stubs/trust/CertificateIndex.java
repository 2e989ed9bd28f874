// Stands in for OkHttp's TrustRootIndex under the name trust.CertificateIndex.
package trust;

import java.security.cert.X509Certificate;

/** Finds the trusted certificate that signed a certificate. */
public interface CertificateIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}

/*
 * Declares a single lookup from a certificate to the certificate that issued it.
 */
package app.cert;

import java.security.cert.X509Certificate;

public interface IssuerResolver {
    X509Certificate findIssuer(X509Certificate cert);
}

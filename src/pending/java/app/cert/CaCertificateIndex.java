/*
 * Indexes a fixed set of CA certificates by subject name and finds which of them signed a given
 * certificate. Lookup matches the certificate's issuer name against the stored subjects, then
 * accepts the first candidate whose public key verifies the signature; equality and hashing follow
 * the index map.
 */
package app.cert;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import runtime.Intrinsics;

public final class CaCertificateIndex implements IssuerResolver {
    public final LinkedHashMap certsByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Insertion-ordered map and sets keep candidates in the order passed, and two certificates
        // with the same subject, such as a re-keyed CA, share one entry.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> set = (Set<X509Certificate>) linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<X509Certificate>();
                linkedHashMap.put(subjectX500Principal, set);
            }
            // An equal certificate passed twice is stored once, since the set ignores duplicates.
            set.add(caCert);
        }
        this.certsByIssuer = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        // When no CA has a matching subject this yields null at once, without attempting any
        // verification.
        Set set = (Set) this.certsByIssuer.get(cert.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            X509Certificate next = (X509Certificate) iterator.next();
            try {
                cert.verify(next.getPublicKey());
                return next;
            } catch (Exception e) {
                // not signed by this candidate, try the next one
            }
        }
        // Reached when every same-named candidate failed verification.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            z = true;
        } else {
            z = false;
        }
        // Two indexes are equal when their maps hold the same subjects with equal certificate
        // sets; hashCode below uses the same map, keeping the two consistent.
        if (!z && !(obj instanceof CaCertificateIndex && Intrinsics.areEqual(((CaCertificateIndex) obj).certsByIssuer, this.certsByIssuer))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}

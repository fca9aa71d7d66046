package k4;

import androidx.core.provider.FontRequest;

/** androidx.core's FontRequest under its minified name (the real class is final): holds one. */
public final class f_2 {
    public final FontRequest request;

    public f_2(String providerAuthority, String providerPackage, String query, int certificatesArrayResId) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificatesArrayResId);
    }
}

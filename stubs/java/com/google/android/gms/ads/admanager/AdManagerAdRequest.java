// Stand-in for Google Mobile Ads' AdManagerAdRequest: holds the network extras by adapter.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public class AdManagerAdRequest {
    /**
     * No getter here; the library returns these through getNetworkExtrasBundle(adapterClass).
     */
    private final Bundle networkExtras;

    private AdManagerAdRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class Builder {
        private final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(networkExtras);
        }
    }
}

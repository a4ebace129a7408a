// Stand-in for Google Mobile Ads' AdRequest (an ad service is not rebuilt here): only what the
// screens call. A request carries nothing; the stand-in ads fill themselves without a network.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The real Builder also offers methods such as addKeyword, which this stub lacks.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

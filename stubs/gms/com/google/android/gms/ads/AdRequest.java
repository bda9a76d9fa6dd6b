// Stand-in for the Google Mobile Ads SDK's ad request; with no ad network here it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Adds a test device id; no ad network reads it. */
        public Builder c(String testDevice) {
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return a();
        }
    }
}

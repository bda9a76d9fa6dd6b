// Stand-in for the Google Mobile Ads SDK's ad request; with no ad network here it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Names the agent that makes the request; no ad network reads it. */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

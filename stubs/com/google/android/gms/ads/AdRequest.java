// Stand-in for Google Mobile Ads' AdRequest (the real service needs Google's servers and a
// project's keys): only the members the project calls. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for a Mobile Ads load error, not the real service (the stand-in serves every request, so none is made by it).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

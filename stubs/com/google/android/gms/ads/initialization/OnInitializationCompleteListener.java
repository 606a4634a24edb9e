// Stand-in for the Mobile Ads SDK initialization listener, not the real service.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

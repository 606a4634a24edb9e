// Stand-in for the Mobile Ads SDK initialization status, not the real service: it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

// Replacement for ExoMedia's OnPreparedListener (the served 5.0.0 does not fit the calls).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}

package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point (a service, not rebuilt): initialize does nothing.
 */
public class i {

    /** initialize. */
    public static void a(Context context, String appId) {
    }
}

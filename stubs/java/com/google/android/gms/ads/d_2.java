package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner size; g is the size the screens ask for.
 */
public final class d_2 {
    public static final d_2 g = new d_2();

    private d_2() {
    }
}

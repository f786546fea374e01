package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request and its builder; it carries nothing.
 */
public class c_2 {

    private c_2() {
    }

    /** Builder. */
    public static class a {

        /** addTestDevice. */
        public a b(String device) {
            return this;
        }

        /** build. */
        public c_2 a() {
            return new c_2();
        }
    }
}

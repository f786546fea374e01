package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view (a service, not rebuilt): keeps the unit id it is given and
 * the state the activity's calls leave it in; it takes the size and ignores it, shows no ad and
 * makes no network call.
 */
public class e_2 extends View {
    private String adUnitId;
    private String state = "created";

    public e_2(Context context) {
        super(context);
    }

    public void setAdSize(d_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The last of loaded, resumed, paused and destroyed. */
    public String getState() {
        return state;
    }

    /** loadAd. */
    public void a(c_2 request) {
        // Only records the state; the SDK's banner would instead send a request and show an ad.
        state = "loaded";
    }

    /** resume. */
    public void a() {
        state = "resumed";
    }

    /** pause. */
    public void b() {
        state = "paused";
    }

    /** destroy. */
    public void c() {
        state = "destroyed";
    }
}

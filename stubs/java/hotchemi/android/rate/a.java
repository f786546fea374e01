package hotchemi.android.rate;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Name bridge: the shrunk build's short name for the served AppRate (android-rate 1.0.1), which is
 * final, so this carries it and hands each call on.
 */
public class a {
    private final AppRate rate;

    private a(AppRate rate) {
        this.rate = rate;
    }

    /** with. */
    public static a a(Context context) {
        return new a(AppRate.with(context));
    }

    /** showRateDialogIfMeetsConditions. */
    public static boolean a(Activity activity) {
        return AppRate.showRateDialogIfMeetsConditions(activity);
    }

    /** setInstallDays. */
    public a b(int days) {
        rate.setInstallDays(days);
        return this;
    }

    /** setLaunchTimes. */
    public a a(int times) {
        rate.setLaunchTimes(times);
        return this;
    }

    /** setRemindInterval. */
    public a c(int days) {
        rate.setRemindInterval(days);
        return this;
    }

    /** setShowLaterButton. */
    public a a(boolean show) {
        rate.setShowLaterButton(show);
        return this;
    }

    /** setDebug. */
    public a b(boolean debug) {
        rate.setDebug(debug);
        return this;
    }

    /** setOnClickButtonListener. */
    public a a(e listener) {
        rate.setOnClickButtonListener(listener);
        return this;
    }

    /** setView. */
    public a a(View view) {
        rate.setView(view);
        return this;
    }

    /** monitor. */
    public void a() {
        rate.monitor();
    }

    /** showRateDialog. */
    public void b(Activity activity) {
        rate.showRateDialog(activity);
    }
}

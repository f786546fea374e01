/*
 * Wires a MainActivity to its layout: the constructor finds the ad container, toolbar, pager and
 * tabs by id, checks each type and stores it in the activity. unbind then clears those four fields
 * and drops the target. There are no click handlers here, so there are no listeners to detach.
 */
package id.delta.iconsexporter.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.delta.iconsexporter.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {

    protected T target;

    public MainActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.mAds = Utils.findRequiredViewAsType(view, R.id.mAds, "field 'mAds'", LinearLayout.class);

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);

        target.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", ViewPager.class);

        target.mTabs = Utils.findRequiredViewAsType(view, R.id.tabs,
                "field 'mTabs'", TabLayout.class);
    }

    /** Clears the four bound views. */
    @Override
    public void unbind() {
        // Local copy, because this.target is cleared last.
        T target = this.target;

        target.mAds = null;
        target.mToolbar = null;
        target.mPager = null;
        target.mTabs = null;

        this.target = null;
    }
}

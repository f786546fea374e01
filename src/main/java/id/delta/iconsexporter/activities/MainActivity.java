/*
 * Home screen with a toolbar, a ten-tab pager built by IconPagerAdapter and an About menu entry.
 * Each tab position maps to one string resource, which is used both as the tab title and as the
 * argument to IconsFragment.newInstance, so a tab's title and its page come from the same value.
 * onCreate also sets up the rating prompt through AppRate, whose monitor call counts each run of
 * onCreate. The About item reuses AppRate to show a dialog with a custom view.
 */
package id.delta.iconsexporter.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.i;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.ionicons_typeface_library.Ionicons;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import id.delta.iconsexporter.R;
import id.delta.iconsexporter.util.Utils;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.mAds)
    LinearLayout mAds;
    e_2 adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills the annotated fields; every step below depends on them.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // The adapter is set before setupWithViewPager, which builds the tabs from the adapter's
        // page titles.
        mPager.setAdapter(new IconPagerAdapter(getSupportFragmentManager()));
        mTabs.setupWithViewPager(mPager);
        mTabs.setSelectedTabIndicatorColor(Color.WHITE);

        i.a(this, Utils.base64Decode(Utils.encodedAdId1));
        setupAppRater();

        // Ads
        adView = new e_2(this);

        adView.setAdSize(d_2.g);
        adView.setAdUnitId(Utils.base64Decode(Utils.encodedAdId3));
        c_2 adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .a();
        adView.a(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mAds.addView(adView, params);
        mAds.setVisibility(View.VISIBLE);

    }

    /*=================================================
                Menu
      ================================================*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Assumes main_menu defines an item with id about; otherwise findItem returns null and
        // setIcon below fails.
        MenuItem aboutItem = menu.findItem(R.id.about);
        // The icon is drawn from the Ionicons font in white at 24dp, replacing whatever icon the
        // menu resource gave.
        IconicsDrawable aboutIcon = new IconicsDrawable(this, Ionicons.Icon.ion_ios_information_outline)
                .color(Color.WHITE)
                .sizeDp(24)
                .respectFontBounds(true);

        aboutItem.setIcon(aboutIcon);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.about){
            // The about layout is inflated and handed to AppRate as the dialog's custom view, so
            // the rate dialog shows the about content.
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogview = inflater.inflate(R.layout.dialog_about,
                    findViewById(R.id.layout_root));
            AppRate.with(this)
                    .setView(dialogview)
                    .showRateDialog(this);
            // Returning true marks the item as handled; every other item goes to the superclass.
            result = true;
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.a();
        }
    }

    private void setupAppRater() {
        // No minimum number of install days, at least three launches, and two days before asking
        // again after Later; setDebug(false) keeps these checks instead of showing the dialog
        // every time.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Button choices are only logged, as the number passed in.
                        Log.d(MainActivity.class.getName(),Integer.toString(which));
                    }
                })
                .monitor();

        // Runs after monitor, so the launch just counted is included; with install days at 0, the
        // dialog can first appear on the third run of onCreate unless the user has already
        // answered it.
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    /*=================================================
            Adapters and Implementations
     ================================================*/
    public class IconPagerAdapter extends FragmentPagerAdapter {
        public IconPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Positions outside 0 to 9 get a single space as their title.
            String titile = " ";
            switch (pos){
                case 0:
                    titile = getString(R.string.cmd);
                    break;
                case 1:
                    titile = getString(R.string.dev);
                    break;
                case 2:
                    titile = getString(R.string.entypo);
                    break;
                case 3:
                    titile = getString(R.string.fa);
                    break;
                case 4:
                    titile = getString(R.string.fi);
                    break;
                case 5:
                    titile = getString(R.string.gm);
                    break;
                case 6:
                    titile = getString(R.string.ionic);
                    break;
                case 7:
                    titile = getString(R.string.mdi);
                    break;
                case 8:
                    titile = getString(R.string.octi);
                    break;
                case 9:
                    titile = getString(R.string.type);
                    break;
                default:
                    break;
            }

            return titile;
        }

        @Override
        public Fragment getItem(int pos) {
            // frag stays null for any position outside 0 to 9; getCount keeps the pager inside
            // that range.
            IconsFragment frag = null;
            switch(pos)
            {
                case 0:
                    frag = IconsFragment.newInstance(getString(R.string.cmd));
                    break;
                case 1:
                    frag = IconsFragment.newInstance(getString(R.string.dev));
                    break;
                case 2:
                    frag = IconsFragment.newInstance(getString(R.string.entypo));
                    break;
                case 3:
                    frag = IconsFragment.newInstance(getString(R.string.fa));
                    break;
                case 4:
                    frag = IconsFragment.newInstance(getString(R.string.fi));
                    break;
                case 5:
                    frag = IconsFragment.newInstance(getString(R.string.gm));
                    break;
                case 6:
                    frag = IconsFragment.newInstance(getString(R.string.ionic));
                    break;
                case 7:
                    frag = IconsFragment.newInstance(getString(R.string.mdi));
                    break;
                case 8:
                    frag = IconsFragment.newInstance(getString(R.string.octi));
                    break;
                case 9:
                    frag = IconsFragment.newInstance(getString(R.string.type));
                    break;
            }
            return frag;
        }

        @Override
        public int getCount() {
            // Must match the ten cases in getPageTitle and getItem; a larger count would make
            // getItem return null.
            return 10;
        }
    }

}

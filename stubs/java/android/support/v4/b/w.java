package android.support.v4.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Name bridge: the shrunk build's short name for the served FragmentPagerAdapter (support 28.0.0),
 * with a(int) = getItem, b() = getCount and b(int) = getPageTitle.
 */
public abstract class w extends FragmentPagerAdapter {

    public w(r fm) {
        super(fm.manager);
    }

    public abstract m a(int position);

    public abstract int b();

    public CharSequence b(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }
}

package android.support.v4.b;

import android.support.v4.app.FragmentManager;

/**
 * Name bridge: the shrunk build's short name for the served support FragmentManager, as
 * android.support.v7.app.c.e() returns it and w takes it; it carries the served manager.
 */
public class r {
    final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }
}

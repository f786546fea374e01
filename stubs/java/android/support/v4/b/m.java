package android.support.v4.b;

import android.support.v4.app.Fragment;

/**
 * Name bridge: the shrunk build's short name for the served support Fragment (support 28.0.0).
 */
public class m extends Fragment {
}

package android.support.v7.app;

import android.support.v4.b.r;
import android.support.v7.widget.Toolbar;

/**
 * Name bridge: the shrunk build's short name for the served AppCompatActivity (support 28.0.0).
 */
public class c extends AppCompatActivity {

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportFragmentManager. */
    public r e() {
        return new r(getSupportFragmentManager());
    }
}

/*
 * Shows a splash layout, then starts MainActivity from a background thread after about one second.
 * onPause finishes the activity, so once MainActivity covers the splash it is no longer on the
 * back stack.
 */
package id.delta.iconsexporter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import id.delta.iconsexporter.R;

public class StartupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Thread timerThread = new Thread() {
            @Override
            public void run() {
                try {
                    // This is Thread.sleep on the worker thread, so the UI thread is not blocked
                    // during the wait.
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Inside finally, so MainActivity starts even if the sleep is interrupted, but not
                    // once the user has left the splash.
                    Intent mainIntent = new Intent(StartupActivity.this, MainActivity.class);
                    if (!StartupActivity.this.isFinishing()) {
                        StartupActivity.this.startActivity(mainIntent);
                    }
                }
            }
        };
        timerThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}

/*
 * Serves both as the launch helper that the activity tests share and as a manual run that prints
 * the screen. launch finds the activity through the launch intent, takes it through its lifecycle
 * and drains the main looper, so callers read views only after work posted at start has run.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=OffersStart
 * It opens the manifest's launcher activity, prints what the screen shows, then makes the game
 * engine's calls to AndroidAds on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersStart {

    /** Starts the activity that the package's launch intent names, as the launcher does. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager returns null when no launcher activity is declared, and getComponent
        // below would then throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, and passing the
        // intent makes it the one the activity sees.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        // Sends captured log output to standard out, so the ad calls' log lines show in the run.
        ShadowLog.stream = System.out;
        // android.R.id.content is the container that holds the layout set by setContentView.
        print(launch().getWindow().getDecorView().findViewById(android.R.id.content));

        AndroidAds.showbannerWanpu();
        AndroidAds.showchapingWanpu();
        AndroidAds.colsebannerWanpu();
    }

    private static void print(View view) {
        // EditText and Button extend TextView, so their text and hint print here too. A TextView's
        // own children are never walked, and views that are neither kind print nothing.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            System.out.println("[" + view.getClass().getSimpleName() + "] " + textView.getText()
                    + (textView.getHint() != null ? " (" + textView.getHint() + ")" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Runs as a plain Java program: main hands this class to JUnitCore, which runs the start test
 * under RobolectricTestRunner. The test builds MainActivity through its setup, then prints the
 * latest toast, the toolbar title and one tab-separated line per list row, word first and meaning
 * second.
 */
package com.calnotra.tenzinjinpa.database4july;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts MainActivity in Robolectric, the app's host here, and prints what its main screen shows.
 * Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 if the test passed and 1 otherwise, so a build or script can check
        // it; each failure's stack trace has already been printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        ListView list = activity.findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        // Each row is built from the adapter with no view to reuse, so both TextViews are read
        // from a freshly inflated row.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.textView1)).getText() + "\t"
                    + ((TextView) row.findViewById(R.id.textView2)).getText());
        }
    }
}

/*
 * Robolectric tests of the Detail screen, each reaching it as the app does. MainActivity is built
 * first, a row of its list is clicked, and the intent MainActivity then starts is used to build
 * Detail. The HTML handed to the WebView through loadDataWithBaseURL is read back as text and
 * checked for the word, its pinyin, the meaning, line breaks and colouring. Other tests press the
 * text size buttons and the toolbar's navigation button.
 */
package com.calnotra.tenzinjinpa.database4july;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private static final String MARKER = "\u0f51\u0f54\u0f7a\u0f62\u0f0b\u0f53\u0f0d";

    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh MainActivity in
     * simplified mode.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens Detail the way the app does: from a tap on a row of MainActivity's list. */
    private Detail open(int row) {
        ListView list = main.findViewById(R.id.listView1);
        // Position and id are both the row index; the row view is built fresh only because
        // performItemClick needs a view to pass on.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The intent captured from the tap carries the chosen word to the Detail being built.
        return Robolectric.buildActivity(Detail.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String page(Detail detail) {
        // Only the most recent page load is read, which is the one Detail makes during setup.
        return shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void simplifiedEntryShowsWordPinyinAndSimplifiedMeaning() {
        String page = page(open(1));
        assertTrue(page.contains(">一个</span>"));
        assertTrue(page.contains("font-family:MyFont1;'>yí gè</p>"));
        assertTrue(page.contains("一个人"));
    }

    @Test
    public void traditionalEntryShowsTraditionalMeaningAndPinyin() {
        // Switching MainActivity to traditional first means row 2 is taken from the traditional
        // list.
        main.findViewById(R.id.button2).performClick();
        String page = page(open(2));
        assertTrue(page.contains(">一樣</span>"));
        assertTrue(page.contains("font-family:MyFont1;'>yí yàng</p>"));
        assertTrue(page.contains("他們一樣高。"));
    }

    @Test
    public void numberedSensesAndMarkerStartNewLines() {
        // In row 0 each numbered sense after the first begins on a new line.
        assertTrue(page(open(0)).contains("1. གཅིག <br>2. གཅིག་གྱུར། <br>3. "));
        String page = page(open(1));
        assertTrue(page.contains("<br><span style='color:green'>" + MARKER + "</span>"));
        // The list shows this marker inside parentheses; the page must instead show it on a new
        // line, in green, without the parentheses.
        assertFalse(page.contains("(" + MARKER + ")"));
    }

    @Test
    public void sizeButtonsChangeTextZoomByFive() {
        Detail detail = open(0);
        WebView webView = detail.findViewById(R.id.webView);
        // A baseline is read first, so the checks hold whatever default zoom the WebView starts
        // with: one press up and two presses down net minus five.
        int zoom = webView.getSettings().getTextZoom();
        detail.findViewById(R.id.button4).performClick();
        assertEquals(zoom + 5, webView.getSettings().getTextZoom());
        detail.findViewById(R.id.button5).performClick();
        detail.findViewById(R.id.button5).performClick();
        assertEquals(zoom - 5, webView.getSettings().getTextZoom());
    }

    @Test
    public void navigationButtonFinishes() {
        Detail detail = open(0);
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The navigation button has no id, so every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(detail.isFinishing());
    }
}

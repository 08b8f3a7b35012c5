/*
 * Robolectric tests of the main screen. At start the dictionary is copied from assets and a toast
 * reports the result, and the toolbar title ends with a suffix naming the current script. The
 * tests also cover the word list, the search box that filters it, the two buttons that switch
 * between simplified and traditional lists, tapping a row, the information button and the options
 * menu. Each helper reads from the live views, so every check sees what the activity shows after
 * the preceding clicks or typing.
 */
package com.calnotra.tenzinjinpa.database4july;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The suffix the toolbar title ends with in simplified mode.
     */
    static final String SIMPLIFIED_MODE = "(\u0f61\u0f72\u0f42\u0f0b\u0f42\u0f66\u0f62\u0f0d)";
    static final String TRADITIONAL_MODE = "(\u0f61\u0f72\u0f42\u0f0b\u0f62\u0f99\u0f72\u0f44\u0f0b\u0f0d)";
    /**
     * The rows shown at start, in simplified mode with an empty search box, in this order.
     */
    static final List<String> SIMPLIFIED_WORDS = Arrays.asList("一", "一个", "一样", "一起", "一点", "一天", "一切");

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The text of view id in each row that the list shows. */
    private List<String> column(int id) {
        ListView list = activity.findViewById(R.id.listView1);
        List<String> texts = new ArrayList<String>();
        // Walks every row the adapter currently reports, so after typing only the matching rows
        // are read; a null convertView makes each row inflate fresh.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.myfilter)).setText(text);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void startCopiesTheDictionaryAndListsSimplifiedWordsWithTheirMeanings() {
        // The toast shown once the copy from assets succeeds.
        assertEquals("Copy database succes", ShadowToast.getTextOfLatestToast());
        assertTrue(title().endsWith(SIMPLIFIED_MODE));
        assertEquals(SIMPLIFIED_WORDS, column(R.id.textView1));
        // Row 1's meaning text as the list shows it, with the marker inside parentheses.
        assertEquals("གཅིག (\u0f51\u0f54\u0f7a\u0f62\u0f0b\u0f53\u0f0d) 一个人", column(R.id.textView2).get(1));
    }

    /** Assets that AssetManager.open can't find, so the dictionary copy fails. */
    @Implements(AssetManager.class)
    public static class ShadowMissingAsset extends ShadowArscAssetManager14 {
        /**
         * Every asset open fails, so the dictionary copy at start cannot read its source.
         */
        @Implementation
        protected InputStream open(String fileName) throws FileNotFoundException {
            throw new FileNotFoundException(fileName);
        }
    }

    @Test
    @Config(shadows = ShadowMissingAsset.class)
    public void failedCopyShowsTheErrorAndTheScreenStillStartsAndStops() {
        // Stopping as well as starting checks that the activity survives its whole lifecycle
        // without a dictionary.
        Robolectric.buildActivity(MainActivity.class).setup().stop();
        assertEquals("Copy data error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void simplifiedSearchListsWordsStartingWithTheText() {
        // Setting the text is expected to filter the list straight away, with no further call.
        type("一个");
        assertEquals(Arrays.asList("一个"), column(R.id.textView1));
        assertTrue(column(R.id.textView2).get(0).endsWith("一个人"));
        // The result is a word not among the seven start-up rows, so a search looks further than
        // the unfiltered list shows.
        type("天");
        assertEquals("a word holding the text after its first character is not listed",
                Arrays.asList("天气"), column(R.id.textView1));
        // A traditional form matches nothing while simplified mode is on.
        type("一個");
        assertEquals(Arrays.asList(), column(R.id.textView1));
        // Emptying the box brings back the start-up list.
        type("");
        assertEquals(SIMPLIFIED_WORDS, column(R.id.textView1));
    }

    @Test
    public void traditionalButtonListsAndSearchesTraditionalWords() {
        // button2 switches to the traditional list and changes the title suffix.
        activity.findViewById(R.id.button2).performClick();
        assertTrue(title().endsWith(TRADITIONAL_MODE));
        List<String> traditionalWords = Arrays.asList("一", "一個", "一樣", "一起", "一點", "一天", "一切");
        assertEquals(traditionalWords, column(R.id.textView1));
        assertTrue(column(R.id.textView2).get(1).endsWith("一個人"));
        type("一樣");
        assertEquals(Arrays.asList("一樣"), column(R.id.textView1));
        assertTrue(column(R.id.textView2).get(0).endsWith("他們一樣高。"));
        type("");
        assertEquals(traditionalWords, column(R.id.textView1));
    }

    @Test
    public void simplifiedButtonReturnsToTheSimplifiedList() {
        String simplifiedTitle = title();
        activity.findViewById(R.id.button2).performClick();
        // button switches back; the title and list must match their start-up values exactly.
        activity.findViewById(R.id.button).performClick();
        assertEquals(simplifiedTitle, title());
        assertEquals(SIMPLIFIED_WORDS, column(R.id.textView1));
    }

    @Test
    public void tappingARowOpensItsEntry() {
        ListView list = activity.findViewById(R.id.listView1);
        // Tapping row 1 starts Detail with that row's word in the message extra.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detail.class.getName(), intent.getComponent().getClassName());
        assertEquals("一个", intent.getStringExtra("message"));
    }

    @Test
    public void informationButtonShowsTheInformation() {
        activity.findViewById(R.id.button12).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Information.class.getName(), intent.getComponent().getClassName());
        Information information = Robolectric.buildActivity(Information.class, intent).setup().get();
        // The layout's root view is the first child of the content frame and must be a TextView
        // holding the information text.
        View content = information.findViewById(android.R.id.content);
        assertEquals(information.getString(R.string.information_text),
                ((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString());
    }

    @Test
    public void optionsMenuHoldsSettingsAndConsumesIt() {
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
        // clickMenuItem returns true only when the activity reports the item as handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
    }
}

/*
 * Checks the three lesson screens under Robolectric through the helpers in Start: open builds and
 * idles a screen, search types into its action-bar search box, and rows reads back what its list
 * adapter draws. Each test asserts only what a user would see: the banner, the title and Up
 * option, rows before and after a query, the interstitial dialog, and what Up does.
 */
package parag.htmlpreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parag.htmlpreparation.Start.open;
import static parag.htmlpreparation.Start.rows;
import static parag.htmlpreparation.Start.search;
import static parag.htmlpreparation.Start.searchItem;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import parag.htmlpreparation.HTMLContains.H1;
import parag.htmlpreparation.HTMLContains.H11;
import parag.htmlpreparation.SideMenu.DevelopersPractices;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The first test reads counts and firstAndLast by position in this list, so a new screen needs
     * a matching row in both arrays.
     */
    private static final List<Class<? extends AppCompatActivity>> SCREENS =
            Arrays.asList(H1.class, H11.class, DevelopersPractices.class);

    /** A requested banner, a white title with Up, and every post in order. */
    @Test
    public void eachScreenListsItsPostsUnderAWhiteTitleWithUpAndABanner() {
        int[] counts = {14, 6, 8};
        String[][] firstAndLast = {
                {"HTML Overview", "<!DOCTYPE html>"},
                {"HTML Unordered Lists", "HTML Definition Lists"},
                {"Assignment 1: Follow a Beginner's Course", "Assignment 7: Speed up Your Markup Workflow"}};
        for (int i = 0; i < SCREENS.size(); i++) {
            AppCompatActivity activity = open(SCREENS.get(i));
            // The stub AdView sets its text to Ad only inside loadAd, so this proves the screen
            // requested a banner.
            assertEquals("Ad", ((TextView) activity.findViewById(R.id.top_ads)).getText().toString());
            ActionBar actionBar = activity.getSupportActionBar();
            assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            Spanned title = (Spanned) actionBar.getTitle();
            ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
            // Only the first colour span is checked; it must be white, and the next line requires
            // it to reach the title's end.
            assertEquals(Color.WHITE, spans[0].getForegroundColor());
            assertEquals(title.length(), title.getSpanEnd(spans[0]));

            List<String> titles = rows(activity, R.id.titleeducation);
            assertEquals(counts[i], titles.size());
            assertEquals(firstAndLast[i][0], titles.get(0));
            // Index counts[i] - 1 is the last row, e.g. row 13 of H1's 14, so a wrong count also
            // fails here.
            assertEquals(firstAndLast[i][1], titles.get(counts[i] - 1));
        }
    }

    /** Title or text, trimmed, ignoring case; blank brings all back; no match shows none. */
    @Test
    public void h1SearchNarrowsByTitleOrTextAndBlankRestoresAll() {
        H1 activity = open(H1.class);
        // The spaces and mixed case test trimming and case folding; Basic HTML Document can only
        // match through its text, since its title lacks doctype.
        search(activity, " DocType ");
        assertEquals(Arrays.asList("Basic HTML Document", "<!DOCTYPE...>", "The <!DOCTYPE> Declaration",
                "<!DOCTYPE html>"), rows(activity, R.id.titleeducation));
        assertEquals("This tag defines the document type and HTML version.",
                rows(activity, R.id.subtitleeducation).get(1));
        // Spaces trim to a blank query, which must bring back all 14 rows rather than none.
        search(activity, "   ");
        assertEquals(14, rows(activity, R.id.titleeducation).size());
        search(activity, "no such lesson");
        assertEquals(0, rows(activity, R.id.titleeducation).size());
    }

    @Test
    public void h11SearchGingerDropsOnlyTheDefinitionList() {
        H11 activity = open(H11.class);
        // Of H11's six rows only the last, HTML Definition Lists, is dropped, leaving five, with
        // both The type Attribute rows kept.
        search(activity, "ginger");
        assertEquals(Arrays.asList("HTML Unordered Lists", "The type Attribute", "HTML Ordered Lists",
                "The type Attribute", "The start Attribute"), rows(activity, R.id.titleeducation));
    }

    @Test
    public void developersPracticesSearchNarrowsAndBlankRestoresAll() {
        DevelopersPractices activity = open(DevelopersPractices.class);
        search(activity, "Community");
        assertEquals(Arrays.asList("Assignment 2: Choose a Code Editor", "Assignment 6: Take Part in the Community"),
                rows(activity, R.id.titleeducation));
        search(activity, "  ");
        assertEquals(8, rows(activity, R.id.titleeducation).size());
    }

    /** Only DevelopersPractices loads an interstitial, shown on top once loaded. */
    @Test
    public void developersPracticesShowsItsInterstitialOnceLoaded() {
        open(H1.class);
        assertNull(ShadowDialog.getLatestDialog());
        DevelopersPractices activity = open(DevelopersPractices.class);
        // open idles the main looper, which runs the stub's posted load callback, so a screen that
        // shows its ad once loaded already has a dialog here.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        TextView placeholder = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        // The stub writes its ad unit id into the placeholder, so this checks that the screen's
        // unit id contains the app_fulladd string.
        assertTrue(placeholder.getText().toString().contains(activity.getString(R.string.app_fulladd)));
    }

    @Test
    public void upFinishesEachScreenAndTheSearchItemIsConsumed() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity activity = open(screen);
            assertTrue(activity.onOptionsItemSelected(searchItem(activity)));
            // Clicking home stands in for the Up arrow; each screen must then be finishing.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }
}

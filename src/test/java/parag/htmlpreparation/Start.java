/*
 * Runs one lesson screen by hand and holds the helpers ScreensTest uses. start opens the screen
 * named by the screen property and searches if a query property is given. It then prints the
 * title, each row with its text cut to 60 characters, whether an interstitial is showing, and
 * whether Up finished the screen. open must come first, because the other helpers read views of an
 * activity that is already set up.
 */
package parag.htmlpreparation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: opens one screen under Robolectric as the host does, types an optional query into
 * its action-bar search box as a user would, prints what the screen shows, then presses Up.
 * {@code mvn -q test -Dtest=Start -Dscreen=HTMLContains.H1 -Dquery=doctype}
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The name is taken relative to parag.htmlpreparation; asSubclass throws
        // ClassCastException if the class is not an AppCompatActivity.
        String name = System.getProperty("screen", "HTMLContains.H1");
        AppCompatActivity activity = open(Class.forName("parag.htmlpreparation." + name)
                .asSubclass(AppCompatActivity.class));
        String query = System.getProperty("query");
        // Without the property the unfiltered list prints; an empty value still runs a search.
        if (query != null) {
            search(activity, query);
        }
        List<String> titles = rows(activity, R.id.titleeducation);
        List<String> texts = rows(activity, R.id.subtitleeducation);
        System.out.println("title: " + activity.getSupportActionBar().getTitle());
        System.out.println("rows: " + titles.size());
        for (int i = 0; i < titles.size(); i++) {
            String text = texts.get(i).replace('\n', ' ');
            System.out.println((i + 1) + ". " + titles.get(i) + " | "
                    + (text.length() > 60 ? text.substring(0, 60) + "..." : text));
        }
        Dialog ad = ShadowDialog.getLatestDialog();
        System.out.println("interstitial ad on top: " + (ad != null && ad.isShowing()));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        System.out.println("after Up, finished: " + activity.isFinishing());
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup drives the activity through create, start and resume; idling the main looper then
        // runs posted work such as the stub interstitial's load callback.
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static MenuItem searchItem(Activity activity) {
        Toolbar actionBar = activity.findViewById(R.id.action_bar);
        return actionBar.getMenu().findItem(R.id.action_search);
    }

    static void search(Activity activity, String query) {
        ((SearchView) searchItem(activity).getActionView()).setQuery(query, false);
        // Lets whatever the query change posted to the main looper run before the caller reads
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view {@code id} in each row, as the screen's own adapter draws the rows. */
    static List<String> rows(Activity activity, int id) {
        ListView listView = activity.findViewById(R.id.allsouth);
        ListAdapter adapter = listView.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the recycled view makes the adapter inflate every row afresh; a view
            // with this id that is not a TextView throws ClassCastException.
            texts.add(((TextView) adapter.getView(i, null, listView).findViewById(id)).getText().toString());
        }
        return texts;
    }
}

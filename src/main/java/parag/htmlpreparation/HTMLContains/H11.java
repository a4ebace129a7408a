/*
 * Shows an ad-topped screen of lessons on HTML lists and lets the user narrow them from an
 * action-bar search box. Each lesson is a Post with a title and a body. onCreate fills the lessons
 * and gives them to MyAppAdapter, which draws each one as a title row over a body row. Each edit
 * of the search text goes through onCreateOptionsMenu's listener to MyAppAdapter.filter. That
 * method empties the shared list, refills it with the matching posts from the adapter's saved full
 * copy, and has the ListView redraw. The listener depends on myAppAdapter having been set in
 * onCreate, which runs before the options menu is built.
 */
package parag.htmlpreparation.HTMLContains;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import parag.htmlpreparation.Post;
import parag.htmlpreparation.R;

public class H11 extends AppCompatActivity {

    /**
     * Built once in onCreate; its add order is the row order shown when no query is active.
     */
    private ArrayList<Post> postArrayList;
    /**
     * Found in the alllistview layout; invalidated by the search listener after every filter.
     */
    private ListView listView;

    /**
     * Assigned in onCreate; the search listener calls filter on it.
     */
    private MyAppAdapter myAppAdapter;

    /**
     * Banner view found in the layout, whose ad load starts in onCreate.
     */
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    /**
     * Inflates the layout, requests a banner ad, turns on the up arrow and colors the title white,
     * then builds the lesson list and binds it to the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);

        //Banner ADs
        mAdView = findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The color span covers the title from index 0 to its length, so the entire title shows
        // white; the inclusive flags keep text added at either end inside the span.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);
        listView = findViewById(R.id.allsouth);

        postArrayList = new ArrayList<>();
        // The bodies hold sample HTML and its shown result as plain text joined by \n, which the
        // subtitle view shows line by line rather than rendering as HTML.
        postArrayList.add(new Post("HTML Unordered Lists",
                "An unordered list is a collection of related items that have no special order or sequence. This list is created by using HTML <ul> tag. Each item in the list is marked with a bullet.\n\nExample\n<!DOCTYPE html>\n<html>\n<head>\n<title>HTML Unordered List</title>\n</head>\n<body>\n<ul>\n<li>Beetroot</li>\n<li>Ginger</li>\n<li>Potato</li>\n<li>Radish</li>\n</ul>\n</body>\n</html>\nThis will produce following result:\n\n*\tBeetroot\n*\tGinger\n*\tPotato\n*\tRadish"));
        postArrayList.add(new Post("The type Attribute",
                "You can use type attribute for <ul> tag to specify the type of bullet you like. By default it is a disc. Following are the possible options:\n\n<ul type=\"square\">\n<ul type=\"disc\">\n<ul type=\"circle\">\nExample\nFollowing is an example where we used <ul type=\"square\">\n\n<!DOCTYPE html>\n<html>\n<head>\n<title>HTML Unordered List</title>\n</head>\n<body>\n   <ul type=\"square\">\n   <li>Beetroot</li>\n   <li>Ginger</li>\n   <li>Potato</li>\n   <li>Radish</li>\n   </ul>\n</body>\n</html>"));
        postArrayList.add(new Post("HTML Ordered Lists",
                "If you are required to put your items in a numbered list instead of bulleted then HTML ordered list will be used. This list is created by using <ol> tag. The numbering starts at one and is incremented by one for each successive ordered list element tagged with <li>.\n\nExample\n<!DOCTYPE html>\n<html>\n<head>\n<title>HTML Ordered List</title>\n</head>\n<body>\n<ol>\n<li>Beetroot</li>\n<li>Ginger</li>\n<li>Potato</li>\n<li>Radish</li>\n</ol>\n</body>\n</html>\nThis will produce following result:\n\n1.Beetroot\n2.Ginger\n3.Potato\n4.Radish"));
        // This title repeats an earlier one; the two stay separate entries, and both appear when a
        // query matches that title.
        postArrayList.add(new Post("The type Attribute",
                "You can use type attribute for <ol> tag to specify the type of numbering you like. By default it is a number. Following are the possible options:\n\n<ol type=\"1\"> - Default-Case Numerals.\n<ol type=\"I\"> - Upper-Case Numerals.\n<ol type=\"i\"> - Lower-Case Numerals.\n<ol type=\"a\"> - Lower-Case Letters.\n<ol type=\"A\"> - Upper-Case Letters.\nExample\nFollowing is an example where we used <ol type=\"1\">\n\n<!DOCTYPE html>\n<html>\n<head>\n<title>HTML Ordered List</title>\n</head>\n<body>\n   <ol type=\"1\">\n   <li>Beetroot</li>\n   <li>Ginger</li>\n   <li>Potato</li>\n   <li>Radish</li>\n   </ol>\n</body>\n</html>"));
        postArrayList.add(new Post("The start Attribute",
                "You can use start attribute for <ol> tag to specify the starting point of numbering you need. Following are the possible options:\n\n<ol type=\"1\" start=\"4\">    - Numerals starts with 4.\n<ol type=\"I\" start=\"4\">    - Numerals starts with IV.\n<ol type=\"i\" start=\"4\">    - Numerals starts with iv.\n<ol type=\"a\" start=\"4\">    - Letters starts with d.\n<ol type=\"A\" start=\"4\">    - Letters starts with D.\nExample\nFollowing is an example where we used <ol type=\"i\" start=\"4\" >\n\n<!DOCTYPE html>\n<html>\n<head>\n<title>HTML Ordered List</title>\n</head>\n<body>\n   <ol type=\"i\" start=\"4\">\n   <li>Beetroot</li>\n   <li>Ginger</li>\n   <li>Potato</li>\n   <li>Radish</li>\n   </ol>\n</body>\n</html>"));
        postArrayList.add(new Post("HTML Definition Lists",
                "HTML and XHTML support a list style which is called definition lists where entries are listed like in a dictionary or encyclopedia. The definition list is the ideal way to present a glossary, list of terms, or other name/value list.\n\nDefinition List makes use of following three tags.\n\n<dl> - Defines the start of the list\n<dt> - A term\n<dd> - Term definition\n</dl> - Defines the end of the list\nExample\n<!DOCTYPE html>\n<html>\n<head>\n<title>HTML Definition List</title>\n</head>\n<body>\n<dl>\n<dt><b>HTML</b></dt>\n<dd>This stands for Hyper Text Markup Language</dd>\n<dt><b>HTTP</b></dt>\n<dd>This stands for Hyper Text Transfer Protocol</dd>\n</dl>\n</body>\n</html>\nThis will produce following result:\n\nHTML\nThis stands for Hyper Text Markup Language\nHTTP\nThis stands for Hyper Text Transfer Protocol"));

        // Built only after the list is complete, since the constructor snapshots the current
        // contents into allPosts; a post added after this line would drop out at the first filter
        // for good.
        myAppAdapter = new MyAppAdapter(postArrayList, this);
        listView.setAdapter(myAppAdapter);
    }

    /**
     * Supplies rows from postList alone: its size is the row count, and each position picks the
     * post to show, so a filter changes the rows just by changing that list.
     */
    public class MyAppAdapter extends BaseAdapter {

        public List<Post> postList;
        public Context context;
        ArrayList<Post> allPosts;

        /**
         * postList is the caller's list itself, not a copy, so filtering also rewrites
         * postArrayList. allPosts is the full copy that every filter call reads from.
         */
        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            allPosts = new ArrayList<>();
            allPosts.addAll(postList);
        }

        @Override
        public int getCount() {
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so a post's id shifts when filtering moves it to another row.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rowView = convertView;

            ViewHolder viewHolder;

            // With no recycled row, a fresh one is inflated and its title and body TextViews are
            // found once, then kept in a ViewHolder tagged onto the row.
            if (rowView == null) {

                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.foralllistitem, null);

                viewHolder = new ViewHolder();

                viewHolder.txtTitle = rowView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = rowView.findViewById(R.id.subtitleeducation);
                rowView.setTag(viewHolder);

            } else {
                // Recycled rows already hold a ViewHolder from when they were inflated, so no
                // lookup is repeated.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The position is an index into the current postList, which may be filtered; getCount
            // returns that list's size, so the index stays valid.
            viewHolder.txtTitle.setText("" + postList.get(position).getPostTitle());
            viewHolder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());
            return rowView;
        }

        /**
         * Refills postList with each post from allPosts whose title or body holds the query,
         * ignoring case. For example, "Start" becomes "start" and keeps "HTML Ordered Lists"
         * through "starts" in its body, "The start Attribute" through its title, and "HTML
         * Definition Lists" through "start" in its body.
         */
        public void filter(String charText) {
            // The query and each field are lower-cased with the same default locale, so case never
            // blocks a match.
            charText = charText.toLowerCase(Locale.getDefault());
            // Each call clears the list first, so results come only from allPosts and never pile
            // onto the last filter's rows.
            postList.clear();
            // An empty query puts every post back, in the original order.
            if (charText.length() == 0) {
                postList.addAll(allPosts);
            } else {
                for (Post postDetail : allPosts) {
                    if (charText.length() != 0 && postDetail.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(postDetail);
                    } else if (charText.length() != 0 && postDetail.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(postDetail);
                    }
                }
            }
            // Makes the ListView re-read the count and rows after the list has changed.
            notifyDataSetChanged();
        }


        /**
         * Holds the title and body TextViews of one row so that recycled rows reuse them.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;
        }
    }

    /**
     * Inflates the menu, then connects the search item's SearchView to the adapter so that typing
     * filters the list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submission in its default way; the
                // list is already filtered by then.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // After trimming, a query of only spaces is empty and brings back every lesson,
                // and " ol " searches for "ol".
                myAppAdapter.filter(newText.trim());
                listView.invalidate();
                return true;
            }
        });


        // Returning true from both callbacks lets the search view open and close.
        MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });

        return true;
    }

    /**
     * The search item and the up arrow are consumed here; other items fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                return true;
            case android.R.id.home:
                // Pressing the up arrow finishes this screen, which returns to the screen that
                // launched it.
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}

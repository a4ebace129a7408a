/*
 * Shows an ad-topped screen listing HTML introduction topics and lets the user narrow that list
 * from a search box in the action bar. Each topic is a Post with a title and a body. onCreate
 * builds the full list of posts and hands it to MyAppAdapter, which draws each post as a two-line
 * row. onCreateOptionsMenu wires the search view so that every change of query text runs
 * MyAppAdapter.filter, which rebuilds the shown list in place and has the ListView redraw. The
 * search callbacks rely on myAppAdapter, which onCreate sets before the activity's options menu is
 * built.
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

public class H1 extends AppCompatActivity {

    /**
     * Filled once in onCreate; the order of the add calls is the order in which rows appear while
     * the search box is empty.
     */
    private ArrayList<Post> postArrayList;
    /**
     * Taken from the alllistview layout; the search listener invalidates it after each filter.
     */
    private ListView listView;

    /**
     * Set in onCreate and read by the search listener to run each filter.
     */
    private MyAppAdapter myAppAdapter;

    /**
     * Banner view from the layout; onCreate starts its ad load.
     */
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    /**
     * Inflates the layout and starts the banner ad load, shows the up arrow and whitens the title,
     * then fills the posts and attaches the adapter.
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

        // The span runs from 0 to the title's full length, so every character of the title draws
        // white; the inclusive flags also stretch it over text inserted at either end.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);
        listView = findViewById(R.id.allsouth);

        postArrayList = new ArrayList<>();
        // Each Post takes a title and then a body; the \n breaks in a body become line breaks in
        // the row's subtitle view.
        postArrayList.add(new Post("HTML Overview",
                "HTML stands for Hypertext Markup Language, and it is the most widely used language to write Web Pages.\n\nHypertext refers to the way in which Web pages (HTML documents) are linked together. Thus the link available on a webpage are called Hypertext.\n\nAs its name suggests, HTML is a Markup Language which means you use HTML to simply \"mark up\" a text document with tags that tell a Web browser how to structure it to display.\n\nOriginally, HTML was developed with the intent of defining the structure of documents like headings, paragraphs, lists, and so forth to facilitate the sharing of scientific information between researchers.\n\nNow, HTML is being widely used to format web pages with the help of different tags available in HTML language."));
        postArrayList.add(new Post("Basic HTML Document",
                "<!DOCTYPE html>\n<html>\n<head>\n<title>This is document title</title>\n</head>\n<body>\n<h1>This is a heading</h1>\n<p>Document content goes here.....</p>\n</body>\n</html>"));
        postArrayList.add(new Post("HTML Tags",
                "As told earlier, HTML is a markup language and makes use of various tags to format the content. These tags are enclosed within angle braces <Tag Name>. Except few tags, most of the tags have their corresponding closing tags. For example <html> has its closing tag </html> and <body> tag has its closing tag </body> tag etc.\n\n"));
        postArrayList.add(new Post("Above example of HTML document uses folloiwng tags:", "Follow...!"));
        // The entries from here through <p> each name one tag used in the Basic HTML Document
        // example and say what it does.
        postArrayList.add(new Post("<!DOCTYPE...>", "This tag defines the document type and HTML version."));
        postArrayList.add(new Post("<html>", "This tag encloses the complete HTML document and mainly comprises of document header which is represented by <head>...</head> and document body which is represented by <body>...</body> tags."));
        postArrayList.add(new Post("<head>", "This tag represents the document's header which can keep other HTML tags like <title>, <link> etc."));
        postArrayList.add(new Post("<title>", "The <title> tag is used inside the <head> tag to mention the document title."));
        postArrayList.add(new Post("<body>", "This tag represents the document's body which keeps other HTML tags like <h1>, <div>, <p> etc."));
        postArrayList.add(new Post("<h1>", "This tag represents the heading."));
        postArrayList.add(new Post("<p>", "This tag represents a paragraph."));
        postArrayList.add(new Post("HTML Document Structure",
                "<html>\n   <head>\n       Document header related tags\n   </head>\n\n   <body>\n       Document body related tags\n   </body>\n</html>"));
        postArrayList.add(new Post("The <!DOCTYPE> Declaration",
                "The <!DOCTYPE> declaration tag is used by the web browser to understand the version of the HTML used in the document. Current version of HTML is 5 and it makes use of the following declaration:"));
        postArrayList.add(new Post("<!DOCTYPE html>",
                "There are many other declaration types which can be used in HTML document depending on what version of HTML is being used. We will see more details on this while discussing <!DOCTYPE...> tag along with other HTML tags."));

        // The adapter must be built after the list is complete, because its constructor copies the
        // list's contents at that moment into allPosts; a post added later would vanish at the
        // first filter and never come back.
        myAppAdapter = new MyAppAdapter(postArrayList, this);
        listView.setAdapter(myAppAdapter);
    }

    /**
     * Backs the ListView with postList: getCount and getView both read it, so after a filter the
     * visible rows are exactly the posts that list now holds, kept in allPosts order.
     */
    public class MyAppAdapter extends BaseAdapter {

        public List<Post> postList;
        public Context context;
        ArrayList<Post> allPosts;

        /**
         * postList is the caller's list itself, not a copy, so filtering also changes
         * postArrayList. allPosts is the full copy that every filter call starts from.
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
            // The id is just the row's current position, so one post can get a different id after
            // a filter.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rowView = convertView;

            ViewHolder viewHolder;

            // A null convertView means the ListView has no row to recycle, so a new row is
            // inflated and its two TextViews are looked up once and cached in a ViewHolder stored
            // as the row's tag.
            if (rowView == null) {

                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.foralllistitem, null);

                viewHolder = new ViewHolder();

                viewHolder.txtTitle = rowView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = rowView.findViewById(R.id.subtitleeducation);
                rowView.setTag(viewHolder);

            } else {
                // A recycled row already carries the ViewHolder set when it was inflated, which
                // skips the findViewById lookups.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The position indexes the current, possibly filtered postList, which stays in range
            // because getCount reports that same list's size.
            viewHolder.txtTitle.setText("" + postList.get(position).getPostTitle());
            viewHolder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());
            return rowView;
        }

        /**
         * Rebuilds postList from allPosts, keeping each post whose title or body contains the
         * query, case-insensitively. For example, "Title" becomes "title" and keeps "Basic HTML
         * Document" through its body's <title> tag and "<title>" through its own title.
         */
        public void filter(String charText) {
            // Lower-casing both the query and each field with the same default locale is what
            // makes the match ignore case.
            charText = charText.toLowerCase(Locale.getDefault());
            // The list is emptied first, so every call starts from nothing and never stacks
            // results on an earlier filter's.
            postList.clear();
            // An empty query restores every post, undoing any earlier filter.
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
            // Tells the ListView the data changed so that it asks getCount and getView again.
            notifyDataSetChanged();
        }


        /**
         * Caches one row's two TextViews so recycled rows avoid repeated lookups.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;
        }
    }

    /**
     * Inflates the menu and hooks the search action's SearchView to the adapter's filter.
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
                // Returning false leaves submission to the SearchView's default handling;
                // filtering has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Trimming makes a query of only spaces count as empty, which shows the full list,
                // and lets " head " match "head".
                myAppAdapter.filter(newText.trim());
                listView.invalidate();
                return true;
            }
        });


        // Both callbacks return true, which lets the search action view expand and collapse.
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
     * Consumes the search item and the up arrow; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                return true;
            case android.R.id.home:
                // The up arrow closes this screen, returning to whichever screen started it.
                finish();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a fixed list of eight HTML-learning posts in a ListView, with a banner ad and a
 * full-screen ad, and lets the user narrow the list from a search view in the action bar. onCreate
 * builds the posts, hands that same list object to the inner adapter, and requests both ads. The
 * full-screen ad is shown from its own load callback. Each change to the search text calls the
 * adapter's filter, which rebuilds the shared list from the adapter's snapshot and redraws the
 * ListView. Tapping the Up arrow finishes the activity.
 */
package parag.htmlpreparation.SideMenu;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import parag.htmlpreparation.Post;
import parag.htmlpreparation.R;

public class DevelopersPractices extends AppCompatActivity {

    /**
     * The search listener in onCreateOptionsMenu uses this view as well as onCreate, so it is kept
     * as a field.
     */
    private ListView listView;

    /**
     * This is the list the adapter displays and changes in place. After a search it holds only the
     * matching posts, not all eight.
     */
    private ArrayList<Post> postArrayList;

    /**
     * Set in onCreate. The query listener calls filter on it, which relies on onCreate having run
     * before the options menu is built.
     */
    private MyAppAdapter myAppAdapter;
    /**
     * Full-screen ad. It is loaded in onCreate and shown by its own AdListener once loading
     * finishes.
     */
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.alllistview);

        mAdView = findViewById(R.id.top_ads);
        // The banner gets its own request. The variable is reassigned to a fresh request later for
        // the full-screen ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar. The three calls below
        // assume one exists.
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is wrapped in a span so it can be colored. The span runs from 0 to the full
        // length, so a 10-character title is colored over 0..10. INCLUSIVE_INCLUSIVE extends the
        // color to text inserted at either edge.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);

        listView = findViewById(R.id.allsouth);
        postArrayList = new ArrayList<>();

        // Each Post takes a title and a longer body as its subtitle. The adapter shows both, and
        // the filter searches both.
        postArrayList.add(new Post("Assignment 1: Follow a Beginner's Course", "Having grasped the absolute basics, it's time to move on and get a firm understanding of HTML fundamentals. There are a couple of courses which I recommend you take a look at, both of which are absolutely free and well worth following from start to finish.\n" + "\n" + "Codeacademy Web Fundamentals is an engaging, interactive course, covering beginner level HTML before moving on to other things (like CSS). You'll find all the courses at Codeacademy very compelling as you build, on screen, whilst learning solid theory. Earning points and badges adds an element of challenge and competitiveness, plus the reminder emails give you an extra boost if you lose focus at any point!"));
        postArrayList.add(new Post("Assignment 2: Choose a Code Editor", "Enough academia for the time being, let's take a break and checkout some tools to make our HTML coding easier. So far I've only suggested simple plain text editors for creating your HTML files. These are perfectly fine, but there are code editors available which you'll find far more intuitive to use.\n" + "\n" + "The key advantages of using a purpose-built code editor are:\n" + "\n" + "Syntax highlighting: Having your HTML tags display in one color, your content in another, comments and the various other aspects of HTML markup in yet another, makes for a much clearer document. Most code editors provide a number of different color schemes to choose from; some dark on light, some light on dark, some subtle, some... less so. Often, members of the community will put forward their own color schemes too. Go with whatever works for you.\n" + "Code completion and hints: What's the correct tag to use for a table header row? I'm always forgetting. Luckily, many code editors will suggest tags and syntax for you once you begin typing. Some also provide extensive language documentation, so you can go and look up whatever it is you're confused about.\n" + "Project management: Having all files at your finger tips is always useful when building a web project. Most code editors will show you your project file structure, allowing you to drill down folders, check assets and manage files quickly.\n" + "Line numbers: A subtle advantage to a basic text editor, but seeing which line of code is on which line number will help enormously, especially when looking for errors."));
        postArrayList.add(new Post("Assignment 3: Build Something!", "It's high time you got your hands dirty and put your newfound skills to practice. Challenge yourself by building the HTML markup structure for the following things:\n" + "\n" + "A blank HTML page: That may not sound very interesting, but building an empty page will familiarize you with a standard HTML document and its components. Remember the !doctype, the <html> tag and the <body>. Concentrate on the <head> tag and all that lives nested within it, such as the <title>, <meta> tags and <link> tags.\n" + "A blog article: Typographically speaking, an article can hold all the important players of HTML markup. Begin with an <article> itself, perhaps a <h2> heading, <p> tags of course, maybe dotted with <em> tags for emphasis, or <strong> text. You could even use less obvious markup like a <blockquote> and a horizontal rule <hr>.\n" + "Portfolio thumbnails: Things can start to get a little more complex now, but don't forget; you're not actually styling any of this, you're just trying to structure the building blocks in the cleanest and most logical way possible. In this case, you could use an unordered list <ul>, with list items <li> to hold each of the thumbnails. Each thumbnail would likely comprise an image <img src=\"\" alt=\"\"> (which will give you chance to play with the src and alt attributes) wrapped in an anchor <a href=\"\"> which will link to a larger version. Plenty of nesting goodness there."));
        postArrayList.add(new Post("Check Your Work", "Having built something in HTML, it's time to check it. Head on over to validator.w3.org and run your work through the validator. It's not always vital that your markup is 100% valid, but aiming for that big green slap on the back is a great way to keep your standards high."));
        postArrayList.add(new Post("Assignment 4: Swot up on Markup", "It's important you learn where to use which elements\n" + "\n" + "Now you're comfortable building HTML structure, it's time to improve your vocabulary. Whilst writing markup you need as many element tags at your disposal as possible (and there are quite a few).\n" + "\n" + "It's important you learn where to use which elements, not for styling purposes, but in order to describe your page content in the most appropriate way possible. This is what's referred to as semantics.\n" + "\n" + "If a chunk of text is intended to be a paragraph within your layout, use a <p> tag to enclose it. Don't use a <div>, for example. Using semantic markup makes your web pages efficient, more accessible to browsers, screenreaders, search engines - even other devices which haven't been invented yet! Take care with describing your content properly and you're helping the web grow into a better place, believe me.\n" + "\n" + "Here are some solid resources which cover HTML elements and their intended purposes:\n" + "\n" + "html5doctor.com is a collaboration by some of the industry's keenest minds, making clear how we should be using semantic HTML.\n" + "HTML Elements on Mozilla. Note the little 5 icons by some of the elements? They denote that those elements are recent additions to the HTML specification, currently referred to as HTML5."));
        postArrayList.add(new Post("Assignment 5: Read a Book", "Having books on hand is always great for referencing things, or even (surprisingly enough) reading from cover to cover. At this stage in your HTML journey, take time to get hold of a couple of reference books. I recommend:\n" + "\n" + "HTML & CSS Design and Build Websites - worth getting hold of for the presentation quality amongst other things.\n" + "Decoding HTML5 from Rockable Press - This book offers a great insight into the political workings behind HTML standards.\n" + "HTML5 FOR WEB DESIGNERS from A Book Apart - If you don't yet own an A Book Apart publication, this is as good a time as any to introduce yourself.\n" + "Introducing HTML5 by Bruce Lawson and Remy Sharp - starts to get a little complex in terms of other functionality HTML5 offers, but this is one HTML book definitely worth checking out."));
        postArrayList.add(new Post("Assignment 6: Take Part in the Community", "Here's the best part of being a web professional: community. Whenever you have a question, or a problem, there is always someone out there who's encountered the same thing and will be willing to help you out. Go and join in on forums and creative communities, ask for help and offer up advice once you become confident enough to do so!\n" + "\n" + "Get involved by taking part in the following communities:\n" + "\n" + "Stack Overflow: the best technical Q&A community out there. You're learning HTML? There are quite a few threads already underway..\n" + "Forrst: a great place for creative and technical feedback on projects you're working on. It's invite only if you want to participate, but hang around the corridors long enough and someone will let you in..\n" + "GitHub: primarily an open, online repository for storing and versioning your own code, GitHub offers learning through seeing how others \"do it\". Many of the projects on GitHub are intimidatingly advanced for HTML beginners, but bear this one in mind for the future.\n" + "Creattica: is an online community for creatives. Give and receive feedback on your latest HTML projects."));
        postArrayList.add(new Post("Assignment 7: Speed up Your Markup Workflow", "By this stage you have a handle on what HTML is, which elements are currently used, how to structure semantic markup, who the industry players are and you're ready for the next challenge! The next logical step would be to concentrate on CSS; styling the HTML markup you're now proficient in writing. First though, let's see if we can speed up our markup workflow with a couple of alternative approaches..\n" + "\n" + "Markdown is a more readable way of writing HTML content markup. It alleviates a great deal of tag-coding by switching all that nonsense out for less-complex syntax. Once you've written your Markdown document, run it through a parser (such as Dingus) to churn out the familiar HTML equivalent."));

        // The adapter gets postArrayList itself, not a copy. Its constructor takes its snapshot at
        // this point, so all eight posts must already be added.
        myAppAdapter = new MyAppAdapter(postArrayList, DevelopersPractices.this);
        listView.setAdapter(myAppAdapter);

        // The ad unit id comes from a string resource.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd is called. It fires when the ad finishes loading
        // and shows the ad at once, while this screen is open.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * show is called only when a loaded ad exists. Otherwise the call does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource must contain action_search, and its action view must be a SearchView,
        // because the next two lines look it up and cast it.
        getMenuInflater().inflate(R.menu.menu, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        // Focus changes on the query field are received but ignored.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's own handling. Results
                // already update on every keystroke through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Trimming keeps outer spaces out of the match, so "  html " filters as "html". A
                // query of only spaces becomes empty, and filter then restores all posts.
                myAppAdapter.filter(s.trim());
                // The adapter's notifyDataSetChanged already triggers the redraw. This call asks
                // the ListView to repaint as well.
                listView.invalidate();
                // Returning true marks the text change as handled.
                return true;
            }
        });
        // Both callbacks return true, which lets the search item expand and collapse.
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item is driven by its action view. Returning true consumes the click here, so
        // it never reaches the superclass.
        if (id == R.id.action_search) {

            return true;
        }
        switch (item.getItemId()) {
            // Home is the Up arrow enabled in onCreate. Finishing closes this screen and returns
            // to the one below it.
            case android.R.id.home:
                finish();
                break;
            default:
                // Any other item is passed to the superclass.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * A non-static inner class, so getView can call the activity's getLayoutInflater directly.
     */
    public class MyAppAdapter extends BaseAdapter {
        /**
         * This is the same list object as the activity's postArrayList, so every change here also
         * changes that list.
         */
        public List<Post> postList;
        public Context context;
        ArrayList<Post> allPosts;

        /**
         * The adapter shows and filters the caller's list in place. allPosts is a one-time copy
         * of all posts taken here, so posts added to the caller's list later never reach the
         * filter's source.
         */
        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            allPosts = new ArrayList<Post>();
            allPosts.addAll(postList);

        }

        @Override
        public int getCount() {
            // The count follows the current, possibly filtered list. After a search that matches
            // one post, the ListView shows one row.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Both getItem and getItemId return the row position itself. getView reads the Post
            // straight from postList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is a row the ListView is recycling. Reusing it avoids inflating a new
            // layout for every row.
            View rowView = convertView;
            ViewHolder viewHolder;
            if (rowView == null) {
                // A layout is inflated only when no row is available to recycle. Its two TextViews
                // are then looked up once and kept in a holder.
                rowView = getLayoutInflater().inflate(R.layout.foralllistitem, null);
                viewHolder = new ViewHolder();
                viewHolder.txtTitle = rowView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = rowView.findViewById(R.id.subtitleeducation);
                // The holder is stored in the row's tag, so the recycle branch can get the
                // TextViews back without searching the view tree.
                rowView.setTag(viewHolder);
            } else {
                // In this branch convertView and rowView are the same view, so the tag holds the
                // holder stored when that row was first inflated.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Rows read from postList at the given position, so after a filter, position 0 is the
            // first matching post, not the first of the eight.
            viewHolder.txtTitle.setText("" + postList.get(position).getPostTitle());
            viewHolder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());
            return rowView;
        }

        /**
         * Holds the title and subtitle TextViews of one inflated row.
         */
        public class ViewHolder {
            TextView txtTitle, txtSubTitle;

        }

        /**
         * Rebuilds postList from allPosts, keeping the posts whose title or subtitle contains the
         * text, ignoring case. Matches keep their original order. For example, "Editor" becomes
         * "editor" and matches the title "Assignment 2: Choose a Code Editor". That post is added
         * once, even though its subtitle also contains the word, because the subtitle is checked
         * only in the else branch.
         */
        public void filter(String charText) {
            // The titles and subtitles below are lowercased with the same default locale, which
            // makes the contains test case-insensitive.
            charText = charText.toLowerCase(Locale.getDefault());
            // postList is the very list the activity built and passed in, not a copy, so
            // clearing it here also empties postArrayList. The untouched snapshot in allPosts is
            // the only source for rebuilding it.
            postList.clear();
            // An empty query puts all posts back in their original order. Because the activity
            // trims the query first, spaces alone also land here.
            if (charText.length() == 0) {
                postList.addAll(allPosts);
            } else {
                // Every post is tested against the query. A post that matches in neither its title
                // nor its subtitle is left out, so a query with no matches leaves postList empty
                // and the ListView shows no rows.
                for (Post postDetail : allPosts) {
                    if (charText.length() != 0 && postDetail.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(postDetail);
                    } else if (charText.length() != 0 && postDetail.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(postDetail);
                    }
                }
            }
            // Tells the ListView the data changed, so it asks getCount and getView again and
            // redraws from the rebuilt list.
            notifyDataSetChanged();
        }
    }
}

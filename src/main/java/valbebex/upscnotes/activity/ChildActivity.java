/*
 * Displays one topic's chapters, with a navigation drawer listing chapter titles and a WebView
 * showing the selected chapter's HTML. onCreate reads the topic from the launching intent,
 * configures the WebView, wires the drawer and asks UNHttpUtils for the chapter list.
 * setCategoriesToUrlMap turns a chapter map into parallel title and URL arrays and selects the
 * remembered chapter. Each selection asks UNHttpUtils to fetch that page, and loadContentIntoView
 * renders HTML into the WebView. The selected chapter index is stored per topic in preferences on
 * pause and read back in onCreate.
 */
package valbebex.upscnotes.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import valbebex.upscnotes.R;
import valbebex.upscnotes.ui.NavigationDrawerFragment;
import valbebex.upscnotes.util.UNHttpUtils;
import valbebex.upscnotes.util.UNUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChildActivity extends AppCompatActivity implements
        NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Assigned only at the end of onCreate, so onPause relies on onCreate having completed.
     */
    private SharedPreferences mPrefs;
    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    private WebView mContentView;

    /**
     * Parallel arrays: index i in each, and row i of the drawer list, describe the same chapter.
     */
    private String[] chapterTitles, chapterUrls;
    private String currentUrl;
    private String topic;
    /**
     * Index of the selected chapter, persisted under the topic name as the preference key.
     */
    private int chapter;

    /**
     * Percentage passed to setTextZoom, so text renders at 120% of its normal size.
     */
    private final int CONTENT_ZOOM = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);
        // Reads the extra under the same string resource key that MainActivity uses when putting
        // it.
        topic = getIntent().getStringExtra(getString(R.string.topic));
        setTitle(topic);
        mContentView = findViewById(R.id.content_view);
        mContentView.getSettings().setTextZoom(CONTENT_ZOOM);
        mContentView.getSettings().setJavaScriptEnabled(true);
        mContentView.setHorizontalScrollBarEnabled(true);
        if(UNUtils.isNightMode()) {
            findViewById(R.id.layout_child).setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Looks up the drawer fragment declared in the layout and hands it the drawer view;
        // setupListView later depends on this reference being set.
        if(mNavigationDrawerFragment == null) {
            mNavigationDrawerFragment = (NavigationDrawerFragment)
                    getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
            mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
                    findViewById(R.id.drawer_layout));
        }

        // The saved chapter is read only after this call, so it takes effect only if the chapter
        // map arrives after onCreate returns; before that, chapter holds 0.
        populateContent(topic);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
        chapter = mPrefs.getInt(topic, 0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(topic, chapter);
        // commit writes synchronously, so the index is stored before onPause returns.
        editor.commit();
    }

    public void showToast(final String toastMsg) {
        // Posts to the UI thread so that callers running on background threads can still show a
        // toast.
        runOnUiThread(new Runnable() {
            public void run()
            {
                Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_SHORT).show(); // This will be the ui thread
            }
        });
    }

    private void populateContent(String topic) {
        UNHttpUtils.getInstance().populateChapters(this, topic);
    }

    public void loadContentIntoView(String content) {
        // currentUrl serves as the base URL, so relative links and images resolve against the
        // chapter page, and as the history URL.
        mContentView.loadDataWithBaseURL(currentUrl, content, "text/html", "UTF-8", currentUrl);
    }


    public void setCategoriesToUrlMap(LinkedHashMap<String, String> categoryList) {
        // A null map leaves the arrays and the drawer as they were.
        if(categoryList == null) {
            return;
        }
        chapterTitles =  new String[categoryList.size()];
        chapterUrls =  new String[categoryList.size()];
        int i=0;
        // LinkedHashMap iterates in insertion order, so drawer order follows the order in which
        // chapters were put into the map.
        for(Map.Entry<String, String> entry : categoryList.entrySet()) {
            chapterTitles[i]=entry.getKey();
            chapterUrls[i]=entry.getValue();
            i++;
        }
        mNavigationDrawerFragment.setupListView(chapterTitles);
        // Reopens the remembered chapter; if it is out of range, for example saved index 7 with 5
        // chapters, the guard below ignores it and no page loads.
        onNavigationDrawerItemSelected(chapter);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // State changes and a page request happen only when the arrays exist and position lies
        // within them; otherwise chapter and currentUrl keep their previous values.
        if(chapterUrls != null && chapterUrls.length>position) {
            chapter = position;
            setTitle(chapterTitles[position]);
            currentUrl = chapterUrls[position];
            UNHttpUtils.getInstance().populateContent(this, currentUrl);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.jc, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if(id==R.id.action_about) {
            LayoutInflater layoutInflater
                    = (LayoutInflater)getBaseContext()
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.about_dialog, null);
            final PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            Button btnDismiss = popupView.findViewById(R.id.dismiss);
            btnDismiss.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        // Same About popup as the home screen; super still receives the item for default handling.
        return super.onOptionsItemSelected(item);
    }
}

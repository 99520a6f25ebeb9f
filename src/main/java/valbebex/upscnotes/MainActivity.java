/*
 * Shows the home grid of topics and opens the reading screen for whichever topic is tapped.
 * onCreate first fills two parallel arrays, logos and titles, by reflecting over drawable
 * resources, then inflates the layout and builds the grid from those arrays. A tapped cell's title
 * is passed as an extra to ChildActivity. The options menu opens an About popup, and back asks for
 * confirmation before finishing.
 */
package valbebex.upscnotes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import valbebex.upscnotes.activity.ChildActivity;
import valbebex.upscnotes.adapter.UNGridAdapter;
import valbebex.upscnotes.util.UNUtils;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity {

    /**
     * Fixed capacity of 15, with index i of logos pairing with index i of titles; slots with no
     * matching drawable stay 0 and null and are still handed to the grid adapter.
     */
    private int[] logos = new int[15];
    private String[] titles = new String[15];

    private String topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createGrid because the adapter receives these arrays; setContentView
        // must also precede createGrid so findViewById can locate the grid.
        populateLogos();
        setContentView(R.layout.activity_main);
        createGrid();
    }

    private void populateLogos() {
        Field[] drawables = R.drawable.class.getFields();
        int i=0;
        for (Field field : drawables) {
            try {
                // Only drawables whose names start with icon become topics, in the order getFields
                // returns them; a sixteenth match throws inside the try, is logged, and is left
                // out.
                if (field.getName().startsWith("icon")) {
                    // The icon_ prefix is stripped before camel-casing, so a field named
                    // icon_world_history passes "world_history" to toCamelCase.
                    titles[i] = UNUtils.toCamelCase(field.getName().replace(".png", "").replace("icon_", ""));
                    // The drawable fields are static, so getInt ignores its argument and returns
                    // the resource id itself.
                    logos[i]=field.getInt(field.getName());
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    private void createGrid() {
        GridView gridview = findViewById(R.id.simpleGridView);
        final Intent intent = new Intent(this,ChildActivity.class);
        // One intent is reused for every tap; CLEAR_TOP means an already running ChildActivity in
        // the task has everything above it cleared rather than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in physical inches, truncated: 1080 px at 420 dpi gives 2, which is raised
        // to the minimum of 3 columns; 2560 px at 320 dpi gives 8.
        int columns = (int) (dm.widthPixels / dm.xdpi);
        gridview.setNumColumns(columns<3?3:columns);
        gridview.setAdapter(new UNGridAdapter(getApplicationContext(), logos, titles));
        if(UNUtils.isNightMode()) {
            gridview.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                // The title string, not the position, is what ChildActivity receives; it uses it
                // for its heading and as the key for its saved chapter.
                topic = titles[position];
                intent.putExtra(getString(R.string.topic), topic);
                startActivity(intent);
            }

        });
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
            // Shown centred over the decor view; the item is still passed to super so default
            // handling runs.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: only Yes calls finish, and No just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing App")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}

/*
 * Feeds a grid with one cell per entry of the logo array. Each cell is inflated from the dashboard
 * grid layout and shows the logo and the title found at the same position.
 */
package valbebex.upscnotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valbebex.upscnotes.R;

public class UNGridAdapter extends BaseAdapter {
    Context context;
    int[] logos;
    String[] titles;
    LayoutInflater inflater;

    public UNGridAdapter(Context applicationContext, int[] logos, String[] titles) {
        this.context = applicationContext;
        this.logos = logos;
        this.titles = titles;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // The count comes from the logo array alone, so the title array must hold at least as many
        // entries, or getView throws for the extra positions.
        return logos.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated for every position, and the passed-in view is replaced. The null
        // parent means the layout's root parameters are not applied.
        view = inflater.inflate(R.layout.dashboard_gridview, null);
        ImageView icon = view.findViewById(R.id.icon);
        TextView names = view.findViewById(R.id.topic);
        icon.setImageResource(logos[i]);
        names.setText(titles[i]);
        return view;
    }
}

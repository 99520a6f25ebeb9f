/*
 * Shows a list of titles in the navigation drawer and passes taps to the hosting activity, which
 * must implement NavigationDrawerCallbacks. setUp stores the DrawerLayout and the drawer's
 * container view, which the click handler uses to close the drawer, so it must run before any tap.
 * setupListView fills the list, so it must come after onCreateView has created it. A tap closes
 * the drawer first and then reports the tapped position.
 */
package valbebex.upscnotes.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import valbebex.upscnotes.R;

/**
 * The drawer's list of chapters. A tapped chapter closes the drawer and goes to the activity.
 */
public class NavigationDrawerFragment extends Fragment {

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private ListView mDrawerListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDrawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mDrawerLayout and mFragmentContainerView stay null until setUp runs, so a tap
                // before then throws a NullPointerException.
                mDrawerLayout.closeDrawer(mFragmentContainerView);
                ((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position);
            }
        });
        return mDrawerListView;
    }

    /**
     * fragmentId is the id of the view that holds this fragment in the activity's layout;
     * closeDrawer later uses that view to pick which drawer to shut.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    /**
     * Each title becomes one row, and the row's index is the position the callback reports.
     */
    public void setupListView(String[] titles) {
        mDrawerListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }
}

/*
 * Serves the tab fragments from a list held by reference: page n is fragments.get(n), and the page
 * count is the list's size.
 */
package fennevel.mfguangchangwu1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The tab pages in the order given. Built on the FragmentManager alone, so each page still gets
 * setUserVisibleHint as it is shown.
 */
public class FDmPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    /**
     * The list is stored as passed, not copied, so a page added after setAdapter needs
     * notifyDataSetChanged on this adapter.
     */
    public FDmPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

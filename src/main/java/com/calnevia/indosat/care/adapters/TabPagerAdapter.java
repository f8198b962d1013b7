/*
 * Feeds a ViewPager from two parallel lists of fragments and titles, filled only through addFrag.
 * getItemPosition always returns POSITION_NONE, so any notifyDataSetChanged makes the pager drop
 * and rebuild every page. reloadAll and reloadFragment detach and re-attach fragments to recreate
 * their views while keeping the instances. removeAll and clearAll remove the fragments from the
 * manager, empty both lists and notify the pager.
 */
package com.calnevia.indosat.care.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnevia.indosat.care.modules.common.BaseFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<String> titles = new ArrayList<String>();
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public FragmentManager fragmentManager;

    /**
     * Adding to both lists in one place keeps a title at the same index as its fragment, which
     * getPageTitle relies on.
     */
    public void addFrag(BaseFragment fragment, String title) {

        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Throws IndexOutOfBoundsException for a position outside the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }

    public TabPagerAdapter(@NonNull FragmentManager fm, int behavior) {

        super(fm, behavior);
        fragmentManager = fm;
    }

    public void reloadAll() {

        fragmentManager.beginTransaction().setReorderingAllowed(false);
        for (int i = 0; i < fragments.size(); i++) {

            // Each fragment gets its own transaction. Detaching and then re-attaching destroys and
            // recreates the fragment's view without creating a new instance, and
            // commitAllowingStateLoss allows this even after state has been saved.
            fragmentManager.beginTransaction()
                    .detach(getItem(i))
                    .attach(getItem(i))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Calls notifyDataSetChanged, like clearAll, so the pager is told the pages are
     * gone.
     */
    public void removeAll() {

        fragmentManager.beginTransaction().setReorderingAllowed(false);
        for (int i = 0; i < fragments.size(); i++) {

            fragmentManager.beginTransaction()
                    .remove(getItem(i))
                    .commitAllowingStateLoss();
        }
        // The lists are cleared only after the loop, because getItem reads from them while the
        // removals are queued.
        fragments.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        // Reporting every page as gone makes the pager discard and re-request all pages on each
        // notify, instead of keeping pages it believes are unchanged.
        return POSITION_NONE;
    }

    public void clearAll() {

        for (int i = 0; i < fragments.size(); i++) {

            // Unlike removeAll, this uses commit(), which throws IllegalStateException if called
            // after the host has saved its state.
            fragmentManager.beginTransaction().remove(fragments.get(i)).commit();
        }
        fragments.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    /**
     * selectedPager must be a valid index into fragments, or getItem throws.
     */
    public void reloadFragment(int selectedPager) {

        fragmentManager.beginTransaction().setReorderingAllowed(false);
        fragmentManager.beginTransaction()
                .detach(getItem(selectedPager))
                .attach(getItem(selectedPager))
                .commitAllowingStateLoss();
    }
}

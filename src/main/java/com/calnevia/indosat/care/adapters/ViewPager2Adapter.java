/*
 * A ViewPager2 adapter that holds fragments and their tab titles in two lists kept at the same
 * indexes. addFrag appends to both lists. createFragment returns the stored instance at a position
 * instead of building a new one. set can serve as a TabLayoutMediator strategy that labels each
 * tab from the title list. reloadFragment detaches and reattaches a page so that its view is
 * rebuilt.
 */
package com.calnevia.indosat.care.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import com.calnevia.indosat.care.modules.common.BaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ViewPager2Adapter extends FragmentStateAdapter {

    public final FragmentManager fragmentManager;
    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * Index i here belongs with index i in titles; addFrag is the only method shown that adds to
     * either list.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public ViewPager2Adapter(@NonNull @NotNull FragmentManager fragmentManager,
                             @NonNull @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Appends to both lists in the same order, so the fragment and title for a page share an
     * index.
     */
    public void addFrag(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Gives back the instance added through addFrag, not a new one; a position past the end
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /** The title of the page at position, as TabLayoutMediator strategies ask for it. */
    public String getPageTitle(int position) {
        return getTitle(position);
    }

    /** Names the tab at position after its page (the mediator's strategy). */
    public void set(TabLayout.Tab tab, int position) {
        tab.setText(getTitle(position));
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void reloadFragment(int position) {
        fragmentManager.beginTransaction().setReorderingAllowed(false);
        // Detaching and then attaching the same fragment in one transaction recreates its view.
        // commitAllowingStateLoss lets this run even after state has been saved, but the change
        // may then be lost on restore.
        fragmentManager.beginTransaction().detach(getFragment(position)).attach(getFragment(position)).commitAllowingStateLoss();
    }
}

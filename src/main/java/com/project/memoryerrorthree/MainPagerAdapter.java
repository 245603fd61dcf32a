/*
 * Supplies the main view pager with three fixed pages, call filters, contact list and settings,
 * along with their titles for the TitleProvider indicator. getItem creates each page by class name
 * through Fragment.instantiate, using the main activity as context. getTitle reads the matching
 * string resources from that activity.
 */
package com.project.memoryerrorthree;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.TitleProvider;

class MainPagerAdapter 
    extends FragmentPagerAdapter
    implements TitleProvider {
    
    final Main activity;

    public MainPagerAdapter(final Main activity, 
                            final FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() { return 3; }

    @Override
    public Fragment getItem(final int position) {
        // If instantiation throws, the stack trace is printed and control falls through to the
        // blank Fragment below, so the pager still receives a page.
        try {
            if (position == 0) {
                return Fragment.instantiate(
                    activity, 
                    CallFiltersFragment.class.getName());
            } else if (position == 1) {
                return Fragment.instantiate(
                    activity, 
                    ContactListFragment.class.getName());
            } else if (position == 2) { 
                return Fragment.instantiate(
                    activity, 
                    MainSettingsFragment.class.getName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } 

        // Also returned for any position outside 0 to 2.
        return new Fragment();
    }

    @Override
    public String getTitle(int position) {
        if (position == 0) { 
            return activity.getResources()
                .getString(
                    R.string.call_filters);
        } else if (position == 1) { 
            return activity.getResources()
                .getString(
                    R.string.contact_list);
        } else if (position == 2) { 
            return activity.getResources()
                .getString(
                    R.string.settings);
        } else {
            // Positions outside 0 to 2 get an empty title.
            return "";
        }
    }
}

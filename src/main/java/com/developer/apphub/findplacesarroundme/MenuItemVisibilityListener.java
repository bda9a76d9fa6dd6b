package com.developer.apphub.findplacesarroundme;

import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Ties the visibility of the search suggestion list to the menu item's expand and collapse.
 */
class MenuItemVisibilityListener implements android.support.v4.view.MenuItemCompat.OnActionExpandListener {
    final MainActivity activity;
    final ArrayAdapter adapter;

    MenuItemVisibilityListener(MainActivity activity, ArrayAdapter arrayAdapter) {
        this.activity = activity;
        this.adapter = arrayAdapter;
    }

    // Hides the search suggestion list when the menu item collapses
    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        this.activity.listSearch.setVisibility(View.GONE);
        return true;
    }

    // Shows the search suggestion list when the menu item expands
    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        // The adapter is attached on every expand, before the list is made visible.
        this.activity.listSearch.setAdapter(this.adapter);
        this.activity.listSearch.setVisibility(View.VISIBLE);
        return true;
    }
}

/*
 * Tracks the list's scroll position in SearchActivity's static fields. When scrolling stops at the
 * end of the list, it requests the next result page through MainActivity.FetchPlacesTask. onScroll
 * records positions, while onScrollStateChanged records the state and runs the check, so a load is
 * attempted only on a state change.
 */
package com.developer.apphub.findplacesarroundme;

import android.widget.AbsListView;
import android.widget.Toast;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;

    SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        SearchActivity.scrollState = scrollState;
        loadNextPage();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        SearchActivity.firstVisibleItem = firstVisibleItem;
        SearchActivity.visibleItemCount = visibleItemCount;
        SearchActivity.totalItemCount = totalItemCount;
        // This is one past the last visible index. For example, first 10 with 5 visible gives 15,
        // which equals a total of 15 when the bottom row is showing.
        SearchActivity.lastVisibleItem = firstVisibleItem + visibleItemCount;
    }

    // Requests the next result page once the list is idle and scrolled to its end.
    private void loadNextPage() {
        // visibleItemCount stays 0 until onScroll first runs. That blocks a request before any
        // rows are reported.
        if (SearchActivity.visibleItemCount <= 0 || SearchActivity.scrollState != SCROLL_STATE_IDLE || SearchActivity.lastVisibleItem < SearchActivity.totalItemCount) {
            return;
        }
        if (MainActivity.nextPageToken == null) {
            return;
        } else {
            if (MainActivity.networkClient.isNetworkAvailable()) {
                MainActivity.isLoadingNextPage = true;
                // queryUrl is left unchanged, so each later page is built from the first request's
                // URL plus the newest token.
                MainActivity.nextPageUrl = MainActivity.queryUrl + "&hasNextPage=true&nextPage()=true&pagetoken=" + MainActivity.nextPageToken;
                new MainActivity.FetchPlacesTask(activity.getApplicationContext(), activity).execute();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Application Required Network Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Listener for the home tab bar. A first click on a tab switches IndexActivity to it and records
 * it as currentTab. A repeat click on tab 1 scrolls the home fragment to the top, and on tab 3 it
 * reloads FragmentMyFind.
 */
package com.belvaza.ui.activity;

import com.belvaza.ui.fragment.FragmentMyFind;
import com.belvaza.ui.widget.HomeTabView.HomeTabSelectListener;
import com.belvaza.utils.AppLogger;

class IndexTabListener implements HomeTabSelectListener {

    final IndexActivity activity;

    IndexTabListener(IndexActivity act) {
        this.activity = act;
    }

    @Override
    public void onReClick(int index) {
        AppLogger.debug("fragment--onReClick---index："
                + index);
        // Repeat clicks on any other index only log.
        switch (index) {
            case 1:
                // The scroll is skipped while homeFragment is null.
                if (activity.homeFragment != null) {
                    activity.homeFragment.scrollToTop();
                }
                break;
            case 3:
                FragmentMyFind.reload();
                break;
        }
    }

    @Override
    public void onClick(int index) {
        AppLogger.debug("fragment--onClick---index："
                + index);
        // switchTab runs before currentTab is updated, so during switchTab currentTab still holds
        // the previous tab.
        this.activity.switchTab(index);
        this.activity.currentTab = index;
    }

}

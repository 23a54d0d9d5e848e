/*
 * When run, reloads the catalog for the activity's current user; the receiver posts it with a 500
 * ms delay.
 */
package com.belvaza.im.activity;

class RefreshRunnable implements Runnable {

    final CatalogRefreshReceiver receiver;

    RefreshRunnable(CatalogRefreshReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.refreshCatalog(receiver.activity.currentUser.getId());
    }
}

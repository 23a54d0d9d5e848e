/*
 * Runnable that calls IndexActivity.refresh(true) each time it runs, so a refresh can be posted
 * and run later.
 */
package com.belvaza.ui.activity;

class IndexRefreshTask implements Runnable {
    final IndexActivity activity;

    IndexRefreshTask(IndexActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        this.activity.refresh(true);
    }

}

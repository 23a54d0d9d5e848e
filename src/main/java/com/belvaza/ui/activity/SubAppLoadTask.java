/*
 * Runnable that calls SubAppActivity.loadSubApps when run, so the load can be posted and run
 * later.
 */
package com.belvaza.ui.activity;

class SubAppLoadTask implements Runnable {
    final SubAppActivity activity;

    SubAppLoadTask(SubAppActivity act) {
        this.activity = act;
    }

    public void run() {
        this.activity.loadSubApps();
    }

}

/*
 * Runnable that, each time it runs, builds a new HomeDialogPresenter for the held IndexActivity
 * and shows it.
 */
package com.belvaza.ui.activity;

import com.belvaza.ui.homedialog.HomeDialogPresenter;

class IndexHomeDialogTask implements Runnable {
    final IndexActivity activity;

    IndexHomeDialogTask(IndexActivity act) {
        this.activity = act;
    }

    public void run() {
        new HomeDialogPresenter(activity).show();
    }

}

/*
 * Click handler for sub-app items in either home fragment; the constructor sets exactly one of
 * home and homeNew.
 */
package com.belvaza.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belvaza.rest.entities.index.SubApp;

class SubAppItemClickListener implements AdapterView.OnItemClickListener {
	final FragmentHome home;
	final FragmentHomeNew homeNew;

	SubAppItemClickListener(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	SubAppItemClickListener(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taken from the adapter, so the adapter must hold SubApp objects.
		SubApp app = (SubApp) parent.getItemAtPosition(position);
		// FragmentHome logs the click before opening the app; FragmentHomeNew just opens the
		// item's path as a link.
		if (home != null) {
			home.reportAppClick(app);
			home.openSubApp(app);
		} else {
			homeNew.openLink(app.getPath());
		}
	}
}

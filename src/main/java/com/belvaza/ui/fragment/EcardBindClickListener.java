/*
 * Click handler on the home menu dialog that opens EcardBindActivity with a virtual-card pager
 * argument and then closes the dialog.
 */
package com.belvaza.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.belvaza.ui.activity.ecard.EcardBindActivity;

class EcardBindClickListener implements View.OnClickListener {
	final HomeMenuDialogView view ;

    EcardBindClickListener(HomeMenuDialogView view) {
        this.view = view;
    }

	@Override
	public void onClick(View v) {
        Intent intent =  new Intent(view.getContext(), EcardBindActivity.class);
        intent.putExtra("arg_target_pager", "data_target_virtual_card");
        view.getContext().startActivity(intent);
        // The activity is started from the view's context first, and the dialog is dismissed only
        // afterwards.
        view.dialog.dismiss();
	}

}

/*
 * List of one user's notes. onInit sets up the list, registers a page receiver and requests the
 * notes for the user_id argument. BbsNotesCallback returns them to showNotes, which keeps the
 * array and lists each note's content.
 */
package com.belvaza.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.walkersoft.common.view.XListView;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.bbs.BbsInfoResult;
import com.belvaza.rest.entities.my.MyReqData;
import com.belvaza.ui.activity.bbs.BbsNoteDetailActivity;
import com.belvaza.ui.common.BaseFragment;

/** The notes of the user given by the argument "user_id"; a tap opens the note. */
public class FragmentBbs extends BaseFragment implements AdapterView.OnItemClickListener {
	private XListView listView;
	/**
	 * Kept in the same order as the adapter rows, so a row id indexes it directly.
	 */
	private BbsInfoResult[] notes;
	private BbsPageReceiver pageReceiver;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_comman_xlistview;
	}

	@Override
	protected void onInit() {
		listView = (XListView) findView(R.id.xflash_list);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
		pageReceiver = new BbsPageReceiver(this);
		getActivity().registerReceiver(pageReceiver, new IntentFilter("ACTION_BBS_PAGE"));
		MyReqData data = new MyReqData("BBS_USER_NOTES");
		// A missing user_id argument reads as 0, the default of Bundle.getLong.
		data.setUserId(getArguments().getLong("user_id"));
		sendRequest(data, new BbsNotesCallback(this));
	}

	void showNotes(BbsInfoResult[] notes) {
		this.notes = notes;
		String[] contents = new String[notes.length];
		for (int i = 0; i < notes.length; i++) {
			contents[i] = notes[i].getContent();
		}
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, contents));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The ArrayAdapter's id equals the row's index in contents; for example, the third row has
		// id 2 and opens notes[2].
		startActivity(new Intent(getActivity(), BbsNoteDetailActivity.class).putExtra("note_id", notes[(int) id].getId()));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onInit.
		getActivity().unregisterReceiver(pageReceiver);
	}
}

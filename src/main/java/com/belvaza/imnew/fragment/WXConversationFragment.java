/*
 * Shows the chat conversation list and keeps it in step with a ConversationManager presenter,
 * which is created in onInit and released in onDestroyView. The manager fills the list through
 * setConversations, then pushes message, group and refresh events through the ConversationView
 * callbacks. Each callback edits the shared conversations list and notifies the adapter. A message
 * update moves the touched conversation and re-sorts the list, while deletion goes through the
 * manager before the row is dropped. openCatalogOrBind picks between a student binding screen and
 * the catalog tree, based on the logged-in user.
 */
package com.belvaza.imnew.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.tencent.TIMGroupCacheInfo;
import com.walkersoft.common.utils.AppUtils;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.im.activity.CataLogTreeActivity;
import com.belvaza.imnew.ImManager;
import com.belvaza.imnew.adapter.ConversationAdapter;
import com.belvaza.imnew.presenter.conversation.ConversationManager;
import com.belvaza.imnew.presenter.ConversationPresenter;
import com.belvaza.imnew.view.ConversationView;
import com.belvaza.imnew.model.tim.TimConversation;
import com.belvaza.imnew.model.Conversation;
import com.belvaza.imnew.model.ImMessage;
import com.belvaza.rest.sync.NoReadCountSync;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.activity.ecard.StudentBindActivity;
import com.belvaza.ui.common.BaseFragment;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class WXConversationFragment extends BaseFragment implements ConversationView {

	private ListView conversationList;

	private static int REQUEST_CODE_LOGIN = 0X1;
	private static int REQUEST_CODE_BIND_STUDENT =0X2;
	private LoginUserResult loginUser;
	private ConversationPresenter conversationManager;
	ConversationAdapter adapter;
	/**
	 * Backing list shared by reference with the adapter; it is cleared and refilled, never
	 * replaced, so the adapter keeps seeing every edit after notifyDataSetChanged.
	 */
	private List<Conversation> conversations = new LinkedList<>();

	@Override
   protected int getLayoutId() {
	   return R.layout.im_new_fragment_conversation;
   }

	@Override
   protected void onInit() {

   	// loginUser is read once here and read again in onActivityResult after a successful login or
   	// binding.
   	loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
   	
		conversationList = (ListView) findView(R.id.lv_conversation);
		// 设置会话点击事件
		conversationList.setOnItemClickListener(new ConversationItemClickListener(this));
		// The adapter must wrap the same conversations instance that the update callbacks change.
		adapter = new ConversationAdapter(getContext(), conversations);
		adapter.setOnConversationLongClickListener(new ConversationLongClickListener(this));
		adapter.setOnContactsClickListener(new ContactsClickListener(this));
		conversationList.setAdapter(adapter);
		// 创建会话管理器
		conversationManager = new ConversationManager(getContext(), this);
		// 加载会话列表
		conversationManager.loadConversations();
   }

	@Override
	public void onGroupUpdated(TIMGroupCacheInfo groupCacheInfo) {
		// A group update redraws the rows without re-sorting or changing the list.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onMessageUpdated(ImMessage imMessage) {
		if (imMessage != null) {
			// 刷新位置
			Conversation conv = imMessage.getConversation();
			// Only Tencent conversations store a last message; other kinds are still moved in the
			// list, without it.
			if (conv instanceof TimConversation) {
				TimConversation tmconv = (TimConversation) conv;
				tmconv.setLastMessage(imMessage);
			}

			// Removing the equal entry before appending keeps each conversation once: for [A, B]
			// updated by A, the list becomes [B, A], and refreshList then sorts it into its proper
			// order.
			for (int i = 0; i < conversations.size(); ++i) {
				if (conv.equals(conversations.get(i))) {
					conversations.remove(i);
					break;
				}
			}

			conversations.add(conv);
			refreshList();
		} else {
			// A null message means a general change, so the list is only re-sorted and redrawn.
			Collections.sort(conversations);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onConversationsUpdated() {

	}

	@Override
	public void refreshList() {
		Collections.sort(conversations);
		adapter.notifyDataSetChanged();
		// Each refresh also triggers the unread-count sync, with empty values.
		NoReadCountSync.update(new ContentValues());
	}

	@Override
	public void removeConversationByPeer(String peer) {
		// Only the first conversation with that peer is removed; breaking at once also stops
		// iteration over a list that was just modified.
		for (Conversation conv : conversations) {
			if (conv.getPeer() != null && conv.getPeer().equals(peer)) {
				removeConversation(conv);
				break;
			}
		}
	}

	@Override
	public void setConversations(List<Conversation> list) {
		conversations.clear();

		for (Conversation conv : list) {
			// Types 0 and 1 are kept; type 2 and any other value are left out of the displayed
			// list.
			switch (conv.getType()) {
				case 0:
				case 1:
					conversations.add(conv);
					break;
				case 2:
					break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void removeConversation(Conversation conversation) {
		// The row leaves the UI only if the manager reports that the SDK deletion succeeded; on
		// failure the list stays as it was.
		if (conversationManager.deleteConversation(conversation.getType(), conversation.getPeer())) {
			conversations.remove(conversation);
			adapter.notifyDataSetChanged();
		}
	}

	final void openCatalogOrBind() {
		// The binding screen opens only when the user has no bound student and the type value is
		// non-zero; otherwise the catalog tree opens.
		if (!loginUser.getBindStu()&&loginUser.getPerfertType()!=0) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", R.id.Activity_index_main_content);
			Intent intent = new Intent();
			intent.setClass(getActivity(), StudentBindActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE_BIND_STUDENT);
		} else {
			AppUtils.startActivity(getContext(), CataLogTreeActivity.class);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the login or binding request reloads the user, so the next
		// openCatalogOrBind sees the new binding state.
		if(resultCode==Activity.RESULT_OK&&(requestCode==REQUEST_CODE_LOGIN||requestCode==REQUEST_CODE_BIND_STUDENT)) {
			loginUser  = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume, not just in onInit, picks up changes made while another
		// screen was in front.
		ImManager.getInstance().refresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releasing here detaches the manager's observers and receiver, so events stop reaching a
		// fragment whose view is gone.
		conversationManager.release();
	}
}

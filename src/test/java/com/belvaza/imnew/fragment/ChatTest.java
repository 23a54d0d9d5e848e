/*
 * Robolectric tests of the chat screens: the conversation list, the contacts tree with search and
 * dialling, group creation, group members, and conversation clean-up. Each test logs in through
 * the harness, opens the messages tab and its conversation list, and reaches further screens
 * through next(). Rows are read as text via names(). Data comes from the local server and from the
 * IM manager t, which the tests seed directly.
 */
package com.belvaza.imnew.fragment;

import android.app.*;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.*;

import com.belvaza.AppHarness;
import com.belvaza.db.provider.NoReadNumberContentProvider;
import com.belvaza.im.activity.CatalogTreeAdapter;
import com.belvaza.im.activity.CgroupCreateActivity;
import com.belvaza.im.db.ContactDao;
import com.belvaza.imnew.presenter.conversation.ConversationManager;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.common.BroadcastActions;
import com.easemob.chat.EMChatManager;
import com.newcapec.mobile.ncp.im.entities.*;
import com.pulltorefresh.IphoneTreeView;
import com.tencent.*;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;
import java.util.stream.*;

import static android.os.Looper.getMainLooper;
import static com.belvaza.enterprise.xnairport.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

public class ChatTest extends AppHarness {
    Activity index;
    ListView lv;
    TIMManager t = TIMManager.getInstance();

    /**
     * Opens the third tab of the main screen, then the second entry of its remind bar, and keeps
     * the conversation list in lv.
     */
    void chats() throws Exception {
        index = login("2019001", "123456");
        ((ViewGroup) index.findViewById(index_tabs)).getChildAt(2).performClick();
        // Idling lets the posted fragment transaction finish before the next lookup.
        shadowOf(getMainLooper()).idle();
        ((ViewGroup) index.findViewById(remind_layout)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        lv = index.findViewById(lv_conversation);
    }

    Activity openChats() throws Exception {
        chats();
        // Builds the first row's view and clicks it, so the row's own click listener runs rather
        // than the list's item listener.
        lv.getAdapter().getView(0, null, lv).performClick();
        return next(index);
    }

    static String names(AdapterView<?> v) {
        // Each row is rebuilt with getView and must be a TextView; rows are joined with spaces, so
        // a row that contains a line break yields items ending in a newline.
        return IntStream.range(0, v.getAdapter().getCount())
                .mapToObj(i -> ((TextView) v.getAdapter().getView(i, null, v)).getText()).collect(Collectors.joining(" "));
    }

    static GroupInfo group(String name, String pinyin) {
        var u = new UserInfo();
        u.name = name;
        u.pinyin = pinyin;
        u.pinyinJp = "";
        var g = new GroupInfo();
        g.addChildModel(u);
        return g;
    }

    /**
     * Clicks the positive button of the latest alert dialog; -1 is
     * DialogInterface.BUTTON_POSITIVE.
     */
    static void ok() {
        ((AlertDialog) getLatestAlertDialog()).getButton(-1).performClick();
    }

    @Test
    public void contactsTree() throws Exception {
        var c = openChats();
        ExpandableListView tree = c.findViewById(treeView);
        // Waits until the seeded contacts fill five groups.
        await(() -> tree.getExpandableListAdapter().getGroupCount() == 5);
        var a = (CatalogTreeAdapter) tree.getExpandableListAdapter();
        shadowOf(c.getApplication()).checkActivities(false); // the dialler is an outside app
        // Clicks the same dial button twice; the dial intent is read below.
        for (int i = 0; i < 2; i++) {
            a.getChildView(2, 0, false, null, tree).findViewById(ibtnDial).performClick();
        }
        shadowOf(getMainLooper()).idle();
        assertEquals("tel:13900000002", shadowOf(c).getNextStartedActivity().getDataString());
        // Flattens the child names of every non-null group into one space-separated string.
        Supplier<String> shown = () -> a.getGroups().stream().filter(g -> g != null)
                .flatMap(g -> g.getChilds().stream()).map(u -> u.getName()).collect(Collectors.joining(" "));
        // Each pair is a query typed into the search header and the names expected; characters,
        // full pinyin, partial pinyin and initials all match.
        for (var q : new String[][] {{"李", "李华 李华 小李"}, {"zhang", "张伟"}, {"hua", "李华 李华"}, {"jw", "教务处"}}) {
            ((EditText) a.getGroupView(0, false, null, tree).findViewById(etSearch)).setText(q[0]);
            await(() -> q[1].equals(shown.get()));
        }
        // reloaded contacts are searched; after a search, removing and adding change what is shown
        a.clearGroups();
        a.appendGroups(new ArrayList<>(List.of(group("王五", "wangwu"))));
        a.getFilter().filter("王");
        await(() -> "王五".equals(shown.get()));
        // Removing child 0 of filtered group 1 empties the shown names at once, without filtering
        // again.
        a.removeChild(1, 0);
        assertEquals("", shown.get());
        a.addGroup(group("赵六", "zhaoliu"));
        assertEquals("赵六", shown.get());
        a.getFilter().filter("");
        // An empty query brings back all groups, three in total, with only the added contact's
        // name shown.
        await(() -> a.getGroupCount() == 3 && "赵六".equals(shown.get()));
        // a search before any contacts are loaded keeps the search header
        var empty = new CatalogTreeAdapter(c, (IphoneTreeView) tree);
        empty.getFilter().filter("王");
        await(() -> empty.getGroupCount() == 1);
        for (var action : new String[] {"com.newcapec.mobile.ncp.friend.refresh", "ACTION_REFRESH_CATALOG_GROUP"}) {
            var old = tree.getExpandableListAdapter();
            c.sendBroadcast(new Intent(action));
            // Half a second of simulated time lets delayed reloads run before the test waits for a
            // new adapter.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            // A refresh is detected by the tree holding a different adapter object.
            await(() -> tree.getExpandableListAdapter() != old);
        }
    }

    @Test
    public void newGroup() throws Exception {
        var c = openChats();
        ExpandableListView tree = c.findViewById(treeView);
        await(() -> tree.getExpandableListAdapter().getGroupCount() == 5);
        c.findViewById(btnOk).performClick();
        var create = next(c);
        ListView friends = create.findViewById(lv_friends);
        // Friends load in the background, and the expected order follows the names' pinyin.
        await(() -> friends.getCount() > 0);
        assertEquals("教务处 李华 图书馆 小李 张伟", names(friends));
        EditText search = create.findViewById(etSearch);
        search.setText("李");
        assertEquals("李华 小李", names(friends));
        // Positions refer to the filtered list, so position 1 is the second match.
        friends.performItemClick(null, 1, 0);
        // Replacing the query keeps the earlier pick, and the initials select the next friend.
        search.setText("zw");
        friends.performItemClick(null, 0, 0);
        create.findViewById(btnOk).performClick();
        var op = next(create);
        // The new group's name joins the picked names with a comma sign and appears in the
        // conversation list.
        assertTrue(names(lv).contains("小李、张伟"));
        // The member grid ends with the two picks followed by the add and remove tiles.
        assertTrue(names(op.findViewById(gv_members)).endsWith(" 小李 张伟 ＋ －"));
    }

    // A group of the user's, opened from the conversations before the contacts were ever loaded
    @Test
    public void groupMembers() throws Exception {
        chats();
        // Seeds a group of three members directly in the IM manager; member ids are strings.
        t.createGroup("小李、张伟", new ArrayList<>(List.of(new TIMGroupMemberInfo("1", "王明"),
                new TIMGroupMemberInfo("2", "小李"), new TIMGroupMemberInfo("1002", "张伟"))));
        index.sendBroadcast(new Intent(BroadcastActions.ACTION_CONVERSATION)); // the chat service's sync
        shadowOf(getMainLooper()).idle();
        // Finds the group's row by its text item, which ends in a newline.
        lv.performItemClick(null, List.of(names(lv).split(" ")).indexOf("小李、张伟\n"), 0);
        var op = next(index);
        GridView grid = op.findViewById(gv_members);
        assertEquals("王明 小李 张伟 ＋ －", names(grid));
        // After three members, position 3 is the add tile and position 4 is the remove tile.
        grid.performItemClick(null, 3, 0);
        var add = next(op);
        ListView more = add.findViewById(lv_friends);
        await(() -> more.getCount() > 0);
        more.performItemClick(null, 1, 0);
        add.findViewById(btnOk).performClick();
        grid.performItemClick(null, 4, 0);
        // Tapping the first member must open no confirmation, unlike the member at position 2
        // below.
        grid.performItemClick(null, 0, 0);
        assertNull(getLatestAlertDialog());
        grid.performItemClick(null, 2, 0);
        ok();
        // The expected tail shows the remaining members with removal marks.
        assertTrue(names(grid).endsWith(" × 小李 × 李华 ×"));
        op.findViewById(btnQuit).performClick();
        ok();
        assertEquals("已退出", awaitToast());
        assertFalse(names(lv).contains("小李、张伟"));
    }

    // contacts that can't be sorted (no pinyin) leave the list empty
    @Test
    public void newGroupFromUnsortedContacts() throws Exception {
        login("2019001", "123456");
        // Contacts without pinyin fields, saved for user 1 straight into the local database.
        new ContactDao().saveGroups(1, "[{name:'x',childs:[{ID:8,name:'甲'},{ID:9,name:'乙'}]}]");
        var create = start(CgroupCreateActivity.class, null);
        var done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so when this task runs, the background tasks
        // the screen queued earlier have finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        // Idling then delivers their results on the main thread.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((ListView) create.findViewById(lv_friends)).getCount());
    }

    @Test
    public void conversations() throws Exception {
        // Observer count before the test, compared again after the main screen is destroyed.
        int observers = MessageEvent.getInstance().countObservers();
        for (var type : TIMConversationType.values()) {
            // Creates a conversation with peer 9 for every conversation type, and the list must
            // show it only once.
            t.getConversation(type, "9");
        }
        // A message in the second chat manager's conversation is expected under the service label.
        EMChatManager.getInstance().getConversation("kefu_01").addMessage("在吗");
        openChats();
        assertEquals(lv.getAdapter().getCount(), lv.getCount());
        t.getConversation(TIMConversationType.C2C, "2").addMessage(new TIMMessage("你好"));
        var items = List.of(names(lv).split(" "));
        assertEquals(1, items.stream().filter("9\n"::equals).count());
        assertTrue(items.contains("在线客服\n在吗"));
        // Long-clicking the row of peer 2 must remove it from the list.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, items.indexOf("2\n你好"), 0);
        assertFalse(names(lv).contains("2\n你好"));
        // The manager is bound to the conversation fragment nested inside the main content
        // fragment.
        var m = new ConversationManager(index, (WXConversationFragment) index.getFragmentManager()
                .findFragmentById(Activity_index_main_content).getChildFragmentManager().findFragmentById(message_menu_content));
        // Type code 3 returns false, while codes 0 to 2 each return true.
        assertFalse(m.deleteConversation(3, "9"));
        for (int type = 0; type < 3; type++) {
            assertTrue(m.deleteConversation(type, "9"));
        }
        // With this user type, clicking the first row must open a screen whose class name ends in
        // BindActivity.
        BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).setPerfertType(1);
        lv.getAdapter().getView(0, null, lv).performClick();
        assertTrue(shadowOf(index).getNextStartedActivity().getComponent().getClassName().endsWith("BindActivity"));
        // closing the main screen releases the list's events, broadcast and count observer
        m.release();
        // Instrumentation calls onDestroy directly, where the listeners are expected to be
        // released.
        new Instrumentation().callActivityOnDestroy(index);
        assertEquals(observers, MessageEvent.getInstance().countObservers());
        assertFalse(shadowOf(index.getApplication()).hasReceiverForIntent(new Intent(BroadcastActions.ACTION_CONVERSATION)));
        assertTrue(shadowOf(index.getContentResolver()).getContentObservers(NoReadNumberContentProvider.CONTENT_URI).isEmpty());
    }
}

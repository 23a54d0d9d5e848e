/*
 * Robolectric tests for the home tabs after logging in as 2019002. They cover the paged app grid
 * of FragmentHome on tab 1, the flat grid of FragmentHomeNew shown right after login, and the
 * e-card area whose views follow the user's line-card and bound-card flags. Flags are changed on
 * the shared LoginUserResult bean and announced with the userinfo_change broadcast. The main
 * looper is then idled so the receiver runs before any visibility is read. Collect results reach
 * the screen through BleNfcManager.deliver and WqNfcManager.deliver as JSON.
 */
package com.belvaza.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.AppHarness;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.SubApp;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.third.fzinfolkble.BleNfcManager;
import com.belvaza.third.nfc.ble.wq.WqNfcManager;
import com.belvaza.ui.activity.SubAppActivity;
import com.belvaza.ui.activity.circleadapter.SubAppPageAdapter;
import com.belvaza.ui.widget.ContentDialog;
import com.belvaza.ui.widget.ViewFlow;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppHarness {

    private Activity tab1() throws Exception {
        Activity index = login("2019002", "123456");
        ((ViewGroup) index.findViewById(R.id.index_tabs)).getChildAt(1).performClick();
        await(() -> index.findViewById(R.id.viewflow) != null);
        return index;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // FragmentHome: pages of 8 without type 1; an app not installed is downloaded
    @Test
    public void homePagesAppsAndDownloadsPlugin() throws Exception {
        Activity index = tab1();
        ViewFlow flow = (ViewFlow) index.findViewById(R.id.viewflow);
        // Two pages, the second holding 5 apps after a full first page of 8, means 13 apps are
        // shown.
        SubAppPageAdapter pages = (SubAppPageAdapter) flow.getAdapter();
        await(() -> pages.getCount() == 2);
        assertEquals("示例大学", text(index, R.id.fragment_home_schoolName));
        assertEquals("校园网", pages.getData().get(0).get(0).getName());
        assertEquals(5, pages.getData().get(1).size());
        ((GridView) flow.getChildAt(0)).performItemClick(null, 2, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("下载完成：移动阅读.apk", awaitToast());
        // an app that needs a mobile number opens only the binding screen for a user without one
        pages.getData().get(0).get(0).setNeedMobile(true);
        BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).setMobile("");
        ((GridView) flow.getChildAt(0)).performItemClick(null, 0, 0);
        assertTrue(shadowOf(index).getNextStartedActivity().getComponent().getClassName().endsWith("InputPhoneNumActivity"));
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    // FragmentHomeNew: at most 12 apps without type 1; one opens; the menu opens all apps
    @Test
    public void homeNewShowsAppsAndMenu() throws Exception {
        Activity index = login("2019002", "123456");
        GridView grid = (GridView) index.findViewById(R.id.gv_sub_app);
        await(() -> grid.getCount() == 12);
        assertEquals("示例大学", text(index, R.id.tv_title));
        assertEquals("校园网", ((SubApp) grid.getItemAtPosition(0)).getName());
        grid.performItemClick(null, 0, 0);
        // Position 0 opens a web screen with that app's webpath.
        assertEquals("https://campus.example/app/2", next(index).getIntent().getStringExtra("webpath"));
        index.findViewById(R.id.iv_navigation).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_item)).performItemClick(null, 0, 0);
        assertTrue(next(index) instanceof SubAppActivity);
        WqNfcManager.deliver("", "{lkMoneys:[{status:0}]}");
        assertEquals("领款成功 积分+1", awaitToast());
    }

    // card states on both tabs (0 visible, 8 gone); nothing pending sends nothing
    @Test
    public void cardStatesAndCollection() throws Exception {
        // The assertions below expect balance plus subsidy, 1250 + 50 = 1300, to show as 13.00,
        // and the unclaimed 300 to show as 3.00.
        server.accounts().get("2019002").put("card", JSON.parseObject("{balance:1250,subsidy:50,unclaimed:300}"));
        Thread.sleep(1600); // FragmentHome asks for the balance at most once in 1.5 s
        Activity index = tab1();
        LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
        int[] ids = {R.id.view_home_ecard, R.id.view_home_bing_ecard, R.id.fragment_home_ecard_able, R.id.fragment_home_unecard};
        // Each row is isLineCard, bindCard, then the expected visibility of the four ids in order,
        // where 0 is VISIBLE and 8 is GONE. No line card shows only the no-card view. An unbound
        // line card shows only the bind view. A bound line card shows the card view and the
        // usable-card view.
        int[][] states = {{0, 0, 8, 8, 8, 0}, {1, 0, 8, 0, 8, 8}, {1, 1, 0, 8, 0, 8}};
        for (int[] s : states) {
            user.setIsLineCard(s[0] == 1);
            user.setBindCard(s[1] == 1);
            // The broadcast makes the fragment read the flags again, and idling runs that receiver
            // before the asserts.
            index.sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                assertEquals(s[i + 2], index.findViewById(ids[i]).getVisibility());
            }
        }
        await(() -> text(index, R.id.tvMoney).equals("13.00") && text(index, R.id.fragment_home_ecard_text_mianFare).equals("13.00"));
        assertEquals("3.00", text(index, R.id.fragment_home_ecard_text_subFare));
        // An answer with only status 1 entries shows nothing. The next one has two status 0
        // entries and shows a dialog titled 积分+2 rather than a toast.
        BleNfcManager.deliver("", "{lkMoneys:[{status:1}]}");
        BleNfcManager.deliver("", "{lkMoneys:[{status:0},{status:1},{status:0}]}");
        await(() -> ShadowDialog.getLatestDialog() instanceof ContentDialog);
        assertEquals("积分+2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
        index.findViewById(R.id.fragment_home_ecard_able).performClick();
        // The usable-card view opens the e-card web page, and imgCharge opens the amount screen
        // with four amounts.
        assertEquals("https://ecard.example/YKT_Interface/airport/index.html", shadowOf(index).getNextStartedActivity().getStringExtra("webpath"));
        index.findViewById(R.id.imgCharge).performClick();
        GridView amounts = next(index).findViewById(R.id.gvAmount);
        await(() -> amounts.getCount() == 4);
        // a card that is not a line card and can't be charged shows just the holder
        user.setIsLineCard(false);
        user.setHasRecharge(false);
        user.setHaveThirdPay(false);
        index.sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, index.findViewById(R.id.view_home_ecard).getVisibility());
    }
}

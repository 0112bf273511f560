/*
 * Robolectric tests for the designated-driver screen and its four list fragments: the
 * carrier-group list, the multi-select driver list, and the single-select CarFragment and
 * NewDriverFragment. Helpers wait for a fragment's first page, scroll a row into view and lay it
 * out so its holder exists, and read a row's selection from the resource its select icon was made
 * from. Laying out row 9, the tenth row, makes a list ask for its next page. The single-select
 * fragments are also run inside a bare FragmentActivity host, where their search box and buttons
 * come from the fragment's own view.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.ServerTest;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.qingDaoXiaolv_shipper.personal_center.carrier_group.ModifyGroupActivity;

import backend.BackendServer;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DesignatedDriverActivityTest extends ServerTest {

    private static Intent picked(String partyCode, String driverName) {
        return new Intent().putExtra("partyCode", partyCode).putExtra("driverName", driverName);
    }

    /** The fragment's list once its first page is in. */
    private static RecyclerView list(Fragment fragment) throws Exception {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** A view of row i (the row itself for id 0), scrolled to and laid out. */
    private static View row(RecyclerView list, int i, int id) {
        // scrollToPosition only requests a scroll. Idling the main looper and laying out again
        // binds the holder for row i; without this, findViewHolderForAdapterPosition can return
        // null.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, list.getWidth(), list.getHeight());
        View item = list.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean checked(RecyclerView list, int i) {
        ImageView select = (ImageView) row(list, i, R.id.iv_select);
        // A row counts as selected only when its icon was created from icon_check.
        return shadowOf(select.getDrawable()).getCreatedFromResId() == R.mipmap.icon_check;
    }

    private static String name(RecyclerView list, int i) {
        return ((TextView) row(list, i, R.id.tv_name)).getText().toString();
    }

    private static void tab(Activity activity, int i) {
        // The tap goes to the title view's grandparent, the view the tab layout treats as the tab,
        // and the looper is idled so the fragment switch happens.
        tap((View) ((SegmentTabLayout) activity.findViewById(R.id.tl_1)).getTitleView(i).getParent().getParent());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the given type, or null when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** An activity of its own holding the fragment, with its list in. */
    private static FragmentActivity host(Fragment fragment) {
        // The host gets an empty intent, so the fragment starts with no prior picks. commitNow
        // attaches it at once, so its view exists as soon as this returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, new Intent()).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void tabsSwitchFragmentsAndEachKeepsItsList() throws Exception {
        DesignatedDriverActivity activity = Robolectric.setupActivity(DesignatedDriverActivity.class);
        SegmentTabLayout tabs = activity.findViewById(R.id.tl_1);
        assertEquals(2, tabs.getTabCount());
        assertEquals("承运分组", tabs.getTitleView(0).getText().toString());
        CarrierGroupFragment groups = fragment(activity, CarrierGroupFragment.class);
        // The group list is taken before switching tabs. That lets its row count be checked after
        // the driver tab has been shown and hidden again.
        RecyclerView groupList = list(groups);

        tab(activity, 1);
        DriverFragment drivers = fragment(activity, DriverFragment.class);
        RecyclerView driverList = list(drivers);
        // A driver ticked here must still be ticked after switching away and back, because the
        // fragments are hidden and shown rather than replaced.
        tap(row(driverList, 0, R.id.iv_select));
        assertTrue(groups.isHidden());

        tab(activity, 0);
        assertTrue(drivers.isHidden() && !groups.isHidden());
        tab(activity, 1);
        assertFalse(drivers.isHidden());
        assertTrue(checked(driverList, 0));
        assertEquals(10, groupList.getAdapter().getItemCount());

        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupsLoadByPagesRefreshAndOneIsPicked() throws Exception {
        DesignatedDriverActivity activity = Robolectric.setupActivity(DesignatedDriverActivity.class);
        CarrierGroupFragment groups = fragment(activity, CarrierGroupFragment.class);
        RecyclerView list = list(groups);
        assertEquals(10, list.getAdapter().getItemCount());
        // Showing row 9 of the first 10 asks for the next page. The count must then reach 12.
        row(list, 9, 0);
        await(() -> list.getAdapter().getItemCount() == 12);

        // Removing the first group on the server and refreshing must replace the rows, so the
        // former second group becomes row 0.
        BackendServer.groups().remove(0);
        groups.onRefresh();
        await(() -> name(list, 0).equals("第二车队"));

        // Tapping a group row returns it at once: the activity finishes with CARRIER_GROUP_CODE,
        // T002 and its name.
        tap(row(list, 0, 0));
        assertTrue(activity.isFinishing());
        assertEquals(CarrierGroupFragment.CARRIER_GROUP_CODE, shadowOf(activity).getResultCode());
        assertEquals("T002", shadowOf(activity).getResultIntent().getStringExtra("teamCode"));
        assertEquals("第二车队", shadowOf(activity).getResultIntent().getStringExtra("teamName"));
    }

    @Test
    public void groupsAreDeletedAddedAndRenamed() throws Exception {
        ActivityController<DesignatedDriverActivity> controller =
                Robolectric.buildActivity(DesignatedDriverActivity.class).setup();
        DesignatedDriverActivity activity = controller.get();
        RecyclerView list = list(fragment(activity, CarrierGroupFragment.class));

        // Delete on row 1 opens a confirm popup. Confirming removes T002 on the server and reloads
        // nine rows, so the third group moves up to row 1.
        tap(row(list, 1, R.id.tv_delete));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.btn_determine));
        await(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("第三车队", name(list, 1));
        assertFalse(BackendServer.groups().toString().contains("T002"));

        click(activity, R.id.btn_add);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent is fed to a new AddGroupActivity built by hand. Saving with an empty
        // name is refused with a toast, and the second save adds the group on the server.
        AddGroupActivity add = Robolectric.buildActivity(AddGroupActivity.class, next).setup().get();
        click(add, R.id.btn_save);
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("新车队");
        click(add, R.id.btn_save);
        await(add::isFinishing);
        assertTrue(BackendServer.groups().toString().contains("新车队"));

        tap(row(list, 0, R.id.tv_modify));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyGroupActivity.class.getName(), next.getComponent().getClassName());
        ModifyGroupActivity modify = Robolectric.buildActivity(ModifyGroupActivity.class, next).setup().get();
        EditText name = modify.findViewById(R.id.et_name);
        assertEquals("第一车队", name.getText().toString());
        name.setText("一队");
        click(modify, R.id.btn_save);
        await(modify::isFinishing);

        // Pausing and resuming the screen reloads the group list, so the renamed group shows
        // without a pull to refresh.
        controller.pause().resume();
        await(() -> name(list, 0).equals("一队"));
    }

    @Test
    public void driversAreMultiSelectedSearchedAndReturned() throws Exception {
        // P001 has the name of P002, whose pick is taken back below.
        BackendServer.drivers().get(0).addProperty("name", "钱勇");
        // The intent carries P002 as a prior pick, so row 1 must show ticked before any tap.
        DesignatedDriverActivity activity = Robolectric.buildActivity(DesignatedDriverActivity.class,
                picked("P002", "钱勇")).setup().get();
        tab(activity, 1);
        RecyclerView list = list(fragment(activity, DriverFragment.class));
        assertTrue(checked(list, 1));
        // Rows 0 and 2 are picked, then row 1 is taken back. The result keeps P001 though it has
        // the same name as P002, so picks are told apart by code.
        tap(row(list, 0, R.id.iv_select));
        tap(row(list, 2, R.id.iv_select));
        tap(row(list, 1, R.id.iv_select));
        assertFalse(checked(list, 1));

        // An empty search is refused with a toast. The search for 孙 leaves one row, and that row
        // keeps the tick given before the search.
        click(activity, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_searchContent)).setText("孙");
        click(activity, R.id.tv_search);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(checked(list, 0));

        // Confirm returns DRIVER_CODE with the comma-joined codes and names of every pick,
        // including P001, which the search no longer shows.
        click(activity, R.id.btn_determine);
        assertEquals(DriverFragment.DRIVER_CODE, shadowOf(activity).getResultCode());
        assertEquals("P001,P003", shadowOf(activity).getResultIntent().getStringExtra("partyCode"));
        assertEquals("钱勇,孙丽", shadowOf(activity).getResultIntent().getStringExtra("driverName"));
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentATab() throws Exception {
        ActivityController<DesignatedDriverActivity> controller =
                Robolectric.buildActivity(DesignatedDriverActivity.class).setup();
        // After recreate the fragment manager restores both fragments. Tapping the tab again must
        // reuse them, leaving two fragments with the group one hidden.
        tab(controller.get(), 1);
        controller.recreate();
        tab(controller.get(), 1);
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(fragment(controller.get(), CarrierGroupFragment.class).isHidden());
    }

    /**
     * A failed first load or pull stops the spinner and the next pull brings the list; a failed
     * page is asked for again, and the pages of a search stay in that search.
     */
    @Test
    public void listsGetOverFailedRequestsAndPageOnInTheirSearch() throws Exception {
        // Adds 11 drivers for each of types 1 and 3, all named from 新. Each driver fragment's
        // search for 新 is expected to give 11 rows: a page of 10 and one more row.
        for (int type : new int[]{1, 3}) {
            for (int i = 0; i < 11; i++) {
                JsonObject driver = BackendServer.drivers().get(0).deepCopy();
                driver.addProperty("partyCode", "N" + type + i);
                driver.addProperty("name", "新" + type + i);
                driver.addProperty("driverType", type);
                BackendServer.drivers().add(driver);
            }
        }
        Fragment[] lists = {new CarrierGroupFragment(), new DriverFragment(), new CarFragment(), new NewDriverFragment()};
        for (Fragment fragment : lists) {
            // A row the server can't read makes it refuse the whole list.
            List<JsonObject> rows = fragment instanceof CarrierGroupFragment ? BackendServer.groups() : BackendServer.drivers();
            // While the null row is present the refresh fails. The wait needs two more toasts and
            // the spinner stopped.
            rows.add(null);
            int toasts = ShadowToast.shownToastCount();
            FragmentActivity host = host(fragment);
            RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
            SwipeRefreshLayout swipe = fragment.getView().findViewById(R.id.swipe_layout);
            // Setting the spinner on before calling onRefresh lets the test see that the fragment
            // turns it off, both after the failure and after the good load.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            await(() -> ShadowToast.shownToastCount() == toasts + 2 && !swipe.isRefreshing());

            rows.remove(null);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            await(() -> list.getAdapter() != null && !swipe.isRefreshing());
            // The group list has no search here and pages up to 12 rows. The driver fragments
            // search for 新 first and expect 11.
            int total = 12;
            if (!(fragment instanceof CarrierGroupFragment)) {
                ((EditText) host.findViewById(R.id.et_searchContent)).setText("新");
                click(host, R.id.tv_search);
                await(() -> name(list, 0).startsWith("新"));
                total = 11;
            }

            // The null row makes the next-page request fail with one more toast. After it is
            // removed, rebinding row 9 asks for the same page again and the count reaches total.
            rows.add(null);
            row(list, 9, 0);
            await(() -> ShadowToast.shownToastCount() == toasts + 3);
            rows.remove(null);
            list.getAdapter().notifyItemChanged(9);
            row(list, 9, 0);
            int expected = total;
            await(() -> list.getAdapter().getItemCount() == expected);
            // Row 10 starting with 新 shows that the second page was asked for within the search,
            // not from the full list.
            if (total == 11) assertTrue(name(list, 10).startsWith("新"));
        }
    }

    @Test
    public void driversPassedInShowSelectedOnLaterPages() throws Exception {
        DesignatedDriverActivity activity = Robolectric.buildActivity(DesignatedDriverActivity.class,
                picked("P011", "褚亮")).setup().get();
        tab(activity, 1);
        RecyclerView list = list(fragment(activity, DriverFragment.class));
        // P011 comes with the second page, so its tick can only show once row 10 has loaded.
        // Taking it back leaves no picks, and partyCode is returned empty.
        row(list, 9, 0);
        await(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(checked(list, 10));
        tap(row(list, 10, R.id.iv_select));
        click(activity, R.id.btn_determine);
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("partyCode"));
    }

    /** CarFragment and NewDriverFragment: one row at a time, needed before confirming. */
    @Test
    public void singlePickersSwitchTheirOneRowAndReturnIt() throws Exception {
        // For each picker: the toast for confirming with no pick, then the code and name expected
        // after picking row 1.
        Fragment[] pickers = {new CarFragment(), new NewDriverFragment()};
        String[][] expected = {{"请选择一个司机", "P014", "沈平"}, {"请选择一个车队", "P002", "钱勇"}};
        for (int p = 0; p < 2; p++) {
            FragmentActivity host = host(pickers[p]);
            RecyclerView list = list(pickers[p]);
            click(host, R.id.btn_determine);
            assertEquals(expected[p][0], ShadowToast.getTextOfLatestToast());
            assertFalse(host.isFinishing());

            // Picking row 1 after row 0 must move the single tick to row 1 and clear row 0.
            tap(row(list, 0, R.id.iv_select));
            tap(row(list, 1, R.id.iv_select));
            assertFalse(checked(list, 0));
            assertTrue(checked(list, 1));
            click(host, R.id.btn_determine);
            assertTrue(host.isFinishing());
            // Both single pickers finish with CarFragment.DRIVER_CODE as their result code.
            assertEquals(CarFragment.DRIVER_CODE, shadowOf(host).getResultCode());
            assertEquals(expected[p][1], shadowOf(host).getResultIntent().getStringExtra("partyCode"));
            assertEquals(expected[p][2], shadowOf(host).getResultIntent().getStringExtra("driverName"));
        }
    }

    /** A search replaces the rows: the pick made before it no longer stands in the new ones. */
    @Test
    public void singlePickersTakeANewPickAfterASearch() throws Exception {
        Fragment[] pickers = {new CarFragment(), new NewDriverFragment()};
        // For each picker: a search text and the code of its one matching row. Row 1, picked
        // before the search, must not stand, so confirm returns the searched row.
        String[][] found = {{"蒋", "P013"}, {"赵", "P001"}};
        for (int p = 0; p < 2; p++) {
            FragmentActivity host = host(pickers[p]);
            RecyclerView list = list(pickers[p]);
            tap(row(list, 1, R.id.iv_select));
            ((EditText) host.findViewById(R.id.et_searchContent)).setText(found[p][0]);
            click(host, R.id.tv_search);
            await(() -> list.getAdapter().getItemCount() == 1);
            tap(row(list, 0, R.id.iv_select));
            assertTrue(checked(list, 0));
            click(host, R.id.btn_determine);
            assertEquals(found[p][1], shadowOf(host).getResultIntent().getStringExtra("partyCode"));
        }
    }

    @Test
    public void sendGoodsReopensTheDriversTabWithItsHeldPick() throws Exception {
        // A driver result given back to the send-goods screen must travel in the intent of the
        // next designated-driver launch, so the reopened driver tab shows row 2 ticked.
        ReleaseSourceActivity send = Robolectric.setupActivity(ReleaseSourceActivity.class);
        click(send, R.id.ll_designatedDriver);
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivity(), DriverFragment.DRIVER_CODE,
                picked("P003", "孙丽"));
        click(send, R.id.ll_designatedDriver);
        DesignatedDriverActivity activity = Robolectric.buildActivity(DesignatedDriverActivity.class,
                shadowOf(send).getNextStartedActivity()).setup().get();
        tab(activity, 1);
        assertTrue(checked(list(fragment(activity, DriverFragment.class)), 2));
    }
}

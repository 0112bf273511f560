/*
 * Robolectric tests for the waybill unloading-confirmation list. They cover paging by twenties,
 * row and page selection with a count label, select-all that loads every waybill, and save, reject
 * and delay, which set isUnloadingConfirm on the server's waybills. The open helper starts the
 * screen for a main order code and waits until rows are shown after a served request or the empty
 * image is visible.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.ServerTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PatrickSureActivityTest extends ServerTest {

    private PatrickSureActivity open(String mainOrderCode) throws Exception {
        Intent intent = new Intent().putExtra("mMainOrderCode", mainOrderCode).putExtra("status", "5");
        final PatrickSureActivity activity = Robolectric.buildActivity(PatrickSureActivity.class, intent).setup().get();
        // The row branch also needs a served request. The empty-image branch ends the wait for
        // codes with no waybills, such as M404.
        await(() -> BackendServer.served() > 0 && activity.lRrcyclerView.getChildCount() > 0
                || activity.defaultImg.getVisibility() == View.VISIBLE);
        return activity;
    }

    private int rows(PatrickSureActivity activity) {
        return activity.lRrcyclerView.getAdapter().getItemCount();
    }

    private void selectRow(PatrickSureActivity activity, int position) {
        // Taps the select icon of a row that is already bound, so only rows laid out on screen can
        // be used here.
        activity.lRrcyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void loadNextPage(final PatrickSureActivity activity, final int rows) throws Exception {
        // Scrolling to the last loaded row makes the screen ask for the next page; rows is the
        // count to wait for.
        activity.lRrcyclerView.scrollToPosition(rows(activity) - 1);
        await(() -> rows(activity) == rows);
    }

    @Test
    public void listsTwentyAPageAndLoadsTheRestAtTheEnd() throws Exception {
        PatrickSureActivity activity = open("M001");
        assertEquals(20, rows(activity));

        // A row the server can't read makes it refuse the next page, which is asked for again.
        BackendServer.waybills().add(null);
        // Showing row 19 asks for page two, which fails while the null row is in place and shows a
        // toast.
        activity.lRrcyclerView.scrollToPosition(19);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        BackendServer.waybills().remove(null);
        // Rebinding row 19 asks for the failed page again. M001 has 25 waybills, so the list ends
        // at 25 with the loading dialog closed.
        activity.lRrcyclerView.getAdapter().notifyItemChanged(19);
        loadNextPage(activity, 25);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.defaultImg.getVisibility());
        assertEquals(View.VISIBLE, open("M404").defaultImg.getVisibility());
    }

    @Test
    public void rowAndPageSelectionCountTheLoadedRows() throws Exception {
        final PatrickSureActivity activity = open("M001");
        // Row 0 is selected, row 1 selected, then row 0 cleared, leaving one selected.
        selectRow(activity, 0);
        selectRow(activity, 1);
        selectRow(activity, 0);
        assertEquals("已选1个运单", activity.count.getText().toString());

        // allChoose selects only the loaded rows, 20 on the first page.
        activity.allChoose.performClick();
        await(() -> "已选20个运单".equals(activity.count.getText().toString()));

        // The next page arrives unselected and the selection stays at the first page, until the
        // page is selected again.
        loadNextPage(activity, 25);
        assertEquals("已选20个运单", activity.count.getText().toString());
        activity.allChoose.performClick();
        await(() -> "已选25个运单".equals(activity.count.getText().toString()));
        // Saving marks all 25 selected waybills, including W021 from the second page, with
        // isUnloadingConfirm 1.
        activity.btnSave.performClick();
        await(activity::isFinishing);
        assertEquals("1", BackendServer.waybill("W021").get("isUnloadingConfirm").getAsString());
    }

    @Test
    public void selectAllReloadsEveryWaybillAndTurningItOffClears() throws Exception {
        final PatrickSureActivity activity = open("M001");
        // allCheck loads every waybill, 25, and selects them all. Pressing it again clears the
        // selection but keeps the rows.
        activity.allCheck.performClick();
        await(() -> "已选25个运单".equals(activity.count.getText().toString()));
        assertEquals(25, rows(activity));

        activity.allCheck.performClick();
        assertEquals("已选0个运单", activity.count.getText().toString());
        // Every waybill is in, so the end of the list asks for no more.
        activity.lRrcyclerView.scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(25, rows(activity));
        activity.btnSave.performClick();
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectAndDelayNeedASelectionAndSendTheReason() throws Exception {
        final PatrickSureActivity activity = open("M001");
        // With nothing selected both buttons only toast. No popup opens and no request beyond the
        // first page load is made.
        activity.btnTurnDown.performClick();
        activity.btnDelays.performClick();
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
        assertNull(latestPopup());
        assertEquals(1, BackendServer.served());

        selectRow(activity, 2);
        // Rejecting sets isUnloadingConfirm to 2 and stores the typed reason. The delay on a
        // freshly opened screen sets it to 3.
        activity.btnTurnDown.performClick();
        answer("货物短少");
        await(activity::isFinishing);
        assertEquals("2", BackendServer.waybill("W003").get("isUnloadingConfirm").getAsString());
        assertEquals("货物短少", BackendServer.waybill("W003").get("rejectReason").getAsString());

        final PatrickSureActivity again = open("M001");
        selectRow(again, 0);
        again.btnDelays.performClick();
        answer("道路封闭");
        await(again::isFinishing);
        assertEquals("3", BackendServer.waybill("W001").get("isUnloadingConfirm").getAsString());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Types the reason into the latest popup's input and confirms it, which sends the request for
     * the selected waybills.
     */
    private static void answer(String reason) {
        View popup = latestPopup().getContentView();
        ((EditText) popup.findViewById(R.id.input)).setText(reason);
        popup.findViewById(R.id.btn_determine).performClick();
    }
}

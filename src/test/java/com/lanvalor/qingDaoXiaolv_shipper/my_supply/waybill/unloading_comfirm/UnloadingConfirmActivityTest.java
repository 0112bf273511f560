/*
 * Robolectric tests drive the unloading-confirm screen against the in-process BackendServer. Each
 * test opens the activity for a seeded waybill code and waits for the detail reply to fill the
 * screen. It then taps views and checks toasts, started intents, the photo lists and the waybill
 * fields the backend stored. The pick helper stands in for the photo picker and waits for the
 * upload, and row lays out a RecyclerView so its holders exist. The click and await helpers come
 * from ServerTest.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.unloading_comfirm;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.ServerTest;
import com.lanvalor.qingDaoXiaolv_shipper.image.ViewPagerActivity;
import com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.other_fee.OtherFeeActivity;

import backend.BackendServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class UnloadingConfirmActivityTest extends ServerTest {

    /**
     * Gives each test a fresh directory, where png() writes its image once and then reuses it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensWithTheWaybillDetail() throws Exception {
        // The two image names are put on the stored waybill before the screen opens, so the detail
        // reply carries them as fillImageInfoList.
        JsonArray images = new JsonArray();
        images.add("a.png");
        images.add("b.png");
        BackendServer.waybill("W001").add("fillImageInfoList", images);
        UnloadingConfirmActivity a = open("W001");

        // Seven text views are joined with single spaces so a single assertion covers the whole
        // header.
        assertEquals("张伟 13810000001 鲁B12301 31.5 2024-05-02 10:01:00 卸货数量（吨） 31.5", a.tv_driverName.getText()
                + " " + a.tv_driverPhone.getText() + " " + a.tv_carGrad.getText() + " " + a.tv_unloadWeight.getText()
                + " " + a.tv_lastUnloadingTime.getText() + " " + a.tv_cargoUnit.getText() + " " + a.tv_quantity.getText());
        assertEquals(2, a.recyclerView1.getAdapter().getItemCount());
        assertEquals(0, a.recyclerView2.getAdapter().getItemCount());
        assertTrue(a.mBtnDelays.isEnabled());
        // Tapping the second image (index 1) should open the viewer on that page. The -1 default
        // makes a missing extra fail.
        row(a.recyclerView1, 1).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("page", -1));
    }

    @Test
    public void delayedWaybillDisablesDelayAndUnitZeroHidesQuantity() throws Exception {
        // open() builds a separate activity each time, so two waybills can be compared within one
        // test.
        UnloadingConfirmActivity delayed = open("W026");
        assertFalse(delayed.mBtnDelays.isEnabled());
        assertEquals(View.VISIBLE, delayed.rl_layout.getVisibility());

        UnloadingConfirmActivity unitless = open("W027");
        assertTrue(unitless.mBtnDelays.isEnabled());
        assertEquals(View.GONE, unitless.rl_layout.getVisibility());
    }

    @Test
    public void eachSwitchExpandsItsSectionAndRequiresItsFields() throws Exception {
        UnloadingConfirmActivity a = open("W001");
        // Turning on the first switch expands its section, and Save then asks for that section's
        // fields in order: receipt number first, then receipt image.
        a.sc_switch1.performClick();
        assertEquals(View.VISIBLE, a.el_layout1.getVisibility());
        assertSaveRefused(a, "请输入回单号");
        a.et_receiptNumber.setText("R1");
        assertSaveRefused(a, "请上传回单图片");

        // Turning the first switch off again stops its fields from being demanded, so only the
        // second section's checks apply.
        a.sc_switch1.performClick();
        a.sc_switch2.performClick();
        assertEquals(View.GONE, a.el_layout1.getVisibility());
        assertEquals(View.VISIBLE, a.el_layout2.getVisibility());
        assertSaveRefused(a, "请输入异常费");
        a.et_abnormalFee.setText("12.5");
        assertSaveRefused(a, "请上传异常图片");
        // Only the detail request made by open() reached the backend, so every refused save was
        // stopped before sending.
        assertEquals(1, BackendServer.served());
    }

    @Test
    public void confirmSendsTheFormAndCloses() throws Exception {
        UnloadingConfirmActivity a = open("W001");
        a.sc_switch1.performClick();
        a.sc_switch2.performClick();
        // Each grid launches the picker with its own request code, which pick() asserts: the
        // receipt grid uses 0xbc and the abnormal grid uses UNLOADING_CONFIRM_CODE.
        String r1 = pick(a, a.recycler_receipt, 0xbc, a.images1);
        String r2 = pick(a, a.recycler_receipt, 0xbc, a.images1);
        String e1 = pick(a, a.recycler_abnormal, UnloadingConfirmActivity.UNLOADING_CONFIRM_CODE, a.images2);
        a.et_receiptNumber.setText("R1");
        a.et_exceptionNotes.setText("破损");
        a.et_abnormalFee.setText("12.5");
        click(a, R.id.btn_save);

        await(a::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The expected fields are receipt and abnormal both switched on, the receipt URLs
        // comma-joined in pick order, the abnormal URL, notes and fee, and extraFee 0.0 with an
        // empty list because no other fee was added.
        assertEquals("1 1 R1 " + r1 + "," + r2 + " 1 " + e1 + " 破损 12.5 0.0 []", fields("W001", "isUnloadingConfirm",
                "isReceiptReturn", "receiptNum", "receiptImg", "isAbnormal", "abnormalImg", "abnormalRemark",
                "abnormalFee", "extraFee", "orderExtraFeeList"));
    }

    @Test
    public void turnDownAsksForAReasonAndSendsIt() throws Exception {
        UnloadingConfirmActivity a = open("W001");
        // Rejecting stores isUnloadingConfirm 2 together with the reason.
        answer(a, R.id.btn_turnDown, "请输入驳回原因", "数量不符");

        await(a::isFinishing);
        assertEquals("2 数量不符", fields("W001", "isUnloadingConfirm", "rejectReason"));
    }

    @Test
    public void delayAsksForAReasonSendsItAndShowsTheReply() throws Exception {
        UnloadingConfirmActivity a = open("W001");
        answer(a, R.id.btn_delays, "请输入延迟原因", "等待过磅");

        // The test waits on both the stored status and the screen closing, so the toast checked
        // below is the one shown after the reply.
        await(() -> "3".equals(fields("W001", "isUnloadingConfirm")) && a.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("等待过磅", fields("W001", "rejectReason"));
    }

    @Test
    public void pickedPhotosAreUploadedShownOpenedAndDeleted() throws Exception {
        UnloadingConfirmActivity a = open("W001");
        a.sc_switch1.performClick();
        a.sc_switch2.performClick();
        String r = pick(a, a.recycler_receipt, 0xbc, a.images1);
        String e = pick(a, a.recycler_abnormal, UnloadingConfirmActivity.UNLOADING_CONFIRM_CODE, a.images2);
        // The backend kept exactly the bytes of the PNG file; upload() looks the URL up by its
        // last path segment.
        assertArrayEquals(Files.readAllBytes(png().toPath()), BackendServer.upload(r));
        // Each list ends with an empty entry, which is the add tile that follows the uploaded
        // photos.
        assertEquals(asList(r, ""), a.mList1);
        assertEquals(asList(e, ""), a.mList2);

        // Tapping a photo opens the viewer with only the real URLs, without the empty add-tile
        // entry.
        row(a.recycler_abnormal, 0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(asList(e), started.getSerializableExtra("imageList"));

        // Deleting the only receipt photo removes it from both lists and leaves just the add tile.
        row(a.recycler_receipt, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(asList(""), a.mList1);
        assertTrue(a.images1.isEmpty());
    }

    @Test
    public void atNineImagesTheAddTileGoesUntilOneIsDeleted() throws Exception {
        UnloadingConfirmActivity a = open("W001");
        a.sc_switch1.performClick();
        a.sc_switch2.performClick();
        // Each row of this table holds a grid, its picker request code, its URL list and its
        // adapter list, so one loop covers both sections.
        for (Object[] grid : new Object[][] {{a.recycler_receipt, 0xbc, a.images1, a.mList1},
                {a.recycler_abnormal, UnloadingConfirmActivity.UNLOADING_CONFIRM_CODE, a.images2, a.mList2}}) {
            RecyclerView rv = (RecyclerView) grid[0];
            List<String> images = (List<String>) grid[2];
            for (int i = 0; i < 9; i++) {
                pick(a, rv, (Integer) grid[1], images);
            }
            // After nine picks the grid still has nine rows, so the add tile has gone and each row
            // is a photo with its delete icon.
            assertEquals(9, rv.getAdapter().getItemCount());
            for (int i = 0; i < 9; i++) {
                assertEquals(View.VISIBLE, row(rv, i).findViewById(R.id.iv_delete).getVisibility());
            }

            String third = images.get(2);
            row(rv, 2).findViewById(R.id.iv_delete).performClick();
            // grid[3] is typed Object, so its adapter list is searched through toString().
            assertFalse(images.contains(third) || grid[3].toString().contains(third));
            assertEquals(8, images.size());
            // Eight photos plus the returned add tile make nine rows again; the tile at index 8
            // hides its delete icon.
            assertEquals(View.GONE, row(rv, 8).findViewById(R.id.iv_delete).getVisibility());
        }
    }

    @Test
    public void otherFeesComeBackSummedAndAreSent() throws Exception {
        UnloadingConfirmActivity a = open("W001");
        click(a, R.id.ll_otherFee);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Robolectric does not launch the started activity, so the test builds OtherFeeActivity
        // from the same intent and then hands its result back by hand.
        OtherFeeActivity fees = Robolectric.buildActivity(OtherFeeActivity.class, started.intent).setup().get();
        for (String[] fee : new String[][] {{"过磅费", "10.1"}, {"停车费", "20.2"}}) {
            ((EditText) fees.findViewById(R.id.et_feeName)).setText(fee[0]);
            ((EditText) fees.findViewById(R.id.et_feeAmount)).setText(fee[1]);
            click(fees, R.id.btn_add);
        }
        click(fees, R.id.btn_determine);
        shadowOf(a).receiveResult(started.intent, shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        // The two fees, 10.1 and 20.2, show as a total of 30.3.
        assertEquals("30.3", a.tv_otherFee.getText().toString());

        click(a, R.id.ll_otherFee);
        // Opening the fee screen again passes the two fees back to it under "bean".
        assertEquals(2, ((List<?>) shadowOf(a).getNextStartedActivity().getSerializableExtra("bean")).size());
        click(a, R.id.btn_save);
        await(a::isFinishing);
        // With both switches off, Save still sends the fee total and the fee list in the order
        // they were entered.
        assertEquals("30.3 [{\"feeName\":\"过磅费\",\"feeAmount\":\"10.1\"},{\"feeName\":\"停车费\",\"feeAmount\":\"20.2\"}]",
                fields("W001", "extraFee", "orderExtraFeeList"));
    }

    private UnloadingConfirmActivity open(String code) throws Exception {
        // setup() runs create, start and resume, and the waybill code travels in the "code" extra.
        UnloadingConfirmActivity a = Robolectric.buildActivity(UnloadingConfirmActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        // The detail loads asynchronously, so the test waits until the driver name is filled
        // before any assertion.
        await(() -> a.tv_driverName.length() > 0);
        return a;
    }

    private static void assertSaveRefused(UnloadingConfirmActivity a, String toast) {
        click(a, R.id.btn_save);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the reason popup, tries it empty (refused, stays open), then sends the reason.
     */
    private static void answer(UnloadingConfirmActivity a, int button, String emptyToast, String reason) {
        click(a, button);
        // The popup is reached through the application shadow, since the activity holds it only
        // internally.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View determine = popup.getContentView().findViewById(R.id.btn_determine);
        determine.performClick();
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.input)).setText(reason);
        determine.performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Taps the add tile, answers the picker with a PNG and waits for the upload; returns its URL.
     */
    private String pick(UnloadingConfirmActivity a, RecyclerView grid, int code, List<String> images) throws Exception {
        // The size taken before the pick is the index where the new URL will land.
        int count = images.size();
        // The last row is the add tile whenever fewer than nine photos are shown.
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Action and request code are compared as one concatenated string, so a mismatch in either
        // fails.
        assertEquals(Intent.ACTION_GET_CONTENT + code, started.intent.getAction() + started.requestCode);
        // The picker is answered with RESULT_OK and a file URI pointing at the test PNG.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        await(() -> images.size() > count);
        return images.get(count);
    }

    private File png() throws Exception {
        File file = new File(folder.getRoot(), "photo.png");
        if (!file.exists()) {
            // A 2x2 RGB image is written only once per test, so every upload carries the same
            // bytes.
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        return file;
    }

    private static View row(RecyclerView rv, int i) {
        // Work posted to the main looper, such as adapter updates, is run first so that the layout
        // sees the current data.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the RecyclerView binds no holders. A position below
        // the 2000-pixel height gets no holder and then fails with a NullPointerException.
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String fields(String code, String... keys) {
        JsonObject w = BackendServer.waybill(code);
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            // Values are joined with spaces and a missing key adds the text "null". For example, a
            // waybill that is rejected with the reason 数量不符 gives "2 数量不符".
            out.append(out.length() > 0 ? " " : "").append(w.has(key) ? w.get(key).getAsString() : null);
        }
        return out.toString();
    }
}

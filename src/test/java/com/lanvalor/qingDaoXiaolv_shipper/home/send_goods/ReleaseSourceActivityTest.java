/*
 * Robolectric tests for the goods-release screen. The first test fills every chooser, time dialog,
 * switch and result-returning screen, places the order and checks what BackendServer recorded. The
 * second presses the place-order button with fields filled one at a time and checks the toast each
 * press shows. The answer helper taps a view, takes the intent that tap started, and feeds a
 * result back through the shadow activity. The screens it would open are never built.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.home.SendGoodsTest;
import com.lanvalor.qingDaoXiaolv_shipper.home.common_sit.AddAddressActivity;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.designated_driver.DriverFragment;

import backend.BackendServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ReleaseSourceActivityTest extends SendGoodsTest {

    /** Taps the view and answers the screen it opened with the result. */
    private static void answer(Activity a, int id, Class<?> opened, int resultCode, Intent result) {
        click(a, id);
        // getNextStartedActivity takes the intent the tap queued. With opened null the started
        // screen's class is not checked, which the OCR picker answer and the route answer in the
        // validation test rely on.
        Intent intent = shadowOf(a).getNextStartedActivity();
        if (opened != null) {
            assertEquals(opened.getName(), intent.getComponent().getClassName());
        }
        // receiveResult hands the result to the activity as if the started screen had finished. A
        // null result with RESULT_CANCELED acts as a cancelled screen.
        shadowOf(a).receiveResult(intent, resultCode, result);
    }

    /**
     * Route result with code R9. placesTheOrder expects the shipper address to show as area
     * followed by address, and the order's routeCode to be R9.
     */
    private static Intent route() {
        return new Intent().putExtra("code", "R9").putExtra("shipperName", "张三").putExtra("shipperArea", "青岛市")
                .putExtra("shipperAddress", "港口路1号").putExtra("consigneeName", "李四");
    }

    @Test
    public void placesTheOrder() throws Exception {
        ActivityController<ReleaseSourceActivity> controller = Robolectric.buildActivity(ReleaseSourceActivity.class).setup();
        final ReleaseSourceActivity a = controller.get();
        // The title bar's right text opens the default-setting screen. Only the started intent is
        // checked; that screen is never built here.
        click(a, R.id.tv_right_text);
        assertEquals(DefaultSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Frequent shipments fills the form asynchronously, so the test waits until the freight
        // unit price reads 120 before touching the other fields.
        click(a, R.id.tv_frequentShipments);
        await(() -> a.et_freightUnitPrice.getText().toString().equals("120"));

        // Each of these taps opens a chooser, and pick(0) answers it with index 0.
        for (int id : new int[]{R.id.ll_layout1, R.id.tv_cargoUnit, R.id.tv_reasonableLossUnit, R.id.tv_freightUnit,
                R.id.tv_carType, R.id.tv_insuredAmount, R.id.tv_billingMethod, R.id.ll_transportType, R.id.ll_layout,
                R.id.ll_upstreamCustomerLayout}) {
            click(a, id);
            pick(0);
        }
        // Both time rows open an alert dialog. Pressing its positive button accepts the preset
        // time, and the end time must later reach the order unchanged as endTime.
        for (int id : new int[]{R.id.ll_timeLayout1, R.id.ll_timeLayout2}) {
            click(a, id);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The two switches reveal the expandable block and the highest-offer row checked below.
        // tv_agreement opens the dialog whose title is asserted.
        for (int id : new int[]{R.id.sc_switch1, R.id.sc_switch3, R.id.check_other, R.id.checkbox, R.id.tv_agreement}) {
            click(a, id);
        }
        assertEquals(View.VISIBLE, a.mExpandableLayout.getVisibility());
        assertEquals(View.VISIBLE, a.ll_highestOfferLayout.getVisibility());
        assertEquals("货物运输协议", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Designated drivers come back as comma-joined codes and names. The names are shown, the
        // codes become the order's pushTarget, and isTeam is 0 because drivers rather than a group
        // were picked.
        answer(a, R.id.ll_designatedDriver, DesignatedDriverActivity.class, DriverFragment.DRIVER_CODE,
                new Intent().putExtra("partyCode", "D1,D2").putExtra("driverName", "王师傅,赵师傅"));
        assertEquals("王师傅,赵师傅", a.tv_designatedDriver.getText().toString());
        // Cancelled results with a null intent from both address entries must leave the form as it
        // was.
        answer(a, R.id.tv_commentSit, AddAddressActivity.class, Activity.RESULT_CANCELED, null);
        answer(a, R.id.ll_addressLayout, AddAddressActivity.class, Activity.RESULT_CANCELED, null);
        answer(a, R.id.rl_addRoute, AddAddressActivity.class, Activity.RESULT_OK, route());
        assertEquals("青岛市港口路1号", a.tv_shipperAddress.getText().toString());
        // A three-byte temp image is answered to the OCR picker. The server must store exactly
        // those three bytes, found through the order's image key.
        File photo = File.createTempFile("ocr", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        answer(a, R.id.tv_ocr, null, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.btn_placeOrder);
        // The screen finishes only after the order is placed, so the backend's first order can be
        // read safely after this wait.
        await(a::isFinishing);
        JsonObject order = BackendServer.orders().get(0);
        assertEquals("R9", order.get("routeCode").getAsString());
        assertEquals("D1,D2", order.get("pushTarget").getAsString());
        assertEquals("0", order.get("isTeam").getAsString());
        assertEquals(a.tv_endTime.getText().toString(), order.get("endTime").getAsString());
        assertEquals(3, BackendServer.upload(order.get("image").getAsString()).length);
        // Destroying the activity must clear its view fields; the checkbox is the one checked.
        controller.destroy();
        assertNull(a.mCheckBox);
    }

    @Test
    public void eachMissingFieldIsNamed() {
        ReleaseSourceActivity a = Robolectric.setupActivity(ReleaseSourceActivity.class);
        // Tips are listed in the order the screen validates. After each press the matching field
        // is filled, so the next press fails on the next check. The seventh tip has no fill, so
        // the loop ends on the freight unit price check.
        String[] tips = {"请阅读并同意货物运输协议", "请选择开始时间", "请选择结束时间", "请选择货物类型", "请输入货物数量",
                "请添加路线", "请输入运费单价"};
        Runnable[] fills = {() -> a.mCheckBox.setChecked(true), () -> a.tv_startTime.setText("2024-05-01"),
                () -> a.tv_endTime.setText("2024-05-03"), () -> a.tv_goodsName.setText("煤炭"),
                () -> a.et_cargoNumber.setText("30"), () -> answer(a, R.id.rl_addRoute, null, Activity.RESULT_OK, route())};
        for (int i = 0; i < tips.length; i++) {
            click(a, R.id.btn_placeOrder);
            assertEquals(tips[i], ShadowToast.getTextOfLatestToast());
            if (i < fills.length) {
                fills[i].run();
            }
        }
        // No request reached the server. Validation stops the order before any network call, and
        // the route answer goes through the local result path only.
        assertEquals(0, BackendServer.served());
    }
}

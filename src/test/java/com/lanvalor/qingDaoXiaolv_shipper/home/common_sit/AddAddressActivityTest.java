/*
 * Drives AddAddressActivity through its bound fields. One test fills every field, picks four list
 * items and saves, then checks the route the server stored and the result handed back. The other
 * saves with fields missing and checks that the first empty field is named each time and that
 * nothing is sent.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.common_sit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.home.SendGoodsTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AddAddressActivityTest extends SendGoodsTest {

    /**
     * Leaves the unloading address and both region labels empty, so each test adds what it needs.
     */
    private void fill(AddAddressActivity a) {
        a.et_name1.setText("张三");
        a.et_phone1.setText("13800000001");
        a.et_address1.setText("港口路1号");
        a.et_name2.setText("李四");
        a.et_phone2.setText("13800000002");
    }

    @Test
    public void savesTheRouteAndReturnsIt() throws Exception {
        ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class).setup();
        final AddAddressActivity a = controller.get();
        fill(a);
        a.et_address2.setText("电厂路2号");
        click(a, R.id.tv_sit1);
        pick(0);
        click(a, R.id.iv_location1);
        pick(1);
        click(a, R.id.tv_sit2);
        pick(2);
        click(a, R.id.iv_location2);
        pick(3);
        click(a, R.id.btn_save);

        // The save reply arrives on another thread, so the test waits for the screen to finish
        // instead of checking at once.
        await(a::isFinishing);
        // The server is reset before each test, so the only route stored is this one.
        JsonObject route = BackendServer.routes().get(0);
        assertEquals("山东省青岛市市北区", route.get("shipperArea").getAsString());
        assertEquals("山东省青岛市城阳区", route.get("consigneeArea").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(route.get("code").getAsString(), shadowOf(a).getResultIntent().getStringExtra("code"));
        assertEquals("张三", shadowOf(a).getResultIntent().getStringExtra("shipperName"));
        controller.destroy();
        // Destroying the activity unbinds its views, so the field reads null.
        assertNull(a.tv_sit1);
    }

    @Test
    public void eachEmptyFieldIsNamed() {
        AddAddressActivity a = Robolectric.setupActivity(AddAddressActivity.class);
        click(a, R.id.btn_save);
        assertEquals("请输入装货联系人", ShadowToast.getTextOfLatestToast());
        fill(a);
        click(a, R.id.btn_save);
        assertEquals("请选择装货地区", ShadowToast.getTextOfLatestToast());
        // The region labels are set directly here instead of through the dialogs.
        a.tv_sit1.setText("山东省青岛市市南区");
        a.tv_sit2.setText("山东省青岛市黄岛区");
        click(a, R.id.btn_save);
        assertEquals("请输入卸货详细地址", ShadowToast.getTextOfLatestToast());
        // No request was made, because every failed check stops before anything is sent.
        assertEquals(0, BackendServer.served());
    }
}

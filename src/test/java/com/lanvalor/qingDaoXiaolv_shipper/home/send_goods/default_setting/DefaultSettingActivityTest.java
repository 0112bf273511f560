/*
 * Robolectric test for the default-setting screen. It waits for the stored setting to load, resets
 * the form, turns on two switches, changes each chooser and two text fields, then commits and
 * checks the record BackendServer saved.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.default_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.home.SendGoodsTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DefaultSettingActivityTest extends SendGoodsTest {

    @Test
    public void showsResetsAndSavesTheSetting() throws Exception {
        ActivityController<DefaultSettingActivity> controller = Robolectric.buildActivity(DefaultSettingActivity.class).setup();
        final DefaultSettingActivity a = controller.get();
        // The stored setting arrives asynchronously. The goods name 煤炭 appearing shows it has been
        // applied, after which the coal name can be checked at once.
        await(() -> a.tv_goodsName.getText().toString().equals("煤炭"));
        assertEquals("动力煤", a.et_coalName.getText().toString());

        // Reset empties the fields, so every saved value checked after commit comes from this
        // test's own input.
        click(a, R.id.btn_reset);
        assertEquals("", a.et_coalName.getText().toString());
        click(a, R.id.sc_switch1);
        click(a, R.id.sc_switch3);
        assertEquals(View.VISIBLE, a.ll_insured.getVisibility());
        assertEquals(View.VISIBLE, a.ll_highestOfferLayout.getVisibility());
        // pick(1) answers each chooser with index 1. The saved record must then hold 焦炭 as goods
        // type, 方 as unit and 20万元 as insured amount.
        for (int id : new int[]{R.id.ll_layout1, R.id.tv_cargoUnit, R.id.tv_reasonableLossUnit, R.id.tv_freightUnit,
                R.id.tv_carType, R.id.tv_insuredAmount, R.id.tv_billingMethod}) {
            click(a, id);
            pick(1);
        }
        a.et_coalName.setText("无烟煤");
        a.et_highestOffer.setText("150");
        click(a, R.id.btn_commit);

        await(a::isFinishing);
        JsonObject saved = BackendServer.defaultSetting();
        assertEquals("焦炭", saved.get("coalTypeName").getAsString());
        assertEquals("方", saved.get("coalUnitName").getAsString());
        assertEquals("20万元", saved.get("insuranceAmount").getAsString());
        assertEquals("无烟煤", saved.get("coalName").getAsString());
        // isInsure is 1 because sc_switch1 turned insurance on. price stays empty because reset
        // cleared it and nothing filled it again.
        assertEquals("1", saved.get("isInsure").getAsString());
        assertEquals("150", saved.get("maxPrice").getAsString());
        assertEquals("", saved.get("price").getAsString());
        // Destroying the activity must null its view fields, checked on the goods name.
        controller.destroy();
        assertNull(a.tv_goodsName);
    }
}

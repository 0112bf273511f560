/*
 * Robolectric test for the other-fee editor. It starts with one fee passed in the intent, checks
 * that adding a fee needs both a name and an amount, deletes a row, and checks the result code,
 * the summed extraFee and the fee list handed back.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.other_fee;

import static com.lanvalor.qingDaoXiaolv_shipper.ServerTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanvalor.qingDaoXiaolv_shipper.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherFeeActivityTest {

    @Test
    public void feesNeedNameAndAmountCanBeRemovedAndReturnWithTheirSum() {
        // The starting list holds one fee of 10.1, passed as the bean extra.
        ArrayList<OtherBean> start = new ArrayList<>();
        start.add(new OtherBean("过路费", "10.1"));
        OtherFeeActivity a = Robolectric.buildActivity(OtherFeeActivity.class,
                new Intent().putExtra("bean", start)).setup().get();

        // An amount with no name is refused first, then a name with no amount. Only the third add
        // succeeds, giving 10.1 + 20.2 = 30.3.
        a.et_feeAmount.setText("5");
        click(a, R.id.btn_add);
        assertEquals("请输入费用名称", ShadowToast.getTextOfLatestToast());
        a.et_feeName.setText("装卸费");
        a.et_feeAmount.setText("");
        click(a, R.id.btn_add);
        assertEquals("请输入费用金额", ShadowToast.getTextOfLatestToast());
        a.et_feeAmount.setText("20.2");
        click(a, R.id.btn_add);
        assertEquals("合计：30.3", a.tv_total.getText().toString());

        // After the looper is idled, the list needs an explicit 480 by 800 measure and layout
        // before row 0's holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        a.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        a.mRecyclerView.layout(0, 0, 480, 800);
        // Deleting row 0, the 10.1 fee passed in, leaves only the added fee, so the total drops to
        // 20.2.
        a.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        assertEquals("合计：20.2", a.tv_total.getText().toString());

        click(a, R.id.btn_determine);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(OtherFeeActivity.OTHER_FEE_CODE, shadowOf(a).getResultCode());
        // extraFee carries the sum as a double, compared here with zero tolerance.
        assertEquals(20.2, result.getDoubleExtra("extraFee", 0), 0);
        List<OtherBean> fees = (List<OtherBean>) result.getSerializableExtra("bean");
        assertEquals(1, fees.size());
        assertEquals("装卸费 20.2", fees.get(0).getFeeName() + " " + fees.get(0).getFeeAmount());
    }
}

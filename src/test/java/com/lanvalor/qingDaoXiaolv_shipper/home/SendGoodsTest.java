package com.lanvalor.qingDaoXiaolv_shipper.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanvalor.qingDaoXiaolv_shipper.ServerTest;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Taps as a user does: ButterKnife's clicks wait for the main looper between two taps.
 */
public abstract class SendGoodsTest extends ServerTest {

    public static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Picks the item of the list dialog on screen. */
    public static void pick(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

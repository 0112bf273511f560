/*
 * Base for tests of the send-goods screens. It adds pick for the item lists that showList and
 * other AlertDialog builders open.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvalor.qingDaoXiaolv_shipper.ServerTest;

import org.robolectric.shadows.ShadowAlertDialog;

public abstract class SendGoodsTest extends ServerTest {

    /** Picks the item of the list dialog on screen. */
    public static void pick(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // Runs any work the item click left on the main looper before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

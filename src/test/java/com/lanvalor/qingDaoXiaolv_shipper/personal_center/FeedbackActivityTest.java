/*
 * Checks the feedback screen against BackendServer. Text with surrounding spaces is stored as its
 * trimmed form and the screen closes afterwards. Empty text shows a toast, keeps the screen open
 * and sends no request.
 */
package com.lanvalor.qingDaoXiaolv_shipper.personal_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.ServerTest;

import backend.BackendServer;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends ServerTest {

    @Test
    public void sendsTheTextAndCloses() throws Exception {
        final FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        activity.et_content.setText(" 司机很准时 ");
        click(activity, R.id.btn_determine);

        await(activity::isFinishing);
        // BackendServer's required() also trims, so this does not show which side removes the
        // spaces.
        assertEquals(Collections.singletonList("司机很准时"), BackendServer.feedback());
    }

    @Test
    public void emptyTextIsRefusedAndNothingSent() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        click(activity, R.id.btn_determine);

        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A count of zero also shows that opening the screen made no request.
        assertEquals(0, BackendServer.served());
    }
}

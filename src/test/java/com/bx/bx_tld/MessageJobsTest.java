/*
 * Checks the driver's message screen against the shared backend. Each test seeds message records
 * for a new driver, opens the main screen, taps through to the message activity and reads the
 * system or service tab's list. Type 1 records show in the system tab and type 2 in the service
 * tab; a viewflag of 1 shows as an unread row. Counts are polled with until because each tab's
 * list fills after the screen opens.
 */
package com.bx.bx_tld;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.bx_tld.activity.MessageActivity;
import com.bx.bx_tld.fragment.ServiceFragment;
import com.bx.bx_tld.fragment.SystemFragment;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.server.Backend;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageJobsTest extends AppTest {

    @Test
    public void messagesShowBothTabsPagedWithUnreadRowsAndBadges() throws Exception {
        JSONObject d = newDriver();
        // Twelve unread system messages are one more page than the first load shows, so the test
        // can also check paging.
        for (int i = 1; i <= 12; i++)
            message(d, 1, "系统通知" + i, 1);
        message(d, 2, "服务通知", 0);
        MessageActivity m = messages(openMain(d));
        // The system tab has unread messages, so it shows a badge; the service tab's only message
        // is already read (viewflag 0), so it shows none.
        assertTrue(((BGABadgeRadioButton) m.findViewById(R.id.rb_message_system)).isShowBadge());
        assertFalse(((BGABadgeRadioButton) m.findViewById(R.id.rb_message_service)).isShowBadge());

        ListView system = list(m, SystemFragment.class);
        // Each list count is one more than its message rows because data rows start at position 1.
        // Here the first page is 10 of the 12 rows.
        until(() -> system.getCount() == 1 + 10);
        View row = row(system, 1);
        // Row 1 holds the last message added, "系统通知12", so the list is newest first.
        assertEquals("系统通知12", text(row, R.id.tv_title_item_message));
        assertEquals("内容:系统通知12", text(row, R.id.tv_content_item_message));
        assertEquals(0xFF323232, ((TextView) row.findViewById(R.id.tv_title_item_message)).getCurrentTextColor());
        // Pulling with false loads the next page, which brings in the remaining 2 rows: 1 + 12.
        pull(system, false);
        until(() -> system.getCount() == 1 + 12);

        ListView service = list(m, ServiceFragment.class);
        until(() -> service.getCount() == 1 + 1);
        assertEquals(0xFF7B7B7B, ((TextView) row(service, 1).findViewById(R.id.tv_title_item_message)).getCurrentTextColor());
    }

    @Test
    public void readingAMessageMarksItRead() throws Exception {
        JSONObject d = newDriver(), msg = message(d, 1, "认证审核", 1);
        MessageActivity m = messages(openMain(d));
        ListView system = list(m, SystemFragment.class);
        until(() -> system.getCount() == 2);
        row(system, 1).findViewById(R.id.tv_content_item_message).performClick();
        MessageDetailActivity detail = opened(m, MessageDetailActivity.class);
        assertTrue(screenText(detail).contains("内容:认证审核"));
        // The detail screen reports the read to the server. The test polls the stored record until
        // its viewflag drops from 1 to 0.
        until(() -> msg.optInt("viewflag") == 0);

        MainActivity main = openMain(d);
        // After a fresh login the user's system-unread flag is 0, because the only system message
        // has been read.
        assertEquals(0, TldApplaction.get(main).getUserInfoEntity().getSysflag());
        ListView again = list(messages(main), SystemFragment.class);
        until(() -> again.getCount() == 2);
        assertEquals(0xFF7B7B7B, ((TextView) row(again, 1).findViewById(R.id.tv_title_item_message)).getCurrentTextColor());
    }

    @Test
    public void deletingAServiceMessageRemovesItHereAndOnTheServer() throws Exception {
        JSONObject d = newDriver(), msg = message(d, 2, "服务通知", 1);
        message(d, 2, "保留的通知", 1);
        ListView service = list(messages(openMain(d)), ServiceFragment.class);
        until(() -> service.getCount() == 3);
        // Newest first, so row 1 is "保留的通知" and row 2 is the "服务通知" record held in msg, which is
        // the one deleted.
        row(service, 2).findViewById(R.id.rl_delete).performClick();
        untilToast("成功");
        // The row is already gone from the list when the success toast appears, so the count is
        // checked without polling.
        assertEquals(2, service.getCount());
        assertEquals("保留的通知", text(row(service, 1), R.id.tv_title_item_message));
        assertEquals(null, backend.find("messages", "mid", msg.getString("mid")));
    }

    /**
     * Stores one message for driver d under the next message id, with content "内容:" plus the
     * title. The tests poll the returned object for server-side changes such as viewflag.
     */
    private static JSONObject message(JSONObject d, int type, String title, int viewflag) throws Exception {
        return backend.add("messages", new JSONObject().put("mid", backend.nextId("messages"))
                .put("driverId", d.getString("id")).put("type", type).put("title", title).put("content", "内容:" + title)
                .put("sendtime", Backend.now()).put("viewflag", viewflag));
    }

    /**
     * The right-hand button on the main screen opens the message screen.
     */
    private static MessageActivity messages(MainActivity main) {
        main.findViewById(R.id.ll_right).performClick();
        return opened(main, MessageActivity.class);
    }

    /**
     * Searches the activity's attached fragments for the first instance of type and returns the
     * plain ListView inside its pull-to-refresh wrapper. It throws AssertionError, which fails the
     * test with the fragment's name, when that tab has no fragment.
     */
    private static ListView list(MessageActivity m, Class<? extends Fragment> type) {
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return ((PullToRefreshListView) f.getView().findViewById(R.id.listView)).getRefreshableView();
        throw new AssertionError("no " + type.getSimpleName());
    }
}

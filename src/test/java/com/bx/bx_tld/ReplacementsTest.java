package com.bx.bx_tld;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ReplacementsTest extends AppTest {

    private static void drag(ListView list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        until(() -> true);
    }

    @Test
    public void pullListHasOneHeaderRowAndPullsForRefreshAtTopAndNextPageAtBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView pull = new PullToRefreshListView(activity, null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++)
            rows.add("第" + i + "行");
        pull.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        pull.setMode(PullToRefreshBase.Mode.BOTH);
        List<String> calls = new ArrayList<>();
        pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                calls.add("refresh");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
                calls.add("next");
            }
        });
        activity.setContentView(pull);
        until(() -> pull.getRefreshableView().getChildCount() > 0);
        ListView list = pull.getRefreshableView();
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals("第0行", list.getItemAtPosition(1));

        drag(list, 100, 400); // down at the top
        pull.onRefreshComplete();
        drag(list, 400, 100); // up while not at the bottom
        assertEquals("[refresh]", calls.toString());

        list.setSelection(list.getCount() - 1);
        until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        drag(list, 400, 100); // up at the bottom
        pull.onRefreshComplete();
        drag(list, 100, 400); // down while not at the top
        assertEquals("[refresh, next]", calls.toString());
    }

    @Test
    public void distanceIsMetresOnTheSphere() {
        // Beijing to Shanghai, about 1067 km great-circle distance.
        double d = DistanceUtil.getDistance(new LatLng(39.9042, 116.4074), new LatLng(31.2304, 121.4737));
        assertEquals(1067_000, d, 3000);
    }
}

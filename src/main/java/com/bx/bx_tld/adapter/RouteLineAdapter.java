/*
 * Shows route search results as list rows, each with a route number and two detail lines whose
 * content depends on the route kind given at construction. getView reuses rows through a holder
 * stored as the view's tag, then switches on that kind. Transit, walking and biking rows show a
 * formatted duration and distance, driving rows show traffic light count and congested distance,
 * and mass transit rows show arrival time and total fare. The list is kept by reference, so its
 * current size decides the row count.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.bx.bx_tld.R;

import java.util.List;

public class RouteLineAdapter extends BaseAdapter {

    /**
     * Fixed at construction; it picks the text each row shows and the RouteLine subclass each
     * element is cast to, so it must match what the list holds.
     */
    private Type mtype;

    private List<? extends RouteLine> routeLines;

    private LayoutInflater layoutInflater;

    public enum Type {
        MASS_TRANSIT_ROUTE,//综合路线
        TRANSIT_ROUTE, //公交路线
        DRIVING_ROUTE, //驾车路线
        WALKING_ROUTE,//步行路线
        BIKING_ROUTE//自行车路线
    };

    /**
     * 构造函数，传递路线List结构数据
     *
     * @param context
     * @param routeLines
     * @param type
     */
    public RouteLineAdapter(Context context, List<? extends RouteLine> routeLines, Type type) {
        this.routeLines = routeLines;
        this.layoutInflater = LayoutInflater.from(context);
        this.mtype = type;
    }

    @Override
    public int getCount() {
        return routeLines.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NodeViewHolder nodeViewHolder;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder built once; otherwise the holder stored as the tag is reused.
        if (convertView == null) {
            convertView = layoutInflater .inflate(R.layout.activity_transit_item,
                    null);
            nodeViewHolder = new NodeViewHolder();
            nodeViewHolder.name = (TextView) convertView
                    .findViewById(R.id.transitName);
            nodeViewHolder.lightNum = (TextView) convertView
                    .findViewById(R.id.lightNum);
            nodeViewHolder.dis = (TextView) convertView
                    .findViewById(R.id.dis);
            convertView.setTag(nodeViewHolder);
        } else {
            nodeViewHolder = (NodeViewHolder) convertView.getTag();
        }
        switch (mtype) {
            case TRANSIT_ROUTE:
            case WALKING_ROUTE:
            case BIKING_ROUTE:
                 /**
                  * 对于公交、步行和骑行路线，duration表示耗时，单位：秒
                  */
                nodeViewHolder.name.setText("路线:" + (position + 1));
                // Example: 3725 seconds gives 3725 / 3600 = 1, so the else branch shows 1 hour and
                // 3725 % 3600 / 60 = 2 minutes. 150 seconds gives 0 hours and shows 2 minutes.
                // Leftover seconds are dropped by integer division.
                int duration = routeLines.get(position).getDuration();
                if (duration / 3600 == 0) {
                    nodeViewHolder.lightNum.setText("大约需要:"
                            + (duration / 60) + "分钟");
                } else {
                    nodeViewHolder.lightNum.setText("大约需要:"
                            + (duration / 3600) + "小时"
                            + (duration % 3600 / 60) + "分钟");
                }
                nodeViewHolder.dis.setText("距离大约是:"
                        + routeLines.get(position)
                        .getDistance() + "米");

                break;
            case DRIVING_ROUTE:
                // Requires DRIVING_ROUTE lists to hold DrivingRouteLine elements; any other
                // element type makes this cast throw ClassCastException.
                DrivingRouteLine drivingRouteLine = (DrivingRouteLine) routeLines.get(position);
                /**
                 * 显示驾车路线的详细信息
                 */
                nodeViewHolder.name.setText("线路" + (position + 1));
                nodeViewHolder.lightNum.setText("红绿灯数：" + drivingRouteLine.getLightNum());
                nodeViewHolder.dis.setText("拥堵距离为：" + drivingRouteLine.getCongestionDistance() + "米");
                break;
            // Requires MASS_TRANSIT_ROUTE lists to hold MassTransitRouteLine elements, since each
            // one is cast to that type below.
            case MASS_TRANSIT_ROUTE:
                 /**
                  *显示综合路线的详细详细信息
                  */
                MassTransitRouteLine massTransitRouteLine = (MassTransitRouteLine) routeLines.get(position);
                nodeViewHolder.name.setText("线路" + (position + 1));
                nodeViewHolder.lightNum.setText("预计达到时间：" + massTransitRouteLine.getArriveTime());
                nodeViewHolder.dis.setText("总票价：" + massTransitRouteLine.getPrice() + "元");
                break;
            default:
                break;
        }

        return convertView;
    }


    /**
     * Built once per inflated row and kept as its tag; lightNum and dis hold whichever two detail
     * lines the route kind needs, such as arrival time and fare for mass transit.
     */
    private class NodeViewHolder {
        private TextView name;
        private TextView lightNum;
        private TextView dis;
    }
}

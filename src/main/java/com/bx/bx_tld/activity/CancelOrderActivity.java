/*
 * Lets the user pick a reason and cancel an order. setRootView inflates the layout and binds the
 * views, then initWidget reads the order and location extras, wires the click handlers, installs
 * the adapter and starts initDatas, which loads the reason list from the server. Tapping a row
 * marks it as the only selected one and stores its name in reason. Pressing ok calls cancelItem
 * only once a reason is chosen, and the button stays disabled until the request either succeeds,
 * which sets result code 1 and closes the screen, or fails, which re-enables it.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.CancelAdapter;
import com.bx.bx_tld.entity.cancelItme.CancleOrderClient;
import com.bx.bx_tld.entity.cancelItme.CancleOrderService;
import com.bx.bx_tld.entity.cancelorder.Reason;
import com.bx.bx_tld.entity.cancelorder.ReasonClientEntity;
import com.bx.bx_tld.entity.cancelorder.ReasonServiceEntity;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends BaseActivity {

    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.tv2)
    TextView mTv2;
    @Bind(R.id.tv3)
    TextView mTv3;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    /**
     * These start empty, but initWidget replaces them with getStringExtra results, which are null
     * for any extra the caller did not supply.
     */
    private String orderId = "";
    private String area = "";
    private String address = "";
    private String province = "";
    private String city = "";
    private String longitude = "";
    private String latitude = "";
    /**
     * Holds the name of the selected reason. Empty means nothing has been chosen yet, and
     * widgetClick refuses to submit while it is empty.
     */
    private String reason = "";

    CancelAdapter mCancelAdapter;
    /**
     * Reset to an empty list by initDatas and replaced by the server's list on success; the select
     * listener indexes into it, so its positions must match the rows the adapter shows.
     */
    private List<Reason> results;
    private ReasonClientEntity reasonClientEntity;
    private ReasonServiceEntity resonServiceEntity;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        orderId = getIntent().getStringExtra("orderId");
        area = getIntent().getStringExtra("area");
        address = getIntent().getStringExtra("address");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        mTvTitleActivity.setText("取消订单");
        mLlReturn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        mCancelAdapter = new CancelAdapter(this);
        mListView.setAdapter(mCancelAdapter);
        initDatas();
        mCancelAdapter.setOnSelectListener(new CancelAdapter.SelectClickListener() {
            @Override
            public void select(int position) {
                // Clearing every flag before setting one keeps a single selection: tapping row 2
                // after row 0 unmarks row 0 and marks only row 2.
                for (int i = 0; i < results.size(); i++) {
                    results.get(i).setIsSelect(false);
                }
                results.get(position).setIsSelect(true);
                // Redraws the rows so the new selection state is visible.
                mCancelAdapter.notifyDataSetChanged();
                reason = results.get(position).getReasonname();

            }
        });
    }

    public void initDatas() {
        // Starts empty so that the selection listener never sees a null list before the response
        // arrives.
        results = new ArrayList<>();
        reasonClientEntity = new ReasonClientEntity();
        reasonClientEntity.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://goods.freight.example/driverUserAction/service.do", reasonClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                resonServiceEntity = Parser.getSingleton().getParserServiceEntity(ReasonServiceEntity.class, t);
                if (resonServiceEntity != null) {
                    // The list is taken and shown only when the status equals "2201018"; any other
                    // status, or a body that does not parse, leaves the list empty with no
                    // message.
                    if (resonServiceEntity.getStatus().equals("2201018")) {
                        results = resonServiceEntity.getResults();
                        mCancelAdapter.setData(results);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Network failures show the message passed to the callback.
                showMessage(strMsg);
            }
        });

    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {

            case R.id.ll_return:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.ok:
                if ( !reason.equals("")){
                    // Disabling ok before sending stops repeated taps from posting a second
                    // cancel; each non-success path in cancelItem enables it again.
                    ok.setEnabled(false);
                    cancelItem();
                }else {
                    showMessage("请选择理由");
                }
                break;
        }
    }

    /**
     * 取消订单接口
     **/
    private void cancelItem() {
        // Builds the request from the extras captured in initWidget plus the chosen reason;
        // latitude is sent through setDimension.
        CancleOrderClient client = new CancleOrderClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setOrderid(orderId);
        client.setArea(area);
        client.setAddress(address);
        client.setProvince(province);
        client.setCity(city);
        // Concatenating with "" turns a null extra into the text "null" instead of passing null.
        client.setLongitude(longitude + "");
        client.setDimension(latitude + "");
        client.setReason(reason);
        MyBxHttp.getBXhttp().post("https://goods.freight.example/driverOrderAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                CancleOrderService parserServiceEntity = Parser.getSingleton().getParserServiceEntity(CancleOrderService.class, t);
                if (parserServiceEntity != null) {
                    // On status "2203008" the caller receives result code 1 and the screen closes.
                    // Any other status shows the server message, hands the response to
                    // TldApplaction.loginState and re-enables ok.
                    if (parserServiceEntity.getStatus().equals("2203008")) {
                        Intent intent = new Intent();
                        setResult(1, intent);
                        finish();
                    }else {
                        showMessage(parserServiceEntity.getMessage());
                        TldApplaction.loginState(CancelOrderActivity.this, parserServiceEntity);
                        ok.setEnabled(true);
                    }
                } else {
                    // A response that does not parse only re-enables ok, without a message.
                    ok.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A network failure re-enables ok so the user can try again.
                ok.setEnabled(true);
            }
        });
    }
}

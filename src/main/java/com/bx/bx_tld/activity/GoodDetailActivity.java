/*
 * Shows one freight offer passed in through intent extras and lets the user dial its contact
 * number. initData copies the string extras into fields and calls getList. getList writes them
 * into two sets of text views, appends the metre unit to the vehicle length unless it is "不限", and
 * colours the state text and the phone icon according to the state. initWidget sets the title and
 * the click listeners. widgetClick closes the screen, or opens the dialer with the phone extra,
 * but only while the displayed state is "待受理". The @Bind fields must be bound before initData and
 * initWidget use them.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.good.GoodInfo;

import java.util.List;

public class GoodDetailActivity extends BaseActivity {
    private String customer;
    private String sendtime;
    private String start;
    private String end;
    private String state;
    private String money;
    private String type;
    private String weight;
    private String lenght;
    private String phone;
    private String note;
    private String source;
    private  int position;
    private  List<GoodInfo> results;

    private int page = 1;

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.good_customer)
    TextView mTvCustomer;
    @Bind(R.id.good_sendtime)
    TextView mTvSendtime;
    @Bind(R.id.good_startaddress)
    TextView mTvStartAddress;
    @Bind(R.id.good_endaddress)
    TextView mTvEndAddress;
    @Bind(R.id.good_state)
    TextView mTvState;
    @Bind(R.id.good_money)
    TextView mTvMoney;
    @Bind(R.id.good_weight)
    TextView mTvWeight;
    @Bind(R.id.good_carlength)
    TextView mTvCarlength;
    @Bind(R.id.good_cartype)
    TextView mTvCartype;
    @Bind(R.id.good_phone)
    TextView mTvPhone;
    @Bind(R.id.gd_startaddress)
    TextView mGoodStartAddress;
    @Bind(R.id.gd_endaddress)
    TextView mGoodEndAddress;
    @Bind(R.id.gd_weight)
    TextView mGoodWeight;
    @Bind(R.id.gd_carlenght)
    TextView mGoodCarlenght;
    @Bind(R.id.gd_cartype)
    TextView mGoodCartype;
    @Bind(R.id.gd_money)
    TextView mGoodMoney;
    @Bind(R.id.gd_note)
    TextView mGoodNote;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_good_detail);
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra gives null for any key the sender left out; only lenght is dereferenced
        // later, in getList, so that extra must be present.
        Intent intent = getIntent();
        customer = intent.getStringExtra("customer");
        sendtime = intent.getStringExtra("sendtime");
        start = intent.getStringExtra("start");
        end = intent.getStringExtra("end");
        state = intent.getStringExtra("state");
        money = intent.getStringExtra("money");
        weight = intent.getStringExtra("weight");
        lenght = intent.getStringExtra("lenght");
        type = intent.getStringExtra("type");
        phone = intent.getStringExtra("phone");
        note = intent.getStringExtra("note");
        source = intent.getStringExtra("source");

        position = 0;
        // This is an unchecked cast of the serializable extra: a value that is not a List throws
        // ClassCastException here, while a missing extra leaves results null.
        results = (List<GoodInfo>) intent.getSerializableExtra("results");
        Log.v("position", "position" + position);
        Log.v("results","results"+ results);
        // Runs after all extras are read, so every text view is filled from the fields set above.
        getList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("货源详情");
        mLlReturn.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.good_phone:
                Log.v("mTvState", mTvState.getText().toString());
                // Compares the text currently shown, which getList set from the state extra; any
                // other value, "已受理" included, ends the click without dialing.
                if (!mTvState.getText().toString().equals("待受理")){
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user; a missing phone extra yields the URI "tel:null".
                Intent phoneintent1 = new Intent("android.intent.action.DIAL");
                phoneintent1.setData(Uri.parse("tel:" + phone));
                startActivity(phoneintent1);
                break;
        }

    }
    private void getList() {
        mTvCustomer.setText(customer);
        mTvSendtime.setText(sendtime);
        mTvStartAddress.setText(start);
        mTvEndAddress.setText(end);
        mTvState.setText(state);
        mTvMoney.setText(money);
        mTvWeight.setText(weight);
        // For example, "9.6" is shown as "9.6米", while "不限" is shown unchanged; the same rule is
        // applied again below for the second length view.
        if (lenght.equals("不限")){
            mTvCarlength.setText(lenght);
        }else {
            mTvCarlength.setText(lenght+"米");
        }
        mTvCartype.setText(type);
        mGoodStartAddress.setText(start);
        mGoodEndAddress.setText(end);
        mGoodWeight.setText(weight);
        if (lenght.equals("不限")){
            mGoodCarlenght.setText(lenght);
        }else {
            mGoodCarlenght.setText(lenght+"米");
        }
        mGoodCartype.setText(type);
        mGoodNote.setText(note);
        mGoodMoney.setText(money);
        // Reads back the state set above: "已受理" gets grey text and the grey phone drawable, and
        // every other value, empty included, gets the other colour and the normal phone drawable.
        // This test and the dial test in widgetClick check different values, so a third state
        // shows the normal icon but does not dial.
        if (mTvState.getText().toString().equals("已受理")){
            mTvState.setTextColor(Color.parseColor("#cccccc"));
            mTvPhone.setBackground(getResources().getDrawable(R.drawable.phonegray));
        }else {
            mTvState.setTextColor(Color.parseColor("#58AF8F"));
            mTvPhone.setBackground(getResources().getDrawable(R.drawable.phone));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds GoodDetailActivity$$ViewBinder for this class and fills the @Bind
        // fields from the content view.
        ButterKnife.bind(this);
    }
}

/*
 * Loads per-vehicle fee schedules from the server and shows each vehicle as one tab backed by a
 * ShuoMingFragment page. initData posts the logged-in user's auth code; on a response whose status
 * is "2202006" the callback walks the results in order, filling the name list and the fragment
 * list in step, then hands both to FragmentAdapter and links the tabs to the pager. A null parse
 * result, any other status, or a failed request leaves the tabs and pager without pages.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.FragmentAdapter;
import com.bx.bx_tld.entity.shoufeishuoming.CarFreeInfo;
import com.bx.bx_tld.entity.shoufeishuoming.GetFreeInfoClient;
import com.bx.bx_tld.entity.shoufeishuoming.GetFreeInfoService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.widget.MyViewPager;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class ShouFeiBiaoZhunActivity extends BaseActivity {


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
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    MyViewPager mViewPager;
    /**
     * Lists rebuilt on each initData call and kept in step: name at index i labels the vehicle
     * whose fragment is at index i.
     */
    List<BaseFragment> myFragmentList;
    List<String> name;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_shoufeibiaozhun);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("资费说明");
        mLlReturn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        myFragmentList=new ArrayList<>();
        name=new ArrayList<>();
        GetFreeInfoClient infoClient=new GetFreeInfoClient();
        // Requires a login state on app; the auth code is the only value set on the request.
        infoClient.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://api.example/driverAuthAction/service.do",infoClient.getHttpParams(),new HttpCallBack(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetFreeInfoService entity= Parser.getSingleton().getParserServiceEntity(GetFreeInfoService.class,result);
                if (entity==null){
                    return;
                }
                // Only this status counts as success; an empty results list yields an adapter with
                // no pages.
                if (entity.getStatus().equals("2202006")){
                    List<CarFreeInfo> results=entity.getResults();
                    int size=results.size();
                    for (int i = 0; i <size ; i++) {
                        CarFreeInfo carFreeInfo=results.get(i);
                        Log.v("heading",carFreeInfo.getHeadimg());
                        String carname=carFreeInfo.getCarname();
                        name.add(carname);
                        mTabLayout.addTab(mTabLayout.newTab().setText(carname));
                        // Arguments go to the fragment in this order: head image, weight, length,
                        // base price, other price, fee info, unit info, other need;
                        // ShuoMingFragment stores them under url and content1 to content7.
                        myFragmentList.add(ShuoMingFragment.newInstance(carFreeInfo.getHeadimg(),carFreeInfo.getCarweigh(),carFreeInfo.getCarlength(),carFreeInfo.getBaseprice(),carFreeInfo.getOtherprice(),carFreeInfo.getFreeinfo(),carFreeInfo.getUnitinfo(),carFreeInfo.getOtherneed()));
                    }
                    FragmentAdapter myFragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),name,myFragmentList);
                    mViewPager.setAdapter(myFragmentAdapter);
                    // Linking happens after the adapter is set, so the tab layout works from the
                    // adapter's pages.
                    mTabLayout.setupWithViewPager(mViewPager);
                    mTabLayout.setTabsFromPagerAdapter(myFragmentAdapter);
                    mViewPager.setCurrentItem(0);
                    // Keeps one page on each side of the current one alive; each fragment's
                    // delayed fill still shows its data at most once.
                    mViewPager.setOffscreenPageLimit(1);
                }
            }

            @Override
            public void onFailure(int code, String strMsg) {
                // Failures are left to the base callback, with no retry or message here.
                super.onFailure(code, strMsg);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only the back view is handled; other clicks end after the base widgetClick.
        if (v.getId()==R.id.ll_return){
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

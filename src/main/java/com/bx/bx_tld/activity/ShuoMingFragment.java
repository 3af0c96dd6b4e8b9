/*
 * Shows one vehicle's fee details: image, weight, length, base and extra prices, and three text
 * descriptions. newInstance packs eight strings into the arguments; inflaterView inflates the
 * layout once, caches it, copies the arguments into fields and schedules lazyInitData 200 ms later
 * on the current thread's looper. lazyInitData fills the bound views at most once, and only when
 * the view is prepared and the fragment visible. onCreateView binds the ButterKnife fields to the
 * returned view and onDestroyView unbinds them.
 */
package com.bx.bx_tld.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShuoMingFragment extends BaseFragment {
    @Bind(R.id.tupian)
    SimpleDraweeView mTupian;
    @Bind(R.id.tv_zaizhong)
    TextView mTvZaizhong;
    @Bind(R.id.tv_length)
    TextView mTvLength;
    @Bind(R.id.ll_zaizhogng)
    LinearLayout mLlZaizhogng;
    @Bind(R.id.rl_0)
    LinearLayout mRl0;
    @Bind(R.id.tv_qibujia)
    TextView mTvQibujia;
    @Bind(R.id.tv_jia)
    TextView mTvJia;
    @Bind(R.id.tv_chaolicheng)
    TextView mTvChaolicheng;
    @Bind(R.id.rl_1)
    RelativeLayout mRl1;
    @Bind(R.id.tv_feiyongshuoming)
    TextView mTvFeiyongshuoming;
    @Bind(R.id.tv_teshuguige)
    TextView mTvTeshuguige;
    @Bind(R.id.tv_ewaixuqiu)
    TextView mTvEwaixuqiu;

    /**
     * Copied from the arguments in inflaterView; qibujia is read from "content3", chaolicheng from
     * "content4", and so on, following the key order in newInstance.
     */
    private String url;
    private String content1;
    private String content2;
    private String qibujia;
    private String chaolicheng;
    private String feiyongshuoming;
    private String teshuguige;
    private String ewaixuqiui;

    /**
     * Cached root: inflaterView inflates only while this is null, so later calls return the same
     * view and neither re-read the arguments nor schedule another fill.
     */
    private View view;
    /**
     * isFirst turns false on the first call that passes lazyInitData's guard; isPrepared turns
     * true once the view has been inflated.
     */
    private boolean isFirst = true;
    private boolean isPrepared = false;

    /**
     * Parameters map to keys url and content1 through content7 in order; a null parameter is
     * stored and read back as null.
     */
    public static ShuoMingFragment newInstance(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        Bundle args = new Bundle();
        args.putString("url", param1);
        args.putString("content1", param2);
        args.putString("content2", param3);
        args.putString("content3", param4);
        args.putString("content4", param5);
        args.putString("content5", param6);
        args.putString("content6", param7);
        args.putString("content7", param8);
        ShuoMingFragment fragment = new ShuoMingFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        if (view == null) {
            // Inflated with a null root, so the view is returned without being attached to
            // container.
            view = inflater.inflate(R.layout.fragment_shuoming, null);
            isPrepared = true;
            url = this.getArguments().getString("url");
            content1 = this.getArguments().getString("content1");
            content2 = this.getArguments().getString("content2");
            qibujia = this.getArguments().getString("content3");
            chaolicheng = this.getArguments().getString("content4");
            feiyongshuoming = this.getArguments().getString("content5");
            teshuguige = this.getArguments().getString("content6");
            ewaixuqiui = this.getArguments().getString("content7");
            // The fill runs 200 ms later rather than inline; when it fires, lazyInitData's guards
            // decide whether anything is shown, and a false visibility leaves the page blank until
            // lazyInitData is called again.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    lazyInitData();
                }
            }, 200L);
        }
        return view;
    }

    @Override
    public void lazyInitData() {
        // Example: prepared and first but not visible returns here without clearing isFirst, so a
        // later call can still fill the page.
        if (!isPrepared || !isFirst || !isVisible) {
            return;
        }

        //此处获取数据
        isFirst = false;

        // isFirst is already false, so if a setter throws the page is never refilled; the
        // exception is printed and the remaining setters are skipped.
        try {
            mTupian.setImageURI(Uri.parse(url));
            mTvZaizhong.setText(content1);
            mTvLength.setText(content2);
            // Prices get the yuan character appended: "30" shows as "30元", and a missing value
            // shows as "null元".
            mTvQibujia.setText(qibujia + "元");
            mTvChaolicheng.setText(chaolicheng+"元");
            mTvFeiyongshuoming.setText(feiyongshuoming);
            mTvTeshuguige.setText(teshuguige);
            mTvEwaixuqiu.setText(ewaixuqiui);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view= super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base onCreateView returns; the required lookups fail if it lacks
        // any of the twelve ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the base teardown; a delayed fill that still passes the
        // guards afterwards hits null views and is caught in lazyInitData.
        ButterKnife.unbind(this);
    }
}

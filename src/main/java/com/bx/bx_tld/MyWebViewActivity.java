/*
 * Shows a titled page in a WebView whose address and title come from the launching Intent's "url"
 * and "title" extras. initData sets the title and makes the right-hand header area a share button
 * only for two specific titles. It then calls init to configure the WebView and load the address.
 * The back area steps back through web history before closing the activity. The share button opens
 * a Umeng share panel that reports to umShareListener, and onActivityResult forwards results to
 * UMShareAPI so that the listener can be reached after a platform returns.
 */
package com.bx.bx_tld;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.utils.BxUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MyWebViewActivity extends BaseActivity {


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
    @Bind(R.id.webView)
    WebView mWebView;

    private ShareAction mShareAction;
    /**
     * Address read from the Intent in initData and loaded by init, so init must run after it is
     * assigned.
     */
    private String url;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mTvTitleActivity.setText(title);


        // Only these two titles get the share icon: the right-hand text view is resized to 20dp by
        // 20dp, given the share image as background, and its container is enabled. Every other
        // title disables the container, so taps do not reach its click listener, which calls
        // share.
        if (title.equals("邀请好友")) {
            int value = BxUtil.Dp2Px(this, 20);
            int value2 = BxUtil.Dp2Px(this, 20);
            ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
            layoutParams.height = value2;
            layoutParams.width = value;
            mTvRightActivity.setBackgroundResource(R.mipmap.share);
            mTvRightActivity.setLayoutParams(layoutParams);
            mLlRight.setEnabled(true);

        } else if (title.equals("有奖推荐")) {
            int value = BxUtil.Dp2Px(this, 20);
            int value2 = BxUtil.Dp2Px(this, 20);
            ViewGroup.LayoutParams layoutParams = mTvRightActivity.getLayoutParams();
            layoutParams.height = value2;
            layoutParams.width = value;
            mTvRightActivity.setBackgroundResource(R.mipmap.share);
            mTvRightActivity.setLayoutParams(layoutParams);
            mLlRight.setEnabled(true);
        } else {
            //其他页面不提供分享
            mLlRight.setEnabled(false);
        }
        // Called last so url is already set when init loads it.
        init();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        mLlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back through pages opened inside the WebView first; the activity closes
                // only when there is no history left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        mLlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }


    private void share() {
        UMImage image = new UMImage(MyWebViewActivity.this, R.mipmap.share_icon);//资源文件

        // The shared link is the share URL from the user info held by app, not the page currently
        // shown in the WebView.
        UMWeb web = new UMWeb(app.getUserInfoEntity().getShareurl());

        web.setTitle("找货拉货，用速达货运，让赚钱更简单！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("速达在手货源你有。马上下载，当天认证，即时接单喔！");//描述


        // The panel offers only QQ, Qzone, WeChat and WeChat Moments; open() shows it, and the
        // chosen platform's outcome goes to umShareListener.
        new ShareAction(MyWebViewActivity.this)
                .withMedia(image).withMedia(web)
                .setDisplayList(
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share SDK receives some platform results through the activity result, and this
        // forwarding lets it deliver them to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 自定义的回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share is only logged; no toast is shown.
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors and cancellations each show a short toast naming the platform; the throwable
            // is logged only when it is present.
            Toast.makeText(MyWebViewActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyWebViewActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };


    private void init() {

        // Several settings are written twice and the later call wins, so wide viewport ends up on
        // and LOAD_NO_CACHE is replaced by the network check below.
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);

        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        // With a network the normal cache policy is used; offline, cached copies are preferred
        // even if stale, so a previously visited page can still show.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mWebView.getSettings().setCacheMode(
                    WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(
                    WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.loadUrl(url);
        // Returning true after loading the address in the same view keeps each followed link
        // inside this WebView instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                view.loadUrl(uri);// 不调用自带的打开,调用自己的打开
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to the layout chosen in setRootView; initData, initWidget and
        // share all read those fields.
        ButterKnife.bind(this);
    }


}

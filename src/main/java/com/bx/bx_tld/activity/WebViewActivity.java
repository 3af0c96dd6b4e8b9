/*
 * Shows a web page, given by the "url" and "title" intent extras, in a WebView under a custom
 * title bar; a share button works only for two particular titles. initData reads the extras, sets
 * the title, sets up or disables the right-hand button, and then calls init, which configures the
 * WebView and loads the stored URL. The return button steps back through the WebView's history
 * before it closes the activity. share opens a share panel for a link taken from the user info
 * held by app; outcomes reach umShareListener, and onActivityResult passes results on to the share
 * SDK.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.bx.bx_tld.R;
import com.bx.bx_tld.utils.BxUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebViewActivity extends BaseActivity{
    /**
     * Assigned in initData before init reads it for loadUrl; the client's url parameter below
     * shadows this field.
     */
    private String url;

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.webView)
    WebView mWebView;
    private ShareAction mShareAction;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initData() {
        super.initData();
        String title=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        mTvTitleActivity.setText(title);
        // The "title" extra must be present, because equals is called on it. Only these two titles
        // get the share icon and an enabled click area; any other title disables it.
        if (title.equals("邀请好友")){
            // The icon becomes a square 20 dp on each side, converted to pixels for the layout
            // params.
            int width = BxUtil.Dp2Px(this, 20);
            int height = BxUtil.Dp2Px(this, 20);
            ViewGroup.LayoutParams para= mTvRightActivity.getLayoutParams();
            para.height=height;
            para.width=width;
            mTvRightActivity.setBackgroundResource(R.mipmap.share);
            // Setting the changed params back on the view makes the new size take effect in
            // layout.
            mTvRightActivity.setLayoutParams(para);
            mLlRight.setEnabled(true);

        }else if (title.equals("有奖推荐")){
            int width = BxUtil.Dp2Px(this, 20);
            int height = BxUtil.Dp2Px(this, 20);
            ViewGroup.LayoutParams para= mTvRightActivity.getLayoutParams();
            para.height=height;
            para.width=width;
            mTvRightActivity.setBackgroundResource(R.mipmap.share);
            mTvRightActivity.setLayoutParams(para);
            mLlRight.setEnabled(true);
        }else {
            // Disabling the container keeps its click listener from firing, so share is never
            // reached for other titles.
            mLlRight.setEnabled(false);
        }
        // Must run after url is assigned above, since init loads it.
        init();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mLlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks the page history, e.g. after two link taps it takes two presses
                // before finish is reached.
                if (mWebView.canGoBack()){
                    mWebView.goBack();
                }else {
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

    /**
     * Builds a web share card (title, thumbnail, description) around the share URL from the user's
     * info, then opens a chooser limited to four platforms.
     */
    private void share(){
        UMImage image = new UMImage(this, R.mipmap.share_icon);

        UMWeb web = new UMWeb(app.getUserInfoEntity().getShareurl());
        //标题
        web.setTitle("找货拉货，用东西快运，让赚钱更简单！");
        //缩略图
        web.setThumb(image);
        web.setDescription("东西在手货源你有。马上下载，当天认证，即时接单喔！");
        // Both the image and the web card are attached; the chosen platform's outcome is reported
        // to umShareListener.
        new ShareAction(this).withMedia(image).withMedia(web).setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).open();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs these results to finish shares that went through another app and to
        // fire its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Start and success only log or do nothing; error and cancel show a short toast naming the
     * platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewActivity.this,platform+" 分享失败啦",Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when one is present.
            if(t!=null){
                Log.d("throw", "throw:" + t.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private void init() {
        WebSettings settings = mWebView.getSettings();
        //开启webview的JS
        settings.setJavaScriptEnabled(true);
        //设置自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        //开启webview中的contentProvider功能
        settings.setAllowContentAccess(true);
        //取消缓存
        settings.setAppCacheEnabled(false);
        //开启DomStorage缓存
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 屏蔽掉缩放控件
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With a network, pages load normally; offline, cached copies are used even when stale,
        // and the network is tried only when nothing is cached.
        if (NetworkUtils.isNetworkAvailable(this)){
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links are handed to the dialer through a view intent; returning true stops
                // the WebView from loading them itself.
                if (url.startsWith("tel:")){
                    //启动拨号的activity
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else{
                    // Every other link opens in this same WebView, so it stays in its history for
                    // the return button.
                    view.loadUrl(url);
                    return true;

                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder for this class.
        ButterKnife.bind(this);
    }
}

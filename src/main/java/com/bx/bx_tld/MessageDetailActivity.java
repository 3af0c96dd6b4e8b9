/*
 * Shows one message passed in through the launching intent and reports it to the server as read.
 * onCreate binds the annotated view fields with ButterKnife. initData fills the title, time and
 * content views from the intent's message and then posts a read request for its id. Clicks on the
 * return view finish the activity.
 */
package com.bx.bx_tld;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.entity.message.UserMessageList;
import com.bx.bx_tld.entity.messageread.ReadMessageClient;
import com.bx.bx_tld.entity.messageread.ReadMessageService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.img_bianji)
    ImageView mImgBianji;
    @Bind(R.id.tv_type_item_message)
    TextView mTvTypeItemMessage;
    @Bind(R.id.tv_title_item_message)
    TextView mTvTitleItemMessage;
    @Bind(R.id.tv_time_item_message)
    TextView mTvTimeItemMessage;
    @Bind(R.id.llt)
    RelativeLayout mLlt;
    @Bind(R.id.tv_content_item_message)
    TextView mTvContentItemMessage;
    @Bind(R.id.llt1)
    RelativeLayout mLlt1;
    @Bind(R.id.rl_zong)
    RelativeLayout mRlZong;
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
    /**
     * The message being shown, taken from the intent's serializable "item" extra in initData.
     */
    private UserMessageList item;
    private String mid;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitleActivity.setText("消息详情");
        mLlReturn.setOnClickListener(this);
        // getSerializableExtra returns null when no "item" extra was sent, and the setText calls
        // below would then throw, so callers must put a UserMessageList under that key.
        item = (UserMessageList) getIntent().getSerializableExtra("item");
        mTvTitleItemMessage.setText(item.getTitle());
        mTvTimeItemMessage.setText(item.getSendtime());
        mTvContentItemMessage.setText(item.getContent());

        read(item.getMid());
    }

    /**
     * Sends the login auth code and the message id as HTTP parameters. The response is parsed into
     * a ReadMessageService, a null parse result is skipped, and neither callback shows anything to
     * the user.
     */
    private void read(String submid) {
        ReadMessageClient client = new ReadMessageClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setMid(submid);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ReadMessageService serviceEntity = Parser.getSingleton().getParserServiceEntity(ReadMessageService.class, json);
                if (serviceEntity != null) {
                    if (serviceEntity.getStatus().equals("4201014")) {
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only the return view is handled here, matching the listener set in initData; any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding after super.onCreate assigns the @Bind fields through the generated view binder.
        // The layout must already be set when this runs, because findRequiredView fails on any
        // missing id.
        ButterKnife.bind(this);
    }

}

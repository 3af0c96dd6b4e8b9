/*
 * Runs the withdrawal screen, where the user picks bank card or Alipay, enters an account and an
 * amount, and submits a request to the server. On start it fetches the list of bank names into
 * bankList for the bank picker. The user's type choice moves payway between 3 and 2, and
 * selectBank or unSelectBank prefills the inputs from the cached user profile. Text watchers cap
 * the amount at the user's brokerage balance and keep the submit button's state in sync. A submit
 * that passes the checks posts the request; on the success status the profile is updated and the
 * brokerage is reduced before the screen closes.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.dialog.OneLineDialog;
import com.bx.bx_tld.entity.getbank.Bank;
import com.bx.bx_tld.entity.getbank.BankClient;
import com.bx.bx_tld.entity.getbank.BankService;
import com.bx.bx_tld.entity.profitapply.ProfitApplyClientEntity;
import com.bx.bx_tld.entity.profitapply.ProfitApplyServiceEntit;
import com.bx.bx_tld.utils.LimitEditText;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class GetMoneyActivity extends BaseActivity {

    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.rl_type)
    RelativeLayout mRlType;
    @Bind(R.id.tv_mark)
    TextView mTvMark;
    @Bind(R.id.tv_money_tomoney)
    TextView mTvMoneyTomoney;
    @Bind(R.id.etv_money_tomoney)
    EditText mEtvMoneyTomoney;
    @Bind(R.id.btn_getMoney)
    Button mBtnGetMoney;
    @Bind(R.id.et_account)
    EditText et_account;
    @Bind(R.id.et_bank)
    TextView mEtBank;
    @Bind(R.id.et_bank_account)
    LimitEditText mEtBankAccount;
    @Bind(R.id.rl_bank)
    RelativeLayout rl_bank;
    @Bind(R.id.rl_hutou)
    RelativeLayout rl_hutou;
    @Bind(R.id.tv_bank_account)
    TextView mEtHuTou;
    /**
     * Last parsed withdrawal amount; overwritten by the amount watcher, by canClick and on submit,
     * and later subtracted from the brokerage by reduceMoney.
     */
    private double money;
    /**
     * Method code sent to the server: 3 for bank card, 2 for Alipay, -1 for any other picker
     * value. It starts at 3 to match the bank layout set in initWidget.
     */
    private int payway = 3;
    private String account;
    private String bank = "";
    /**
     * Holds the account holder or real name, and is sent as the request's name field.
     */
    private String bank_account = "";
    /**
     * Day of the month, 1 to 31, set by getDay; -1 until then. The value 15 switches the button
     * logic and blocks submission.
     */
    private int day = -1;
    /**
     * Filled asynchronously by getBank, so it may be empty if the picker is opened before the
     * response arrives.
     */
    private List<String> bankList=new ArrayList<String>();
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_getmoney);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the bank-list request; the result only lands in bankList once the callback runs.
        getBank();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("提现");
        mLlReturn.setOnClickListener(this);
        mRlType.setOnClickListener(this);
        mBtnGetMoney.setOnClickListener(this);
        rl_bank.setOnClickListener(this);

        // Both pickers must exist before their listeners are attached below and before widgetClick
        // can show them.
        oneLineDialog = new OneLineDialog(this);
        bankDialog=new OneLineDialog(this);
        // The button starts disabled and is enabled only by the amount watcher or by
        // changeClickState.
        mBtnGetMoney.setEnabled(false);
        // Reads the day before any listener checks day == 15.
        getDay();
        // Sets up the bank-card fields, matching the default payway of 3.
        selectBank();
        oneLineDialog.setOngetDataListener(new OneLineDialog.getDataListener() {
            @Override
            public void getData(String data, int type) {
                // Any entry other than the two known labels gives payway -1, which canClick always
                // rejects.
                if ("银行卡".equals(data)) {
                    payway = 3;
                    selectBank();
                } else if ("支付宝".equals(data)) {
                    payway = 2;
                    unSelectBank();
                } else {
                    payway = -1;
                    unSelectBank();
                }
                mTvType.setText(data);

                // On the 15th the button state is recomputed through canClick; on other days a
                // type change leaves the button as it was.
                if (day == 15) {
                    changeClickState();
                }

            }
        }, 1);

        // Only copies the chosen bank name into the label; the value is read from that label on
        // submit.
        bankDialog.setOngetDataListener(new OneLineDialog.getDataListener() {
            @Override
            public void getData(String data, int type) {
                mEtBank.setText(data);
            }
        },1);

        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps account current on every edit. On the 15th the button is re-evaluated; on
                // other days account text alone does not change the button.
                account=et_account.getText().toString();
                if (day == 15) {
                    changeClickState();
                }
            }
        });

        mEtvMoneyTomoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips all work when the box or the cached brokerage is empty, so clearing the
                // box leaves the button in its previous state.
                if(!"".equals(mEtvMoneyTomoney.getText().toString())&&!"".equals(app.getUserInfoEntity().getBrokerage())) {
                    try {
                        money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
                    } catch (NumberFormatException e) {
                        mBtnGetMoney.setEnabled(false);
                        return;
                    }
                    //用户佣金数
                    double d = Double.parseDouble(app.getUserInfoEntity().getBrokerage());
                    // Caps the amount at the balance. With a brokerage of "120.5" and an entry of
                    // 200, the text becomes "120.5". That setText fires this watcher again; on the
                    // second pass 120.5 is not greater than 120.5, so the cap stops there.
                    if (money > d) {
                        mEtvMoneyTomoney.setText(d + "");
                    }
                    // Re-parses after a possible cap so money holds the displayed value.
                    money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
                    // On the 15th the full canClick rules decide the button state; on other days
                    // any parseable, non-empty amount enables it. The other fields are checked on
                    // submit instead.
                    if (day == 15) {
                        changeClickState();
                    } else {
                        mBtnGetMoney.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * 存在银行账号的选择
     */
    private void selectBank(){
        mEtHuTou.setText("户头");
        mEtBankAccount.setHint("请输入户头");
        // Bank mode limits the account box to digits.
        et_account.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Prefills only when account, bank and holder are all saved; if any one is empty, all
        // three boxes are cleared.
        if(!""
                .equals(app.getUserInfoEntity().getZhanghao())&&!""
                .equals(app.getUserInfoEntity().getKaihuyinhang())&&!""
                .equals(app.getUserInfoEntity().getHutou())){
            et_account.setText(app.getUserInfoEntity().getZhanghao());
            mEtBank.setText(app.getUserInfoEntity().getKaihuyinhang());
            mEtBankAccount.setText(app.getUserInfoEntity().getHutou());
        }
        else{
            et_account.setText("");
            mEtBank.setText("");
            mEtBankAccount.setText("");
        }
        rl_hutou.setVisibility(View.VISIBLE);
        rl_bank.setVisibility(View.VISIBLE);
    }

    /**
     * 不存在银行卡的选择
     */
    private void unSelectBank(){
        mEtHuTou.setText("真实姓名");
        mEtBankAccount.setHint("请输入真实姓名");
        // Alipay mode allows free text in the account box.
        et_account.setInputType(InputType.TYPE_CLASS_TEXT);
        if(!""
                .equals(app.getUserInfoEntity().getZhifubaozhanghao())&&!""
                .equals(app.getUserInfoEntity().getHutou())){
            et_account.setText(app.getUserInfoEntity().getZhifubaozhanghao());
            mEtBankAccount.setText(app.getUserInfoEntity().getHutou());
        }
        else{
            et_account.setText("");
            mEtBankAccount.setText("");
        }
        // The bank label is cleared and its row hidden, so bank is never taken from this label in
        // Alipay mode.
        mEtBank.setText("");
        rl_hutou.setVisibility(View.VISIBLE);
        rl_bank.setVisibility(View.GONE);
    }

    /**
     * Pairs each enabled state with its own background, so the look always matches canClick.
     */
    private void changeClickState() {
        if (canClick()) {
            mBtnGetMoney.setBackgroundResource(R.drawable.btn_login);
            mBtnGetMoney.setEnabled(true);
        } else {
            mBtnGetMoney.setBackgroundResource(R.drawable.btn_yanzhengma);
            mBtnGetMoney.setEnabled(false);
        }
    }

    /**
     * Returns true only if the amount parses to more than zero, a known method is chosen and the
     * account is not empty. For example, "0" fails the money <= 0 check and "abc" fails the parse.
     * money and account are updated as side effects.
     */
    private boolean canClick() {
        account = et_account.getText().toString();
        if("".equals(mEtvMoneyTomoney.getText().toString())){
            return false;
        }
        try {
            money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
        } catch (NumberFormatException e) {
            return false;
        }
        if (money <= 0) {
            return false;
        }
        if (payway == -1) {
            return false;
        }
        if ("".equals(account)) {
            return false;
        }
        return true;
    }

    OneLineDialog oneLineDialog;
    OneLineDialog bankDialog;
    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);

        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.rl_bank:
                // Does nothing while the bank list is still empty, for example before getBank has
                // answered.
                if(bankList.size()<=0){
                    return;
                }
                bankDialog.setData(bankList);
                // Preselects the first bank in the list.
                bankDialog.setShowOne(bankList.get(0)
                        .toString());
                bankDialog.show();
                break;
            case R.id.rl_type:
                List<String> mWeekList = new ArrayList<String>();
                mWeekList.add("银行卡");
                mWeekList.add("支付宝");

                oneLineDialog.setData(mWeekList);
                oneLineDialog.setShowOne("银行卡");
                oneLineDialog.show();
                break;
            case R.id.btn_getMoney:
                // On the 15th submission is refused with a message and nothing is sent, even if
                // changeClickState enabled the button.
                if (day == 15) {
                    showMessage("当前时间不可提现");
                    break;
                }
                account = et_account.getText().toString();
                // An empty amount disables the button and stops the submit.
                if("".equals(mEtvMoneyTomoney.getText().toString())){
                    mBtnGetMoney.setBackgroundResource(R.drawable.btn_yanzhengma);
                    mBtnGetMoney.setEnabled(false);
                    return;
                }
                money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
                if (payway == 3) {
                    bank = mEtBank.getText().toString();
                    bank_account = mEtBankAccount.getText().toString();

                    // Bank mode needs an account of at least 16 characters and both a bank and a
                    // holder. For example, a 15-digit number is rejected here before any request
                    // is made.
                    if (account.length() < 16) {
                        showMessage("银行卡账户不能少于16位");
                        return;
                    }

                    if ("".equals(bank) || "".equals(bank_account)) {
                        showMessage("请填写开户银行或户头");
                        return;
                    }
                } else if (payway == 2) {
                    // Alipay sends an empty bank with the real name in the name field.
                    bank = "";
                    bank_account = mEtBankAccount.getText().toString();
                }
                // Sends the values captured just above; the account, money, bank and name fields
                // are read when the request is built.
                getMoney();
                break;
        }
    }

    private void getMoney() {
        ProfitApplyClientEntity requestEntity = new ProfitApplyClientEntity();
        // The auth code comes from the app's login state, and name carries bank_account.
        requestEntity.setAuthCode(app.getLoginState().getAuthCode());
        requestEntity.setAccount(account);
        requestEntity.setMoney(money);
        requestEntity.setPayway(payway);
        requestEntity.setBank(bank);
        requestEntity.setName(bank_account);
        MyBxHttp.getBXhttp().post("https://goods.server.example/driverGoodAction/service.do", requestEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProfitApplyServiceEntit res = Parser.getSingleton().getParserServiceEntity(ProfitApplyServiceEntit.class, result);
                if (res != null) {
                    Log.v("profitApply", res.getStatus());
                    // Only this status counts as success. It saves the submitted details into the
                    // cached profile for later prefill, deducts the amount, and closes the screen.
                    if (res.getStatus().equals("2204003")) {
                        if (payway == 3) {
                            app.getUserInfoEntity().setZhanghao(account);
                            app.getUserInfoEntity().setHutou(bank_account);
                            app.getUserInfoEntity().setKaihuyinhang(bank);
                        }else if(payway==2){
                            app.getUserInfoEntity().setZhifubaozhanghao(account);
                        }
                        reduceMoney();
                        finish();
                    } else {
                        // Any other status is handed to TldApplaction.loginState with the parsed
                        // response.
                        TldApplaction.loginState(GetMoneyActivity.this, res);
                    }
                    // Shows the server's message for both success and non-success responses; a
                    // null parse result shows nothing.
                    showMessage(res.getMessage());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Network failures only reach the base callback; the screen gives no feedback of
                // its own.
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * 提现成功 消费掉用户的佣金
     */
    private void reduceMoney() {
        // Subtracts the submitted amount from the cached balance as text. For example, "120.5"
        // minus 20 is stored as "100.5".
        double d = Double.parseDouble(app.getUserInfoEntity().getBrokerage()) - money;
        app.getUserInfoEntity().setBrokerage(d + "");
    }

    /**
     * 获取银行列表
     */
    private void getBank(){
        BankClient entity=new BankClient();
        entity.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://goods.server.example/driverUserAction/service.do",
                entity.getHttpParams(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        BankService res = Parser.getSingleton()
                                .getParserServiceEntity(
                                        BankService.class,
                                        result);
                        if (res != null) {
                            // On this status each result's bank name is appended in order. The
                            // list is not cleared first, so a repeated call would add duplicates.
                            if(res.getStatus().equals("2201016")){
                                for(int i=0;i<res.getResults().size();i++){
                                    Bank bank=(Bank) res.getResults().get(i);
                                    bankList.add(bank.getBankname());
                                }

                            }
                            else{
                                // Non-success statuses go through the same login-state handling as
                                // the withdrawal request.
                                TldApplaction.loginState(GetMoneyActivity.this,res);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the generated binder; any code that reads those fields
        // must run after this call.
        ButterKnife.bind(this);
    }

    private void getDay() {
        Time time = new Time();
        time.setToNow();
        // monthDay is the 1-based day of the month in the device's local time.
        day = time.monthDay;
    }

}

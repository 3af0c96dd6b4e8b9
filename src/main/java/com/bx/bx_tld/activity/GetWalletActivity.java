/*
 * Lets the user withdraw part of the cached account balance to a bank card or to Alipay and posts
 * the request to the server. At startup it requests the bank names for the bank picker, records
 * the day of the week, and prefills the card fields from the cached user info. The payway field,
 * set through the type dialog, decides which rows are shown, which checks the withdraw button
 * applies, and which cached fields are updated after a matching reply. Text watchers on the
 * account and amount fields keep the amount within the balance and refresh whether the button is
 * enabled.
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
import com.bx.bx_tld.entity.getmoney.CashApplyClientEntity;
import com.bx.bx_tld.entity.getmoney.CashApplyServiceEntit;
import com.bx.bx_tld.utils.LimitEditText;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GetWalletActivity extends BaseActivity {
    @Bind(R.id.rl_hutou)
    RelativeLayout rl_hutou;
    /**
     * Set to -1 when the dialog returns anything other than the two known labels; canClick rejects
     * that value.
     */
    private int payway = 3;// 提现途径，2支付宝，3银行卡
    /**
     * Mirrors the text of et_account and is reread before each check and each submit.
     */
    private String account;
    private String bank = "";
    private String bank_account = "";
    /**
     * Holds the last parsed amount; reduceMoney subtracts exactly this value after a matching
     * reply.
     */
    private double money;
    private int day = -1;
    /**
     * Filled only by getBank's callback, so it stays empty until that reply arrives, and the bank
     * row ignores clicks until then.
     */
    private List<String> bankList = new ArrayList<>();
    /**
     * Calendar day-of-week value from 1 (Sunday) to 7; only the value 1 makes the watchers call
     * changeClickState.
     */
    private int week = -1;
    OneLineDialog oneLineDialog;// 提现类型弹出框
    OneLineDialog bankDialog;// 银行弹出框

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_getmoney);
    }

    @Override
    public void initData() {
        super.initData();
        // The request is asynchronous, so bankList may still be empty when the user first opens
        // the bank picker.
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
        oneLineDialog = new OneLineDialog(this);
        bankDialog = new OneLineDialog(this);
        // The button starts disabled; only the amount watcher or changeClickState can enable it.
        mBtnGetMoney.setEnabled(false);
        getDay();
        getWeek();
        // Runs before the watchers are attached below, so prefilling et_account here does not
        // trigger the account watcher.
        selectBank();
        oneLineDialog.setOngetDataListener(new OneLineDialog.getDataListener() {

            @Override
            public void getData(String result, int position) {
                if ("银行卡".equals(result)) {
                    payway = 3;
                    selectBank();
                } else if ("支付宝".equals(result)) {
                    payway = 2;
                    unSelectBank();
                } else {
                    // Any unknown choice hides the bank row, just as Alipay does, and leaves a
                    // payway that blocks submission.
                    payway = -1;
                    unSelectBank();
                }
                mTvType.setText(result);
                // On Sundays only, the button state is re-evaluated after the type changes; on
                // other days this choice leaves the button as it is.
                if (week == 1) {
                    changeClickState();
                }

            }
        }, 1);
        bankDialog.setOngetDataListener(new OneLineDialog.getDataListener() {

            @Override
            public void getData(String result, int position) {
                mEtBank.setText(result);
            }
        }, 1);
        et_account.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                account = et_account.getText().toString();
                if (week == 1) {
                    changeClickState();
                }
            }
        });
        mEtvMoneyTomoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Does nothing while the amount or the cached balance is empty, so clearing the
                // field leaves the button in its previous state.
                if (!"".equals(mEtvMoneyTomoney.getText().toString()) && !"".equals(app.getUserInfoEntity().getMoney())) {
                    try {
                        money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
                    } catch (NumberFormatException e) {
                        mBtnGetMoney.setEnabled(false);
                        return;
                    }
                    double updatemoney = Double.parseDouble(app.getUserInfoEntity().getMoney());
                    // Caps the amount at the balance, for example a balance of "50" and an input
                    // of 80 sets the text to "50.0". That setText fires this watcher again, and it
                    // then stops because 50.0 is not greater than 50.0.
                    if (money > updatemoney) {// 提现金额不能大于账户余额
                        mEtvMoneyTomoney.setText(updatemoney + "");
                    }
                    money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
                    // On days other than Sunday, any amount that parses enables the button without
                    // the account or payway checks.
                    if (week == 1) {
                        changeClickState();
                    } else {
                        mBtnGetMoney.setEnabled(true);
                    }
                }

            }
        });
    }

    /**
     * 选择银行提现
     */
    private void selectBank() {
        mEtHuTou.setText("户头");
        mEtBankAccount.setHint("请输入户头");
        // The account field accepts digits only in bank mode; unSelectBank switches it back to
        // plain text.
        et_account.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Prefills only when all three cached card values are non-empty; otherwise all three
        // fields are cleared together.
        if (!"".equals(app.getUserInfoEntity().getZhanghao()) && !"".equals(app.getUserInfoEntity().getKaihuyinhang()) && !"".equals(app.getUserInfoEntity().getHutou())) {
            et_account.setText(app.getUserInfoEntity().getZhanghao());
            mEtBank.setText(app.getUserInfoEntity().getKaihuyinhang());
            mEtBankAccount.setText(app.getUserInfoEntity().getHutou());
        } else {
            et_account.setText("");
            mEtBank.setText("");
            mEtBankAccount.setText("");
        }
        rl_hutou.setVisibility(View.VISIBLE);
        rl_bank.setVisibility(View.VISIBLE);
    }

    /**
     * 不选择银行提现
     */
    private void unSelectBank() {
        mEtHuTou.setText("真实姓名");
        mEtBankAccount.setHint("请输入真实姓名");
        et_account.setInputType(InputType.TYPE_CLASS_TEXT);
        // Reuses the cached holder name as the real name and prefills only when both it and the
        // cached Alipay account are non-empty.
        if (!"".equals(app.getUserInfoEntity().getZhifubaozhanghao()) && !"".equals(app.getUserInfoEntity().getHutou())) {
            et_account.setText(app.getUserInfoEntity().getZhifubaozhanghao());
            mEtBankAccount.setText(app.getUserInfoEntity().getHutou());
        } else {
            et_account.setText("");
            mEtBankAccount.setText("");
        }
        // The bank name is cleared and its row is hidden, because Alipay requests send no bank.
        mEtBank.setText("");
        rl_hutou.setVisibility(View.VISIBLE);
        rl_bank.setVisibility(View.GONE);
    }

    /**
     * Keeps the button's background and its enabled state in step with the result of canClick.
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
     * Also refreshes account and money as a side effect, so callers see the values it checked.
     */
    private boolean canClick() {
        account = et_account.getText().toString();
        if ("".equals(mEtvMoneyTomoney.getText().toString())) {
            return false;
        }
        try {
            money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
        } catch (NumberFormatException e) {
            return false;
        }
        // Written as !(money > 0) so that the parsed values NaN, 0 and negative amounts are all
        // rejected.
        if (!(money > 0) || payway == -1 || "".equals(account)) {
            return false;
        }
        return true;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.rl_type:
                List<String> list = new ArrayList<>();
                list.add("银行卡");
                list.add("支付宝");
                oneLineDialog.setData(list);
                oneLineDialog.setShowOne("银行卡");
                oneLineDialog.show();
                break;
            case R.id.btn_getMoney:
                // Unlike canClick, this submit path checks only that the amount is non-empty
                // before parsing, then applies the card-specific checks.
                account = et_account.getText().toString();
                if ("".equals(mEtvMoneyTomoney.getText().toString())) {
                    mBtnGetMoney.setBackgroundResource(R.drawable.btn_yanzhengma);
                    mBtnGetMoney.setEnabled(false);
                    return;
                }
                money = Double.parseDouble(mEtvMoneyTomoney.getText().toString());
                if (payway == 3) {
                    bank = mEtBank.getText().toString();
                    bank_account = mEtBankAccount.getText().toString();
                    // Card numbers need at least 16 characters, for example "6222" is refused and
                    // the method returns before any request is sent.
                    if (account.length() < 16) {
                        showMessage("银行卡账户不能少于16位");
                        return;
                    }
                    if ("".equals(bank) || "".equals(bank_account)) {
                        showMessage("请填写开户银行或户头");
                        return;
                    }
                } else {
                    // For Alipay the bank name is sent empty, and bank_account carries the real
                    // name typed into the shared field.
                    bank = "";
                    bank_account = mEtBankAccount.getText().toString();
                }
                getMoney();
                break;
            case R.id.rl_bank:
                // If the bank list has not loaded or is empty, the click is ignored instead of
                // showing an empty dialog.
                if (bankList.size() <= 0) {
                    return;
                }
                bankDialog.setData(bankList);
                bankDialog.setShowOne(bankList.get(0).toString());
                bankDialog.show();
                break;
        }
    }

    /**
     * 提交提现申请
     */
    private void getMoney() {
        // The name field of the request takes bank_account, which holds the account holder for
        // cards or the real name for Alipay.
        CashApplyClientEntity entity = new CashApplyClientEntity();
        entity.setAuthCode(app.getLoginState().getAuthCode());
        entity.setAccount(account);
        entity.setMoney(money);
        entity.setPayway(payway);
        entity.setBank(bank);
        entity.setName(bank_account);
        MyBxHttp.getBXhttp().post("https://goods.app-server.example/driverOrderAction/service.do", entity.getHttpParams(),
                new HttpCallBack() {

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        CashApplyServiceEntit driverKuaisuEntity = Parser
                                .getSingleton().getParserServiceEntity(
                                        CashApplyServiceEntit.class, t);
                        if (driverKuaisuEntity != null) {
                            // The status is compared as a string. On a match, the typed details
                            // for the chosen payway are cached, the balance is reduced, and the
                            // screen closes. Any other status goes to TldApplaction.loginState.
                            // The server message is shown in both cases.
                            if (driverKuaisuEntity.getStatus().equals("2203012")
                                    ) {
                                if(payway==3){
                                    app.getUserInfoEntity().setZhanghao(account);
                                    app.getUserInfoEntity().setHutou(bank_account);
                                    app.getUserInfoEntity().setKaihuyinhang(bank);
                                }else if(payway==2){
                                    app.getUserInfoEntity().setZhifubaozhanghao(account);
                                }
                                reduceMoney();
                                finish();
                            } else {
                                TldApplaction.loginState(GetWalletActivity.this,
                                        driverKuaisuEntity);
                            }
                            showMessage(driverKuaisuEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }

                });

    }

    /**
     * 设置账户金额
     */
    private void reduceMoney() {
        // Parses the cached balance string and stores the result back as a string, for example
        // "100" minus 30.5 gives "69.5".
        double updateMoney = Double.parseDouble(app.getUserInfoEntity().getMoney()) - money;
        app.getUserInfoEntity().setMoney(updateMoney + "");
    }

    /**
     * 获得银行信息接口
     */
    private void getBank() {
        BankClient bank = new BankClient();
        bank.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://goods.app-server.example/driverUserAction/service.do", bank.getHttpParams(),
                new HttpCallBack() {

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        BankService driverKuaisuEntity = Parser
                                .getSingleton().getParserServiceEntity(
                                        BankService.class, t);
                        if (driverKuaisuEntity != null) {
                            if (driverKuaisuEntity.getStatus().equals("2201016")) {
                                // Each result is cast to Bank and only its bank name is kept,
                                // appended in reply order.
                                for (int i = 0; i < driverKuaisuEntity.getResults().size(); i++) {
                                    bankList.add(((Bank) driverKuaisuEntity.getResults().get(i)).getBankname());
                                }
                            } else {
                                TldApplaction.loginState(GetWalletActivity.this,
                                        driverKuaisuEntity);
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
        // Attaches the @Bind fields of this class through GetWalletActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * 获取本月日期
     */
    private void getDay() {
        Time time = new Time();
        time.setToNow();
        // monthDay is the day of the month in the device's local time, from 1 to 31.
        day = time.monthDay;
    }

    /**
     * 获取周几
     */
    public void getWeek() {
        Calendar cal = Calendar.getInstance();
        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7 in the default time zone.
        week = cal.get(Calendar.DAY_OF_WEEK);//获取日期是在这周的第几天
        Log.v("week=====", "week===" + week);
    }


    /**
     * Views bound by ButterKnife from activity_getmoney; they stay null until binding runs and are
     * cleared again by unbind.
     */
    @Bind(R.id.et_account)
    EditText et_account;
    @Bind(R.id.tv_mark)
    TextView mTvMark;
    @Bind(R.id.btn_getMoney)
    Button mBtnGetMoney;
    @Bind(R.id.etv_money_tomoney)
    EditText mEtvMoneyTomoney;
    @Bind(R.id.tv_money_tomoney)
    TextView mTvMoneyTomoney;
    @Bind(R.id.rl_type)
    RelativeLayout mRlType;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.et_bank)
    TextView mEtBank;
    @Bind(R.id.et_bank_account)
    LimitEditText mEtBankAccount;
    @Bind(R.id.rl_bank)
    RelativeLayout rl_bank;
    @Bind(R.id.tv_bank_account)
    TextView mEtHuTou;
}

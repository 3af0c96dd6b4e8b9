/*
 * Runs a three-step vehicle picker. Car types load into a ListView; tapping one fetches that
 * type's lengths into a GridView, and tapping a length fetches weights into the same grid. The tag
 * field records which step the grid is on, and typeId carries the chosen type into the length and
 * weight requests. Each fetch replaces the shared list before it posts, and its callback fills
 * that list, so taps read the name or id at the tapped position from whatever list the last fetch
 * built. Chosen values go both to the header TextViews and to app.getRenZhengEntity().
 */
package com.bx.bx_tld.activity.renzheng;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.adapter.SelectCarTypeAdapter;
import com.bx.bx_tld.entity.CarShuXingEntity;
import com.bx.bx_tld.entity.finalcarlength.CarLengthInfo;
import com.bx.bx_tld.entity.finalcarlength.GetCarLengthClient;
import com.bx.bx_tld.entity.finalcarlength.GetCarLengthService;
import com.bx.bx_tld.entity.finalcartype.CarTypeClientEntity;
import com.bx.bx_tld.entity.finalcartype.CarTypeInfo;
import com.bx.bx_tld.entity.finalcartype.CarTypeServiceEntity;
import com.bx.bx_tld.entity.finalcartype.Cartype;
import com.bx.bx_tld.entity.finalcartype.GetCarTypeClient;
import com.bx.bx_tld.entity.finalcartype.GetCarTypeService;
import com.bx.bx_tld.entity.finalcarweight.CarWeighInfo;
import com.bx.bx_tld.entity.finalcarweight.GetCarWeighClient;
import com.bx.bx_tld.entity.finalcarweight.GetCarWeighService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆类型选择
 */
public class ChooseCarTypeActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.lv_car_type)
    ListView mListView;
    @Bind(R.id.car_type)
    TextView mCarType;
    @Bind(R.id.car_length)
    TextView mCarLength;
    @Bind(R.id.car_weight)
    TextView mCarWeight;
    @Bind(R.id.gridView)
    GridView mGridView;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_et_type)
    TextView tv_et_type;

    /**
     * The grid listener branches on this value. At 1 a tap stores a length and moves on to weight;
     * at 2 a tap stores a weight. At 0 the type list is showing and grid taps change nothing.
     */
    private int tag = 0;//0,车别;1,车长;2,车重
    /**
     * Stays -1 until a type row is tapped, and widgetClick ignores taps on the length and weight
     * headers while it is -1.
     */
    private int typeId = -1;
    /**
     * setTextColor sets this to 0 for the length step and 1 for the weight step.
     */
    private int editTag=0;
    CarTypeAdapter mAdapter;
    SelectCarTypeAdapter selectCarTypeAdapter;

    /**
     * These hold the chosen names. Each starts empty, and length and weight are blanked again when
     * an earlier step is reopened.
     */
    private String type = "",length = "",weight = "";

    /**
     * Assigned only in getNewCarTpey's callback.
     */
    private List<Cartype> carType;

    /**
     * Holds the rows behind the active view: type names with their ids after getCarTpey, or length
     * or weight names with id -1. Each fetch assigns a new empty list before its request, so the
     * list stays empty until the reply arrives.
     */
    List<CarShuXingEntity> list;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_cartype);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts at step one by loading the type list.
        getCarTpey();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvRightActivity.setText("完成");
        mTvTitleActivity.setText("选择车辆");
        // The hint line stays hidden until the length or weight step shows it.
        tv_et_type.setVisibility(View.GONE);
        mTvRightActivity.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
        mCarType.setOnClickListener(this);
        mCarLength.setOnClickListener(this);
        mCarWeight.setOnClickListener(this);
        mAdapter = new CarTypeAdapter(this);
        mGridView.setAdapter(mAdapter);
        selectCarTypeAdapter = new SelectCarTypeAdapter(this);
        mListView.setAdapter(selectCarTypeAdapter);

        // Opens at the type step, with the type header highlighted and the later headers reset to
        // their placeholder text.
        setTextColor(0);
        tag = 0;
        // A type tap reads the id and name at the tapped position in list. These match the adapter
        // rows because getCarTpey builds list from the same CarTypeInfo list, in the same order,
        // that it hands to selectCarTypeAdapter.
        selectCarTypeAdapter.setContentCoClickListener(new SelectCarTypeAdapter.contentListener() {
            @Override
            public void onClick(int position) {
                selectCarTypeAdapter.setSelection(position);
                selectCarTypeAdapter.notifyDataSetChanged();
                // Catches a tap that lands before the reply has filled list; without it list.get
                // would throw IndexOutOfBoundsException.
                if (list.size()==0)
                {
                    return;
                }
                setTextColor(1);
                tag = 1;
                typeId = list.get(position).getTypeid();
                type = list.get(position).getName();
                app.getRenZhengEntity().setType(type);
                mCarType.setText(type);
                // Fetches lengths for the new type and swaps the list for the grid. The grid keeps
                // showing its previous rows until the reply calls mAdapter.setData.
                getCarLength(typeId);
                mListView.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
            }
        });
        // Grid taps act on tag. For example, at tag 1 a tap on position 2 of five lengths takes
        // list.get(2)'s name, stores and shows it, starts the weight request for the same typeId
        // and sets tag to 2. At tag 2 the weight is stored and shown, and tag stays at 2, so later
        // taps just replace the weight.
        mAdapter.setContentCoClickListener(new CarTypeAdapter.contentListener() {
            @Override
            public void onClick(int position) {
                mAdapter.setSelection(position);
                mAdapter.notifyDataSetChanged();
                switch (tag)
                {
                    case 1:
                        // getCarLength and getCarWeight reset list to empty before their replies
                        // arrive, so a quick tap would otherwise index an empty list.
                        if (list.size()==0)
                        {
                            return;
                        }
                        setTextColor(2);
                        tag = 2;
                        length = list.get(position).getName();
                        app.getRenZhengEntity().setLength(length);
                        mCarLength.setText(length);
                        getCarWeight(typeId);
                        break;
                    case 2:
                        if (list.size()==0)
                        {
                            return;
                        }
                        weight = list.get(position).getName();
                        app.getRenZhengEntity().setWeight(weight);
                        mCarWeight.setText(weight);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId())
        {
            // Both the right-hand text and the back area close the screen. Each choice was already
            // written to the shared entity when it was tapped.
            case R.id.tv_right_activity:
                finish();
                break;
            case R.id.ll_return:
                finish();
                break;
            // Reopening the type step reloads the types and blanks length and weight in the shared
            // entity, because both depend on the type. typeId keeps its old value until a new type
            // row is tapped, so the other headers still respond.
            case R.id.car_type:
                setTextColor(0);
                tag = 0;
                getCarTpey();
                length = "";
                weight = "";
                app.getRenZhengEntity().setLength(length);
                app.getRenZhengEntity().setWeight(weight);
                break;
            case R.id.car_length:
                // The length and weight steps need a type id; before a type is picked, this tap
                // does nothing.
                if (typeId == -1) {
                    break;
                }
                mListView.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                setTextColor(1);
                tag = 1;
                getCarLength(typeId);
                // Blanks the local weight field; setTextColor(1) has already put the weight header
                // back to its placeholder.
                weight = "";
                break;
            case R.id.car_weight:
                if (typeId == -1) {
                    break;
                }
                mListView.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                setTextColor(2);
                tag = 2;
                getCarWeight(typeId);
                break;
            default:
                break;
        }
    }

    /**
     * Paints all three headers gray, then yellow for each step up to the given one; for example, 1
     * lights type and length and leaves weight gray. Steps 0 and 1 also restore placeholder text
     * on the later headers. The hint line shows only for steps 1 and 2, with the same texts that
     * getCarLength and getCarWeight set.
     */
    private void setTextColor(int type)
    {
        mCarType.setTextColor(getResources().getColor(R.color.text_gray));
        mCarLength.setTextColor(getResources().getColor(R.color.text_gray));
        mCarWeight.setTextColor(getResources().getColor(R.color.text_gray));
        switch (type)
        {
            case 0:
                mCarType.setTextColor(getResources().getColor(R.color.yellow));
                mCarLength.setText("选择车长");
                mCarWeight.setText("选择载重");
                tv_et_type.setVisibility(View.GONE);
                break;
            case 1:
                mCarType.setTextColor(getResources().getColor(R.color.yellow));
                mCarLength.setTextColor(getResources().getColor(R.color.yellow));
                mCarWeight.setText("选择载重");
                tv_et_type.setVisibility(View.VISIBLE);
                tv_et_type.setText("请在下面选择整车长或车厢长，若实际长度不在下表中，则选择想对较小的长度。");
                editTag = 0;
                break;
            case 2:
                mCarType.setTextColor(getResources().getColor(R.color.yellow));
                mCarLength.setTextColor(getResources().getColor(R.color.yellow));
                mCarWeight.setTextColor(getResources().getColor(R.color.yellow));
                tv_et_type.setVisibility(View.VISIBLE);
                tv_et_type.setText("请在下面选择整车重，若实际重量不在下表中，则选择想对较小的重量。");
                editTag =1;
                break;
            default:
                break;
        }
    }

    /**
     * 车别
     */
    private void getNewCarTpey(){
        // Posts the auth code to the goods-action endpoint. When the status matches, it stores the
        // results in the carType field and shows the ListView. It leaves list empty and gives data
        // to neither adapter.
        list = new ArrayList<>();
        CarTypeClientEntity carTypeClientEntity = new CarTypeClientEntity();
        carTypeClientEntity.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://api.example/driverGoodAction/service.do", carTypeClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                CarTypeServiceEntity serviceEntity = Parser.getSingleton().getParserServiceEntity(CarTypeServiceEntity.class,t);
                if (serviceEntity!=null)
                {
                    if (serviceEntity.getStatus().equals("2204006"))
                    {
                        List<Cartype> carType = serviceEntity.getResults();
                        mGridView.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        ChooseCarTypeActivity.this.carType = carType;
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }
    /**
     * Loads car types using the login auth code. On a matching status it turns each CarTypeInfo
     * into a CarShuXingEntity holding name and id, appends them to list in order, shows the
     * ListView and hands the raw list to selectCarTypeAdapter. A null parse, any other status or a
     * failure leaves the views unchanged and list empty.
     */
    private void getCarTpey(){
        // Replaced before the request, so until the reply arrives, type taps meet an empty list
        // and return early.
        list = new ArrayList<>();
        GetCarTypeClient carTypeClientEntity = new GetCarTypeClient();
        carTypeClientEntity.setAuthCode(app.getLoginState().getAuthCode());
        MyBxHttp.getBXhttp().post("https://api.example/driverAuthAction/service.do", carTypeClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetCarTypeService serviceEntity = Parser.getSingleton().getParserServiceEntity(GetCarTypeService.class,t);
                if (serviceEntity!=null)
                {
                    if (serviceEntity.getStatus().equals("2202003"))
                    {
                        List<CarTypeInfo> carType = serviceEntity.getType();
                        for (int i =0;i<carType.size();i++){
                            CarTypeInfo carTypeInfo = carType.get(i);
                            list.add(new CarShuXingEntity(carTypeInfo.getCartypename(),carTypeInfo.getCartypeid()));
                        }
                        mGridView.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        selectCarTypeAdapter.setData(carType);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * 车长
     * @param carid 车别id
     */
    private void getCarLength(int carid){
        // Requests lengths for carid with the auth code. On a matching status each name goes into
        // list with id -1, and that same list object becomes the grid's data, so grid positions
        // index list directly.
        list = new ArrayList<>();
        GetCarLengthClient carLengthClient = new GetCarLengthClient();
        carLengthClient.setAuthCode(app.getLoginState().getAuthCode());
        carLengthClient.setCartypeid(carid);
        MyBxHttp.getBXhttp().post("https://api.example/driverAuthAction/service.do", carLengthClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetCarLengthService serviceEntity = Parser.getSingleton().getParserServiceEntity(GetCarLengthService.class,t);
                if (serviceEntity!=null)
                {
                    if (serviceEntity.getStatus().equals("2202004"))
                    {
                        List<CarLengthInfo> carLength = serviceEntity.getResults();
                        int count = carLength.size();
                        for (int i =0;i<count;i++){
                            CarLengthInfo carLengthInfo = carLength.get(i);
                            list.add(new CarShuXingEntity(carLengthInfo.getName(),-1));
                        }
                        mAdapter.setData(list);
                        // Shows the length hint again when the data lands, in case the step was
                        // reached without setTextColor(1).
                        tv_et_type.setVisibility(View.VISIBLE);
                        tv_et_type.setText("请在下面选择整车长或车厢长，若实际长度不在下表中，则选择想对较小的长度。");
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * 车重
     * @param carid 车别id
     */
    private void getCarWeight(int carid){
        // Same pattern as getCarLength, but for weights: names go into a fresh list with id -1,
        // which becomes the grid's data, and the weight hint is shown on a matching status.
        list = new ArrayList<>();
        GetCarWeighClient carWeighClient = new GetCarWeighClient();
        carWeighClient.setAuthCode(app.getLoginState().getAuthCode());
        carWeighClient.setCartypeid(carid);
        MyBxHttp.getBXhttp().post("https://api.example/driverAuthAction/service.do", carWeighClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetCarWeighService serviceEntity = Parser.getSingleton().getParserServiceEntity(GetCarWeighService.class,t);
                if (serviceEntity!=null)
                {
                    if (serviceEntity.getStatus().equals("2202005"))
                    {
                        List<CarWeighInfo> carWeigh = serviceEntity.getResults();
                        int count = carWeigh.size();
                        for (int i =0;i<count;i++){
                            CarWeighInfo carWeighInfo = carWeigh.get(i);
                            list.add(new CarShuXingEntity(carWeighInfo.getName(),-1));
                        }
                        mAdapter.setData(list);
                        tv_et_type.setVisibility(View.VISIBLE);
                        tv_et_type.setText("请在下面选择整车重，若实际重量不在下表中，则选择想对较小的重量。");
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
        // Fills the @Bind fields through the generated ChooseCarTypeActivity$$ViewBinder, which
        // raises an error if any required id is missing from the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

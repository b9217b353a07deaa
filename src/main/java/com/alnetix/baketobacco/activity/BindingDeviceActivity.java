/*
 * Drives a form that binds a device serial to a room. On start it loads the group, city and
 * workshop lists from the server. City and county pickers then narrow the area and reload counties
 * and workshops, and submitting validates the form and posts a bind request. Each list is filled
 * in place by an async callback, and the pickers read those same list objects, so a picker shows
 * whatever the latest response left there. The chosen ids live in fields that the bind request
 * reads at submit time, and a confirmed bind posts an EventBus event, sets RESULT_OK and closes
 * the screen.
 */
package com.alnetix.baketobacco.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.entity.GroupListEntity;
import com.alnetix.baketobacco.entity.SysAreaListEntity;
import com.alnetix.baketobacco.entity.WorkshopQueryEntity;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class BindingDeviceActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_instrument)
    TextView txtInstrument;

    @BindView(R.id.tv_select_group)
    TextView tvSelectGroup;

    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    @BindView(R.id.tv_select_county)
    TextView tvSelectCounty;

    @BindView(R.id.tv_select_workshop)
    TextView tvSelectWorkshop;

    //地区选择
    private String provinceCode = "430000000000";
    /**
     * Stays empty until a city is picked, and the county button refuses to open its picker while
     * it is empty, so a county is only chosen under a known city.
     */
    private String cityCode = "";
    private String countyCode = "";
    /**
     * Both start at -1, which no picker index equals, so the first pick in each picker always
     * passes the change check in its listener.
     */
    private int cityPosition = -1;
    private int countyPosition = -1;
    /**
     * The workshop whose id and name the bind request sends. Submitting requires a non-empty id,
     * and getWorkshopData blanks that id after every reload, so a fresh pick is needed once the
     * area changes.
     */
    private WorkshopQueryEntity.DataDTO.ListDTO workshopDTO = new WorkshopQueryEntity.DataDTO.ListDTO();


    /**
     * Indexed by position elsewhere: 0 is the room number, 1 the account number, 2 the phone and 3
     * the operator name. The binding order must keep matching these indexes.
     */
    @BindViews({R.id.edt_roomnum, R.id.edt_accountnum, R.id.edt_phone, R.id.et_operation_name})
    List<EditText> edtLists;

    private String userPhone;


    /**
     * Starts from the intent extra, may be replaced by the first server group or a picker choice,
     * and is sent as-is in the bind request.
     */
    String groupId;

    Resources resources;

    OptionsPickerView pickerViewProvince;   //省先不做
    OptionsPickerView pickerViewCity;
    OptionsPickerView pickerViewCounty;
    OptionsPickerView pickerViewWorkshop;

    /**
     * The group picker. The other three pickers follow the same build-once, refill-on-show
     * pattern.
     */
    OptionsPickerView pickerView;
    private List<GroupListEntity.DataDTO> listData = new ArrayList<>();
    private List<SysAreaListEntity.DataDTO.ListDTO> cityList = new ArrayList<>();
    private List<SysAreaListEntity.DataDTO.ListDTO> countyList = new ArrayList<>();
    private List<WorkshopQueryEntity.DataDTO.ListDTO> workshopList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbakroom);
        // Views are looked up in the content set on the line above, so binding must come after
        // setContentView.
        ButterKnife.bind(this);
        // Cached before initView, which reads strings from it immediately.
        resources = getResources();
        initView();

    }

    private void initView() {
        tvTitle.setText(resources.getString(R.string.bdkf));
        // Concatenating with an empty string shows a missing extra as the text "null" instead of
        // passing null to setText.
        txtInstrument.setText(getIntent().getStringExtra("serial") + "");
        userPhone = PreferenceUtil.getString(Config.Constant.ACCOUNT_PHONE, "");
        // The stored account phone fills the phone field, which is then locked, so submit normally
        // sends the stored number.
        edtLists.get(2).setText(userPhone);

        edtLists.get(2).setFocusable(false);
        edtLists.get(2).setEnabled(false);
        // Read before initData so that its group callback can resolve this id against the server
        // list.
        groupId = getIntent().getStringExtra("groupId");
        initData();
    }

    private void initData() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupType", "1");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.GROUP_LIST, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                GroupListEntity response = GsonUtil.GsonToBean(result, GroupListEntity.class);
                if (response.getCode().equals("200")) {
                    listData.clear();
                    listData.addAll(response.getData());
                    // With no usable id (null, "0" or empty), the first group becomes the default.
                    // Otherwise the loop only shows the matching group's name, and the label stays
                    // blank when nothing matches, which later blocks submit.
                    if (groupId == null || groupId.equals("0") || groupId.equals("")) {
                        groupId = listData.get(0).getGroupId();
                        tvSelectGroup.setText(listData.get(0).getGroupName());
                    } else {
                        for (int i = 0; i < listData.size(); i++) {
                            if (listData.get(i).getGroupId().equals(groupId)) {
                                groupId = listData.get(i).getGroupId();

                                tvSelectGroup.setText(listData.get(i).getGroupName());
                            }
                        }
                    }


                } else {
                    showText(response.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showText(resources.getString(R.string.hqfzsjsb));
            }
        });


        // Both requests run at once with the group request, and their callbacks can finish in any
        // order. Each one touches only its own list: cities come from the province code with type
        // "2", workshops from the whole province with areaType "1".
        getAreaData(cityList, provinceCode, "2");
        getWorkshopData(provinceCode, "1");

    }

    /**
     * Callers pair areaType "1", "2" and "3" with a province, city and county code. A successful
     * reply replaces workshopList.
     */
    private void getWorkshopData(String area, String areaType) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("formate", "list");
        map.put("factory", "");
        map.put("area", area);
        map.put("areaType", areaType);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.WORKSHOP_QUERY, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                WorkshopQueryEntity response = GsonUtil.GsonToBean(result, WorkshopQueryEntity.class);
                if (response.getCode().equals("200")) {
                    workshopList.clear();
                    // Blanking the held selection's id makes the submit check reject until the
                    // user picks from the reloaded list.
                    workshopDTO.setId("");
                    workshopList.addAll(response.getData().getList());
                } else {
                    showText(response.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showText(resources.getString(R.string.hqfzsjsb));
            }
        });
    }


    /**
     * Fills the given list in place, so the same method loads cities and counties.
     */
    public void getAreaData(List<SysAreaListEntity.DataDTO.ListDTO> areaList, String code, String type) {
        // Every call shows the dialog, and both callbacks dismiss it. A city pick reaches here to
        // reload counties.
        showProgress("加载中...", true);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        map.put("code", code);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.SYS_AREA_LIST, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                SysAreaListEntity response = GsonUtil.GsonToBean(result, SysAreaListEntity.class);
                if (response.getCode().equals("200")) {
                    // Clearing first keeps the shared list equal to the latest reply instead of
                    // appending to older results.
                    areaList.clear();
                    areaList.addAll(response.getData().getList());
                } else {
                    showText(response.getMsg());
                }
                dismissProgress();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showText(resources.getString(R.string.hqfzsjsb));
                dismissProgress();
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.tv_select_group, R.id.tv_select_city, R.id.tv_select_county, R.id.tv_select_workshop, R.id.txt_binding})
    public void onEvnetClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_select_group:   //选择分组
                // The lists fill asynchronously, so each picker opens only when its list has data
                // and otherwise shows a retry hint.
                if (listData.size() > 0) {
                    selectGroup();
                } else {
                    showText("当前分组数据为空，请重试");
                }
                break;

            case R.id.tv_select_city:   //选择城市
                if (cityList.size() > 0) {
                    selectCity();
                } else {
                    showText("当前城市数据为空，请重试");
                }
                break;

            case R.id.tv_select_county:  //选择区县
                // A county needs a chosen city, because countyList is only loaded from a city
                // code.
                if (!cityCode.isEmpty()) {
                    if (countyList.size() > 0) {
                        selectCounty();
                    } else {
                        showText("当前区县数据为空");

                    }
                } else {
                    showText("请先选择市");

                }
                break;

            case R.id.tv_select_workshop:  //选择工厂
                if (workshopList.size() > 0) {
                    selectWorkshop();
                } else {
                    showText("当前区域没有工场");
                }
                break;


            case R.id.txt_binding:


                String roomNum = edtLists.get(0).getText().toString().trim();
                String accountNum = edtLists.get(1).getText().toString().trim();
                String phone = edtLists.get(2).getText().toString().trim();
                // Like the other fields, the operator name is trimmed, so a name of only spaces
                // fails the empty check.
                String operationName = edtLists.get(3).getText().toString().trim();
                // Checks run in order and return at the first failure, so only one message shows.
                // For example, "ABC" passes the empty check but fails the length check, since 3 is
                // not 16.
                if (TextUtils.isEmpty(roomNum)) {
                    showText(resources.getString(R.string.kfyjhbnwk));
                    return;

                }
                // The room number must be exactly 16 characters after trimming. Only the length is
                // checked, not the characters.
                if (roomNum.length() != 16) {
                    showText(resources.getString(R.string.kfyjhbxwslws));
                    return;
                }
                if (TextUtils.isEmpty(accountNum)) {
                    showText(resources.getString(R.string.kfbdhbnwk));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showText(resources.getString(R.string.sjhmbnwk));
                    return;
                }
                // The phone must be exactly 11 characters. Because the field is locked, this
                // mostly checks the stored value.
                if (phone.length() != 11) {
                    showText(resources.getString(R.string.sjhgsbzq));
                    return;
                }

                if (TextUtils.isEmpty(operationName)) {
                    showText(resources.getString(R.string.czzxmbnwk));
                    return;

                }
                // Rejects when no workshop has been picked since the last workshop reload.
                if (TextUtils.isEmpty(workshopDTO.getId())) {
                    showText(resources.getString(R.string.kygcbnwk));
                    return;
                }
                // The group label is empty when initData never resolved a group, so this check
                // covers that case.
                if (TextUtils.isEmpty(tvSelectGroup.getText().toString())) {
                    showText(resources.getString(R.string.group_cannot_be_empty));
                    return;
                }

                // The progress dialog opens here and is closed in both getRoot callbacks.
                showProgress(resources.getString(R.string.tjz), false);
                getRoot(PreferenceUtil.getString(Config.Constant.USER_ID, ""), getIntent().getStringExtra("serial"), roomNum, accountNum, phone, operationName);

                break;

        }
    }


    /**
     * Builds the bind request from the form and the fields. The room number goes out as
     * "bakeries", the account number as "localRoomNo", and authType is fixed at "2".
     */
    private void getRoot(String userId, String serialNo, String roomNum, String localRoomNo, String mobile, String name) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("serialNo", serialNo);
        map.put("bakeries", roomNum);
        map.put("localRoomNo", localRoomNo);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("authType", "2");
        map.put("groupId", groupId);
        map.put("factoryId", workshopDTO.getId());
        map.put("factoryName", workshopDTO.getName());
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.BIND_BAKERY, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Dismissing before parsing clears the dialog on every server reply, whatever its
                // outcome.
                dismissProgress();
                Log.i(TAG, result);
                CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (response.getCode().equals("200")) {
                    // Success needs both code "200" and data state "1". Any other combination
                    // shows the server message and keeps the form open.
                    if (response.getData().getState().equals("1")) {
                        showText(resources.getString(R.string.tjbdcg));
                        // Other screens receive the bound room number through EventBus, and the
                        // caller receives RESULT_OK before this screen finishes.
                        EventBus.getDefault().post(new EventModel(EventType.BIND, roomNum));
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        showText(response.getMsg());

                    }
                } else {
                    showText(response.getMsg());

                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(resources.getString(R.string.czsb));

            }
        });

    }



    private void selectGroup() {

        // Each picker is built once and reused. setPicker runs on every open so it shows the
        // current contents of the shared list.
        if (pickerView == null) {
            pickerView = new OptionsPickerView.Builder(BindingDeviceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes listData, the same list just passed to setPicker.
                    groupId = listData.get(options1).getGroupId();
                    tvSelectGroup.setText(listData.get(options1).getPickerViewText());

                }
            }).build();
        }
        pickerView.setPicker(listData);
        pickerView.show();
    }

    private void selectCounty() {

        if (pickerViewCounty == null) {
            pickerViewCounty = new OptionsPickerView.Builder(BindingDeviceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // A county pick clears the workshop label and reloads workshops for that
                    // county with areaType "3".
                    if (countyPosition != options1) {
                        tvSelectWorkshop.setText("");
                        tvSelectCounty.setText(countyList.get(options1).getPickerViewText());
                        countyCode = countyList.get(options1).getCode();
                        getWorkshopData(countyCode, "3");
                    }

                }
            }).build();
        }
        pickerViewCounty.setPicker(countyList);
        pickerViewCounty.show();
    }

    private void selectCity() {

        if (pickerViewCity == null) {
            pickerViewCity = new OptionsPickerView.Builder(BindingDeviceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // A city pick clears the county and workshop labels. It then loads the city's
                    // counties into countyList with type "3" and its workshops with areaType "2".
                    if (cityPosition != options1) {
                        tvSelectCounty.setText("");
                        tvSelectWorkshop.setText("");
                        tvSelectCity.setText(cityList.get(options1).getPickerViewText());
                        cityCode = cityList.get(options1).getCode();
                        getAreaData(countyList, cityCode, "3");
                        getWorkshopData(cityCode,"2");
                    }

                }
            }).build();
        }
        pickerViewCity.setPicker(cityList);
        pickerViewCity.show();
    }

    private void selectWorkshop() {

        if (pickerViewWorkshop == null) {
            pickerViewWorkshop = new OptionsPickerView.Builder(BindingDeviceActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    tvSelectWorkshop.setText(workshopList.get(options1).getPickerViewText());
                    // Holds the list entry itself, whose id and name getRoot sends.
                    workshopDTO = workshopList.get(options1);

                }
            }).build();
        }
        pickerViewWorkshop.setPicker(workshopList);
        pickerViewWorkshop.show();
    }


}

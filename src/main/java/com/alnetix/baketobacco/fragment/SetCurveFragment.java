/*
 * Edits one stage of a dry- and wet-bulb temperature curve on its own pager page. initView parses
 * the JSON curve from the arguments into temperature points (curveParamsArrayList) and a flat list
 * of stage times (mTimes), then fills and locks the fields for this stage. Two text watchers trim
 * input, and the wet watcher queues a delayed check through MyHandler. The save and run buttons
 * confirm through a dialog, post to the server through NetRequest, and rebuild the curve string,
 * which goes to the host through OnPagerSelectListener. The dry, wet and time fields are parsed
 * before each request and read again in its callback; isNo compares the fields with the loaded
 * values and locks or unlocks swiping on the host pager.
 */
package com.alnetix.baketobacco.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.SetCurveActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.entity.CurveParams;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.fragment.base.BaseFragment;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.StrUtil;
import com.alnetix.baketobacco.utils.ToastUtils;
import com.alnetix.baketobacco.view.ResizeCurveLines;
import com.alnetix.baketobacco.view.dialog.CommomDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class SetCurveFragment extends BaseFragment {

    @BindView(R.id.txt_run)
    TextView mRunTxt;
    @BindView(R.id.txt_save)
    TextView mSaveTxt;
    @BindView(R.id.id_stage_number)
    TextView mStageNumberTxt;
    @BindView(R.id.edt_dry_temp)
    EditText mDryTempEdt;
    @BindView(R.id.edt_wet_temp)
    EditText mWetTempEdt;
    @BindView(R.id.edt_up_time)
    EditText mUpTimeEdt;
    @BindView(R.id.edt_stage_time)
    EditText mStageTimeEdt;
    @BindView(R.id.id_curve)
    ResizeCurveLines mCurveLineView;

    @BindView(R.id.ll_up)
    LinearLayout mUpLl;
    @BindView(R.id.ll_stage)
    LinearLayout mStageLl;
    /**
     * Button row for run and save; its final visibility is decided in initView by the curveType
     * check.
     */
    @BindView(R.id.ll_btn)//底部按钮组
            LinearLayout llBtn;

    /**
     * Set in onAttach from the host context; sendToSave hands it the rebuilt curve string after
     * every applied change.
     */
    private OnPagerSelectListener onPagerSelectListener;

    /**
     * onPagerSelect receives the whole curve in the same array form that paraseJson reads, with
     * this stage's edits replaced.
     */
    public interface OnPagerSelectListener {
        public void onPagerSelect(String curveParams);
    }

    //当前阶段
    private int mCurrentStage;
    //当前曲线
    private String curve;
    //计划曲线
    private ArrayList<CurveParams> curveParamsArrayList;
    /**
     * Flat list of every stage's time in curve order; stage n reads and replaces index n - 1, so
     * stage 1 uses index 0 and stage 4 uses index 3. curveParamsArrayList above holds one entry
     * per temperature point, and stage n shows point n / 2.
     */
    private List<Integer> mTimes;
    Resources resources;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements OnPagerSelectListener, so
        // only such hosts can show this fragment.
        onPagerSelectListener = (OnPagerSelectListener) context;

    }

    @Override
    public int onCreateResource() {
        return R.layout.fragment_setcurve;
    }

    /**
     * isChanged and isDryChanged stop each watcher from running again while it calls setText on
     * its own field.
     */
    private boolean isChanged = false;
    private boolean isDryChanged = false;
    private MyHandler myHandler;
    /**
     * roomId is passed to the managers, but only baseRoomNo reaches the request maps, as "bakery".
     */
    String roomId = "";
    String baseRoomNo = "";
    /**
     * Set by the managers to the stage number as text; it becomes the bakePhase sent to the
     * server.
     */
    private String stageIn = "";//当前阶段

    @Override
    public void initView(Bundle bundle) {
        // The handler must exist before the wet watcher is attached at the end of this method,
        // because that watcher posts to it.
        myHandler = new MyHandler(this);
        resources = getResources();
        // Every value comes from the arguments, so the fragment must be created with them. page is
        // zero-based, so page 0 becomes stage 1, while the "stage" argument is compared as a
        // one-based stage number.
        int page = getArguments().getInt("page");
        int dryStageNum = getArguments().getInt("stage");
        curve = getArguments().getString("curve");
        roomId = getArguments().getString("roomId");
        baseRoomNo = getArguments().getString("baseRoomNo");
        int setpNum = getArguments().getInt("setpNum");
        int curveType = getArguments().getInt("curveType");
        //设置当前阶段
        mCurrentStage = page + 1;
        mStageNumberTxt.setText(resources.getString(R.string.jieduan) + mCurrentStage);
        // Stages before dryStageNum get read-only grey fields; with 3 from the arguments, the
        // pages for stages 1 and 2 are locked.
        if (mCurrentStage < dryStageNum) {//默认已执行的阶段之前的编辑框和按钮固定
            mDryTempEdt.setFocusable(false);
            mWetTempEdt.setFocusable(false);
            mUpTimeEdt.setFocusable(false);
            mStageTimeEdt.setFocusable(false);
            mDryTempEdt.setTextColor(getResources().getColor(R.color.gray_02));
            mWetTempEdt.setTextColor(getResources().getColor(R.color.gray_02));
            mUpTimeEdt.setTextColor(getResources().getColor(R.color.gray_02));
            mStageTimeEdt.setTextColor(getResources().getColor(R.color.gray_02));
            llBtn.setVisibility(View.GONE);
        } else {
            mDryTempEdt.setFocusable(true);
            mWetTempEdt.setFocusable(true);
            mUpTimeEdt.setFocusable(true);
            mStageTimeEdt.setFocusable(true);
            llBtn.setVisibility(View.VISIBLE);
        }
        // This runs after the block above, so it sets the final visibility of llBtn: the buttons
        // are hidden only when curveType is 1 and the stage is past setpNum, and are shown in
        // every other case.
        if (curveType == 1){//超出 setpNum 的阶段不可编辑
            if (mCurrentStage>setpNum){
                llBtn.setVisibility(View.GONE);
                mDryTempEdt.setFocusable(false);
                mWetTempEdt.setFocusable(false);
                mUpTimeEdt.setFocusable(false);
                mStageTimeEdt.setFocusable(false);
                mDryTempEdt.setTextColor(getResources().getColor(R.color.gray_02));
                mWetTempEdt.setTextColor(getResources().getColor(R.color.gray_02));
                mUpTimeEdt.setTextColor(getResources().getColor(R.color.gray_02));
                mStageTimeEdt.setTextColor(getResources().getColor(R.color.gray_02));
            }else {
                llBtn.setVisibility(View.VISIBLE);
            }
        }else {
            llBtn.setVisibility(View.VISIBLE);
        }

        //加载计划曲线
        paraseJson(curve);
        if (curveParamsArrayList.size() > 0) {
            // The view gets zero-based indexes: this page's stage minus one and the stage from the
            // arguments minus one.
            mCurveLineView.initCurveLines(curveParamsArrayList);
            mCurveLineView.setCurrentStage(mCurrentStage - 1);
            mCurveLineView.setStage(dryStageNum - 1);
            mCurveLineView.setStyle(1);
        }
        //双数阶段不可编辑干湿球温度
        if (mCurrentStage % 2 == 0) {
            // These run after the locking blocks, so an even stage's temperatures stay read-only
            // even when its buttons are shown.
            mDryTempEdt.setFocusable(false);
            mDryTempEdt.setTextColor(getResources().getColor(R.color.gray_02));
            mWetTempEdt.setFocusable(false);
            mWetTempEdt.setTextColor(getResources().getColor(R.color.gray_02));
        }
        // Point n / 2 is read, so stage 3 shows point 1 and stage 4 shows point 2. The dry value
        // is parsed from its text and cast to int, so 38.5 shows as 38; the wet value is shown in
        // its own text form.
        double dryValue = Double.parseDouble("" + curveParamsArrayList.get(mCurrentStage / 2).getDry());
        mDryTempEdt.setText("" + (int) dryValue);
        mWetTempEdt.setText("" + (curveParamsArrayList.get(mCurrentStage / 2).getWet()));

        // strDry and strWet keep the values as shown so isNo can detect edits.
        strDry = "" + (int) dryValue;
        strWet = "" + (curveParamsArrayList.get(mCurrentStage / 2).getWet());

        // Odd stages hold a temperature and show the stage-time row, while even stages heat and
        // show the up-time row. Both read mTimes at n - 1, so stage 4 reads index 3.
        if (mCurrentStage % 2 == 0) {//升温
            mStageLl.setVisibility(View.GONE);
            mUpTimeEdt.setText("" + String.valueOf(mTimes.get((mCurrentStage - 1))));
        } else {
            mUpLl.setVisibility(View.GONE);
            mStageTimeEdt.setText("" + String.valueOf(mTimes.get((mCurrentStage - 1))));
        }

        // The watchers are added only after the fields are filled, so the setText calls above
        // neither trim the text nor queue a wet check.
        mDryTempEdt.addTextChangedListener(new DryTextWatcher());
        mWetTempEdt.addTextChangedListener(new CustomTextWatcher());

    }


    /**
     * Expects [stage, [dry...], [wet...], [times...]] and parses only non-empty text, replacing
     * both lists on each call. Point i gets dry i, wet i, time 2i as its duration and time 2i + 1
     * as its stage time; these are the times of stages 2i + 1 and 2i + 2.
     */
    private void paraseJson(String curva) {
        if (!TextUtils.isEmpty(curva)) {
            curveParamsArrayList = new ArrayList<>();
            curveParamsArrayList.clear();
            mTimes = new ArrayList<>();
            mTimes.clear();
            try {
                JSONArray jsonArray = new JSONArray(curva);
                // The first element is copied into every point's stage.
                int stage = jsonArray.getInt(0);
                JSONArray dryArray = jsonArray.getJSONArray(1);
                JSONArray wetArray = jsonArray.getJSONArray(2);
                JSONArray timeArray = jsonArray.getJSONArray(3);
                // mTimes takes every time in the array, including the ones that no point reads.
                for (int i = 0; i < timeArray.length(); i++) {
                    mTimes.add(timeArray.getInt(i));
                }
                for (int i = 0; i < dryArray.length(); i++) {
                    CurveParams params = new CurveParams();
                    params.setStage(stage);
                    params.setDry(dryArray.getDouble(i));
                    params.setWet(wetArray.getDouble(i));
                    params.setDurationTime(timeArray.getInt(i * 2));
                    params.setStageNo(i + 1);
                    // The stage time is read only while 2i + 1 < 19, so only points 0 to 8 get
                    // one.
                    if ((i * 2) + 1 < 19) {
                        params.setStageTime(timeArray.getInt((i * 2) + 1));
                    }
                    curveParamsArrayList.add(params);
                }
            } catch (JSONException e) {
                // A JSONException is only printed; parsing stops there, and the entries added so
                // far are kept.
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.txt_save, R.id.txt_run})
    public void onEvnetClick(View view) {
        switch (view.getId()) {
            case R.id.txt_run:
                final String dryText = mDryTempEdt.getText().toString().trim();
                final String wetText = mWetTempEdt.getText().toString().trim();
                final String stageTime = mStageTimeEdt.getText().toString().trim();
                final String updateTime = mUpTimeEdt.getText().toString().trim();
                // The time that must be filled depends on parity: the up time for even stages and
                // the stage time for odd ones.
                if (mCurrentStage % 2 == 0) {
                    if (TextUtils.isEmpty(dryText) || TextUtils.isEmpty(wetText) || TextUtils.isEmpty(updateTime)) {
                        showText(resources.getString(R.string.qtxwzxx));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(dryText) || TextUtils.isEmpty(wetText) || TextUtils.isEmpty(stageTime)) {
                        showText(resources.getString(R.string.qtxwzxx));
                        return;
                    }
                }
                // Only the exact text "0" is refused, in either time field, so "00" passes this
                // check.
                if (TextUtils.equals("0", stageTime) || TextUtils.equals("0", updateTime)) {
                    showText(resources.getString(R.string.sjsrbnwl));
                    return;
                }
                // Nothing is sent until the dialog is confirmed. The time passed is the one from
                // the row shown for this stage type.
                new CommomDialog(getActivity(), R.style.dialog, resources.getString(R.string.qryxcjd), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (mCurrentStage % 2 == 0) {
                                runManager(roomId, dryText, wetText, "" + mCurrentStage, updateTime);
                            } else {
                                runManager(roomId, dryText, wetText, "" + mCurrentStage, stageTime);
                            }
                        }
                    }
                }).setTitle(resources.getString(R.string.ts)).show();
                break;
            case R.id.txt_save://保存事件
                saveData();
                break;
        }
    }

    /**
     * Applies the one-decimal cut to the dry field; unlike the wet watcher, it queues no delayed
     * check.
     */
    private class DryTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // The setText below fires this method again; the flag makes that nested call return at
            // once.
            if (isDryChanged) {
                return;
            }
            String enteredVal = s.toString();
            boolean isValid = false;
            isDryChanged = true;
            char[] chars = enteredVal.toCharArray();
            // 输入两位小数时截为一位小数
            for (int i = enteredVal.length() - 1; i >= 0; i--) {
                // Scans from the end, and only a dot with exactly two characters after it matches.
                // For "38.55" the dot is at 2 = 5 - 3, so the text becomes substring(0, 4) =
                // "38.5"; "38.555" is left as typed.
                char c = chars[i];
                if ('.' == c) {
                    int positionDot = i;
                    if (positionDot == enteredVal.length() - 3) {
                        isValid = true;
                        enteredVal = enteredVal.substring(0, positionDot + 2);
                        // The cut keeps the character after the dot, so the text ends with a dot
                        // only when that character is also a dot: "3..5" becomes "3.." and then
                        // "3.".
                        if (enteredVal.endsWith(".")) {
                            enteredVal = enteredVal.substring(0, positionDot + 1);
                        }
                        break;
                    }
                }
            }
            if (isValid) {
                mDryTempEdt.setText(enteredVal);
            }
            isDryChanged = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Applies the same one-decimal cut to the wet field, then queues MyHandler's check of the
     * result.
     */
    private class CustomTextWatcher implements TextWatcher {

        public void afterTextChanged(Editable s) {
            if (isChanged) {
                return;
            }
            String enteredVal = s.toString();
            boolean isValid = false;
            isChanged = true;
            char[] chars = enteredVal.toCharArray();
            // 输入两位小数时截为一位小数
            for (int i = enteredVal.length() - 1; i >= 0; i--) {
                char c = chars[i];
                if ('.' == c) {
                    int positionDot = i;
                    if (positionDot == enteredVal.length() - 3) {
                        isValid = true;
                        enteredVal = enteredVal.substring(0, positionDot + 2);
                        if (enteredVal.endsWith(".")) {
                            enteredVal = enteredVal.substring(0, positionDot + 1);
                        }
                        break;
                    }
                }
            }
            if (isValid) {
                mWetTempEdt.setText(enteredVal);
            }
            /**
             * 在这里发消息
             */
            Message message = new Message();
            // A message is queued on every edit, even when nothing was cut, with the field itself
            // as obj.
            message.what = MSG_ONE;
            message.obj = mWetTempEdt;
            myHandler.sendMessageDelayed(message, 1000);
            isChanged = false;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    /**
     * Message code for the delayed wet-field check.
     */
    public static final int MSG_ONE = 0x01;

    /**
     * Static handler that holds the fragment only through a WeakReference, so queued messages do
     * not keep the fragment reachable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<SetCurveFragment> mWeakReference;

        public MyHandler(SetCurveFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ONE:
                    /**
                     * 这个消息在用户输入完成1000ms后执行
                     */
                    EditText editText = (EditText) msg.obj;
                    // The text must not start or end with a dot. With a dot, its last character
                    // must be 5 or 0; without one, at most two characters are allowed. Empty text
                    // passes without a toast.
                    String val = editText.getText().toString();
                    if (!val.endsWith(".") && !val.startsWith(".")) {//首尾不能是点
                        if (val.contains(".")) {
                            // "38.5" and "38.0" pass. "38.3" shows a toast and is replaced by the
                            // result of StrUtil.changeAccuracy.
                            if (!val.endsWith("5") && !val.endsWith("0")) {//小数位只能是5或0
                                ToastUtils.showLong("湿球目标温度增减需以0.5为单位");
                                editText.setText(StrUtil.changeAccuracy(val));
                            }
                        } else {
                            // "385" is cleared to "". This setText fires the wet watcher again,
                            // which queues another check, of the empty text.
                            if (val.length() > 2) {
                                ToastUtils.showShort("请输入正确的温度值");
                                editText.setText("");
                            }
                        }
                    } else {
                        // A leading or trailing dot only shows a toast, and the text stays as
                        // typed.
                        ToastUtils.showShort("请输入正确的温度值");
                    }
                    // After one check, every other pending MSG_ONE is dropped. A burst of edits is
                    // therefore checked once, a second after the first message was queued, and not
                    // after the last edit.
                    mWeakReference.get().myHandler.removeMessages(MSG_ONE);
                    break;
            }
        }
    }

    /**
     * 干球数值
     */
    public String mdryText;
    /**
     * 湿球数值
     */
    public String mwetText;
    /**
     * 阶段时长
     */
    public String mstageTime;
    /**
     * 升温时长
     */
    public String mupdateTime;

    /**
     * Reads all four fields into the public members below, checks them as the run path does, and
     * asks for confirmation before saveManager.
     */
    public void saveData() {
        mdryText = mDryTempEdt.getText().toString().trim();
        mwetText = mWetTempEdt.getText().toString().trim();
        mstageTime = mStageTimeEdt.getText().toString().trim();
        mupdateTime = mUpTimeEdt.getText().toString().trim();
        if (mCurrentStage % 2 == 0) {
            if (TextUtils.isEmpty(mdryText) || TextUtils.isEmpty(mwetText) || TextUtils.isEmpty(mupdateTime)) {
                showText(resources.getString(R.string.qtxwzxx) + mupdateTime);
                return;
            }
        } else {
            if (TextUtils.isEmpty(mdryText) || TextUtils.isEmpty(mwetText) || TextUtils.isEmpty(mstageTime)) {
                showText(resources.getString(R.string.qtxwzxx) + mstageTime);
                return;
            }
        }
        // Only the exact text "0" is refused, in either time field.
        if (TextUtils.equals("0", mstageTime) || TextUtils.equals("0", mupdateTime)) {
            showText(resources.getString(R.string.sjsrbnwl));
            return;
        }
        // Swiping on the host pager is unlocked right after saveManager returns, before the server
        // answers.
        new CommomDialog(getActivity(), R.style.dialog, resources.getString(R.string.qrbccjd), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (mCurrentStage % 2 == 0) {
                        saveManager(roomId, mdryText, mwetText, "" + mCurrentStage, mupdateTime);
                    } else {
                        saveManager(roomId, mdryText, mwetText, "" + mCurrentStage, mstageTime);
                    }
                    ((SetCurveActivity) getActivity()).vp_setcurve.setScanScroll(true);
                }
            }
        }).setTitle(resources.getString(R.string.ts)).show();
    }

    /**
     * Parses the inputs into dry, wet and time; a temperature that is no number, such as ".", is
     * refused with a message. The local curve is only changed once the server accepts.
     */
    private void saveManager(String roonId, String dryInput, String wetInput, String stageIn, String timeInput) {
        // Kept in fields because the request callbacks run later and read stageIn, dry, wet and
        // time from this fragment.
        this.dryInput = dryInput;
        this.wetInput = wetInput;
        this.stageIn = stageIn;
        this.timeInput = timeInput;

        // Both branches parse timeInput the same way, whatever the stage type.
        if (mCurrentStage % 2 == 0) {
            time = Integer.parseInt(timeInput);
        } else {
            time = Integer.parseInt(timeInput);
        }
        try {
            dry = Float.valueOf(dryInput);
            wet = Float.valueOf(wetInput);
        } catch (NumberFormatException e) {
            showText("请输入正确的温度值");
            return;
        }
        ((SetCurveActivity) getActivity()).showProgress(resources.getString(R.string.bczqsh), false);
        saveProduct(baseRoomNo, this.dryInput, this.stageIn, this.wetInput, this.timeInput);
    }

    /**
     * Posts to AUTO_CONTROL_PARAMS_UPDATE with the temperatures and time as typed, not as the
     * parsed floats.
     */
    private void saveProduct(String roomNo, final String dryTemp, final String stageNo, String wetTemp, final String timeOfPhase) {
        Map<String, Object> map = new HashMap<>();
        map.put("bakery", roomNo);
        map.put("targetDryTemp", dryTemp);
        map.put("bakePhase", stageNo);
        map.put("targetWetTemp", wetTemp);
        map.put("timeOfPhase", timeOfPhase);

        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.AUTO_CONTROL_PARAMS_UPDATE, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Without an activity there is nothing to dismiss or cast, so the response is
                // dropped.
                if (getActivity() == null) {//页面已离开
                    return;
                }
                ((SetCurveActivity) getActivity()).dismissProgress();
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                // A code of "200" alone is not success. Only data state "1" applies the change.
                // State "0" shows its own message, and any other state the else message below.
                if (TextUtils.equals("200", commonResponse.getCode())) {
                    String state = commonResponse.getData().getState();
                    if (state.equals("0")) {
                        showText(resources.getString(R.string.qqcswdy));
                    } else if (state.equals("1")) {
                        mCurveLineView.setDryTarget(dry, wet, time, mCurrentStage);
                        // The temperatures and the time go to point n / 2, the point the page
                        // shows (the one a heating stage heats to), as the controller keeps them.
                        curveParamsArrayList.get(mCurrentStage / 2).setDry(dry);
                        curveParamsArrayList.get(mCurrentStage / 2).setWet(wet);
                        curveParamsArrayList.get((mCurrentStage) / 2).setStageTime(time);
                        sendToSave(dry, wet, time);
                        showText(resources.getString(R.string.bccg));
                        EventBus.getDefault().post(new EventModel(EventType.SAVE, ""));
                    } else {
                        showText(resources.getString(R.string.yrczzqshzs));
                    }
                } else {
                    // For a code other than "200", the server message is shown; the
                    // parameter-error message is swapped for an input prompt.
                    showText(commonResponse.getMsg().equals("参数错误") ? "请输入正确的参数值" : commonResponse.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                if (getActivity() == null) {//页面已离开
                    return;
                }
                ((SetCurveActivity) getActivity()).dismissProgress();
                // A network failure leaves the curve, the lists and the view unchanged.
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    public String strDry;
    public String strWet;
    public String strTimeEdt;
    public String strTime;

    /**
     * Returns true when any shown value differs from what initView loaded, and locks pager
     * swiping; it returns false and unlocks swiping when nothing differs. On stage 2 with
     * mTimes[1] = 120, an up time of "120" and the untouched temperatures return false.
     */
    public boolean isNo() {
        String mstageTime = mStageTimeEdt.getText().toString().trim();
        String mupdateTime = mUpTimeEdt.getText().toString().trim();
        String dry = mDryTempEdt.getText().toString().trim();
        String wet = mWetTempEdt.getText().toString().trim();
        if (mCurrentStage % 2 == 0) {
            strTime = mupdateTime;
        } else {
            strTime = mstageTime;
        }
        Log.i("===阶段时间===", strTime + "====" + String.valueOf(mTimes.get((mCurrentStage - 1))));
        // strDry is the truncated int text, so a loaded 38.5 still matches a field showing "38".
        if (TextUtils.equals(strDry, dry) && TextUtils.equals(strWet, wet) && TextUtils.equals("" + String.valueOf(mTimes.get((mCurrentStage - 1))), strTime))
        {
            ((SetCurveActivity) getActivity()).vp_setcurve.setScanScroll(true);
            return false;
        } else {
            ((SetCurveActivity) getActivity()).vp_setcurve.setScanScroll(false);
            return true;
        }

    }

    /**
     * Unlike saveManager, this applies the new values to the view, the list and the host curve
     * before the request is sent; runProduct applies them again on state "1".
     */
    private void runManager(String roonId, String dryInput, String wetInput, String stageIn, String timeInput) {
        this.dryInput = dryInput;
        this.wetInput = wetInput;
        this.stageIn = stageIn;
        this.timeInput = timeInput;
        if (mCurrentStage % 2 == 0) {
            time = Integer.parseInt(timeInput);
        } else {
            time = Integer.parseInt(timeInput);
        }
        try {
            dry = Float.valueOf(dryInput);
            wet = Float.valueOf(wetInput);
        } catch (NumberFormatException e) {
            showText("请输入正确的温度值");
            return;
        }

        mCurveLineView.setDryTarget(dry, wet, time, mCurrentStage);
        curveParamsArrayList.get(mCurrentStage / 2).setDry(dry);
        curveParamsArrayList.get(mCurrentStage / 2).setWet(wet);
        curveParamsArrayList.get((mCurrentStage) / 2).setStageTime(time);
        sendToSave(dry, wet, time);
        ((SetCurveActivity) getActivity()).showProgress(resources.getString(R.string.yxzqsh), false);
        runProduct(baseRoomNo, this.dryInput, this.stageIn, this.wetInput, this.timeInput);
    }

    /**
     * 拼接当前曲线并通知宿主
     */
    private void sendToSave(float dry, float wet, int time) {
        // Builds comma lists in which only this stage's entries are replaced. For stage 3 with dry
        // points 35, 38 and 42 and a new dry of 40, index 3 / 2 = 1 is replaced, giving
        // "35.0,40.0,42.0".
        String dryStr = "";
        String wetStr = "";
        String timeStr = "";
        // Temperatures are replaced at point n / 2, the point that stage n shows.
        if (curveParamsArrayList.size() > 0) {//修改第几个阶段就传输对应的阶段目标千湿球温度
            // An empty list leaves dryStr and wetStr empty, and an index n / 2 beyond the list
            // replaces nothing.
            for (int i = 0; i < curveParamsArrayList.size(); i++) {
                if (i == curveParamsArrayList.size() - 1) {
                    if (i == mCurrentStage / 2) {
                        dryStr = dryStr + dry;
                    } else {
                        // The float cast makes each stored value print in float form, so 38
                        // becomes "38.0".
                        dryStr = dryStr + (float) curveParamsArrayList.get(i).getDry();
                    }
                } else {
                    if (i == mCurrentStage / 2) {
                        dryStr = dryStr + dry + ",";
                    } else {
                        dryStr = dryStr + (float) curveParamsArrayList.get(i).getDry() + ",";
                    }
                }
                if (i == curveParamsArrayList.size() - 1) {//取最后一位不加逗号
                    if (i == mCurrentStage / 2) {
                        wetStr = wetStr + wet;
                    } else {
                        wetStr = wetStr + (float) curveParamsArrayList.get(i).getWet();
                    }
                } else {
                    if (i == mCurrentStage / 2) {
                        wetStr = wetStr + wet + ",";
                    } else {
                        wetStr = wetStr + (float) curveParamsArrayList.get(i).getWet() + ",";
                    }
                }
            }
        }
        // Times are replaced at n - 1. With mTimes of 2, 4, 6, 8 and 10 and stage 3 given time 5,
        // the list becomes "2,4,5,8,10".
        for (int i = 0; i < mTimes.size(); i++) {
            if (i == mTimes.size() - 1) {//取最后一位不加逗号
                if (i == mCurrentStage - 1) {
                    timeStr = timeStr + time;
                } else {
                    timeStr = timeStr + String.valueOf(mTimes.get(i));
                }
            } else {
                if (i == mCurrentStage - 1) {
                    timeStr = timeStr + time + ",";
                } else {
                    timeStr = timeStr + String.valueOf(mTimes.get(i)) + ",";
                }
            }
        }
        // The first element becomes this page's stage and not the stage parsed from the curve; the
        // string ends with ",]" after the time list.
        curve = "[" + mCurrentStage + ", [" + dryStr + "],[" + wetStr + "],[" + timeStr + "],]";
        // curve is replaced before the host gets it, so it always holds the last string sent.
        onPagerSelectListener.onPagerSelect(curve);
    }

    int saveLianNum = 0;
    int runLianNum = 0;
    private String dryInput = "";
    private String wetInput = "";
    private String timeInput = "";
    /**
     * time, dry and wet hold the last parsed inputs. The callbacks read them when the response
     * arrives, so a later save or run replaces what an earlier response applies.
     */
    int time  = 0;
    float dry;
    float wet;

    /**
     * Only bakery and bakePhase go to AUTO_CONTROL_PHASE_UPDATE; the temperatures and time reach
     * the host only through sendToSave.
     */
    private void runProduct(String roomNo, final String dryTemp, final String stageNo, String wetTemp, final String timeOfPhase) {
        Map<String, Object> map = new HashMap<>();
        map.put("bakery", roomNo);
        map.put("bakePhase", stageNo);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.AUTO_CONTROL_PHASE_UPDATE, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                if (getActivity() == null) {//页面已离开
                    return;
                }
                ((SetCurveActivity) getActivity()).dismissProgress();
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (TextUtils.equals("200", commonResponse.getCode())) {
                    String state = commonResponse.getData().getState();
                    // The states are checked as separate ifs; a state other than "0" to "3" shows
                    // nothing.
                    if (state.equals("0")) {
                        showText(resources.getString(R.string.qqcswdy));
                    }
                    if (state.equals("1")) {
                        mCurveLineView.setDryTarget(dry, wet, time, mCurrentStage);
                        curveParamsArrayList.get(mCurrentStage / 2).setDry(dry);
                        curveParamsArrayList.get(mCurrentStage / 2).setWet(wet);
                        curveParamsArrayList.get((mCurrentStage) / 2).setStageTime(time);
                        sendToSave(dry, wet, time);
                        // stageNo is one-based text, so "3" marks index 2 in the view.
                        mCurveLineView.setStage(Integer.parseInt(stageNo) - 1);
                        showText(resources.getString(R.string.yxcg));
                        EventBus.getDefault().post(new EventModel(EventType.RUN, ""));
                    }
                    if (state.equals("2") || state.equals("3")) {
                        showText(resources.getString(R.string.yrczzqshzs));
                    }
                } else {
                    showText(commonResponse.getMsg().equals("参数错误") ? "请输入正确的参数值" : commonResponse.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                if (getActivity() == null) {//页面已离开
                    return;
                }
                ((SetCurveActivity) getActivity()).dismissProgress();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

}

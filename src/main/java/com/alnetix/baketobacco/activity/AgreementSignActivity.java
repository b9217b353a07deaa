/*
 * Shows a contract form that either collects a new agreement or displays an existing one
 * read-only, depending on the intent's Config.Constant.TYPE extra. In add mode the user types
 * names and figures and picks four dates through one shared date picker, with `type` recording
 * which date field opened it. In details mode every input is disabled, submit is hidden, and the
 * fields are filled from the Contract.DataBean passed as the "dataBean" extra. Submitting checks
 * that all nine fields are non-empty, copies them into a new DataBean, posts it on the default
 * EventBus as ADD_CONTRACT or EDIT_CONTRACT, and closes the screen.
 */
package com.alnetix.baketobacco.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.Contract;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.utils.StrUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AgreementSignActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_firstParty_name)
    EditText etFirstPartyName;
    @BindView(R.id.et_partyB_name)
    EditText etPartyBName;
    @BindView(R.id.tv_stateDate)
    TextView tvStateDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_unitPrice)
    EditText etUnitPrice;
    @BindView(R.id.tv_effective_stateDate)
    TextView tvEffectiveStateDate;
    @BindView(R.id.tv_effective_endDate)
    TextView tvEffectiveEndDate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Built on the first date tap and then reused for all four date fields, so its listener must
     * read `type` at selection time rather than capture it.
     */
    private TimePickerView pickerView;
    /**
     * Stays 0 until a date field is tapped; the picker callback ignores any value outside 1 to 4,
     * so a selection with type 0 changes nothing.
     */
    private int type = 0;//1 开始日期 2结束日期 3有效期开始 4有效期结束

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_sign);
        // Must run before initView, which writes to the bound views and would otherwise hit null
        // fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // A missing TYPE extra defaults to 0, so any intent not carrying VALUE1 opens in details
        // mode.
        if (getIntent().getIntExtra(Config.Constant.TYPE,0) == Config.Constant.VALUE1){
            tvTitle.setText("添加协议");
        }else {
            tvTitle.setText("协议详情");
            prohibitInput();
            getData();
        }

    }

    private void getData() {
        // Details mode requires this extra to be a Contract.DataBean; each field is shown as its
        // stored text.
        Contract.DataBean dataBean = (Contract.DataBean) getIntent().getSerializableExtra("dataBean");
        etFirstPartyName.setText(dataBean.getA_name());
        etPartyBName.setText(dataBean.getB_name());
        tvStateDate.setText(dataBean.getState_date());
        tvEndDate.setText(dataBean.getEnd_date());
        etDay.setText(dataBean.getDay());
        etNumber.setText(dataBean.getNumber());
        etUnitPrice.setText(dataBean.getPrice());
        tvEffectiveStateDate.setText(dataBean.getEffective_stateDate());
        tvEffectiveEndDate.setText(dataBean.getEffective_endDate());
    }

    /**
     * One handler serves every clickable view; the four date fields differ only in the `type`
     * value set before the shared picker opens.
     */
    @OnClick({R.id.iv_back, R.id.tv_stateDate, R.id.tv_endDate, R.id.tv_effective_stateDate, R.id.tv_effective_endDate, R.id.tv_submit})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_stateDate:
                type = 1;
                showPickerView();
                break;
            case R.id.tv_endDate:
                type = 2;
                showPickerView();
                break;
            case R.id.tv_effective_stateDate:
                type = 3;
                showPickerView();
                break;
            case R.id.tv_effective_endDate:
                type = 4;
                showPickerView();
                break;
            case R.id.tv_submit:
                // Checks run in form order and stop at the first empty field, so only one prompt
                // shows at a time and nothing is posted; with both names filled but no start date,
                // the start-date prompt appears.
                if (TextUtils.isEmpty(etFirstPartyName.getText().toString())) {
                    showText("请输入甲方名称");
                    return;
                }
                if (TextUtils.isEmpty(etPartyBName.getText().toString())) {
                    showText("请输入乙方名称");
                    return;
                }
                if (TextUtils.isEmpty(tvStateDate.getText().toString())) {
                    showText("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    showText("请选择结束日期");
                    return;
                }
                if (TextUtils.isEmpty(etDay.getText().toString())) {
                    showText("请输入提前终止天数");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    showText("请输入作业数量");
                    return;
                }
                if (TextUtils.isEmpty(etUnitPrice.getText().toString())) {
                    showText("请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(tvEffectiveStateDate.getText().toString())) {
                    showText("请选择有效开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tvEffectiveEndDate.getText().toString())) {
                    showText("请选择有效结束日期");
                    return;
                }
                // Every value is stored as the entered text; the code neither parses the numbers
                // nor compares the dates, so an end date before the start date still passes.
                Contract.DataBean dataBean = new Contract.DataBean();
                dataBean.setA_name(etFirstPartyName.getText().toString());
                dataBean.setB_name(etPartyBName.getText().toString());
                dataBean.setState_date(tvStateDate.getText().toString());
                dataBean.setEnd_date(tvEndDate.getText().toString());
                dataBean.setDay(etDay.getText().toString());
                dataBean.setNumber(etNumber.getText().toString());
                dataBean.setPrice(etUnitPrice.getText().toString());
                dataBean.setEffective_stateDate(tvEffectiveStateDate.getText().toString());
                dataBean.setEffective_endDate(tvEffectiveEndDate.getText().toString());
                // Re-reads the same intent extra as initView, so the event type always matches the
                // mode the screen opened in.
                if (getIntent().getIntExtra(Config.Constant.TYPE,0) == Config.Constant.VALUE1){
                    EventBus.getDefault().post(new EventModel(EventType.ADD_CONTRACT,dataBean));
                }else {
                    EventBus.getDefault().post(new EventModel(EventType.EDIT_CONTRACT,dataBean));
                }
                // The posted event is the screen's only output; no activity result is set before
                // finishing.
                finish();
                break;
        }
    }

    private void showPickerView() {
        if (pickerView == null) {
            // The boolean array shows only the year, month and day columns, with their labels in
            // the same order, and hides the time columns.
            pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is written as four-digit year, two-digit month and two-digit
                    // day joined by hyphens, the same text the submit check and DataBean receive.
                    String str = StrUtil.formatDateStr(date, "yyyy-MM-dd");
                    if (type == 1) {
                        tvStateDate.setText(str);
                    } else if (type == 2) {
                        tvEndDate.setText(str);
                    } else if (type == 3) {
                        tvEffectiveStateDate.setText(str);
                    } else if (type == 4) {
                        tvEffectiveEndDate.setText(str);
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").build();
        }

        pickerView.show();
    }

    /**
     * A disabled view does not run its click listener, so in details mode the date fields cannot
     * open the picker; INVISIBLE hides submit but keeps its space in the layout.
     */
    private void prohibitInput(){
        etFirstPartyName.setEnabled(false);
        etPartyBName.setEnabled(false);
        tvStateDate.setEnabled(false);
        tvEndDate.setEnabled(false);
        etDay.setEnabled(false);
        etNumber.setEnabled(false);
        etUnitPrice.setEnabled(false);
        tvEffectiveStateDate.setEnabled(false);
        tvEffectiveEndDate.setEnabled(false);
        tvSubmit.setVisibility(View.INVISIBLE);
    }
}

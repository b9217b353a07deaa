/*
 * Collects three rods of weighings, four categories each, keeps a running total per rod and an
 * average derived from the three totals, and submits them with one compressed photo. Every weight
 * field has a TextWatcher that rejects text that is not a number with at most two decimals;
 * otherwise it calls sum(int) for its rod, which writes that rod's total. That text change fires
 * the total's own watcher, which calls sum() to fill etEarlyTerminationDays once all three totals
 * exist. Photos flow from the picker through onActivityResult and compressAndUpload into
 * attachments (shown in the grid) and imgModels (uploaded), which deleteImage treats as sharing
 * indexes. Submit snapshots the fields, validates them in a fixed order, serializes the rods to
 * JSON, posts a multipart request and on success returns the new step to the caller with result
 * code 4.
 */
package com.alnetix.baketobacco.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.adapter.BitmapImageAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.AttachModel;
import com.alnetix.baketobacco.entity.BusinessBack;
import com.alnetix.baketobacco.entity.ImgModel;
import com.alnetix.baketobacco.entity.SmazeManagementModel;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.BitmapUtils;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PictureUtil;
import com.alnetix.baketobacco.utils.ToBase64Util;
import com.alnetix.baketobacco.view.dialog.CommomDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 烘烤管理
 */
public class SmazeManagementActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Identifies the task being recorded; read from the "taskId" extra in initData and posted as
     * the "task" parameter.
     */
    private String taskId;
    /**
     * Starts from the "step" extra (0 when absent) and is replaced by the step returned by a
     * successful submit, which is then handed back to the caller.
     */
    private int step;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_binding)
    TextView tvCommit;

    /****
     * 拍照
     */
    @BindView(R.id.gridview_tu)
    GridView gridviewTu;
    @BindView(R.id.id_open_camera)
    Button idOpenCamera;
    /**
     * Request code given to the picture picker; onActivityResult handles only results carrying
     * this same code.
     */
    private int NOTE_IMAGE_REQUEST_CODE = 9004;
    /**
     * Picked photos backing the grid adapter; the camera button refuses to add a second one, and
     * each entry's local path feeds the preview in onItemClick.
     */
    List<AttachModel> attachments = new ArrayList<>();
    /**
     * Created in initData over attachments, so it must be notified after every change to that
     * list.
     */
    BitmapImageAdapter adapter;

    /**
     * 新增
     */
    @BindView(R.id.early_termination_days_et)
    EditText etEarlyTerminationDays;
    @BindView(R.id.remarks_et)
    EditText etRemarks;
    //第一根
    @BindView(R.id.et_variegated_01)
    EditText etVariegated_01;
    /**
     * Each db field holds the parsed value of its input from the last sum call for that rod, with
     * an empty input counted as 0.00; each str twin holds the raw text captured at submit.
     */
    public Double dbVariegated_01;
    public String strVariegated_01;
    @BindView(R.id.edt_normal_weight01)
    EditText edtNormalWeight01;
    public Double dbNormalWeight01;
    public String strNormalWeight01;
    @BindView(R.id.et_micro_light_01)
    EditText etMicroLight_01;
    public Double dbMicroLight_01;
    public String strMicroLight_01;
    @BindView(R.id.et_smoke_01)
    EditText etSmoke_01;
    public Double dbSmoke_01;
    public String strSmoke_01;
    @BindView(R.id.edt_total_01)
    TextView edtTotal_01;
    /**
     * Written by sum(1) as the plain-text total, then re-read from the view at submit before
     * validation.
     */
    public String strTotal_01;
    //第二根
    @BindView(R.id.et_variegated_02)
    EditText etVariegated_02;
    public Double dbVariegated_02;
    public String strVariegated_02;
    @BindView(R.id.edt_normal_weight02)
    EditText edtNormalWeight02;
    public Double dbNormalWeight02;
    public String strNormalWeight02;
    @BindView(R.id.et_micro_light_02)
    EditText etMicroLight_02;
    public Double dbMicroLight_02;
    public String strMicroLight_02;
    @BindView(R.id.et_smoke_02)
    EditText etSmoke_02;
    public Double dbSmoke_02;
    public String strSmoke_02;
    @BindView(R.id.edt_total_02)
    TextView edtTotal_02;
    public String strTotal_02;
    //第三根
    @BindView(R.id.et_variegated_03)
    EditText etVariegated_03;
    public Double dbVariegated_03;
    public String strVariegated_03;
    @BindView(R.id.edt_normal_weight03)
    EditText edtNormalWeight03;
    public Double dbNormalWeight03;
    public String strNormalWeight03;
    @BindView(R.id.et_micro_light_03)
    EditText etMicroLight_03;
    public Double dbMicroLight_03;
    public String strMicroLight_03;
    @BindView(R.id.et_smoke_03)
    EditText etSmoke_03;
    public Double dbSmoke_03;
    public String strSmoke_03;
    @BindView(R.id.edt_total_03)
    TextView edtTotal_03;
    public String strTotal_03;

    /**
     * Starts as the normal-quality text and is overwritten with "1" on every submit that passes
     * validation.
     */
    public String strQualityAbnormal = "烘烤质量正常";
    /**
     * Snapshot of the average field etEarlyTerminationDays taken at submit; it must be non-empty
     * and is sent as the "weight" parameter.
     */
    public String strstrEarlyTerminationDays = "";
    /**
     * Snapshot of the remarks field taken at submit.
     */
    public String strRemarks = "";


    /**
     * Compressed photos, each with its Base64 text, extension and file path; this list, not
     * attachments, decides whether submit may proceed and supplies the multipart file parts.
     */
    private List<ImgModel> imgModels = new ArrayList<>();
    Resources resources;

    @BindView(R.id.normal_ll)
    LinearLayout llNormal;
    @BindView(R.id.problem_description_ll)
    LinearLayout llProblemDescription;


    /**
     * ButterKnife.bind must precede initView and initData because both touch bound views, and
     * resources must be set first because initView reads strings through it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smaze_management);
        ButterKnife.bind(this);
        resources = getResources();
        initView();
        initData();
    }

    /**
     * Wires the grid for preview and delete, then registers one watcher per weight field and one
     * per rod total; the field watchers drive sum(int) and the total watchers drive sum().
     */
    private void initView() {
        tvTitle.setText(resources.getString(R.string.gygl));
        gridviewTu.setOnItemClickListener(this);
        gridviewTu.setOnItemLongClickListener(this);
        //第一杆
        edtNormalWeight01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit. Invalid non-empty text loses the character just before the
            // cursor: typing 3 after "1.23" gives "1.233" with the cursor at 5, so range 4..5 is
            // deleted and "1.23" remains. Empty or valid text goes straight to sum(1), so clearing
            // a field recomputes the total with that field as 0.
            @Override
            public void afterTextChanged(Editable s) {
                // selectionStart and selectionEnd are fields shared by every watcher, so each
                // watcher reloads them here before using them.
                selectionStart = edtNormalWeight01.getSelectionStart();
                selectionEnd = edtNormalWeight01.getSelectionEnd();
                if (!isOnlyPointNumber(edtNormalWeight01.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText re-enters this same watcher with the trimmed text, which is now
                    // valid, so sum(1) still runs through that nested call.
                    edtNormalWeight01.setText(s);
                    edtNormalWeight01.setSelection(s.length());
                } else {
                    sum(1);
                }
            }
        });
        // Same filtering as the normal-weight watcher; every rod 1 field must call sum(1) or the
        // rod 1 total goes stale.
        etMicroLight_01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etMicroLight_01.getSelectionStart();
                selectionEnd = etMicroLight_01.getSelectionEnd();
                if (!isOnlyPointNumber(etMicroLight_01.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etMicroLight_01.setText(s);
                    etMicroLight_01.setSelection(s.length());
                } else {
                    sum(1);
                }
            }
        });
        etSmoke_01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etSmoke_01.getSelectionStart();
                selectionEnd = etSmoke_01.getSelectionEnd();
                if (!isOnlyPointNumber(etSmoke_01.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etSmoke_01.setText(s);
                    etSmoke_01.setSelection(s.length());
                } else {
                    sum(1);
                }
            }
        });
        etVariegated_01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etVariegated_01.getSelectionStart();
                selectionEnd = etVariegated_01.getSelectionEnd();
                if (!isOnlyPointNumber(etVariegated_01.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etVariegated_01.setText(s);
                    etVariegated_01.setSelection(s.length());
                } else {
                    sum(1);
                }
            }
        });
//第二杆
        edtNormalWeight02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Rod 2 watchers repeat the rod 1 filtering but recompute with sum(2); a wrong rod
            // number here would update another rod's total instead.
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = edtNormalWeight02.getSelectionStart();
                selectionEnd = edtNormalWeight02.getSelectionEnd();
                if (!isOnlyPointNumber(edtNormalWeight02.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    edtNormalWeight02.setText(s);
                    edtNormalWeight02.setSelection(s.length());
                } else {
                    sum(2);
                }
            }
        });
        etMicroLight_02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etMicroLight_02.getSelectionStart();
                selectionEnd = etMicroLight_02.getSelectionEnd();
                if (!isOnlyPointNumber(etMicroLight_02.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etMicroLight_02.setText(s);
                    etMicroLight_02.setSelection(s.length());
                } else {
                    sum(2);
                }
            }
        });
        etSmoke_02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etSmoke_02.getSelectionStart();
                selectionEnd = etSmoke_02.getSelectionEnd();
                if (!isOnlyPointNumber(etSmoke_02.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etSmoke_02.setText(s);
                    etSmoke_02.setSelection(s.length());
                } else {
                    sum(2);
                }
            }
        });
        etVariegated_02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etVariegated_02.getSelectionStart();
                selectionEnd = etVariegated_02.getSelectionEnd();
                if (!isOnlyPointNumber(etVariegated_02.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etVariegated_02.setText(s);
                    etVariegated_02.setSelection(s.length());
                } else {
                    sum(2);
                }
            }
        });
//第三杆

        edtNormalWeight03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Rod 3 watchers repeat the same filtering and recompute with sum(3).
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = edtNormalWeight03.getSelectionStart();
                selectionEnd = edtNormalWeight03.getSelectionEnd();
                if (!isOnlyPointNumber(edtNormalWeight03.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    edtNormalWeight03.setText(s);
                    edtNormalWeight03.setSelection(s.length());
                } else {
                    sum(3);
                }
            }
        });
        etMicroLight_03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etMicroLight_03.getSelectionStart();
                selectionEnd = etMicroLight_03.getSelectionEnd();
                if (!isOnlyPointNumber(etMicroLight_03.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etMicroLight_03.setText(s);
                    etMicroLight_03.setSelection(s.length());
                } else {
                    sum(3);
                }
            }
        });
        etSmoke_03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etSmoke_03.getSelectionStart();
                selectionEnd = etSmoke_03.getSelectionEnd();
                if (!isOnlyPointNumber(etSmoke_03.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etSmoke_03.setText(s);
                    etSmoke_03.setSelection(s.length());
                } else {
                    sum(3);
                }
            }
        });
        etVariegated_03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etVariegated_03.getSelectionStart();
                selectionEnd = etVariegated_03.getSelectionEnd();
                if (!isOnlyPointNumber(etVariegated_03.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etVariegated_03.setText(s);
                    etVariegated_03.setSelection(s.length());
                } else {
                    sum(3);
                }
            }
        });
        /**
         * 第一杆总合
         */
        edtTotal_01.addTextChangedListener(new TextWatcher() {
            // Logging only; in this class the total text changes only through sum(int).
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG===第一杆总和", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG===第一杆总和", s.toString());

            }

            // Every change to any rod total retries the average; sum() does nothing until all
            // three totals are non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                sum();
            }
        });
        edtTotal_02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG===第二杆总和", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG===第二杆总和", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                sum();
            }
        });
        edtTotal_03.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG===第三杆总和", s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG===第三杆总和", s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                sum();
            }
        });
    }

    /**
     * Must run after ButterKnife.bind so gridviewTu exists; the adapter wraps the same attachments
     * list that later additions and deletions mutate.
     */
    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        step = getIntent().getIntExtra("step", 0);
        adapter = new BitmapImageAdapter(SmazeManagementActivity.this, attachments);
        gridviewTu.setAdapter(adapter);
    }

    @OnClick({R.id.ll_back, R.id.id_open_camera, R.id.txt_binding})
    public void onEvnetClick(View V) {
        switch (V.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.id_open_camera:
                // Only one photo is allowed: the picker opens only while attachments is empty and
                // is capped at one selection, otherwise a message is shown.
                if (attachments.size() < 1) {
                    PictureUtil pictureUtil = new WeakReference<>(new PictureUtil()).get();
                    pictureUtil.setRequestCode(NOTE_IMAGE_REQUEST_CODE);
                    pictureUtil.setSelctionMode(2);
                    pictureUtil.setSelectPicMaxNumber(1);
                    pictureUtil.setCompress(false);
                    pictureUtil.setEnableCrop(false);
                    pictureUtil.initPicture(SmazeManagementActivity.this);
                } else {
                    showText(resources.getString(R.string.zdznscyztp));
                }
                break;
            case R.id.txt_binding:
                // Submit first snapshots every input into the string fields, so validation and the
                // request use the same values.
                strstrEarlyTerminationDays = etEarlyTerminationDays.getText().toString();
                strRemarks = etRemarks.getText().toString();
                strTotal_01 = edtTotal_01.getText().toString();
                strNormalWeight01 = edtNormalWeight01.getText().toString();
                strMicroLight_01 = etMicroLight_01.getText().toString();
                strSmoke_01 = etSmoke_01.getText().toString();
                strVariegated_01 = etVariegated_01.getText().toString();

                strTotal_02 = edtTotal_02.getText().toString();
                strNormalWeight02 = edtNormalWeight02.getText().toString();
                strMicroLight_02 = etMicroLight_02.getText().toString();
                strSmoke_02 = etSmoke_02.getText().toString();
                strVariegated_02 = etVariegated_02.getText().toString();

                strTotal_03 = edtTotal_03.getText().toString();
                strNormalWeight03 = edtNormalWeight03.getText().toString();
                strMicroLight_03 = etMicroLight_03.getText().toString();
                strSmoke_03 = etSmoke_03.getText().toString();
                strVariegated_03 = etVariegated_03.getText().toString();
                // Checks run in a fixed order and stop at the first failure: photo present, then
                // all five values of rod 1, rod 2 and rod 3 (totals included), then the average;
                // only the first failing message is shown.
                if (imgModels.size() <= 0) {
                    showText(resources.getString(R.string.tpbnwk));
                } else if (TextUtils.isEmpty(strTotal_01) || TextUtils.isEmpty(strNormalWeight01)
                        || TextUtils.isEmpty(strMicroLight_01) || TextUtils.isEmpty(strSmoke_01) || TextUtils.isEmpty(strVariegated_01)) {
                    showText(resources.getString(R.string.qjdygxxtxwz));
                    return;
                } else if (TextUtils.isEmpty(strTotal_02) || TextUtils.isEmpty(strNormalWeight02)
                        || TextUtils.isEmpty(strMicroLight_02) || TextUtils.isEmpty(strSmoke_02) || TextUtils.isEmpty(strVariegated_02)) {
                    showText(resources.getString(R.string.qjdegxxtxwz));
                    return;
                } else if (TextUtils.isEmpty(strTotal_03) || TextUtils.isEmpty(strNormalWeight03)
                        || TextUtils.isEmpty(strMicroLight_03) || TextUtils.isEmpty(strSmoke_03) || TextUtils.isEmpty(strVariegated_03)) {
                    showText(resources.getString(R.string.qjdsgxxtxwz));
                    return;
                } else if (TextUtils.isEmpty(strstrEarlyTerminationDays)) {
                    showText(resources.getString(R.string.gyzlwtx));
                } else {
                    // One SmazeManagementInfo per rod, in rod order, mapping total, normal, micro
                    // light, smoke and variegated text to the model's setters.
                    List<SmazeManagementModel.SmazeManagementInfo> listSmazeManagementInfo = new ArrayList<>();
                    SmazeManagementModel.SmazeManagementInfo smazeManagementInfo01 = new SmazeManagementModel.SmazeManagementInfo();
                    smazeManagementInfo01.setAmountWeight(strTotal_01);
                    smazeManagementInfo01.setWeightZz(strNormalWeight01);
                    smazeManagementInfo01.setWeightWq(strMicroLight_01);
                    smazeManagementInfo01.setWeightQ(strSmoke_01);
                    smazeManagementInfo01.setWeightZs(strVariegated_01);
                    listSmazeManagementInfo.add(smazeManagementInfo01);
                    SmazeManagementModel.SmazeManagementInfo smazeManagementInfo02 = new SmazeManagementModel.SmazeManagementInfo();
                    smazeManagementInfo02.setAmountWeight(strTotal_02);
                    smazeManagementInfo02.setWeightZz(strNormalWeight02);
                    smazeManagementInfo02.setWeightWq(strMicroLight_02);
                    smazeManagementInfo02.setWeightQ(strSmoke_02);
                    smazeManagementInfo02.setWeightZs(strVariegated_02);
                    listSmazeManagementInfo.add(smazeManagementInfo02);
                    SmazeManagementModel.SmazeManagementInfo smazeManagementInfo03 = new SmazeManagementModel.SmazeManagementInfo();
                    smazeManagementInfo03.setAmountWeight(strTotal_03);
                    smazeManagementInfo03.setWeightZz(strNormalWeight03);
                    smazeManagementInfo03.setWeightWq(strMicroLight_03);
                    smazeManagementInfo03.setWeightQ(strSmoke_03);
                    smazeManagementInfo03.setWeightZs(strVariegated_03);
                    listSmazeManagementInfo.add(smazeManagementInfo03);
                    strQualityAbnormal = "1";
                    Gson gson = new Gson();
                    // The three rods are sent as one JSON array string in the "list" parameter.
                    String smazeManagemen = gson.toJson(listSmazeManagementInfo);
                    String smazeManagementImage = gson.toJson(imgModels);
                    // The progress dialog is dismissed in both the success and failure callbacks
                    // of the request.
                    showProgress(resources.getString(R.string.tjz), false);
                    Log.i("taskId======", taskId);
                    // The average is passed as weight; image metadata is fixed as empty strings
                    // and a size of "0", while the images themselves travel as file parts built
                    // from imgModels.
                    setSmazeManagement(taskId, strstrEarlyTerminationDays, "", "", "0", "", smazeManagemen, smazeManagementImage);
                }
                break;
        }
    }

    /**
     * 网络请求：提交烘烤管理数据
     */
    private void setSmazeManagement(String task, String weight, String imageFileName, String imageContentType, String imageFileSize, String imageUpdatedAt,
                                    String list, String file) {
        // Builds a text-field map and posts it as a multipart body to the service, attaching every
        // entry of imgModels under the part name "file"; the outcome arrives later through
        // DataCallBack.
        String url = Config.NewAPI.TASK_DRY_NEW;
        Map<String, String> params = new HashMap<>();
        params.put("task", task);
        params.put("weight", weight);
        params.put("imageFileName", imageFileName);
        params.put("imageContentType", imageContentType);
        params.put("imageFileSize", imageFileSize);
        params.put("imageUpdatedAt", imageUpdatedAt);
        params.put("list", list);
        NetRequest.getInstance().inner_postMultipartAsync(url, params, "file", imgModels, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                BusinessBack businessBack = GsonUtil.GsonToBean(result, BusinessBack.class);
                // Only the string code "200" counts as success: the save directory holding the
                // compressed copies is then deleted and the screen closes; any other code shows
                // the server's message and leaves the form open.
                if (TextUtils.equals("200", businessBack.getCode())) {
                    //删除图片
                    BitmapUtils.deleteDirectory(BitmapUtils.getSavePath());
                    //提示成功
                    showText(resources.getString(R.string.tjcg));
                    // The new step arrives as text and is parsed, then carried back to the
                    // launching screen with result code 4.
                    step = Integer.parseInt(businessBack.getData().getStep());
                    Intent intent = new Intent();
                    intent.putExtra("step", step);
                    setResult(4, intent);
                    finish();
                } else {
                    showText(businessBack.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Transport failures show a generic message; photos and inputs stay in place so
                // the user can submit again.
                dismissProgress();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker adds nothing.
        if (requestCode == NOTE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            selectedPicCallBack(data);
        }
    }


    /**
     * 拍照返回的图片路径
     *
     * @param data
     */
    private void selectedPicCallBack(Intent data) {
        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Each picked item becomes an AttachModel for the grid and, through compressAndUpload, an
        // ImgModel for upload (an item that fails to compress gets neither); the adapter is
        // refreshed once after the loop, and the picker cache
        // is cleared only after every path has been compressed into the save directory.
        for (LocalMedia localMedia : selectList) {
            AttachModel attachment = new AttachModel();
            attachment.attachmentLocalPath = localMedia.getPath();
            //压缩显示
            int queued = imgModels.size();
            compressAndUpload(attachment, localMedia.getPath());
            //压缩失败的图片不加入网格，两个列表保持对齐
            if (imgModels.size() > queued) {
                attachments.add(attachment);
            }
        }
        adapter.notifyDataSetChanged();
        //清理图片缓存
        PictureFileUtils.deleteCacheDirFile(SmazeManagementActivity.this);
    }

    /**
     * 压缩图片并加入待上传列表
     *
     * @param attachment
     * @param imagePath
     */
    private void compressAndUpload(final AttachModel attachment, final String imagePath) {
        // An empty path is skipped entirely, so no ImgModel is added for it.
        if (!TextUtils.isEmpty(imagePath)) {

            // fileType keeps the extension with its dot, so "/sdcard/a.png" gives ".png"; a path
            // without any dot makes substring throw, which the catch turns into a message.
            try {
                //获取文件名后缀
                String fileType = imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
                if (BitmapUtils.getSavePath() == null) {
                    showText(resources.getString(R.string.wfbczp));
                    return;
                }
                // The compressed copy is named by the current time in milliseconds and always ends
                // in .jpg, whatever fileType holds.
                String fileName = System.currentTimeMillis() + ".jpg";
                File fileAfterCompress = new File(BitmapUtils.getSavePath(), fileName);
                String compreesPath = BitmapUtils.compressImage(imagePath, fileAfterCompress.getPath());
                // The Base64 text is made from the compressed copy, not from the picked original.
                String base64Str = ToBase64Util.imageToBase64(compreesPath);
                ImgModel img = new ImgModel(base64Str, fileType, compreesPath);
                imgModels.add(img);
            } catch (Exception e) {
                // The error message is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showText(resources.getString(R.string.wxtp));
                    }
                });

            }
        }
    }

    private int selectionStart;
    private int selectionEnd;

    /**
     * 判断是否为最多两位小数的数字
     *
     * @param str
     * @return
     */
    public static boolean isOnlyPointNumber(String str) {

        // Accepts one or more digits, an optional dot and at most two digits after it: "12", "12."
        // and "12.34" pass, while ".5", "1.234" and "" fail. The watchers let empty text through
        // by their own length check.
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher matcher = pattern.matcher(str);

        if (matcher.matches()) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * Recomputes one rod's total from its four inputs; flag 1, 2 or 3 picks the rod and any other
     * value does nothing. Text reaching here has passed isOnlyPointNumber, so Double.valueOf
     * accepts it, including a trailing dot such as "12.".
     */
    public void sum(int flag) {
        if (flag == 1) {
            if (TextUtils.isEmpty(etVariegated_01.getText().toString())) {
                dbVariegated_01 = 0.00;
            } else {
                dbVariegated_01 = Double.valueOf(etVariegated_01.getText().toString());
            }
            if (TextUtils.isEmpty(edtNormalWeight01.getText().toString())) {
                dbNormalWeight01 = 0.00;
            } else {
                dbNormalWeight01 = Double.valueOf(edtNormalWeight01.getText().toString());
            }
            if (TextUtils.isEmpty(etMicroLight_01.getText().toString())) {
                dbMicroLight_01 = 0.00;
            } else {
                dbMicroLight_01 = Double.valueOf(etMicroLight_01.getText().toString());
            }
            if (TextUtils.isEmpty(etSmoke_01.getText().toString())) {
                dbSmoke_01 = 0.00;
            } else {
                dbSmoke_01 = Double.valueOf(etSmoke_01.getText().toString());
            }
            // Example: 1.1, 2.2, 3.3 and an empty field give 6.6, which getStringOutE leaves as
            // "6.6".
            strTotal_01 = add(dbVariegated_01, dbNormalWeight01, dbMicroLight_01, dbSmoke_01).toString();
            strTotal_01 = getStringOutE(strTotal_01);
            // Setting the total fires that total's watcher, which in turn recomputes the average
            // through sum().
            edtTotal_01.setText(strTotal_01);
        }
        if (flag == 2) {
            if (TextUtils.isEmpty(etVariegated_02.getText().toString())) {
                dbVariegated_02 = 0.00;
            } else {
                dbVariegated_02 = Double.valueOf(etVariegated_02.getText().toString());
            }
            if (TextUtils.isEmpty(edtNormalWeight02.getText().toString())) {
                dbNormalWeight02 = 0.00;
            } else {
                dbNormalWeight02 = Double.valueOf(edtNormalWeight02.getText().toString());
            }
            if (TextUtils.isEmpty(etMicroLight_02.getText().toString())) {
                dbMicroLight_02 = 0.00;
            } else {
                dbMicroLight_02 = Double.valueOf(etMicroLight_02.getText().toString());
            }
            if (TextUtils.isEmpty(etSmoke_02.getText().toString())) {
                dbSmoke_02 = 0.00;
            } else {
                dbSmoke_02 = Double.valueOf(etSmoke_02.getText().toString());
            }
            strTotal_02 = add(dbVariegated_02, dbNormalWeight02, dbMicroLight_02, dbSmoke_02).toString();
            strTotal_02 = getStringOutE(strTotal_02);
            edtTotal_02.setText(strTotal_02);
        }
        if (flag == 3) {
            if (TextUtils.isEmpty(etVariegated_03.getText().toString())) {
                dbVariegated_03 = 0.00;
            } else {
                dbVariegated_03 = Double.valueOf(etVariegated_03.getText().toString());
            }
            if (TextUtils.isEmpty(edtNormalWeight03.getText().toString())) {
                dbNormalWeight03 = 0.00;
            } else {
                dbNormalWeight03 = Double.valueOf(edtNormalWeight03.getText().toString());
            }
            if (TextUtils.isEmpty(etMicroLight_03.getText().toString())) {
                dbMicroLight_03 = 0.00;
            } else {
                dbMicroLight_03 = Double.valueOf(etMicroLight_03.getText().toString());
            }
            if (TextUtils.isEmpty(etSmoke_03.getText().toString())) {
                dbSmoke_03 = 0.00;
            } else {
                dbSmoke_03 = Double.valueOf(etSmoke_03.getText().toString());
            }
            strTotal_03 = add(dbVariegated_03, dbNormalWeight03, dbMicroLight_03, dbSmoke_03).toString();
            strTotal_03 = getStringOutE(strTotal_03);
            edtTotal_03.setText(strTotal_03);
        }


    }

    /**
     * Adds the four values in decimal using their shortest Double.toString forms, so 1.1 + 2.2
     * yields 3.3 instead of the binary sum 3.3000000000000003; the exact decimal sum is converted
     * back to double at the end.
     */
    public static Double add(double e1, double e2, double e3, double e4) {
        BigDecimal bd1 = new BigDecimal(Double.toString(e1));
        BigDecimal bd2 = new BigDecimal(Double.toString(e2));
        BigDecimal bd3 = new BigDecimal(Double.toString(e3));
        BigDecimal bd4 = new BigDecimal(Double.toString(e4));
        return bd4.add(bd3.add(bd1.add(bd2))).doubleValue();
    }

    /**
     * 去掉科学计数法，返回普通的数字字符串。
     *
     * @param v
     *            数字字符串
     * @return 不含科学计数法的字符串
     */
    private static String getStringOutE(String v) {
        // Double.toString switches to E notation for large or tiny values, e.g. 12345678.0 becomes
        // "1.2345678E7", which this turns back into "12345678"; ordinary text such as "6.6" passes
        // through unchanged.
        BigDecimal b = new BigDecimal(v);
        return b.toPlainString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, ArrayList<String>> results = getImageResults();
        ArrayList<String> lacalUrl = results.get("imageLocalResults");
        ArrayList<String> netUrl = results.get("imageRemoteResults");
        // 图片的url集合
        ArrayList<String> urllist = new ArrayList<>();

        if (TextUtils.isEmpty(lacalUrl.get(0))) {
            for (String item : netUrl) {
                urllist.add(Config.NewAPI.PIC_URL + item);
            }
        } else {
            for (String item : lacalUrl) {
                urllist.add("file://" + item);
            }
        }
        Intent intent = new Intent(SmazeManagementActivity.this, PhotoPagerActivity.class);
        intent.putExtra("photos", urllist);
        intent.putExtra("current_item", position);
        intent.putExtra("delete_visible", false);
        startActivity(intent);
    }


    /**
     * Returns the local and remote paths of attachments as two parallel lists in grid order, so
     * index i in either list is the photo at grid position i.
     */
    private Map<String, ArrayList<String>> getImageResults() {
        ArrayList<String> imageLocalResults = new ArrayList<>();
        ArrayList<String> imageRemoteResults = new ArrayList<>();
        for (AttachModel item : attachments) {
            imageLocalResults.add(item.attachmentLocalPath);
            imageRemoteResults.add(item.attachmentRemotePath);
        }
        Map<String, ArrayList<String>> results = new HashMap<>();
        results.put("imageLocalResults", imageLocalResults);
        results.put("imageRemoteResults", imageRemoteResults);
        return results;
    }

    /**
     * Asks for confirmation before deleting; returning true consumes the long press so the
     * short-click preview does not also open.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        CommomDialog dialog = new CommomDialog(SmazeManagementActivity.this, R.style.dialog, resources.getString(R.string.qrscm),
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            deleteImage(position);
                        }
                    }

                });
        dialog.setTitle(resources.getString(R.string.scts)).show();
        return true;
    }

    /**
     * 删除图片
     */
    private void deleteImage(int position) {
        // Removes the same position from both lists, relying on attachments and imgModels holding
        // each photo at the same index; imgModels then drives the submit check and the upload.
        attachments.remove(position);
        imgModels.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 平均每夹重量
     */
    private void sum() {
        // Runs only when all three totals are non-empty. Their sum is truncated to an integer,
        // divided by 3 and then by 1000, and shown with three decimals: 1200.5, 1300 and 1400 sum
        // to 3900.5, truncate to 3900, giving 1300 and then 1.3, shown as "1.300".
        if (!(TextUtils.isEmpty(edtTotal_01.getText().toString()) || TextUtils.isEmpty(edtTotal_02.getText().toString()) || TextUtils.isEmpty(edtTotal_03.getText().toString()))) {
            BigDecimal bd1 = new BigDecimal(Double.toString(Double.parseDouble(edtTotal_01.getText().toString())));
            BigDecimal bd2 = new BigDecimal(Double.toString(Double.parseDouble(edtTotal_02.getText().toString())));
            BigDecimal bd3 = new BigDecimal(Double.toString(Double.parseDouble(edtTotal_03.getText().toString())));
            double average = bd3.add(bd1.add(bd2)).intValue() / 3.0 / 1000;
            Log.e("TAG平均每夹重量", "" + average);
            etEarlyTerminationDays.setText(String.format("%.3f", average));
        }
    }

}

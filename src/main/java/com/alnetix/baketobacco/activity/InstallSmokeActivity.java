/*
 * Records how tobacco is loaded into a curing task, or shows an earlier record read-only,
 * depending on the "step" extra. In the editable step, radio groups write their choice as a code
 * into the tag of a label view. Picked photos are compressed into ImgModel entries and shown
 * through the attachments list. Submitting checks the tags and fields, then posts a multipart
 * request with the images. In other steps, the activity disables every control, loads the saved
 * record, checks the matching buttons and lists the remote picture paths. The grid opens a
 * full-screen pager on tap and, when editable, deletes a photo on long press.
 */
package com.alnetix.baketobacco.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.alnetix.baketobacco.entity.InstallModel;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.BitmapUtils;
import com.alnetix.baketobacco.utils.DecimalInputTextWatcher;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PictureUtil;
import com.alnetix.baketobacco.utils.ToBase64Util;
import com.alnetix.baketobacco.view.dialog.CommomDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 安装烟Activity
 */

public class InstallSmokeActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.txt_binding)
    TextView tvCommit;
    @BindView(R.id.id_open_camera)
    Button idOpenCamera;
    @BindView(R.id.gridview_tu)
    GridView gridviewTu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_mode_01)
    RadioButton rbMode01;
    @BindView(R.id.rb_mode_02)
    RadioButton rbMode02;
    @BindView(R.id.rg_mode)
    RadioGroup rgMode;
    /**
     * The tag of this label holds the chosen weaving-mode code, "1" or "2", and is sent as
     * waeveType; its text is also matched by selectRadioBtn to recognise the mode group.
     */
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tobacco_varieties_rb_01)
    RadioButton rbVarieties01;
    @BindView(R.id.tobacco_varieties_rb_04)
    RadioButton rbVarieties04;
    @BindView(R.id.tobacco_varieties_rg)
    RadioGroup rgCategory;
    /**
     * The tag of this label carries the loading-type code ("0" or "1") that selectRadioBtn derives
     * from the checked button and that submission sends as loadType.
     */
    @BindView(R.id.category_tv)
    TextView tvCategory;
    /**
     * Scratch reference that selectRadioBtn reassigns to the checked button of whichever group
     * just changed; it is not tied to any one group.
     */
    public RadioButton radioButton;
    @BindView(R.id.balance_rb)   //均匀
    RadioButton rbBalance;
    @BindView(R.id.nonuniform_rb) //不均匀
    RadioButton rbNonuniform;
    @BindView(R.id.rg_areclose)   //是否一致
    RadioGroup rgAreclose;
    @BindView(R.id.scarce_thick_rb)
    RadioButton rbScarceThick;
    @BindView(R.id.thick_scarce_rb)
    RadioButton rbThickScarce;
    @BindView(R.id.homogeneity_balance_rb)
    RadioButton rbHomogeneityBalance;
    @BindView(R.id.uniformity_rg)
    RadioGroup rgUniformity;
    /**
     * The text of this label is switched between two uniformity captions by the mode choice, and
     * its tag holds the uniformity code "0" or "1" sent as uniformityOnRods.
     */
    @BindView(R.id.uniformity_tv)
    TextView tvUniformity;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_smoke_loading)
    TextView tvSmokeLoading;
    @BindView(R.id.early_termination_days_et)
    EditText mEarlyDaysEdt;
    @BindView(R.id.edt_gannum)
    EditText mGanNumEdt;
    /**
     * The tag of this label holds the arrangement code "0", "1" or "2" that is sent as
     * arrangeOfRods.
     */
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.remarks_et)
    EditText mRemarksEdt;
    @BindView(R.id.cbx_homo)
    CheckBox mHomoCbx;
    @BindView(R.id.cbx_qiliu)
    CheckBox mQiliuCbx;
    @BindView(R.id.classification_rb) // 分类
    RadioButton rbClassification;
    @BindView(R.id.no_classification_rb)// 不分类
    RadioButton rbNoClassification;
    @BindView(R.id.classification_rg)
    RadioGroup rgClassification;
    /**
     * The tag of this label holds the classification code, "1" for classified and "2" for not,
     * sent as assortment; when it is "1", at least one of the two checkboxes must be ticked.
     */
    @BindView(R.id.classification_tv)
    TextView tvClassification;
    /**
     * Shown only while classification is chosen, so the two category checkboxes are hidden when
     * the record is unclassified.
     */
    @BindView(R.id.classification_ll)
    LinearLayout llClassification;
    Resources resources;
    /**
     * Passed to the picture picker and matched again in onActivityResult, so only results from
     * this picker reach selectedPicCallBack.
     */
    private int NOTE_IMAGE_REQUEST_CODE = 9004;
    BitmapImageAdapter adapter;
    /**
     * Backs the grid adapter and holds one entry per shown photo: local picks carry a local path,
     * loaded records carry a remote path.
     */
    List<AttachModel> attachments = new ArrayList<>();
    /**
     * Compressed, Base64-encoded copies of the locally picked photos, uploaded as the "file"
     * parts; deleteImage removes by the same index as in attachments.
     */
    private List<ImgModel> imgModels = new ArrayList<>();
    /**
     * Code sent as category1; recomputed from mHomoCbx on every submit, so its initial "0" only
     * matters before the first submit.
     */
    String homo = "0";//同灯
    String qiliu = "0";//气流
    /**
     * Task identifier from the launching intent, used both to query the saved record and to submit
     * a new one.
     */
    private String taskId;

    /**
     * Views must be bound before initView attaches listeners to them, and initView must run before
     * initData, whose loaded data checks buttons and relies on those listeners to fill the tags.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_smoke);
        ButterKnife.bind(this);
        resources = getResources();
        initView();
        initData();
    }

    /**
     * Every group gets a listener that passes the current caption of its own label to
     * selectRadioBtn; that caption is how selectRadioBtn tells the groups apart.
     */
    private void initView() {
        tvTitle.setText(resources.getString(R.string.zygl));
        rgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                    selectRadioBtn(tvCategory.getText().toString());
            }
        });
        rgUniformity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvUniformity.getText().toString());
            }
        });
        rgAreclose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvCommon.getText().toString());
            }
        });
        rgClassification.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvClassification.getText().toString());
            }
        });
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvMode.getText().toString());
            }
        });
        gridviewTu.setOnItemClickListener(this);
        //限制平均重的输入格式
        mEarlyDaysEdt.addTextChangedListener(new DecimalInputTextWatcher(mEarlyDaysEdt, 10, 1));
    }

    /**
     * The adapter is given the same attachments list that later code changes directly, so
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private void initData() {
        adapter = new BitmapImageAdapter(this, attachments);
        gridviewTu.setAdapter(adapter);
        // A missing "step" extra defaults to 0, which takes the read-only branch; only step 2
        // allows editing and long-press deletion.
        int step = getIntent().getIntExtra("step", 0);
        taskId = getIntent().getExtras().getString("taskId");
        if (step == 2) {
            gridviewTu.setOnItemLongClickListener(this);
        } else {
            tvCommit.setVisibility(View.GONE);
            //非装烟步骤时将所有控件禁用，只查看已提交的数据
            idOpenCamera.setEnabled(false);
            disableRadioGroup(rgCategory);
            disableRadioGroup(rgUniformity);
            disableRadioGroup(rgAreclose);
            disableRadioGroup(rgClassification);
            disableRadioGroup(rgMode);
            mEarlyDaysEdt.setFocusable(false);
            mGanNumEdt.setFocusable(false);
            mRemarksEdt.setFocusable(false);
            mHomoCbx.setEnabled(false);
            mQiliuCbx.setEnabled(false);
            // The progress indicator is not cancelable and is dismissed in both callbacks of
            // getInstall.
            showProgress(resources.getString(R.string.jzz), false);
            getInstall(taskId);
        }
        // Empty tags force a choice before submit, while mode and classification start at "1". Any
        // button checked later through a listener, including by loaded data, rewrites these tags.
        tvCategory.setTag("");
        tvUniformity.setTag("");
        tvCommon.setTag("");
        tvMode.setTag("1");
        tvClassification.setTag("1");//是否分类
    }
    //装烟查询
    private void getInstall(String task) {
        Map<String, Object> params = new HashMap<>();
        params.put("task", task);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.TASK_LOAD_QUERY, params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                InstallModel model = GsonUtil.GsonToBean(result, InstallModel.class);
                // A reply with code "200" but no data, or with any other code, shows the server
                // message; a "200" reply with an empty list leaves the screen empty without a
                // message.
                if (model.getCode().equals("200") && model.getData() != null) {
                    if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                        List<InstallModel.DataDTO.ListDTO> list = model.getData().getList();
                        InstallModel.DataDTO.ListDTO listDTO = list.get(0);
                        // Codes outside the listed values leave every button of that group
                        // unchecked.
                        if (TextUtils.equals("0", listDTO.getLoadType())) {
                            rbVarieties01.setChecked(true);
                        } else if (TextUtils.equals("1", listDTO.getLoadType())) {
                            rbVarieties04.setChecked(true);
                        }
                        if (TextUtils.equals("0", listDTO.getUniformityOnRods())) {
                            rbBalance.setChecked(true);
                        } else if (TextUtils.equals("1", listDTO.getUniformityOnRods())) {
                            rbNonuniform.setChecked(true);
                        }
                        if (TextUtils.equals("0", listDTO.getArrangeOfRods())) {
                            rbThickScarce.setChecked(true);
                        } else if (TextUtils.equals("1", listDTO.getArrangeOfRods())) {
                            rbScarceThick.setChecked(true);
                        } else if (TextUtils.equals("2", listDTO.getArrangeOfRods())) {
                            rbHomogeneityBalance.setChecked(true);
                        }
                        if (TextUtils.equals("1", listDTO.getAssortment())) {
                            rbClassification.setChecked(true);
                        } else if (TextUtils.equals("2", listDTO.getAssortment())) {
                            rbNoClassification.setChecked(true);
                        }
                        if (TextUtils.equals("1", listDTO.getWaeveType())) {
                            rbMode01.setChecked(true);
                        } else if (TextUtils.equals("2", listDTO.getWaeveType())) {
                            rbMode02.setChecked(true);
                        }
                        // Sets the mode-dependent captions directly from the stored code, the same
                        // pairs that selectRadioBtn applies when the mode group changes.
                        if (TextUtils.equals("1", listDTO.getWaeveType())) {
                            rbVarieties01.setText(resources.getString(R.string.tgtz));
                            tvUniformity.setText(resources.getString(R.string.tgjycd));
                            tvAverage.setText(resources.getString(R.string.byl_pjz));
                            tvSmokeLoading.setText(resources.getString(R.string.zyl));
                        } else if (TextUtils.equals("2", listDTO.getWaeveType())) {
                            rbVarieties01.setText(resources.getString(R.string.tjtz));
                            tvUniformity.setText(resources.getString(R.string.tjjycd));
                            tvAverage.setText(resources.getString(R.string.jyl_pjz));
                            tvSmokeLoading.setText(resources.getString(R.string.jyl));
                        }
                        mEarlyDaysEdt.setText(listDTO.getAverageWeight());
                        mGanNumEdt.setText(listDTO.getPackingAmount());
                        mRemarksEdt.setText(listDTO.getRemarks());
                        if (TextUtils.equals("1", listDTO.getCategory1())) {
                            mHomoCbx.setChecked(true);
                        }
                        if (TextUtils.equals("1", listDTO.getCategory2())) {
                            mQiliuCbx.setChecked(true);
                        }
                        // picUrls is a comma-separated list of remote paths; for example,
                        // "a.jpg,b.jpg" becomes two attachments with only a remote path, which
                        // onItemClick later prefixes with the remote root.
                        if (!TextUtils.isEmpty(listDTO.getPicUrls())) {
                            String[] split = listDTO.getPicUrls().split(",");
                            for (String picdata : split) {
                                AttachModel attachmentModel = new AttachModel();
                                attachmentModel.attachmentRemotePath = picdata;
                                attachments.add(attachmentModel);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    showText(model.getMsg());
                }

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
            }
        });
    }

    /**
     * Handles the back, submit and camera buttons; the submit button is hidden outside step 2.
     */
    @OnClick({R.id.ll_back, R.id.txt_binding, R.id.id_open_camera})
    public void onEvnetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.txt_binding:
                // The text of mEarlyDaysEdt is sent as averageWeight and the text of mGanNumEdt as
                // packingAmount, both trimmed.
                String averageWeight = mEarlyDaysEdt.getText().toString().trim();
                String jyl = mGanNumEdt.getText().toString().trim();
                String remarks = mRemarksEdt.getText().toString().trim();
                // The checkbox flags are refreshed before validation, so the classification rule
                // below sees the current state.
                if (mHomoCbx.isChecked()) {
                    homo = "1";
                } else {
                    homo = "0";
                }
                if (mQiliuCbx.isChecked()) {
                    qiliu = "1";
                } else {
                    qiliu = "0";
                }
                // Checks run in a fixed order: images, loading type, uniformity, mode, both
                // numeric fields, arrangement, then classification. The first failure shows its
                // message and stops the submit.
                if (imgModels.size() <= 0) {
                    showText(resources.getString(R.string.tpbnwk));
                    return;
                }
                if (TextUtils.isEmpty(tvCategory.getTag().toString())) {
                    showText(resources.getString(R.string.jflbywxz));
                    return;
                }
                if (TextUtils.isEmpty(tvUniformity.getTag().toString())) {
                    showText(resources.getString(R.string.jycdwxz));
                    return;
                }
                if (TextUtils.isEmpty(tvMode.getText().toString())) {
                    showText(resources.getString(R.string.byfswxz));
                    return;
                }
                if (TextUtils.isEmpty(averageWeight)) {
                    showText(resources.getString(R.string.bjypjzbnwk));
                    return;
                }
                if (TextUtils.isEmpty(jyl)) {
                    showText(resources.getString(R.string.zylbnwk));
                    return;
                }
                if (TextUtils.isEmpty(tvCommon.getTag().toString())) {
                    showText(resources.getString(R.string.jyxwxz));
                    return;
                }
                // With classification set to "1", at least one of the two checkboxes must be
                // ticked; with "2" they are ignored.
                if ("1".equals(tvClassification.getTag().toString())&&"0".equals(homo)&&"0".equals(qiliu)) {
                    showText(resources.getString(R.string.fllbwxz));
                    return;
                }
                String imageJson = new Gson().toJson(imgModels);
                showProgress(resources.getString(R.string.tjz), false);
                // An empty string is always sent as similarityOfRods, because no control on this
                // screen supplies it.
                uploadInstall(taskId, tvCategory.getTag().toString(), tvUniformity.getTag().toString(), "",
                        averageWeight, jyl, tvCommon.getTag().toString(), remarks, homo, qiliu, imageJson,tvClassification.getTag().toString(),tvMode.getTag().toString());
                break;
            case R.id.id_open_camera:
                // The picker opens only while fewer than three photos are attached.
                if (attachments.size() < 3) {
                    PictureUtil pictureUtil = new WeakReference<>(new PictureUtil()).get();
                    pictureUtil.setRequestCode(NOTE_IMAGE_REQUEST_CODE);
                    //多选模式
                    pictureUtil.setSelctionMode(2);
                    pictureUtil.setSelectPicMaxNumber(3 - attachments.size());
                    pictureUtil.setCompress(false);
                    pictureUtil.setEnableCrop(false);
                    pictureUtil.initPicture(InstallSmokeActivity.this);
                } else {
                    showText(resources.getString(R.string.zdznscsztp));
                }
                break;
            default:
                break;
        }

    }

    /**
     * 装烟
     */
    private void uploadInstall(String task, String loadType, String uniformityOnRods, String similarityOfRods, String averageWeight,
                               String packingAmount, String arrangeOfRods, String remarks, String category1, String category2, String imageJson,String assortment,String waeveType) {
        Map<String, String> params = new HashMap<>();
        params.put("task", task);
        params.put("loadType", loadType);
        params.put("uniformityOnRods", uniformityOnRods);
        params.put("similarityOfRods", similarityOfRods);
        params.put("averageWeight", averageWeight);
        params.put("packingAmount", packingAmount);
        params.put("arrangeOfRods", arrangeOfRods);
        params.put("remarks", remarks);
        params.put("category1", category1);//同灯
        params.put("category2", category2);//气流
        params.put("assortment",assortment);
        params.put("waeveType",waeveType);
        NetRequest.getInstance().inner_postMultipartAsync(Config.NewAPI.TASK_LOAD_NEW, params, "file", imgModels, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                Log.e("TAG", result);
                BusinessBack businessBack = GsonUtil.GsonToBean(result, BusinessBack.class);
                // On success, the directory of compressed copies is deleted, and the step from the
                // reply is returned with result code 3 before finishing. Integer.parseInt throws
                // NumberFormatException if that step is not an integer.
                if (TextUtils.equals("200", businessBack.getCode())) {
                    BitmapUtils.deleteDirectory(BitmapUtils.getSavePath());
                    showText(resources.getString(R.string.tjcg));
                    Intent intent = new Intent();
                    intent.putExtra("step", Integer.parseInt(businessBack.getData().getStep()));
                    setResult(3, intent);
                    finish();
                } else
                    showText(businessBack.getMsg());
            }

            // A network failure only dismisses the progress indicator and shows a generic message;
            // the activity stays open with its input intact.
            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * Cancelled picks or other request codes are ignored after the superclass has handled them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NOTE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            //选择照片成功的回调
            selectedPicCallBack(data);
        }
    }

    /**
     * Every picked photo is compressed and encoded before it is added to attachments; one that fails
     * to compress is not added. The picker's
     * cache directory is cleared only after the whole loop, since compression still reads the
     * picked files.
     */
    private void selectedPicCallBack(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia localMedia : selectList) {
            AttachModel attachment = new AttachModel();
            attachment.attachmentLocalPath = localMedia.getPath();
            int queued = imgModels.size();
            compressAndUpload(attachment, localMedia.getPath());
            //压缩失败的图片不加入网格，两个列表保持对齐
            if (imgModels.size() > queued) {
                attachments.add(attachment);
            }
        }
        adapter.notifyDataSetChanged();
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * 压缩图片并加入待上传列表
     */
    private void compressAndUpload(final AttachModel attachmentModel, String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                String type = path.substring(path.lastIndexOf("."), path.length());
                if (BitmapUtils.getSavePath() == null) {
                    showText(resources.getString(R.string.wfbczp));
                    return;
                }
                String photoFileName = System.currentTimeMillis() + ".jpg";
                File file = new File(BitmapUtils.getSavePath(), photoFileName);
                String realPath = file.getPath();
                String compressPath = BitmapUtils.compressImage(path, realPath);
                String base64 = ToBase64Util.imageToBase64(compressPath);
                ImgModel model = new ImgModel(base64, type, compressPath);
                imgModels.add(model);

            } catch (final Exception e) {
               // The error message is posted with runOnUiThread, so it is shown on the UI thread.
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       showText(resources.getString(R.string.wxtp));
                   }
               });
            }
        }
    }

    //禁用radio所有的可用子控件
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Runs the branch whose caption equals the passed text and turns the checked button's caption
     * into a code on the label's tag. For example, picking the second mode sets the mode tag to
     * "2" and relabels rbVarieties01 and three captions. Because those captions change with the
     * mode, the category and uniformity branches accept either variant.
     */
    private void selectRadioBtn(String text) {
        if (text.equals(resources.getString(R.string.flbzy))) {
            radioButton = findViewById(rgCategory.getCheckedRadioButtonId());
            if (TextUtils.equals(resources.getString(R.string.tgtz), radioButton.getText().toString()) || TextUtils.equals(resources.getString(R.string.tjtz), radioButton.getText().toString())) {
                tvCategory.setTag("0");
            } else if (TextUtils.equals(resources.getString(R.string.hunbian), radioButton.getText().toString())) {
                tvCategory.setTag("1");
            }
            Log.i("分类编烟选中值======", tvCategory.getTag().toString());
        }
        if (text.equals(resources.getString(R.string.tgjycd)) ||
                text.equals(resources.getString(R.string.tjjycd))) {
            radioButton = findViewById(rgUniformity.getCheckedRadioButtonId());
            if (TextUtils.equals(resources.getString(R.string.junyun), radioButton.getText().toString())) {
                tvUniformity.setTag("0");
            } else if (TextUtils.equals(resources.getString(R.string.bujunyun), radioButton.getText().toString())) {
                tvUniformity.setTag("1");
            }
            Log.i("同竿/夹均匀程度选中值======", tvUniformity.getTag().toString());
        }
        if (text.equals(resources.getString(R.string.jyx))) {
            radioButton = findViewById(rgAreclose.getCheckedRadioButtonId());
            if (TextUtils.equals(resources.getString(R.string.qmhx), radioButton.getText().toString())) {
                tvCommon.setTag("0");
            } else if (TextUtils.equals(resources.getString(R.string.qxhm), radioButton.getText().toString())) {
                tvCommon.setTag("1");
            } else if (TextUtils.equals(resources.getString(R.string.junyun), radioButton.getText().toString())) {
                tvCommon.setTag("2");
            }
            Log.i("同竿/夹均匀程度选中值======", tvCommon.getTag().toString());
        }
        // Besides setting the tag, this shows or hides the checkbox row, so unclassified records
        // hide both category checkboxes.
        if (text.equals(resources.getString(R.string.flqk))) {
            radioButton = findViewById(rgClassification.getCheckedRadioButtonId());
            if (TextUtils.equals(resources.getString(R.string.fl), radioButton.getText().toString())) {
                tvClassification.setTag("1");
                llClassification.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(resources.getString(R.string.bfl), radioButton.getText().toString())) {
                tvClassification.setTag("2");
                llClassification.setVisibility(View.GONE);
            }
        }
        if (text.equals(resources.getString(R.string.byfs))) {
            radioButton = findViewById(rgMode.getCheckedRadioButtonId());
            if (TextUtils.equals(resources.getString(R.string.by), radioButton.getText().toString())) {
                tvMode.setTag("1");
                rbVarieties01.setText(resources.getString(R.string.tgtz));
                tvUniformity.setText(resources.getString(R.string.tgjycd));
                tvAverage.setText(resources.getString(R.string.byl_pjz));
                tvSmokeLoading.setText(resources.getString(R.string.zyl));
            } else if (TextUtils.equals(resources.getString(R.string.jy), radioButton.getText().toString())) {
                tvMode.setTag("2");
                rbVarieties01.setText(resources.getString(R.string.tjtz));
                tvUniformity.setText(resources.getString(R.string.tjjycd));
                tvAverage.setText(resources.getString(R.string.jyl_pjz));
                tvSmokeLoading.setText(resources.getString(R.string.jyl));
            }
            Log.i("编烟方式选中值======", tvMode.getTag().toString());
        }
    }

    /**
     * 查看大图
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, ArrayList<String>> imageResults = getImageResults();
        ArrayList<String> imageLocalResults = imageResults.get("imageLocalResults");
        ArrayList<String> imageRemoteResults = imageResults.get("imageRemoteResults");
        ArrayList<String> photoUrls = new ArrayList<>();
        String remoteRoot = Config.NewAPI.PIC_URL;
        if (TextUtils.isEmpty(imageLocalResults.get(0))) {
            for (String outerImage : imageRemoteResults) {
                String image = remoteRoot + outerImage;
                photoUrls.add(image);
            }
        } else {
            for (String image : imageLocalResults) {
                String path = "file://" + image;
                photoUrls.add(path);
            }
        }
        Intent intent = new Intent(this, PhotoPagerActivity.class);
        intent.putExtra("photos", photoUrls);
        intent.putExtra("current_item", position);
        intent.putExtra("delete_visible", false);
        startActivity(intent);
    }

    /**
     * Returns two lists in attachment order, one per path kind, keeping null where an attachment
     * lacks that path so both lists stay the same length as attachments.
     */
    private Map<String, ArrayList<String>> getImageResults() {
        ArrayList<String> localResults = new ArrayList<>();
        ArrayList<String> remoteResults = new ArrayList<>();
        for (AttachModel attachment : attachments) {
            localResults.add(attachment.attachmentLocalPath);
            remoteResults.add(attachment.attachmentRemotePath);
        }
        Map<String, ArrayList<String>> map = new HashMap<>();
        map.put("imageLocalResults", localResults);
        map.put("imageRemoteResults", remoteResults);
        return map;
    }

    /**
     * 长按删除照片
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        new CommomDialog(this, R.style.dialog, resources.getString(R.string.qrscm), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    deleteImage(position);
                }
            }
        }).setTitle(resources.getString(R.string.scts)).show();

        return true;
    }

    /**
     * Removes the same index from both lists, which relies on each attachment having its ImgModel
     * at the same position, as when every photo was a local pick that compressed successfully.
     */
    private void deleteImage(int position) {
        attachments.remove(position);
        imgModels.remove(position);
        adapter.notifyDataSetChanged();
    }
}

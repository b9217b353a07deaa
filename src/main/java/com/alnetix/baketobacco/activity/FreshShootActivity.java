/*
 * Collects or displays one leaf-inspection record for a baking task: five radio groups (variety,
 * part, moisture, quality, type), three leaf counts, a farmer name and ID card number, and a
 * single photo. The intent's "step" extra chooses the mode. With step 1 the form is editable, the
 * curve currently set on the controller is fetched for display, and submission goes to
 * setFreshShoot as a multipart upload. Any other step locks the form and fills it through
 * getFreshShoot. Radio choices travel through the shared st* fields. A chosen photo travels
 * through two index-aligned lists: attachments feeds the grid and imgModels feeds the upload.
 */
package com.alnetix.baketobacco.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.alnetix.baketobacco.entity.AutoControlCurveEntity;
import com.alnetix.baketobacco.entity.BusinessBack;
import com.alnetix.baketobacco.entity.FreshShoot;
import com.alnetix.baketobacco.entity.ImgModel;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.BitmapUtils;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.IdcardValidator;
import com.alnetix.baketobacco.utils.PictureUtil;
import com.alnetix.baketobacco.utils.SystemUtil;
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
 * Registers itself as both click listeners of the photo grid, so taps open a preview and long
 * presses offer deletion; the long-press listener is attached only in editable mode.
 */
public class FreshShootActivity extends BaseActivity implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.txt_open)
    TextView mOpenTxt;

    @BindView(R.id.id_open_camera)
    Button idOpenCamera;

    @BindView(R.id.id_card_et)
    EditText etIdCart;

    @BindView(R.id.name_et)
    EditText etName;

    @BindView(R.id.et_undercure_01)
    EditText etUndercureNumber;

    @BindView(R.id.et_optimum_cooked_01)
    EditText etOptimumCookedNumber;

    @BindView(R.id.et_overmature_01)
    EditText etOvermatureNumber;

    @BindView(R.id.et_undercure_02)
    EditText etUndercureWeight;

    @BindView(R.id.et_optimum_cooked_02)
    EditText etOptimumCookedWeight;

    @BindView(R.id.et_overmature_02)
    EditText etOvermatureWeight;

    @BindView(R.id.tv_binding)
    TextView tvCommit;

    @BindView(R.id.img_poto)
    ImageView mPotoImg;

    @BindView(R.id.tv_curve_type)
    TextView mTvCurveType;

    /**
     * Cached in onCreate before initView runs, because every label lookup and every label-to-code
     * comparison below reads from it.
     */
    Resources resources;

    /**
     * Task identifier taken from the launching intent; it is sent as "task" both when querying and
     * when submitting.
     */
    private String taskId;

    @BindView(R.id.gridview_tu)
    GridView gridviewTu;
    @BindView(R.id.edt_num)
    EditText edtNun;

    /**
     * Mode switch read from the intent with a default of 0, so a missing extra opens the read-only
     * view; after a successful submit it is overwritten with the server's step and handed back to
     * the caller.
     */
    private int step;
    /**
     * Holds the button most recently looked up by selectRadioBtn; it is reassigned on every check
     * change and carries no other state.
     */
    public RadioButton radioButton;

    @BindView(R.id.tobacco_varieties_rg)
    RadioGroup rgTobaccoVarieties;

    @BindView(R.id.part_rg)
    RadioGroup rgPart;

    @BindView(R.id.water_content_rg)
    RadioGroup rgWaterContent;

    @BindView(R.id.grain_rg)
    RadioGroup rgGrain;

    @BindView(R.id.type_rg)
    RadioGroup rgType;

    @BindView(R.id.tobacco_varieties_tv)
    TextView tvTobaccoVarieties;

    @BindView(R.id.part_tv)
    TextView tvPart;

    @BindView(R.id.water_content_tv)
    TextView tvWaterContent;

    @BindView(R.id.grain_tv)
    TextView tvGrain;

    @BindView(R.id.type_tv)
    TextView tvType;

    @BindView(R.id.tobacco_varieties_rb_01)
    RadioButton rbTobaccoVarieties01;

    @BindView(R.id.tobacco_varieties_rb_02)
    RadioButton rbTobaccoVarieties02;

    @BindView(R.id.tobacco_varieties_rb_03)
    RadioButton rbTobaccoVarieties03;

    @BindView(R.id.tobacco_varieties_rb_04)
    RadioButton rbTobaccoVarieties04;

    @BindView(R.id.part_rb_01)
    RadioButton rbPart01;

    @BindView(R.id.part_rb_02)
    RadioButton rbPart02;

    @BindView(R.id.part_rb_03)
    RadioButton rbPart03;

    @BindView(R.id.water_content_rb_01)
    RadioButton rbWaterContent01;

    @BindView(R.id.water_content_rb_02)
    RadioButton rbWaterContent02;

    @BindView(R.id.water_content_rb_03)
    RadioButton rbWaterContent03;

    @BindView(R.id.grain_rb_01)
    RadioButton rbGrain01;

    @BindView(R.id.grain_rb_02)
    RadioButton rbGrain02;

    @BindView(R.id.type_rb_01)
    RadioButton rbType01;

    @BindView(R.id.type_rb_02)
    RadioButton rbType02;

    @BindView(R.id.type_rb_03)
    RadioButton rbType03;

    @BindView(R.id.type_rb_04)
    RadioButton rbType04;

    @BindView(R.id.type_rb_05)
    RadioButton rbType05;


    /**
     * Pairs the picker launch in onEvnetClick with the result filter in onActivityResult; both
     * must use this same value or picked images are ignored.
     */
    private int NOTE_IMAGE_REQUEST_CODE = 9004;
    /**
     * Grid adapter built over the attachments list itself, so adding to or removing from that list
     * followed by notifyDataSetChanged is how the grid refreshes.
     */
    BitmapImageAdapter adapter;
    /**
     * One entry per grid cell. Entries from the picker carry a local path and entries loaded from
     * the server carry a remote path; onItemClick uses this difference to choose preview URLs.
     */
    List<AttachModel> attachments = new ArrayList<>();
    /**
     * Upload payload, one compressed Base64 image per picked photo. deleteImage removes the same
     * index here as in attachments, so the two lists must grow in step.
     */
    private List<ImgModel> imgModels = new ArrayList<>();
    private Bitmap photoBitmap = null;

    /**
     * Form values shared between the listeners, the submit handler and the load callback. The st*
     * fields hold a radio button's visible label after a user choice, a numeric code after
     * submit-time conversion, or the server's code after loading. The empty-string defaults make
     * the "not chosen" checks on submit work before any button has been checked.
     */
    public String
            Name,
            strIdCart,
            strUndercureNumber,
            strOptimumCookedNumber,
            strOvermatureNumber,
            strUndercureWeight,
            strOptimumCookedWeight,
            strOvermatureWeight,
            stTobaccoVarieties = "",
            stPart = "",
            stWaterContent = "",
            stGrain = "",
            stType = "",
            strNum = "",
            bakeBaseNo = "",
            fileData
            ;

    /**
     * Binding has to come before initView, because the listeners are attached to views that
     * ButterKnife injects. initData runs last because it reads the adapter's backing list and may
     * check radio buttons, which fires those listeners.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_shoot);
        ButterKnife.bind(this);
        resources = getResources();
        initView();
        initData();
    }

    /**
     * Every group routes through selectRadioBtn with the text of that group's heading label rather
     * than the group argument. The heading text is what decides which st* field gets updated.
     */
    private void initView() {
        tvTitle.setText(resources.getString(R.string.xygl));
        rgTobaccoVarieties.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvTobaccoVarieties.getText().toString());
            }
        });
        rgPart.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvPart.getText().toString());
            }
        });
        rgWaterContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvWaterContent.getText().toString());
            }
        });
        rgGrain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvGrain.getText().toString());
            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn(tvType.getText().toString());
            }
        });
        gridviewTu.setOnItemClickListener(this);

    }

    /**
     * Reads the intent extras and builds the grid adapter before branching, so both modes have
     * taskId, bakeBaseNo and a working grid. The phone-state permission request is asynchronous
     * and nothing in this method waits for its answer.
     */
    private void initData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
        taskId = getIntent().getStringExtra("taskId");
        bakeBaseNo = getIntent().getStringExtra("bakeBaseNo");
        step = getIntent().getIntExtra("step", 0);
        adapter = new BitmapImageAdapter(FreshShootActivity.this, attachments);
        gridviewTu.setAdapter(adapter);
        // Editable entry mode: fetch the controller's current curve, unlock every input and show
        // the submit button.
        if (step == 1) {
            getCurveInfo();
            enableRadioGroup(rgTobaccoVarieties);
            enableRadioGroup(rgPart);
            enableRadioGroup(rgWaterContent);
            enableRadioGroup(rgGrain);
            enableRadioGroup(rgType);
            tvCommit.setVisibility(View.VISIBLE);
            idOpenCamera.setEnabled(true);
            mOpenTxt.setClickable(true);
            mOpenTxt.setEnabled(true);
            etOptimumCookedNumber.setFocusable(true);
            etOptimumCookedWeight.setFocusable(true);
            etUndercureNumber.setFocusable(true);
            etUndercureWeight.setFocusable(true);
            etOvermatureNumber.setFocusable(true);
            etOvermatureWeight.setFocusable(true);
            etName.setFocusable(true);
            etIdCart.setFocusable(true);
            edtNun.setFocusable(true);
            gridviewTu.setOnItemLongClickListener(this);
        } else {
            showProgress(resources.getString(R.string.jzz), false);
            tvCommit.setVisibility(View.GONE);
            idOpenCamera.setEnabled(false);
            mOpenTxt.setClickable(false);
            mOpenTxt.setEnabled(false);
            disableRadioGroup(rgTobaccoVarieties);
            disableRadioGroup(rgPart);
            disableRadioGroup(rgWaterContent);
            disableRadioGroup(rgGrain);
            disableRadioGroup(rgType);
            etOptimumCookedNumber.setFocusable(false);
            etOptimumCookedWeight.setFocusable(false);
            etUndercureNumber.setFocusable(false);
            etUndercureWeight.setFocusable(false);
            etOvermatureNumber.setFocusable(false);
            etOvermatureWeight.setFocusable(false);
            etName.setFocusable(false);
            etIdCart.setFocusable(false);
            edtNun.setFocusable(false);
            getFreshShoot(taskId);
        }
    }

    /**
     * 获取当前自控仪烘烤曲线
     */
    private void getCurveInfo() {
        // Sends the bakery number from the intent. The answer's curve code is turned into a
        // caption; a code outside 0–3 makes the caption visible but leaves its text unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("bakery", bakeBaseNo);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.AUTO_CONTROL_CURVE, params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                //curve: 0,上部叶 1.中部叶 2.下部叶  3.自设
                Log.e(TAG, result);
                AutoControlCurveEntity autoControlCurveEntity = GsonUtil.GsonToBean(result, AutoControlCurveEntity.class);
                // Only the string code "200" counts as success. Any other code shows the server's
                // message, and a transport failure shows a generic load-failed message instead.
                if (autoControlCurveEntity.getCode().equals("200")) {
                    String curve = autoControlCurveEntity.getData().getCurve();
                    mTvCurveType.setVisibility(View.VISIBLE);
                    if (curve.equals("0")) {
                        mTvCurveType.setText("(当前自控仪烘烤曲线：上部叶曲线)");
                    } else if (curve.equals("1")) {
                        mTvCurveType.setText("(当前自控仪烘烤曲线：中部叶曲线)");
                    } else if (curve.equals("2")) {
                        mTvCurveType.setText("(当前自控仪烘烤曲线：下部叶曲线)");
                    } else if (curve.equals("3")) {
                        mTvCurveType.setText("(当前自控仪烘烤曲线：自设曲线)");
                    }
                } else {
                    showText(autoControlCurveEntity.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showText(resources.getString(R.string.hqsjsb));
            }
        });
    }


    /**
     * Single handler for back, the open-text action, submit and the camera button, dispatched on
     * the view id.
     */
    @OnClick({R.id.ll_back, R.id.txt_open, R.id.tv_binding, R.id.id_open_camera})
    public void onEvnetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.txt_open:
                // Acts only when the device model string starts with "rl". It then disables
                // further clicks and swaps the background; on other devices the click does
                // nothing.
                if (SystemUtil.getSystemModel().startsWith("rl")) {
                    mOpenTxt.setClickable(false);
                    mOpenTxt.setBackgroundResource(R.color.selector_color_bluetbn_large);
                }
                break;
            case R.id.tv_binding:
                // Takes a snapshot of every text field before validating, so the values passed to
                // setFreshShoot are the ones checked here.
                Name = etName.getText().toString();
                strUndercureNumber = etUndercureNumber.getText().toString();
                strOptimumCookedNumber = etOptimumCookedNumber.getText().toString();
                strOvermatureNumber = etOvermatureNumber.getText().toString();
                strUndercureWeight = etUndercureWeight.getText().toString();
                strOvermatureWeight = etOvermatureWeight.getText().toString();
                strOptimumCookedWeight = etOptimumCookedWeight.getText().toString();
                strIdCart = etIdCart.getText().toString();
                strNum = edtNun.getText().toString();

                // Checks run in a fixed order and stop at the first failure, one message per
                // failure: photo, the five radio choices, the three leaf counts (which share one
                // message), name, then the ID-card format. The weight fields are never checked.
                if (imgModels.size()<=0){
                    showText(resources.getString(R.string.tpbnwk));
                }
                else if (TextUtils.isEmpty(stTobaccoVarieties)) {
                    showText(resources.getString(R.string.yypzbnwk));
                } else if (TextUtils.isEmpty(stPart)) {
                    showText(resources.getString(R.string.yybwbnwk));
                } else if (TextUtils.isEmpty(stWaterContent)) {
                    showText(resources.getString(R.string.hslbnwk));
                } else if (TextUtils.isEmpty(stGrain)) {
                    showText(resources.getString(R.string.yyzdbnwk));
                } else if (TextUtils.isEmpty(stType)) {
                    showText(resources.getString(R.string.yylxbnwk));
                } else if (TextUtils.isEmpty(etOptimumCookedNumber.getText().toString())) {
                    showText(resources.getString(R.string.xycsdxxbwz));
                } else if (TextUtils.isEmpty(etUndercureNumber.getText().toString())) {
                    showText(resources.getString(R.string.xycsdxxbwz));
                } else if (TextUtils.isEmpty(etOvermatureNumber.getText().toString())) {
                    showText(resources.getString(R.string.xycsdxxbwz));
                } else if (TextUtils.isEmpty(Name)) {
                    showText(resources.getString(R.string.xmbnwk));
                } else if (!IdcardValidator.isValidatedAllIdcard(strIdCart)) {
                    showText(resources.getString(R.string.sfzgscw));
                } else {
                    // Turns each stored label into its numeric code by comparing it with the same
                    // string resources the buttons display. A value that is already a code, for
                    // example "1" left over from an earlier submit the server rejected, matches no
                    // label and is sent unchanged.
                    if (stTobaccoVarieties.equals(resources.getString(R.string.yy87))) {
                        stTobaccoVarieties = "1";
                    } else if (stTobaccoVarieties.equals(resources.getString(R.string.k326))) {
                        stTobaccoVarieties = "2";
                    } else if (stTobaccoVarieties.equals(resources.getString(R.string.xysh))) {
                        stTobaccoVarieties = "3";
                    } else if (stTobaccoVarieties.equals(resources.getString(R.string.qt))) {
                        stTobaccoVarieties = "4";
                    }

                    if (stPart.equals(resources.getString(R.string.xby))) {
                        stPart = "1";
                    } else if (stPart.equals(resources.getString(R.string.zby))) {
                        stPart = "2";
                    } else if (stPart.equals(resources.getString(R.string.sby))) {
                        stPart = "3";
                    }

                    if (stWaterContent.equals(resources.getString(R.string.jd))) {
                        stWaterContent = "1";
                    } else if (stWaterContent.equals(resources.getString(R.string.sz))) {
                        stWaterContent = "2";
                    } else if (stWaterContent.equals(resources.getString(R.string.jx))) {
                        stWaterContent = "3";
                    }

                    if (stGrain.equals(resources.getString(R.string.swtxh))) {
                        stGrain = "1";
                    } else if (stGrain.equals(resources.getString(R.string.swyps))) {
                        stGrain = "2";
                    }

                    if (stType.equals(resources.getString(R.string.zc))) {
                        stType = "1";
                    } else if (stType.equals(resources.getString(R.string.fq))) {
                        stType = "2";
                    } else if (stType.equals(resources.getString(R.string.gh))) {
                        stType = "3";
                    } else if (stType.equals(resources.getString(R.string.hf))) {
                        stType = "4";
                    } else if (stType.equals(resources.getString(R.string.hb))) {
                        stType = "5";
                    }
                    //转成字符串
                    String imageJson = new Gson().toJson(imgModels);
                    // The progress dialog shown here is dismissed in both setFreshShoot callbacks,
                    // on success and on transport failure.
                    showProgress(resources.getString(R.string.tjz), false);
                    // Arguments are positional, so this order has to match setFreshShoot's
                    // parameter list. stGrain goes into the "quality" slot, and the image name,
                    // content type, size and update time are fixed literals rather than values
                    // measured from the photo.
                    setFreshShoot(
                            taskId,
                            stTobaccoVarieties,
                            stPart,
                            stGrain,
                            stType,
                            stWaterContent,
                            strUndercureNumber,
                            strOptimumCookedNumber,
                            strOvermatureNumber,
                            Name,
                            "",
                            ".jpg",
                            "23",
                            "",
                            imageJson,
                            strIdCart, strNum
                    );
                }
                break;
            case R.id.id_open_camera:
                // At most one picture is allowed: the picker opens only while the grid is empty,
                // and it is set to one selection with no compression and no crop. Its result comes
                // back through onActivityResult under NOTE_IMAGE_REQUEST_CODE.
                if (attachments.size() < 1) {
                    WeakReference<PictureUtil> imagePickerUtilWeakReference = new WeakReference<>(new PictureUtil());
                    PictureUtil imagePickerUtil = imagePickerUtilWeakReference.get();
                    imagePickerUtil.setRequestCode(NOTE_IMAGE_REQUEST_CODE);
                    imagePickerUtil.setSelctionMode(2);
                    imagePickerUtil.setSelectPicMaxNumber(1);
                    imagePickerUtil.setCompress(false);
                    imagePickerUtil.setEnableCrop(false);
                    imagePickerUtil.initPicture(FreshShootActivity.this);
                } else {
                    showText(resources.getString(R.string.zdznscyztp));
                }
                break;
        }
    }

    /**
     * Copies the identity-card fields into a Bundle under fixed keys and stores the card photo in
     * photoBitmap, which is the only field this method changes; the Message it builds is given the
     * bundle and stays local to the method.
     */
    private void sendMessage(final String name, String sex, String mzhu,
                             String syearh, String smonthh, String sdayh,
                             String saddr, String snumh, String sissueh,
                             String sstarth, String sendh, String sreserve,
                             Bitmap idPhotoh, String fpbuf1, String fpbuf2) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("sex", sex);
        bundle.putString("nation", mzhu);
        bundle.putString("year", syearh);
        bundle.putString("month", smonthh);
        bundle.putString("day", sdayh);
        bundle.putString("address", saddr);
        bundle.putString("id", snumh);
        bundle.putString("office", sissueh);
        bundle.putString("begin", sstarth);
        bundle.putString("end", sendh);
        bundle.putString("newaddress", sreserve);
        bundle.putString("fp1", fpbuf1);
        bundle.putString("fp2", fpbuf2);
        photoBitmap = idPhotoh;
        message.setData(bundle);
    }

    /**
     * Builds the form fields as multipart parameters and posts them with imgModels attached under
     * the part name "file", so the pictures reach the server through that list rather than through
     * the params map.
     */
    private void setFreshShoot(String task, // 任务id
                               String breed, // 烟叶品种
                               String part, // 烟叶部位
                               String quality, // 烟叶锻度
                               String type, // 烟叶类型
                               String moisture, // 含水率
                               String leafsOfImmature, // 未熟叶片数
                               String leafsOfMature, // 熟成烟叶片数
                               String leafsOfOverMature, // 过熟烟叶片数
                               String farmerName, // 农户名字
                               String imageFileName, // 图片名
                               String imageContentType, // 内容类型
                               String imageFileSize, // 图片大小
                               String imageUpdatedAt, // 图片更新时间
                               String imageFileData, // 报文
                               String farmerIDCard, // 农户身份证号
                               String number  //烟农编号
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("task", task);
        params.put("breed", breed);
        params.put("part", part);
        params.put("quality", quality);
        params.put("type", type);
        params.put("moisture", moisture);
        params.put("leafsOfImmature", leafsOfImmature);
        params.put("leafsOfMature", leafsOfMature);
        params.put("leafsOfOverMature", leafsOfOverMature);
        params.put("farmerName", farmerName);
        params.put("farmerIDCard", farmerIDCard);
        params.put("imageFileName", imageFileName);
        params.put("imageContentType", imageContentType);
        params.put("imageFileSize", imageFileSize);
        params.put("imageUpdatedAt", imageUpdatedAt);
        params.put("number", number);
        Log.e("内容大小", params.values().size() + "");
        NetRequest.getInstance().inner_postMultipartAsync(Config.NewAPI.TASK_FRESH_NEW, params, "file", imgModels, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                Log.e(TAG, result);
                BusinessBack businessBack = GsonUtil.GsonToBean(result, BusinessBack.class);
                // On a "200" reply the compressed-image directory is emptied and the new step from
                // the response is returned to the caller with result code 2 before the activity
                // closes. Any other code keeps the screen open and shows the server's message.
                if (businessBack.getCode().equals("200")) {
                    BitmapUtils.deleteDirectory(BitmapUtils.getSavePath());
                    showText(resources.getString(R.string.tjcg));
                    step = Integer.parseInt(businessBack.getData().getStep());
                    Intent intent = new Intent();
                    intent.putExtra("step", step);
                    FreshShootActivity.this.setResult(2, intent);
                    FreshShootActivity.this.finish();
                } else {
                    showText(businessBack.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * Loads the saved record for the task and fills the read-only form from the first list entry
     * only; a null data object or an empty list leaves the form blank without any message.
     */
    private void getFreshShoot(String taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("task", taskId);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.TASK_FRESH_QUERY, params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                FreshShoot freshShoot = GsonUtil.GsonToBean(result, FreshShoot.class);
                if (freshShoot.getCode().equals("200")) {
                    if (freshShoot.getData() != null) {
                        List<FreshShoot.DataDTO.ListDTO> list = freshShoot.getData().getList();
                        if (list.size() > 0) {
                            FreshShoot.DataDTO.ListDTO listDTO = list.get(0);
                            stTobaccoVarieties = listDTO.getBreed();
                            stPart = listDTO.getPart();
                            stWaterContent = listDTO.getMoisture();
                            stGrain = listDTO.getQuality();
                            stType = listDTO.getType();
                            strOptimumCookedNumber = listDTO.getLeafsOfMature();
                            strUndercureNumber = listDTO.getLeafsOfImmature();
                            strOvermatureNumber = listDTO.getLeafsOfOverMature();
                            // The three weight fields are filled from the same leaf-count getters
                            // as the number fields, because those are the values this response
                            // provides to the form.
                            strOptimumCookedWeight = listDTO.getLeafsOfMature();
                            strOvermatureWeight = listDTO.getLeafsOfOverMature();
                            strUndercureWeight = listDTO.getLeafsOfImmature();
                            Name = listDTO.getFarmerName();
                            strIdCart = listDTO.getFarmerIDCard();

                            etOptimumCookedNumber.setText(strOptimumCookedNumber);
                            etUndercureNumber.setText(strUndercureNumber);
                            etOvermatureNumber.setText(strOvermatureNumber);
                            etOptimumCookedWeight.setText(strOptimumCookedWeight);
                            etOvermatureWeight.setText(strOvermatureWeight);
                            etUndercureWeight.setText(strUndercureWeight);
                            etName.setText(Name);
                            etIdCart.setText(strIdCart);

                            // Checking a button fires the group listener from initView, and
                            // selectRadioBtn then replaces the code just stored in the matching
                            // st* field with that button's label. A code outside the listed values
                            // checks nothing and leaves the code in place.
                            if (stTobaccoVarieties.equals("1")) {
                                rbTobaccoVarieties01.setChecked(true);
                            } else if (stTobaccoVarieties.equals("2")) {
                                rbTobaccoVarieties02.setChecked(true);
                            } else if (stTobaccoVarieties.equals("3")) {
                                rbTobaccoVarieties03.setChecked(true);
                            } else if (stTobaccoVarieties.equals("4")) {
                                rbTobaccoVarieties04.setChecked(true);
                            }

                            if (stPart.equals("1")) {
                                rbPart01.setChecked(true);
                            } else if (stPart.equals("2")) {
                                rbPart02.setChecked(true);
                            } else if (stPart.equals("3")) {
                                rbPart03.setChecked(true);
                            }

                            if (stWaterContent.equals("1")) {
                                rbWaterContent01.setChecked(true);
                            } else if (stWaterContent.equals("2")) {
                                rbWaterContent02.setChecked(true);
                            } else if (stWaterContent.equals("3")) {
                                rbWaterContent03.setChecked(true);
                            }

                            if (stGrain.equals("1")) {
                                rbGrain01.setChecked(true);
                            } else if (stGrain.equals("2")) {
                                rbGrain02.setChecked(true);
                            }

                            if (stType.equals("1")) {
                                rbType01.setChecked(true);
                            } else if (stType.equals("2")) {
                                rbType02.setChecked(true);
                            } else if (stType.equals("3")) {
                                rbType03.setChecked(true);
                            } else if (stType.equals("4")) {
                                rbType04.setChecked(true);
                            } else if (stType.equals("5")) {
                                rbType05.setChecked(true);
                            }

                            // The picture field is a comma-separated list of relative paths. For
                            // example "a.jpg,b.jpg" adds two attachments whose remote paths are
                            // "a.jpg" and "b.jpg", and they have no local path, which onItemClick
                            // relies on.
                            if (!TextUtils.isEmpty(listDTO.getPicUrls())) {
                                String[] stringList = listDTO.getPicUrls().split(",");
                                for (String s : stringList) {
                                    AttachModel attachmentsBean = new AttachModel();
                                    attachmentsBean.attachmentRemotePath = s;
                                    attachments.add(attachmentsBean);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                } else {
                    showText(freshShoot.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A transport failure only closes the progress dialog, so the form simply stays
                // empty.
                dismissProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are accepted only with the request code used to launch the picker and
        // RESULT_OK; a cancelled pick changes nothing.
        if (requestCode == NOTE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            selectedPicCallBack(data);
        }
    }

    /**
     * Each picked file is compressed and queued in imgModels before its attachment is added; a file
     * that fails to compress is not added at all. After
     * the grid refreshes, the picker's cache directory is deleted, which is safe because the
     * upload now reads the compressed copy.
     */
    private void selectedPicCallBack(Intent data) {
        List<LocalMedia> selectedPicList = PictureSelector.obtainMultipleResult(data);
        //循环处理选择结果处理
        for (LocalMedia localMedia : selectedPicList) {
            AttachModel attachmentsBean = new AttachModel();
            attachmentsBean.attachmentLocalPath = localMedia.getPath();
            //压缩转码生成字符串
            int queued = imgModels.size();
            compressAndUpload(attachmentsBean, localMedia.getPath());
            //压缩失败的图片不加入网格，两个列表保持对齐
            if (imgModels.size() > queued) {
                attachments.add(attachmentsBean);
            }
        }
        adapter.notifyDataSetChanged();
        PictureFileUtils.deleteCacheDirFile(FreshShootActivity.this);
    }

    /**
     * 压缩图片并转成Base64加入待上传列表
     */
    private void compressAndUpload(final AttachModel attachmentsBean, String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                //获取文件类型
                String fileTpe = "";
                // Takes everything from the last dot onward, so "/x/p.png" gives ".png". A path
                // with no dot makes lastIndexOf return -1, substring throws, and the catch below
                // shows the invalid-picture message.
                fileTpe = path.substring(path.lastIndexOf("."), path.length());
                //压缩图片
                if (BitmapUtils.getSavePath() == null) {
                    showText(resources.getString(R.string.wfbczp));
                    return;
                }
                // A millisecond timestamp gives every compressed copy its own name inside the save
                // directory, which setFreshShoot's success path later deletes as a whole.
                String fileName = System.currentTimeMillis() + ".jpg";
                String compressPath = BitmapUtils.compressImage(path, new File(BitmapUtils.getSavePath(), fileName).getPath());
                String bitmapString = ToBase64Util.imageToBase64(compressPath);
                ImgModel imgModel = new ImgModel(bitmapString, fileTpe, compressPath);
                imgModels.add(imgModel);

            } catch (final Exception e) {
                // The message is posted with runOnUiThread so the toast is shown on the main
                // thread even if this method is ever called from another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showText(resources.getString(R.string.wxtp));
                    }
                });
            }
        }
    }

    /**
     * Disables each child of the group, so its buttons ignore taps while the group keeps its
     * current checked state.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Mirror of disableRadioGroup, used in editable mode so each child button accepts taps.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Picks the target field by matching the heading text against the five heading resources, then
     * copies the checked button's label into that field. For example, a check inside the part
     * group stores that button's text in stPart. A heading that matches none of the five changes
     * nothing.
     */
    private void selectRadioBtn(String title) {
        if (title.equals(resources.getString(R.string.yypz))) {
            radioButton = findViewById(rgTobaccoVarieties.getCheckedRadioButtonId());
            stTobaccoVarieties = radioButton.getText().toString();
        } else if (title.equals(resources.getString(R.string.yybw))) {
            radioButton = findViewById(rgPart.getCheckedRadioButtonId());
            stPart = radioButton.getText().toString();
        } else if (title.equals(resources.getString(R.string.hsl))) {
            radioButton = findViewById(rgWaterContent.getCheckedRadioButtonId());
            stWaterContent = radioButton.getText().toString();
        } else if (title.equals(resources.getString(R.string.yyzd))) {
            radioButton = findViewById(rgGrain.getCheckedRadioButtonId());
            stGrain = radioButton.getText().toString();
        } else if (title.equals(resources.getString(R.string.yylx))) {
            radioButton = findViewById(rgType.getCheckedRadioButtonId());
            stType = radioButton.getText().toString();
        }
    }

    /**
     * Asks for confirmation before deleting and returns true, so the long press is consumed and no
     * item click follows it.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        //长按后弹出删除确认框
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
     * Removes the same index from both lists so grid cells and upload images stay paired. Long
     * presses are wired only in editable mode, where every cell comes from the picker with its own
     * ImgModel.
     */
    private void deleteImage(int position) {
        attachments.remove(position);
        imgModels.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 图片点击监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, ArrayList<String>> attachmentsMap = getImageResults();
        ArrayList<String> imageLocalResults = attachmentsMap.get("imageLocalResults");
        ArrayList<String> imageRemoteResults = attachmentsMap.get("imageRemoteResults");
        ArrayList<String> photoList = new ArrayList<>();
        //图片预览
        if (TextUtils.isEmpty(imageLocalResults.get(0))) {
            for (String url : imageRemoteResults) {
                String remoteFileUrl = Config.NewAPI.PIC_URL + url;
                photoList.add(remoteFileUrl);
            }
        } else {
            for (String url : imageLocalResults) {
                String remoteFileUrl = "file://" + url;
                photoList.add(remoteFileUrl);
            }
        }
        // Opens the pager at the tapped cell's index with deletion hidden; deleting is done only
        // through the long press.
        Intent photoIntent = new Intent(FreshShootActivity.this, PhotoPagerActivity.class);
        photoIntent.putExtra("photos", photoList);
        photoIntent.putExtra("current_item", position);
        photoIntent.putExtra("delete_visible", false);
        startActivity(photoIntent);
    }

    /**
     * 取用远程和本地的图片结果
     *
     * @return
     */
    private Map<String, ArrayList<String>> getImageResults() {
        // Builds two lists parallel to attachments, one slot per attachment, with null wherever
        // that side's path was never set. Keeping the slots aligned is what lets a grid position
        // index either list.
        ArrayList<String> imageLocalResults = new ArrayList<>();
        ArrayList<String> imageRemoteResults = new ArrayList<>();

        for (AttachModel attachmentsBean : attachments) {
            //本地图片结果存储
            imageLocalResults.add(attachmentsBean.attachmentLocalPath);
            //远程图片结果存储
            imageRemoteResults.add(attachmentsBean.attachmentRemotePath);
        }
        Map<String, ArrayList<String>> imageResults = new HashMap<>();
        imageResults.put("imageLocalResults", imageLocalResults);
        imageResults.put("imageRemoteResults", imageRemoteResults);
        return imageResults;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

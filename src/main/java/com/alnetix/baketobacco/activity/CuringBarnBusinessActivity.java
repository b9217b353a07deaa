/*
 * Shows the four stages of a curing task for one bake base and opens each stage's screen. On
 * creation it posts the bake base number to a task query service, reads the current step and task
 * id from the reply, and paints each stage's label, icon and row enabled state up to that step.
 * The step field drives all behaviour: -1 means no active task, so tapping the first row offers to
 * start one through setStartCuringBarnBusiness, which creates the task and opens
 * BarnCheckActivity. Stage screens are started for result with request codes 1 to 4, and
 * onActivityResult advances the display from what they return, with code 4 resetting to no task.
 * onDestroy posts an OPENTASK event when this screen created a task.
 */
package com.alnetix.baketobacco.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.CuringBarnBusiness;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.StrUtil;
import com.alnetix.baketobacco.view.dialog.CommomDialog;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class CuringBarnBusinessActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Cached in onCreate before initView, which reads strings from it.
     */
    Resources resources;
    /**
     * Icon at index k+1 belongs to stage k; index 0 is only touched by the reset loop for step -1.
     */
    @BindViews({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5})
    List<ImageView> ivLists;
    /**
     * One status label per stage, in the same order as rlLists.
     */
    @BindViews({R.id.inspect_type_tv, R.id.fresh_tobacco_tv, R.id.pretend_tv, R.id.dry_smoke_tv})
    List<TextView> txtLists;
    /**
     * Rows for the four stages; a disabled row does not react to taps, so enabling rows is what
     * gates access to later stages.
     */
    @BindViews({R.id.inspect_rl, R.id.fresh_tobacco_rl, R.id.install_smoke_rl, R.id.smaze_rl})
    List<RelativeLayout> rlLists;

    /**
     * -1 means no active task, and 0 to 3 is the stage in progress. It is set from the query
     * reply, from task creation and from every returned result.
     */
    private int step = -1;
    private String userId;
    /**
     * Null until the query or task creation succeeds; it is passed to every stage screen.
     */
    private String taskId;
    public String bakeBaseNo;
    /**
     * Set to 1 only after this screen creates a task; onDestroy checks it.
     */
    private int open;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curing_barn_business);
        ButterKnife.bind(this);
        resources = getResources();
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText(resources.getString(R.string.gcgl));
        // Dismissed by either callback in initData, so the screen stays blocked until the query
        // answers.
        showProgress(resources.getString(R.string.jzz),false);
        // All rows start disabled and only the first is re-enabled, so before the reply only the
        // start/first-stage row can be tapped.
        for (int i=0;i<rlLists.size();i++){
            rlLists.get(i).setEnabled(false);
        }
        rlLists.get(0).setEnabled(true);
    }

    private void initData() {
        //获取传过来的烘烤基地编号
        Intent intent = getIntent();
        // getStringExtra returns null if the caller omitted the extra, and that null is sent
        // unchanged as the bakery value.
        bakeBaseNo = intent.getStringExtra("bakeBaseNo");
        userId = PreferenceUtil.getString(Config.Constant.USER_ID, "");

        Map<String, Object> vars = new HashMap<>();
        vars.put("bakery", bakeBaseNo);
        // The request is asynchronous; views are painted only inside the callbacks, after the
        // reply arrives.
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.TASK_QUERY, vars, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                Log.e(TAG, result);
                CuringBarnBusiness curingBarnBusiness = GsonUtil.GsonToBean(result, CuringBarnBusiness.class);
                // Only a code of "200" counts as success; any other code shows the server's
                // message and keeps the initView state.
                if (curingBarnBusiness.getCode().equals("200")) {
                    // A non-numeric step makes parseInt throw NumberFormatException, which leaves
                    // requestSuccess through its throws clause.
                    step = Integer.parseInt(curingBarnBusiness.getData().getStep());
                    taskId = curingBarnBusiness.getData().getTask();
                    // A reported step of 4 is folded into -1, the same state onActivityResult sets
                    // after the fourth screen returns code 4, so the first row offers a new task.
                    if (step == 4){
                        step = -1;
                    }
                    // With no task, every label shows wbj, every icon shows no_edit, and only the
                    // first row is enabled.
                    if (step == -1){
                        txtLists.get(0).setText(resources.getString(R.string.wbj));
                        txtLists.get(1).setText(resources.getString(R.string.wbj));
                        txtLists.get(2).setText(resources.getString(R.string.wbj));
                        txtLists.get(3).setText(resources.getString(R.string.wbj));
                        for (int i=0;i<txtLists.size();i++){
                            txtLists.get(i).setText(resources.getString(R.string.wbj));
                        }
                        for (int i=0;i<ivLists.size();i++){
                            ivLists.get(i).setImageResource(R.mipmap.no_edit);
                        }
                        rlLists.get(0).setEnabled(true);
                    }else {
                        // Each branch marks earlier stages wc in colorPrimary and the current
                        // stage bjz in deep_yellow. For step 2, labels 0 and 1 show wc, label 2
                        // shows bjz, icons 1 and 2 show ok, icon 3 shows edit_2, and rows 0 to 2
                        // are enabled.
                        if (step == 0){
                            txtLists.get(0).setText(resources.getString(R.string.bjz));
                            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.deep_yellow));
                            ivLists.get(1).setImageResource(R.mipmap.edit_2);
                            rlLists.get(0).setEnabled(true);
                        }if (step == 1){
                            txtLists.get(0).setText(resources.getString(R.string.wc));
                            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
                            ivLists.get(1).setImageResource(R.mipmap.ok);
                            txtLists.get(1).setText(resources.getString(R.string.bjz));
                            txtLists.get(1).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.deep_yellow));
                            ivLists.get(2).setImageResource(R.mipmap.edit_2);
                            rlLists.get(0).setEnabled(true);
                            rlLists.get(1).setEnabled(true);
                        }else if (step == 2){
                            txtLists.get(0).setText(resources.getString(R.string.wc));
                            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
                            ivLists.get(1).setImageResource(R.mipmap.ok);
                            txtLists.get(1).setText(resources.getString(R.string.wc));
                            txtLists.get(1).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
                            ivLists.get(2).setImageResource(R.mipmap.ok);
                            txtLists.get(2).setText(resources.getString(R.string.bjz));
                            txtLists.get(2).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.deep_yellow));
                            ivLists.get(3).setImageResource(R.mipmap.edit_2);
                            rlLists.get(0).setEnabled(true);
                            rlLists.get(1).setEnabled(true);
                            rlLists.get(2).setEnabled(true);
                        }else if (step == 3){
                            txtLists.get(0).setText(resources.getString(R.string.wc));
                            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
                            ivLists.get(1).setImageResource(R.mipmap.ok);
                            txtLists.get(1).setText(resources.getString(R.string.wc));
                            txtLists.get(1).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
                            ivLists.get(2).setImageResource(R.mipmap.ok);
                            txtLists.get(2).setText(resources.getString(R.string.wc));
                            txtLists.get(2).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
                            ivLists.get(3).setImageResource(R.mipmap.ok);
                            txtLists.get(3).setText(resources.getString(R.string.bjz));
                            txtLists.get(3).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.deep_yellow));
                            ivLists.get(4).setImageResource(R.mipmap.edit_2);
                            rlLists.get(0).setEnabled(true);
                            rlLists.get(1).setEnabled(true);
                            rlLists.get(2).setEnabled(true);
                            rlLists.get(3).setEnabled(true);
                        }

                    }
                }else {
                    // The progress was already dismissed, so the screen stays usable with only the
                    // first row enabled and step still -1.
                    showText(curingBarnBusiness.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Failure gives no message; step stays -1, so tapping the first row opens the
                // start-task dialog.
                dismissProgress();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.inspect_rl, R.id.fresh_tobacco_rl, R.id.install_smoke_rl, R.id.smaze_rl})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.inspect_rl:
                // Without a task, the first row asks for confirmation and, on confirm, creates the
                // task before any stage screen opens.
                if (step == -1) {
                    CommomDialog dialog = new CommomDialog(this, R.style.dialog, resources.getString(R.string.qrkqrwm),
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        showProgress(resources.getString(R.string.jzz), false);
                                        Date date = new Date(System.currentTimeMillis());
                                        // The year is the current year from the device clock
                                        // formatted as "yyyy", for example a four-digit string.
                                        setStartCuringBarnBusiness(bakeBaseNo, userId, "0",StrUtil.dateToString(date,"yyyy"));
                                    }
                                }
                            }).setTitle(resources.getString(R.string.ts));
                    dialog.show();
                } else {
                    // With a task, the first stage screen opens directly; its result comes back
                    // with request code 1.
                    Intent intent = new Intent(mContext, BarnCheckActivity.class);
                    intent.putExtra("taskId",taskId);
                    intent.putExtra("step", step);
                    startActivityForResult(intent,1);
                }
                break;
            case R.id.fresh_tobacco_rl:
                // Only the second stage screen also receives bakeBaseNo; request codes 2, 3 and 4
                // pair with the resultCode checks in onActivityResult.
                Intent  intent = new Intent(CuringBarnBusinessActivity.this, FreshShootActivity.class);
                intent.putExtra("taskId",taskId);
                intent.putExtra("step", step);
                intent.putExtra("bakeBaseNo",bakeBaseNo);
                startActivityForResult(intent,2);
                break;
            case R.id.install_smoke_rl:
                Intent intent2 = new Intent(CuringBarnBusinessActivity.this, InstallSmokeActivity.class);
                intent2.putExtra("taskId",taskId);
                intent2.putExtra("step", step);
                startActivityForResult(intent2,3);
                break;
            case R.id.smaze_rl:
                Intent intent3 = new Intent(CuringBarnBusinessActivity.this, SmazeManagementActivity.class);
                intent3.putExtra("taskId",taskId);
                intent3.putExtra("step", step);
                startActivityForResult(intent3,4);
                break;
        }
    }

    /**
     * 开始烘烤业务
     *
     * @param bakeBaseNo
     */
    private void setStartCuringBarnBusiness(String bakeBaseNo, String userId, String step, String year) {
        // Posts the bake base and year to the task creation service. On success it stores the new
        // task id and step, shows bjz on the first label when the step is 0, sets open and opens
        // BarnCheckActivity with request code 1.
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bakery", bakeBaseNo);
        hashMap.put("year", year);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.TASK_NEW, map, hashMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                dismissProgress();
                CuringBarnBusiness curingBarnBusiness = GsonUtil.GsonToBean(result, CuringBarnBusiness.class);
                // A non-"200" code shows the server message and leaves step at -1, so the user can
                // try again from the first row.
                if (curingBarnBusiness.getCode().equals("200")) {
                    taskId = curingBarnBusiness.getData().getTask();
                    // The field is qualified because the method parameter named step shadows it.
                    CuringBarnBusinessActivity.this.step = Integer.parseInt(curingBarnBusiness.getData().getStep());
                    Intent intent = new Intent(mContext, BarnCheckActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("step", CuringBarnBusinessActivity.this.step);
                    if (CuringBarnBusinessActivity.this.step == 0) {
                        txtLists.get(0).setText(resources.getString(R.string.bjz));
                        txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this, R.color.deep_yellow));

                    }
                    // Marks that this screen created the task, so onDestroy posts OPENTASK once.
                    open = 1;
                    startActivityForResult(intent, 1);

                } else {
                    showText(curingBarnBusiness.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Failure only removes the progress; taskId and step keep their earlier values.
                dismissProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data change nothing, not even step.
        if (data == null) {
            return;
        }
        // step is taken from any result that carries data, even when the codes below do not match;
        // a missing extra yields 0.
        step = data.getIntExtra("step", 0);
        // Each block runs only when the result code equals the request code. Code 1 marks stage 0
        // done, puts stage 1 in progress and enables row 1.
        if (requestCode == 1 && resultCode == 1){
            txtLists.get(0).setText(resources.getString(R.string.wc));
            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
            ivLists.get(1).setImageResource(R.mipmap.ok);
            txtLists.get(1).setText(resources.getString(R.string.bjz));
            txtLists.get(1).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.deep_yellow));
            ivLists.get(2).setImageResource(R.mipmap.edit_2);
            rlLists.get(1).setEnabled(true);
        }
        // Code 2 marks stages 0 and 1 done, puts stage 2 in progress and enables rows 1 and 2.
        if (requestCode == 2 && resultCode == 2){
            txtLists.get(0).setText(resources.getString(R.string.wc));
            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
            ivLists.get(1).setImageResource(R.mipmap.ok);
            txtLists.get(1).setText(resources.getString(R.string.wc));
            txtLists.get(1).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
            ivLists.get(2).setImageResource(R.mipmap.ok);
            txtLists.get(2).setText(resources.getString(R.string.bjz));
            txtLists.get(2).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.deep_yellow));
            ivLists.get(3).setImageResource(R.mipmap.edit_2);
            rlLists.get(1).setEnabled(true);
            rlLists.get(2).setEnabled(true);
        }
        // Code 3 marks stages 0 to 2 done, puts stage 3 in progress and enables rows 1 to 3.
        if (requestCode == 3 && resultCode == 3){
            txtLists.get(0).setText(resources.getString(R.string.wc));
            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
            ivLists.get(1).setImageResource(R.mipmap.ok);
            txtLists.get(1).setText(resources.getString(R.string.wc));
            txtLists.get(1).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
            ivLists.get(2).setImageResource(R.mipmap.ok);
            txtLists.get(2).setText(resources.getString(R.string.wc));
            txtLists.get(2).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.colorPrimary));
            ivLists.get(3).setImageResource(R.mipmap.ok);
            txtLists.get(3).setText(resources.getString(R.string.bjz));
            txtLists.get(3).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.deep_yellow));
            ivLists.get(4).setImageResource(R.mipmap.edit_2);
            rlLists.get(1).setEnabled(true);
            rlLists.get(2).setEnabled(true);
            rlLists.get(3).setEnabled(true);
        }
        // Code 4 ends the task: step returns to -1, labels show wbj in black, icons 1 to 4 show
        // no_edit, and rows 1 to 3 are disabled. Row 0 stays enabled so a new task can be started.
        if (requestCode == 4 && resultCode == 4){
            step = -1;
            txtLists.get(0).setText(resources.getString(R.string.wbj));
            txtLists.get(0).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.black));
            ivLists.get(1).setImageResource(R.mipmap.no_edit);
            txtLists.get(1).setText(resources.getString(R.string.wbj));
            txtLists.get(1).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.black));
            ivLists.get(2).setImageResource(R.mipmap.no_edit);
            txtLists.get(2).setText(resources.getString(R.string.wbj));
            txtLists.get(2).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.black));
            ivLists.get(3).setImageResource(R.mipmap.no_edit);
            txtLists.get(3).setText(resources.getString(R.string.wbj));
            txtLists.get(3).setTextColor(ContextCompat.getColor(CuringBarnBusinessActivity.this,R.color.black));
            ivLists.get(4).setImageResource(R.mipmap.no_edit);
            rlLists.get(1).setEnabled(false);
            rlLists.get(2).setEnabled(false);
            rlLists.get(3).setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // open is cleared before posting, so the OPENTASK event goes out at most once for each
        // task this screen created.
        if (open == 1) {
            open = 0;
            EventBus.getDefault().post(new EventModel(EventType.OPENTASK, ""));
        }
    }
}

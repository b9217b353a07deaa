/*
 * Shows the user's bake-room groups in a pull-to-refresh list and overlays live readings on each
 * room. initData loads the groups from one request, and initImmediate fills in realtime values
 * from a second request keyed on room serial numbers. listData is the shared model: initData
 * replaces its contents, initImmediate patches its rooms in place, and the dialog actions either
 * edit it locally or reload it. A background TimeThread ticks the main-thread MyHandler to repeat
 * the realtime query until onDestroy stops it. Camera permission is checked before the scanner
 * opens to add a device to a group.
 */
package com.alnetix.baketobacco.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alnetix.baketobacco.Interface.OnChildClickListener;
import com.alnetix.baketobacco.Interface.OnGroupClickListener;
import com.alnetix.baketobacco.MainActivity;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.BakeDetailsActivity;
import com.alnetix.baketobacco.activity.CaptureActivity;
import com.alnetix.baketobacco.adapter.HomeAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.CommonResponse;
import com.alnetix.baketobacco.entity.HomeList;
import com.alnetix.baketobacco.entity.RoomListInfo;
import com.alnetix.baketobacco.event.EventModel;
import com.alnetix.baketobacco.event.EventType;
import com.alnetix.baketobacco.fragment.base.BaseFragment;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.NetworkUtil;
import com.alnetix.baketobacco.utils.PermissionUtils;
import com.alnetix.baketobacco.utils.PreferenceUtil;
import com.alnetix.baketobacco.utils.ToastUtils;
import com.alnetix.baketobacco.view.dialog.CommomDialog;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的烘房页面
 */
public class MyBindingFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_err)
    TextView tvErr;
    /**
     * Holds the item labels of the last action dialog opened. editGroup and editChild both
     * overwrite it, and their click handlers read it back by index, so a handler compares against
     * whichever array was built most recently.
     */
    String[] strs = null;
    /**
     * Cached in initView and read by the network callbacks and dialogs to fetch labels and
     * messages.
     */
    Resources resources;
    private HomeAdapter adapter;
    /**
     * Emptied and refilled with clear/addAll instead of being reassigned. The reference handed to
     * adapter.setData therefore stays the same list that every other method indexes into and
     * edits.
     */
    private List<HomeList.DataDTO> listData = new ArrayList<>();
    /**
     * Group index saved by editGroup before the permission flow starts, because the permission
     * callbacks that end in startCaptureActivity carry no position of their own.
     */
    private int mCurrentPosition = 0;
    /**
     * Default MMKV store; initData writes the raw JSON of each successful list response under
     * Config.Constant.BINDING_LIST.
     */
    private MMKV kv = MMKV.defaultMMKV();
    /**
     * The only permission checked before scanning; the same array is passed back into the result
     * check.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    /**
     * Matched in onRequestPermissionsResult so that only results for this camera request are acted
     * on.
     */
    private final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * The what-code TimeThread sends and MyHandler answers; onDestroy also uses it to purge queued
     * ticks.
     */
    public static final int MSG_ONE = 1;
    private TimeThread timeThread;
    private MyHandler myHandler;
    /**
     * Group names for the switch dialog, rebuilt on every switchGroups call, so row i always
     * matches listData index i.
     */
    private String[] groups;
    /**
     * Written on the main thread by onDestroy and read by the TimeThread loop; volatile makes that
     * write visible to the loop.
     */
    private volatile boolean isDestroyed = false;

    @Override
    public int onCreateResource() {
        return R.layout.fragment_my_binding;
    }

    @Override
    public void initView(Bundle bundle) {
        resources = getResources();
        refreshLayout.setHeaderView(new ProgressLayout(getContext()));
        // Only pull-down refresh is used: no over-scroll header, a floating header, and load-more
        // turned off.
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.startRefresh();
        adapter = new HomeAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // initEvent registers click listeners on adapter, so it has to run after the adapter is
        // created just above.
        initEvent();
        // Handler() with no arguments binds to the current thread's Looper, so ticks are handled
        // on the thread running initView. It is created before the thread starts so the first send
        // already has a target.
        myHandler = new MyHandler();
        timeThread = new TimeThread();
        timeThread.start();
    }

    /**
     * Posts groupType "1" to GROUP_ROOM_LIST. On code "200" it caches the JSON, replaces listData,
     * rebinds the adapter and calls initImmediate, so new rooms get live values at once instead of
     * after the next tick. Any other code shows the server message and keeps the old list. On
     * failure the list is emptied and tvErr is shown; its text is set only when no network is
     * available, otherwise it keeps its current text.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupType", "1");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.GROUP_ROOM_LIST, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, "GROUP_ROOM_LIST" + result);
                // Stopped before parsing, so the spinner ends even if the response fails to parse.
                refreshLayout.finishRefreshing();
                HomeList homeList = GsonUtil.GsonToBean(result, HomeList.class);
                if (homeList.getCode().equals("200")) {
                    kv.encode(Config.Constant.BINDING_LIST, result);
                    listData.clear();
                    listData.addAll(homeList.getData());
                    adapter.setData(listData);
                    initImmediate();
                } else {
                    showText(homeList.getMsg());
                }
                // Hidden after any parsed response, including non-200 ones that left the old list
                // in place.
                tvErr.setVisibility(View.INVISIBLE);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                refreshLayout.finishRefreshing();
                listData.clear();
                adapter.notifyDataSetChanged();
                tvErr.setVisibility(View.VISIBLE);
                if( !NetworkUtil.isNetworkAvailable(getContext())){
                    tvErr.setText(getContext().getString(R.string.dqwwlky));
                }
            }
        });
    }

    /**
     * 获取实时数据
     */
    private void initImmediate() {
        List<String> list = new ArrayList<>();
        for (int m = 0; m < listData.size(); m++) {
            List<HomeList.DataDTO.ListDTO> rooms = listData.get(m).getList();
            // Groups whose room list is null contribute no serial numbers and are skipped without
            // error.
            for (int n = 0; rooms != null && n < rooms.size(); n++) {
                list.add(rooms.get(n).getSerialNo());
            }
        }
        if (list.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "bind");
            map.put("area", "");
            map.put("areaType", "");
            map.put("factory", "");
            map.put("serialNo", list);
            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.REALTIME_QUERY, map, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    RoomListInfo data = GsonUtil.GsonToBean(result, RoomListInfo.class);
                    List<RoomListInfo.NewRoomListInfo> realtimeList = data.getData().getList();
                    if( realtimeList != null ) {
                        for (int m = 0; m < listData.size(); m++) {
                            List<HomeList.DataDTO.ListDTO> rooms = listData.get(m).getList();
                            for (int n = 0; rooms != null && n < rooms.size(); n++) {
                                for (int k = 0; k < realtimeList.size(); k++) {
                                    // The inner loop does not stop at the first match, so if two
                                    // realtime items share an idTBI, the later one's values are
                                    // the ones left on the room.
                                    if (rooms.get(n).getSmokeBaseNo().equals(realtimeList.get(k).getIdTBI())) {
                                        rooms.get(n).setBakeRunning(realtimeList.get(k).getBakeRunning());
                                        rooms.get(n).setBakePhase(realtimeList.get(k).getBakePhase());
                                        rooms.get(n).setTargetWetTemp(realtimeList.get(k).getTargetWetTemp());
                                        rooms.get(n).setTargetDryTemp(realtimeList.get(k).getTargetDryTemp());
                                        rooms.get(n).setLastTime(realtimeList.get(k).getLastUpdateTime());
                                        // BakeShed decides which pair of readings is shown: "0"
                                        // copies upwet/updry; any other value, for example "1",
                                        // copies downwet/downdry.
                                        if (realtimeList.get(k).getBakeShed().equals("0")) {
                                            rooms.get(n).setWet(realtimeList.get(k).getUpwet());
                                            rooms.get(n).setDry(realtimeList.get(k).getUpdry());
                                        } else {
                                            rooms.get(n).setWet(realtimeList.get(k).getDownwet());
                                            rooms.get(n).setDry(realtimeList.get(k).getDowndry());
                                        }
                                    }
                                }
                            }
                        }
                        // Rows are redrawn only when the response carried a list; a null list
                        // leaves the adapter untouched.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void requestFailure(Request request, IOException e) {
                }
            });
        }
    }

    /**
     * Pull-down refresh reloads through initData, and a group header tap opens editGroup. A room
     * tap is routed by clickPosition: 1 opens details, 2 asks to unbind, and any other value opens
     * editChild.
     */
    private void initEvent() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        adapter.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public void onGroupItemClick(View view, int position) {
                editGroup(position);
            }
        });
        adapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int groupPosition, int childPosition, int clickPosition) {
                if (clickPosition == 1) {
                    Intent intent = new Intent(getActivity(), BakeDetailsActivity.class);
                    // The details screen gets serialNo, localRoomNo, smokeBaseNo as "bakeBaseNo",
                    // the group's id and type "bind", all read from the tapped room.
                    intent.putExtra("serialNo", listData.get(groupPosition).getList().get(childPosition).getSerialNo());
                    intent.putExtra("localRoomNo", listData.get(groupPosition).getList().get(childPosition).getLocalRoomNo());
                    intent.putExtra("bakeBaseNo", listData.get(groupPosition).getList().get(childPosition).getSmokeBaseNo());
                    intent.putExtra("groupId", listData.get(groupPosition).getGroupId());
                    intent.putExtra("type", "bind");
                    startActivity(intent);
                } else if (clickPosition == 2) {
                    new CommomDialog(getActivity(), R.style.dialog, resources.getString(R.string.qrscjb), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Positions are captured when the dialog opens, and the room's
                                // fields are read from listData again when the user confirms.
                                deleteData(groupPosition,childPosition,listData.get(groupPosition).getList().get(childPosition).getSerialNo(), listData.get(groupPosition).getGroupId(), PreferenceUtil.getString(Config.Constant.USER_ID, ""),listData.get(groupPosition).getList().get(childPosition).getSmokeBaseNo());
                            }
                        }
                    }).setTitle(resources.getString(R.string.scts)).show();
                } else {
                    editChild(groupPosition, childPosition);
                }
            }
        });
    }

    /**
     * Sends serialNo, the base number as "bakeries" and groupId to UNBIND_BAKERY. Both callbacks
     * cast the host to MainActivity, so this fragment must live in that activity. Success needs
     * code "200" and state "1"; the room is then removed locally by childPosition and an UNTIE
     * event is posted, which is one of the types onEventMainThread answers with initData.
     */
    private void deleteData(int groupPosition, int childPosition, String serialNo, String groupId,String userId,String baseNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("bakeries", baseNo);
        map.put("groupId", groupId);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.UNBIND_BAKERY, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                ((MainActivity) getActivity()).dismissProgress();
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (commonResponse.getCode().equals("200") && commonResponse.getData().getState().equals("1")) {
                    listData.get(groupPosition).getList().remove(childPosition);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventModel(EventType.UNTIE, ""));
                } else {
                    showText(commonResponse.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                ((MainActivity) getActivity()).dismissProgress();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    private void editGroup(int position) {
        // A group whose name equals the R.string.mrbdz label gets only the R.string.tjsb item.
        // Every other group also gets the xgzmc and scfz items.
        if (listData.get(position).getGroupName().equals(resources.getString(R.string.mrbdz))) {
            strs = new String[]{resources.getString(R.string.tjsb)};
        } else {
            strs = new String[]{resources.getString(R.string.xgzmc), resources.getString(R.string.scfz), resources.getString(R.string.tjsb)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(strs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is matched by label text rather than by index, so the same branches
                // serve both the one-item and the three-item arrays.
                if (strs[which].equals(resources.getString(R.string.xgzmc))) {
                    updateGroup(position);
                } else if (strs[which].equals(resources.getString(R.string.scfz))) {
                    // Deletion is refused while the group still holds rooms. The confirm dialog
                    // and postDeteleGroup are reached only when the room list is null or empty.
                    if( listData.get(position).getList() != null && listData.get(position).getList().size() > 0 ) {
                        showLongText("当前分组还有自控仪，请先切换到其他分组或解绑后重试");
                        return;
                    }
                    new CommomDialog(getActivity(), R.style.dialog, resources.getString(R.string.sure_to_delete_group), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                postDeteleGroup(position);
                            }
                        }
                    }).setTitle(resources.getString(R.string.scts)).show();
                } else if (strs[which].equals(resources.getString(R.string.tjsb))) {
                    mCurrentPosition = position;
                    requestPermission();
                }
            }
        });
        builder.show();
    }

    /**
     * Already granted opens the scanner straight away. A plain refusal first shows an explanation
     * dialog and then asks again; the don't-ask state asks directly. Using the fragment's own
     * requestPermissions routes the answer to this fragment's onRequestPermissionsResult.
     */
    private void requestPermission() {
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                startCaptureActivity();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                PermissionUtils.showExplainDialog(
                        getActivity(),
                        "此功能需要获取相机权限,请点击允许授权",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(PERMISSIONS,
                                        REQUEST_CODE_PERMISSIONS);
                            }
                        });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                requestPermissions(PERMISSIONS,
                        REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull  String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            PermissionUtils.onRequestMorePermissionsResult(getActivity(),
                    PERMISSIONS,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            startCaptureActivity();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ToastUtils.showLong("此功能需要获取相机权限,请点击允许授权");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            PermissionUtils.showToAppSettingDialog(
                                    getActivity(),
                                    "此功能需要获取相机权限，点击前往，将跳转到应用的设置界面，请开启应用的相机权限");
                        }
                    });
        }
    }

    /**
     * 打开扫描界面扫描条形码或二维码
     */
    private void startCaptureActivity() {
        // Opens the scanner in BINDING mode for the group saved in mCurrentPosition by editGroup.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra(Config.Constant.TYPE, Config.Constant.BINDING);
        intent.putExtra("groupId", listData.get(mCurrentPosition).getGroupId());
        startActivity(intent);
    }

    private void editChild(int groupPosition, int childPosition) {
            // Overwrites the shared strs with a one-item array; the click handler below matches
            // the choice by label text, as editGroup does.
            strs = new String[]{resources.getString(R.string.switch_groups)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(strs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (strs[which].equals(resources.getString(R.string.modify_factory_name))) {
                    modifyFactoryName(groupPosition, childPosition);
                } else if (strs[which].equals(resources.getString(R.string.switch_groups))) {
                    switchGroups(groupPosition, childPosition);
                }
            }
        });
        builder.show();
    }

    /**
     * 切换分组
     */
    private void switchGroups(int groupPosition, int childPosition) {
        // The list of choices includes the room's own group, and row indexes line up with
        // listData.
        groups = new String[listData.size()];
        for (int i = 0; i < listData.size(); i++) {
            groups[i] = listData.get(i).getGroupName();
        }
        // A room can only be moved when there are at least two groups. For example, with three
        // groups a dialog opens with no row preselected; with one group only a toast is shown.
        if (groups.length > 1) {
            // One listener serves both the rows and the confirm button, so the row picked is kept
            // in its index field until confirm is pressed.
            ButtonOnClick buttonOnClick = new ButtonOnClick(-1,groupPosition,childPosition);
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.xzfz)
                    .setSingleChoiceItems(groups, -1, buttonOnClick)
                    .setPositiveButton(getResources().getString(R.string.sure), buttonOnClick)
                    .show();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.no_group_can_be_switched), Toast.LENGTH_SHORT).show();
        }
    }
    private class ButtonOnClick implements DialogInterface.OnClickListener {
        /**
         * Starts at -1, meaning no row picked yet, and is updated on each row tap.
         */
        private int index;
        private int groupPosition;
        private int childPosition;

        public ButtonOnClick(int index,int groupPosition,int childPosition) {
            this.index = index;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Single-choice rows report their index, zero or more, while dialog buttons report
            // negative constants, so this split tells a row tap from the confirm button. Confirming
            // with no group picked (index still -1) moves nothing.
            if (which >= 0) {
                index = which;
            }else if (which == DialogInterface.BUTTON_POSITIVE && index >= 0) {
                postSwitchGroups(groupPosition,childPosition,index);
            }
        }
    }

    /**
     * Sends the room's current groupId, its serialNo and the picked group's id as newGroupId. On
     * code "200" with state "1" the whole list is reloaded through initData rather than moving the
     * room locally, since two groups change at once.
     */
    private void postSwitchGroups(int groupPosition, int childPosition, int selectPosition ) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", listData.get(groupPosition).getGroupId());
        map.put("serialNo", listData.get(groupPosition).getList().get(childPosition).getSerialNo());
        map.put("newGroupId", listData.get(selectPosition).getGroupId());
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.SWITCH_GROUP, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG,result);
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (commonResponse.getCode().equals("200") && commonResponse.getData().getState().equals("1")) {
                    initData();
                } else {
                    showText(commonResponse.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                if( e != null ) {
                    e.printStackTrace();
                }
                showText(getResources().getString(R.string.modification_failed));
            }
        });
    }
    /**
     * 新增分组
     */
    private void addGroup() {
        // Rejects an empty name and any name exactly equal (case-sensitive) to an existing group's
        // name. Because AlertDialog buttons dismiss the dialog, a rejected name still closes it
        // and the user has to start again.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(resources.getString(R.string.xjfz));
        View view = View.inflate(getActivity(), R.layout.input_view, null);
        EditText etName = view.findViewById(R.id.et_name);
        builder.setView(view);
        builder.setPositiveButton(resources.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showText(resources.getString(R.string.qsrzmc));
                    return;
                }
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getGroupName().equals(etName.getText().toString())) {
                        showText(resources.getString(R.string.zdmcbncf));
                        return;
                    }
                }
                postAddGroup(etName.getText().toString());
            }
        }).setNegativeButton(resources.getString(R.string.cancel), null).show();
    }

    /**
     * Sends the name with fixed fields type "1", isDefault "2" and groupCapacity "50". On code
     * "200" with state "1" the list is reloaded rather than adding the group locally, so listData
     * holds the server's copy including its groupId.
     */
    private void postAddGroup(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("type", "1");
        map.put("isDefault", "2");
        map.put("groupCapacity", "50");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.ADD_GROUP, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (commonResponse.getCode().equals("200")) {
                    if (commonResponse.getData().getState().equals("1")) {
                        initData();
                    } else {
                        showText(commonResponse.getMsg());
                    }
                } else {
                    showText(commonResponse.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                e.printStackTrace();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * 修改分组
     */
    private void updateGroup(int position) {
        // The field starts with the current name, and the duplicate check covers every group
        // including this one. Submitting the name unchanged is therefore rejected as a duplicate.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(resources.getString(R.string.xgzmc));
        View view = View.inflate(getActivity(), R.layout.input_view, null);
        EditText etName = view.findViewById(R.id.et_name);
        etName.setText(listData.get(position).getGroupName());
        builder.setView(view);
        builder.setPositiveButton(resources.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showText(resources.getString(R.string.qsrzmc));
                    return;
                }

                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getGroupName().equals(etName.getText().toString())) {
                        showText(resources.getString(R.string.zdmcbncf));
                        return;
                    }
                }

                postEditGroupName(etName.getText().toString(), position);
            }
        }).setNegativeButton(resources.getString(R.string.cancel), null).show();
    }

    /**
     * 修改烟厂名称
     */
    private void modifyFactoryName(int groupPosition, int childPosition) {
        // The field starts with the room's current factory name. An empty entry is rejected, as is
        // an entry equal to that current name; anything else goes to postEditFactoryName.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(resources.getString(R.string.modify_factory_name));
        View view = View.inflate(getActivity(), R.layout.input_view, null);
        EditText etName = view.findViewById(R.id.et_name);
        etName.setHint(R.string.please_input_factory_name);
        etName.setText(listData.get(groupPosition).getList().get(childPosition).getFactoryName());
        builder.setView(view);
        builder.setPositiveButton(resources.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    showText(resources.getString(R.string.please_input_factory_name));
                    return;
                }

                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(groupPosition).getList().get(childPosition).getFactoryName().equals(etName.getText().toString())) {
                        showText(resources.getString(R.string.factory_name_cannot_be_duplicate));
                        return;
                    }
                }

                postEditFactoryName(etName.getText().toString(), groupPosition, childPosition);
            }
        }).setNegativeButton(resources.getString(R.string.cancel), null).show();
    }

    private void postEditFactoryName(String factoryName, int groupPosition, int childPosition) {
    }

    /**
     * 修改分组名称
     */
    private void postEditGroupName(String name, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", listData.get(position).getGroupId());
        map.put("groupName", name);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.UPDATE_GROUP_NAME, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (commonResponse.getCode().equals("200") && commonResponse.getData().getState().equals("1")) {
                    listData.get(position).setGroupName(name);
                    adapter.notifyDataSetChanged();
                } else {
                    showText(commonResponse.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                e.printStackTrace();
                showText(resources.getString(R.string.modification_failed));
            }
        });
    }

    /**
     * 删除分组
     */
    private void postDeteleGroup(int position) {
        // On success the group is removed from listData by the position captured when its dialog
        // opened, and the rows are redrawn without a reload.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", listData.get(position).getGroupId());
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.DELETE_GROUP, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse commonResponse = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (commonResponse.getCode().equals("200") && commonResponse.getData().getState().equals("1")) {
                    listData.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    showText(commonResponse.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                e.printStackTrace();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event.getEventType() == EventType.BIND) {
            initData();
        } else if (event.getEventType() == EventType.UNTIE) {
            initData();
        } else if (event.getEventType() == EventType.REFRESH){
            initData();
        } else if (event.getEventType() == EventType.ADD_BIND_GROUP) {
            addGroup();
        }
    }

    /**
     * Wakes every Config.Constant.TIME_30 and posts MSG_ONE to myHandler. onDestroy sets
     * isDestroyed, interrupts the sleep and drops a queued MSG_ONE, so the loop ends there.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            // Each pass sleeps before sending, so the first tick arrives one
            // Config.Constant.TIME_30 after start. The realtime query right after loading comes
            // from initData itself.
            super.run();
            do {
                try {
                    Thread.sleep(Config.Constant.TIME_30);
                    Message msg = new Message();
                    msg.what = MSG_ONE;
                    myHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!isDestroyed);
        }
    }

    /**
     * Receives the periodic tick and runs the realtime query here on the main thread, where
     * listData is cleared and refilled; only the request itself runs in the background.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_ONE triggers work; any other what-code is ignored.
            switch (msg.what) {
                case MSG_ONE:
                    initImmediate();
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the TimeThread loop at once and drops the tick it may have queued.
        isDestroyed = true;
        // The flag is set before the interrupt, so the woken thread skips the send, reaches the
        // while check, finds it true and exits. Interrupting first could let the loop start
        // another full sleep.
        timeThread.interrupt();
        myHandler.removeMessages(MSG_ONE);
    }
}

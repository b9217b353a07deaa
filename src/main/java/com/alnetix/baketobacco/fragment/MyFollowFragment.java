/*
 * Shows the user's followed bakery rooms in groups, refreshes their live readings on a timer, and
 * lets the user manage both groups and rooms. initData loads the group list, caches the raw JSON
 * in MMKV, and refills listData. initImmediate then asks for live readings for every serial number
 * and merges them into the child rows. TimeThread posts MSG_ONE every TIME_30 so MyHandler repeats
 * that merge, and onDestroy stops the thread. Dialog and event handlers index into listData by
 * position; each edit either changes listData after a "200" reply or reloads it through initData.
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

public class MyFollowFragment extends BaseFragment {

    /**
     * Message code that TimeThread sends and MyHandler acts on; onDestroy removes any still
     * queued.
     */
    public static final int MSG_ONE = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_err)
    TextView tvErr;
    /**
     * Filled in initView; the dialog handlers compare menu labels against strings read from it.
     */
    Resources resources;
    /**
     * Shared by editGroup and editChild. Their click handlers read strs[which] when the user taps,
     * not a local copy, so this field must still hold the menu that is on screen.
     */
    String[] strs = null;
    private HomeAdapter adapter;
    /**
     * Rows shown by the adapter, one entry per group with its child rooms. It is edited in place
     * and followed by notifyDataSetChanged, so the group and child positions from click callbacks
     * index straight into it.
     */
    private List<HomeList.DataDTO> listData = new ArrayList<>();
    /**
     * Group names for the switch-group chooser, rebuilt from listData each time switchGroups runs.
     */
    private String[] groups;
    private TimeThread timeThread;
    /**
     * The only write is of the unparsed group-list response under FOLLOW_LIST in initData.
     */
    private MMKV kv = MMKV.defaultMMKV();
    /**
     * Group picked for "add device". It is kept here because startCaptureActivity runs later from
     * permission callbacks that carry no position.
     */
    private int mCurrentPosition = 0;

    private MyHandler myHandler;
    //所需要申请的权限数组
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    /**
     * onRequestPermissionsResult ignores results for any other request code.
     */
    private final int REQUEST_CODE_PERMISSIONS = 1;//权限请求码

    @Override
    public int onCreateResource() {
        return R.layout.fragment_my_follow;
    }

    /**
     * Sets up the pull-to-refresh header, list and listeners, then starts the live-data timer.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        resources = getResources();
        refreshLayout.setHeaderView(new ProgressLayout(getContext()));
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setFloatRefresh(true);
        // Load-more is off, so the onLoadMore override below adds nothing beyond the adapter
        // default.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.startRefresh();
        // The adapter must exist before initEvent, because initEvent registers the group and child
        // click listeners on it.
        adapter = new HomeAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initEvent();
        // The handler is created before the thread starts, since TimeThread.run sends to myHandler
        // after its first sleep.
        myHandler = new MyHandler();
        timeThread = new TimeThread();
        timeThread.start();

    }

    /**
     * Posts groupType "2" to fetch the followed groups. If the code is "200", it caches the raw
     * result, swaps the rows and starts a live-data query; otherwise it shows the server message.
     * On a transport failure it empties the list and shows the error view.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupType", "2");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.GROUP_ROOM_LIST, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                // Called before parsing, so the spinner stops even if the parse below throws.
                refreshLayout.finishRefreshing();
                HomeList homeList = GsonUtil.GsonToBean(result, HomeList.class);
                if (homeList.getCode().equals("200")) {
                    // The whole response string is cached, not the parsed list.
                    kv.encode(Config.Constant.FOLLOW_LIST, result);
                    // clear plus addAll keeps the same list object, so positions and the adapter
                    // keep pointing at listData.
                    listData.clear();
                    listData.addAll(homeList.getData());
                    adapter.setData(listData);
                    initImmediate();
                } else {
                    showText(homeList.getMsg());
                }
                // Hidden after both the "200" and non-"200" branches; only requestFailure shows
                // it.
                tvErr.setVisibility(View.INVISIBLE);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                refreshLayout.finishRefreshing();
                listData.clear();
                adapter.notifyDataSetChanged();
                // The message is replaced only when no network is found; otherwise tvErr keeps
                // whatever text it already had.
                tvErr.setVisibility(View.VISIBLE);
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    tvErr.setText(getContext().getString(R.string.dqwwlky));
                }
            }
        });
    }

    /**
     * Collects every non-empty child serial number across all groups, skipping groups whose list
     * is null. Example: group A with serials "S1" and "", and group B with a null list, gives
     * ["S1"]. If nothing is collected, no request is sent.
     */
    private void initImmediate() {
        List<String> serialList = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            List<HomeList.DataDTO.ListDTO> list = listData.get(i).getList();
            for (int j = 0; list != null && j < list.size(); j++) {
                if (!list.get(j).getSerialNo().isEmpty()) {
                    serialList.add(list.get(j).getSerialNo());
                }
            }
        }
        if (serialList.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            // Area, area type and factory are sent blank; only the serial list narrows the query.
            map.put("type", "follow");
            map.put("area", "");
            map.put("areaType", "");
            map.put("factory", "");
            map.put("serialNo", serialList);
            NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.REALTIME_QUERY, map, new NetRequest.DataCallBack() {
                @Override
                public void requestSuccess(String result) throws Exception {
                    // For each child, every returned entry with the same serial overwrites its
                    // running state, phase, target temperatures, last update time and readings. If
                    // two entries share a serial, the later one wins. The work grows with groups ×
                    // children × returned entries.
                    List<RoomListInfo.NewRoomListInfo> list = GsonUtil.GsonToBean(result, RoomListInfo.class).getData().getList();
                    for (int i = 0; i < listData.size(); i++) {
                        List<HomeList.DataDTO.ListDTO> childList = listData.get(i).getList();
                        for (int j = 0; childList != null && j < childList.size(); j++) {
                            for (int k = 0; k < list.size(); k++) {
                                if (childList.get(j).getSerialNo().equals(list.get(k).getSerialNo())) {
                                    childList.get(j).setBakeRunning(list.get(k).getBakeRunning());
                                    childList.get(j).setBakePhase(list.get(k).getBakePhase());
                                    childList.get(j).setTargetWetTemp(list.get(k).getTargetWetTemp());
                                    childList.get(j).setTargetDryTemp(list.get(k).getTargetDryTemp());
                                    childList.get(j).setLastTime(list.get(k).getLastUpdateTime());
                                    // A bakeShed of "0" takes the Upwet/Updry pair; any other
                                    // value takes Downwet/Downdry.
                                    if (list.get(k).getBakeShed().equals("0")) {
                                        childList.get(j).setWet(list.get(k).getUpwet());
                                        childList.get(j).setDry(list.get(k).getUpdry());
                                    } else {
                                        childList.get(j).setWet(list.get(k).getDownwet());
                                        childList.get(j).setDry(list.get(k).getDowndry());
                                    }
                                }
                            }
                        }
                    }
                    // One refresh after all merges, instead of one per matched child.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(Request request, IOException e) {

                }
            });
        }
    }

    /**
     * Wires the pull-to-refresh listener to initData, group clicks to the group menu, and child
     * clicks to one of three actions chosen by tag.
     */
    private void initEvent() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull reloads the full group list, which in turn starts a fresh live-data
                // query.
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
            public void onChildClick(View view, int groupPosition, int childPosition, int tag) {
                // Tag 1 opens details, tag 2 asks to unfollow, and any other tag opens the
                // switch-group menu.
                if (tag == 1) {
                    // Passes the child's serial, local room number and base number, the group id,
                    // and the factory name to the detail screen.
                    Intent intent = new Intent(getActivity(), BakeDetailsActivity.class);
                    intent.putExtra("serialNo", listData.get(groupPosition).getList().get(childPosition).getSerialNo());
                    intent.putExtra("localRoomNo", listData.get(groupPosition).getList().get(childPosition).getLocalRoomNo());
                    intent.putExtra("bakeBaseNo", listData.get(groupPosition).getList().get(childPosition).getSmokeBaseNo());
                    intent.putExtra("groupId", listData.get(groupPosition).getGroupId());
                    intent.putExtra("factoryName", listData.get(groupPosition).getList().get(childPosition).getFactoryName());
                    intent.putExtra("type", "follow");
                    startActivity(intent);
                } else if (tag == 2) {
                    CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog, resources.getString(R.string.qrscgz), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The child's serial and base number are read again when the user
                                // confirms, using the positions captured when the dialog opened.
                                deleteData(groupPosition, childPosition, listData.get(groupPosition).getList().get(childPosition).getSerialNo(), listData.get(groupPosition).getList().get(childPosition).getSmokeBaseNo(), PreferenceUtil.getString(Config.Constant.USER_ID, ""));
                            }
                        }
                    }).setTitle(resources.getString(R.string.scts));
                    dialog.show();
                } else {
                    editChild(groupPosition, childPosition);
                }
            }
        });
    }

    /**
     * Posts the serial, the base number as "bakeries", and the group id read from listData at call
     * time. On "200" it removes just that child locally instead of reloading, so the other rows
     * keep their live readings.
     */
    private void deleteData(final int groupPosition, final int childPosition, String serialNo, String bakeries, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("bakeries", bakeries);
        map.put("groupId", listData.get(groupPosition).getGroupId());
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.UNFOLLOW_BAKERY, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (response.getCode().equals("200")) {
                    // Removing by index shifts later children up by one. The adapter refresh right
                    // after keeps the display in step with listData.
                    listData.get(groupPosition).getList().remove(childPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    showText(response.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * A group whose name equals the mrgzz string gets only the tjsb entry; every other group gets
     * three entries. The handler dispatches by comparing the tapped label, not its index, so both
     * menu shapes share one listener.
     */
    private void editGroup(final int position) {
        if (listData.get(position).getGroupName().equals(resources.getString(R.string.mrgzz))) {
            strs = new String[]{
                    resources.getString(R.string.tjsb)
            };
        } else {
            strs = new String[]{
                    resources.getString(R.string.xgzmc),
                    resources.getString(R.string.scfz),
                    resources.getString(R.string.tjsb)
            };
        }
        //创建对话框构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(strs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (strs[which].equals(resources.getString(R.string.xgzmc))) {
                    updateGroup(position);
                } else if (strs[which].equals(resources.getString(R.string.scfz))) {
                    postDeteleGroup(position);
                } else if (strs[which].equals(resources.getString(R.string.tjsb))) {
                    // Saved before the permission flow, since its callbacks can arrive after this
                    // dialog has closed.
                    mCurrentPosition = position;
                    requestPermission();
                }
            }
        });
        //显示对话框
        builder.show();
    }

    /**
     * Has permission: the scanner opens at once. Refused before: an explanation dialog asks again
     * when the user taps it. Refused with "don't ask": the system request is made directly.
     */
    private void requestPermission() {
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                startCaptureActivity();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                PermissionUtils.showExplainDialog(getActivity(), "此功能需要获取相机权限,请点击允许授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        requestPermissions(PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                requestPermissions(PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * Handles only REQUEST_CODE_PERMISSIONS. Granted opens the scanner, refused shows a long
     * toast, and refused-for-good offers a jump to the app settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            PermissionUtils.onRequestMorePermissionsResult(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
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
                    PermissionUtils.showToAppSettingDialog(getActivity(), "此功能需要获取相机权限，点击前往，将跳转到应用的设置界面，请开启应用的相机权限");

                }
            });
        }
    }

    /**
     * Opens the scanner in FOLLOW mode, tagged with the group id stored in mCurrentPosition.
     */
    private void startCaptureActivity() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra(Config.Constant.TYPE, Config.Constant.FOLLOW);
        intent.putExtra("groupId", listData.get(mCurrentPosition).getGroupId());
        startActivity(intent);
    }

    /**
     * A one-entry menu; its listener still matches by label, as editGroup does, to pick the
     * action.
     */
    private void editChild(final int groupPosition, final int childPosition) {
        strs = new String[]{
                resources.getString(R.string.switch_groups)
        };
        //创建对话框构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(strs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (strs[which].equals(resources.getString(R.string.switch_groups))) {
                    switchGroups(groupPosition, childPosition);
                }
            }
        });
        //显示对话框
        builder.show();
    }

    /**
     * Lists every group name, including the child's current group. At least two groups are needed.
     * Example: with a single group, groups.length is 1 and only the toast appears.
     */
    private void switchGroups(final int groupPosition, final int childPosition) {
        groups = new String[listData.size()];
        for (int i = 0; i < listData.size(); i++) {
            groups[i] = listData.get(i).getGroupName();
        }
        if (groups.length > 1) {
            // Starts with index -1, and the -1 passed to setSingleChoiceItems also leaves no row
            // preselected.
            ButtonOnClick btnOnClick = new ButtonOnClick(-1, groupPosition, childPosition);
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.xzfz)
                    .setSingleChoiceItems(groups, -1, btnOnClick)
                    .setPositiveButton(getResources().getString(R.string.sure), btnOnClick)
                    .show();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.no_group_can_be_switched), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the current group id, the child's serial and the target group id. Success needs both
     * code "200" and data state "1", and then the whole list is reloaded rather than the child
     * being moved locally.
     */
    private void postSwitchGroups(int groupPosition, int childPosition, int newGroupPosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", listData.get(groupPosition).getGroupId());
        map.put("serialNo", listData.get(groupPosition).getList().get(childPosition).getSerialNo());
        map.put("newGroupId", listData.get(newGroupPosition).getGroupId());
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.SWITCH_GROUP, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (response.getCode().equals("200")) {
                    if (response.getData().getState().equals("1")) {
                        initData();
                    } else {
                        showText(response.getMsg());
                    }
                } else {
                    showText(response.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // The null check guards the stack trace; the failure text is shown either way.
                if (e != null) {
                    e.printStackTrace();
                }
                showText(getResources().getString(R.string.modification_failed));

            }
        });
    }

    /**
     * One listener serves both the choice rows and the positive button. Row taps pass a position
     * of 0 or more, while DialogInterface.BUTTON_POSITIVE is a negative constant. Example: tap row
     * 2, so index becomes 2; press the positive button, and postSwitchGroups(groupPosition,
     * childPosition, 2) runs.
     */
    private class ButtonOnClick implements DialogInterface.OnClickListener {
        private int index;
        private int groupPosition;
        private int childPosition;

        public ButtonOnClick(int index, int groupPosition, int childPosition) {
            // index starts at the passed value, -1 from switchGroups, so pressing the positive
            // button with no row picked moves nothing.
            this.index = index;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        /**
         * A row tap only records the choice; the request goes out when the positive button is
         * pressed with a row chosen.
         */
        public void onClick(DialogInterface dialog, int whichButton) {
            if (whichButton >= 0) {
                index = whichButton;
            } else if (whichButton == DialogInterface.BUTTON_POSITIVE && index >= 0) {//点击确定按钮
                postSwitchGroups(groupPosition, childPosition, index);
            }
        }
    }

    /**
     * Opened through the ADD_FOLLOW_GROUP event. It rejects an empty name or a name already used
     * by a loaded group, compared with case-sensitive equals. A builder-set positive button closes
     * the dialog after its click, so a rejected name shows the toast with the dialog already gone.
     */
    private void addGroup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(resources.getString(R.string.xjfz));
        View view = View.inflate(getActivity(), R.layout.input_view, null);
        // Read inside the click listener, so the anonymous class needs this local to stay
        // unassigned after this line.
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
     * Sends the name with fixed type "2", isDefault "2" and groupCapacity "50". Success needs code
     * "200" and state "1", and then initData reloads so the new group appears.
     */
    private void postAddGroup(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("name", name);
        map.put("isDefault", "2");
        map.put("groupCapacity", "50");
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.ADD_GROUP, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (response.getCode().equals("200")) {
                    if (response.getData().getState().equals("1")) {
                        initData();
                    } else {
                        showText(response.getMsg());
                    }
                } else {
                    showText(response.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Called without a null check, unlike the requestFailure in postSwitchGroups.
                e.printStackTrace();
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * Prefills the current name and applies the same empty and duplicate checks as addGroup.
     * Because the duplicate loop includes this group, confirming the unchanged name is rejected as
     * a duplicate.
     */
    private void updateGroup(final int position) {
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
     * On "200" it renames the group locally and redraws, with no reload; any other reply leaves
     * listData unchanged.
     */
    private void postEditGroupName(final String name, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", listData.get(position).getGroupId());
        map.put("groupName", name);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.UPDATE_GROUP_NAME, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (response.getCode().equals("200")) {
                    // name and position are final, so this late callback still sees the values
                    // from the moment of submission.
                    listData.get(position).setGroupName(name);
                    adapter.notifyDataSetChanged();
                } else {
                    showText(response.getMsg());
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
     * Deletes by the group id read from listData now. On "200" it removes the whole entry,
     * children included, at the same position without reloading.
     */
    private void postDeteleGroup(final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", listData.get(position).getGroupId());
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.DELETE_GROUP, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (response.getCode().equals("200")) {
                    listData.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    showText(response.getMsg());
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
     * ADD follows a scanned room, UNTIE and BIND reload the list, and ADD_FOLLOW_GROUP opens the
     * new-group dialog. Other event types are left to the base class call above.
     */
    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        if (event.getEventType() == EventType.ADD) {
            // Unchecked cast: the extra must be a map whose values are strings under "resultCode"
            // and "groupId".
            Map<String, String> map = (Map<String, String>) event.getExtra();
            String serialNo = map.get("resultCode");
            String groupId = map.get("groupId");
            addRoom(serialNo, groupId);
        } else if (event.getEventType() == EventType.UNTIE) {
            initData();
        } else if (event.getEventType() == EventType.BIND) {
            initData();
        } else if (event.getEventType() == EventType.ADD_FOLLOW_GROUP) {
            addGroup();
        }
    }

    /**
     * Follows the room with authType "2" in the given group. A "200" reply with state "1" shows
     * the success string and reloads; any other reply shows the server message.
     */
    public void addRoom(String serialNo, String groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("serialNo", serialNo);
        map.put("authType", "2");
        map.put("groupId", groupId);
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.FOLLOW_BAKERY, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Log.e(TAG, result);
                CommonResponse response = GsonUtil.GsonToBean(result, CommonResponse.class);
                if (response.getCode().equals("200")) {
                    if (response.getData().getState().equals("1")) {
                        showText(resources.getString(R.string.tjgzcg));
                        initData();
                    } else {
                        showText(response.getMsg());
                    }
                } else {
                    showText(response.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                showText(resources.getString(R.string.czsb));
            }
        });
    }

    /**
     * Turns each MSG_ONE tick from TimeThread into a fresh live-data query; initImmediate runs here
     * on the main thread, where listData is changed, and only its request runs in the background.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ONE:
                    initImmediate();
                    break;
            }
        }
    }

    /**
     * Loops until esc is set: sleep TIME_30, then post one MSG_ONE. Each tick leads to one
     * initImmediate on the handler's thread.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            do {
                try {
                    // The loop sleeps first, so the first live refresh comes one full TIME_30
                    // interval after start; onDestroy sets esc, interrupts this sleep and drops a
                    // queued MSG_ONE.
                    Thread.sleep(Config.Constant.TIME_30);
                    // A new Message each pass, because a message handed to sendMessage belongs to
                    // the queue from then on.
                    Message msg = new Message();
                    msg.what = MSG_ONE;
                    myHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    // After an interrupt the loop re-checks esc. If esc is still false, it just
                    // starts another sleep without sending a tick.
                    e.printStackTrace();
                }
            } while (!esc);
        }
    }

    /**
     * volatile so the write in onDestroy, made on another thread, is seen by TimeThread's loop
     * test.
     */
    private volatile boolean esc = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before interrupt, so the thread, woken from its sleep, sees the flag and leaves the
        // loop.
        esc = true;
        timeThread.interrupt();
        // Removes a tick that was queued before the thread stopped, so initImmediate does not run
        // on a destroyed fragment.
        myHandler.removeMessages(MSG_ONE);
    }

}

/*
 * Signs in the seeded user and drives the home tab's two barn lists, bound and followed. It covers
 * their group headers and live readings, polling and pull-to-refresh, and adding a barn by
 * scanning a QR code or typing its controller ID. It also covers the binding form, group create,
 * rename, delete and move, and then each of these flows' validation rules. Most helpers read the
 * signed-in MainActivity in the field main, so each test sets it first. Rows are found through
 * find, which lays the list out tall so that every row is a child. header and row wait until a
 * matching item appears. A scan is simulated by firing the preview surface's callbacks and feeding
 * the camera one synthetic NV21 frame that holds a QR symbol drawn with ZXing.
 */
package com.alnetix.baketobacco;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnetix.baketobacco.activity.BindingDeviceActivity;
import com.alnetix.baketobacco.activity.CaptureActivity;
import com.alnetix.baketobacco.activity.InputIDBinDingActivity;
import com.alnetix.baketobacco.adapter.HomeAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.HomeList;
import com.alnetix.baketobacco.fragment.AgreementFragment;
import com.alnetix.baketobacco.fragment.HomeFragment;
import com.alnetix.baketobacco.fragment.MyBindingFragment;
import com.alnetix.baketobacco.fragment.MyFollowFragment;
import com.alnetix.baketobacco.fragment.MyFragment;
import com.alnetix.baketobacco.fragment.NewsFragment;
import com.alnetix.baketobacco.fragment.PartsFragment;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The barn lists, binding and following (scanned or typed), groups; then their rules. */
public class HomeJobsTest extends AppTest {
    /**
     * A controller the seeded user has neither bound nor followed, so both scanning it and typing
     * it are accepted.
     */
    private static final String FREE = "HN0110005E05";
    /**
     * Set by signIn at the start of each test. list, followTab, addGroup and openScanner read it.
     */
    private MainActivity main;

    // ---- jobs ----

    @Test
    public void boundBarnsShowTheLiveValuesOfTheirOwnBarnAndPullToRefresh() throws Exception {
        // Group headers end with their row count in parentheses, and a click expands the group.
        // The rows' online labels distinguish the online and offline barns.
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        header(list, "默认绑定组（3）").performClick();
        // upper shed (bakeShed 0) shows the upper readings, lower shed (1) the lower ones
        await(() -> text(row(list, "HN0120001A01"), R.id.tv_dry_ball_temperature).equals("干球实际：41.8℃"));
        assertEquals("湿球实际：37.5℃", text(row(list, "HN0120001A01"), R.id.tv_wet_bulb_temperature));
        assertEquals("干球实际：40.6℃", text(row(list, "HN0110002B02"), R.id.tv_dry_ball_temperature));
        assertEquals("在线", text(row(list, "HN0110002B02"), R.id.tv_online));
        assertEquals("离线", text(row(list, "HN0120004D04"), R.id.tv_online));
        // A group created directly on the server only appears after a pull-down reloads the list.
        post("tobacco/app/addGroup", "name", "远程组", "type", "1", "isDefault", "2", "groupCapacity", "50");
        pullDown(list);
        header(list, "远程组");
    }

    @Test
    public void boundListPollsTheLiveValues() throws Exception {
        // TIME_30 is a static shared by all tests, so it is shortened here only long enough for
        // polls to repeat within one wait, and the finally block puts it back.
        int interval = Config.Constant.TIME_30;
        Config.Constant.TIME_30 = 200;
        try {
            main = signIn(USER);
            RecyclerView list = list(MyBindingFragment.class);
            header(list, "默认绑定组").performClick();
            await(() -> text(row(list, "HN0120001A01"), R.id.tv_dry_ball_target).equals("干球目标：38℃"));
            // Changes the barn's target dry temperature on the server. Only the next poll can
            // bring 39℃ into the row.
            post("dev/autoControlParamsUpdate", "bakery", "4301210010000001", "bakePhase", "3", "targetDryTemp", "39",
                    "targetWetTemp", "36", "timeOfPhase", "6");
            await(() -> text(row(list, "HN0120001A01"), R.id.tv_dry_ball_target).equals("干球目标：39℃"));
        } finally {
            Config.Constant.TIME_30 = interval;
        }
    }

    @Test
    public void followedBarnsShowTheirGroupsAndLiveValues() throws Exception {
        // The followed list shows its default group with one barn, and that row's readings and
        // contact line.
        main = signIn(USER);
        RecyclerView list = followTab();
        header(list, "默认关注组（1）").performClick();
        await(() -> text(row(list, "HN0110003C03"), R.id.tv_dry_ball_temperature).equals("干球实际：47.5℃"));
        assertEquals("联系人：李明", text(row(list, "HN0110003C03"), R.id.tv_lxr));
    }

    @Test
    public void scanningAControllerCodeOpensTheBindingForm() throws Exception {
        // A scanner opened from the bound tab carries the BINDING type. A valid scan of FREE
        // starts the binding form with that ID shown and finishes the scanner.
        main = signIn(USER);
        CaptureActivity capture = openScanner();
        assertEquals(Config.Constant.BINDING, capture.getIntent().getIntExtra(Config.Constant.TYPE, 0));
        scan(capture, FREE);
        await(() -> shadowOf(capture).peekNextStartedActivity() != null);
        BindingDeviceActivity form = next(capture);
        assertEquals(FREE, text(form, R.id.txt_instrument));
        assertEquals("", form.getIntent().getStringExtra("groupId"));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void typingAControllerIdOpensTheBindingForm() throws Exception {
        // A four-character ID is refused with qsrjwzkyid and the input screen stays open. FREE is
        // accepted, the input screen finishes, and the binding form opens with FREE.
        main = signIn(USER);
        InputIDBinDingActivity input = typeInstead(openScanner());
        type(input, R.id.edt_yiqi, "HN01");
        click(input, R.id.txt_ok);
        assertEquals(input.getString(R.string.qsrjwzkyid), ShadowToast.getTextOfLatestToast());
        type(input, R.id.edt_yiqi, FREE);
        click(input, R.id.txt_ok);
        await(input::isFinishing);
        assertEquals(FREE, text(next(input), R.id.txt_instrument));
    }

    @Test
    public void bindingFormBindsTheBarnIntoTheList() throws Exception {
        // Once loaded, the form preselects the default group and fills in the user's phone. Each
        // picker waits for its exact option list. The county options appear only after a city is
        // chosen, and the workshop options only after a county. A successful bind adds a fourth
        // row, labelled "workshop-ID".
        main = signIn(USER);
        Activity form = bindingForm();
        await(() -> text(form, R.id.tv_select_group).equals("默认绑定组"));
        assertEquals(USER, text(form, R.id.edt_phone));
        pick(form, R.id.tv_select_city, "长沙市", "长沙市", "郴州市");
        pick(form, R.id.tv_select_county, "长沙县", "长沙县", "浏阳市");
        pick(form, R.id.tv_select_workshop, "长沙县烤烟工场", "长沙县烤烟工场");
        type(form, R.id.edt_roomnum, "4301210010000099");
        type(form, R.id.edt_accountnum, "05");
        type(form, R.id.et_operation_name, "王五");
        click(form, R.id.txt_binding);
        await(form::isFinishing);
        assertEquals(form.getString(R.string.tjbdcg), ShadowToast.getTextOfLatestToast());
        RecyclerView list = list(MyBindingFragment.class);
        header(list, "默认绑定组（4）").performClick();
        assertEquals("长沙县烤烟工场-" + FREE, text(row(list, FREE), R.id.tv_factory));
        assertEquals("烤房编号：05", text(row(list, FREE), R.id.tv_local_room_no));
    }

    @Test
    public void scanningOnTheFollowTabFollowsTheBarn() throws Exception {
        // On the follow tab the scanner carries the FOLLOW type. A scan follows the barn directly,
        // with no form: the scanner closes, the follow group count goes from 1 to 2, and the
        // tjgzcg toast is shown.
        main = signIn(USER);
        RecyclerView list = followTab();
        CaptureActivity capture = openScanner();
        assertEquals(Config.Constant.FOLLOW, capture.getIntent().getIntExtra(Config.Constant.TYPE, 0));
        scan(capture, "HN0130006F06");
        await(capture::isFinishing);
        header(list, "默认关注组（2）").performClick();
        row(list, "HN0130006F06");
        assertEquals(main.getString(R.string.tjgzcg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingAnIdOnTheFollowTabFollowsTheBarn() throws Exception {
        // Typing the ID on the follow tab follows the barn the same way as scanning does.
        main = signIn(USER);
        RecyclerView list = followTab();
        InputIDBinDingActivity input = typeInstead(openScanner());
        type(input, R.id.edt_yiqi, FREE);
        click(input, R.id.txt_ok);
        await(input::isFinishing);
        header(list, "默认关注组（2）").performClick();
        row(list, FREE);
    }

    @Test
    public void addGroupButtonCreatesAGroup() throws Exception {
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        addGroup("二号组");
        header(list, "二号组");
    }

    @Test
    public void renameAGroup() throws Exception {
        // The rename dialog opens prefilled with the current name, and the saved name replaces the
        // old header.
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        addGroup("二号组");
        AlertDialog dialog = groupMenu(list, "二号组", "修改组名称");
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("二号组", name.getText().toString());
        name.setText("三号组");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        header(list, "三号组");
    }

    @Test
    public void deleteAGroup() throws Exception {
        // Deletion first asks with sure_to_delete_group, and the header goes only after
        // confirming.
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        addGroup("二号组");
        groupMenu(list, "二号组", "删除分组");
        confirm(main.getString(R.string.sure_to_delete_group));
        await(() -> find(list, R.id.tv_groupName, "二号组") == null);
    }

    @Test
    public void moveABarnToAnotherGroupWhichThenCannotBeDeleted() throws Exception {
        // Item 0 of a row's menu opens a chooser listing the groups in order. Picking index 1 and
        // confirming moves the barn, so the counts become 1 and 2. A group that still holds a barn
        // is refused deletion with the quoted toast.
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        addGroup("二号组");
        header(list, "二号组");
        header(list, "默认绑定组").performClick();
        row(list, "HN0120001A01").findViewById(R.id.iv_child_edit).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog groups = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("默认绑定组", "二号组"), items(groups));
        shadowOf(groups).clickOnItem(1);
        groups.getButton(Dialog.BUTTON_POSITIVE).performClick();
        header(list, "二号组（1）");
        header(list, "默认绑定组（2）");
        groupMenu(list, "二号组", "删除分组");
        assertEquals("当前分组还有自控仪，请先切换到其他分组或解绑后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingTheGroupSwitchWithNoGroupChosenMovesNothing() throws Exception {
        // Pressing the confirm button in the group chooser with no group picked leaves every count
        // unchanged. The test checks this on both tabs, since the add button creates the group on
        // whichever tab is shown.
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        addGroup("二号组");
        header(list, "二号组");
        header(list, "默认绑定组").performClick();
        confirmNoGroup(list, "HN0120001A01");
        header(list, "默认绑定组（3）");
        RecyclerView follows = followTab();
        addGroup("二号组");
        header(follows, "二号组");
        header(follows, "默认关注组").performClick();
        confirmNoGroup(follows, "HN0110003C03");
        header(follows, "默认关注组（1）");
    }

    @Test
    public void unbindABarnFromTheList() throws Exception {
        // Unbinding asks with qrscjb. After confirming, the count drops from 3 to 2 and the row is
        // gone.
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        header(list, "默认绑定组（3）").performClick();
        row(list, "HN0120001A01").findViewById(R.id.iv_set).performClick();
        confirm(main.getString(R.string.qrscjb));
        header(list, "默认绑定组（2）");
        assertNull(find(list, R.id.tv_factory, "HN0120001A01"));
    }

    @Test
    public void unfollowABarn() throws Exception {
        main = signIn(USER);
        // After the only followed barn is removed, the default header shows its bare name with no
        // count.
        RecyclerView list = followTab();
        header(list, "默认关注组（1）").performClick();
        row(list, "HN0110003C03").findViewById(R.id.iv_set).performClick();
        confirm(main.getString(R.string.qrscgz));
        await(() -> find(list, R.id.tv_factory, "HN0110003C03") == null);
        assertEquals("默认关注组", text(header(list, "默认关注组"), R.id.tv_groupName));
    }

    @Test
    public void everyTabOfTheMainScreenOpens() throws Exception {
        // Each tab click must leave exactly one fragment unhidden, of the expected class and shown
        // on screen. The loop ends on rb_home, the home tab.
        main = signIn(USER);
        int[] tabs = {R.id.rb_news, R.id.rb_parts, R.id.rb_agreement, R.id.rb_my, R.id.rb_home};
        Class<?>[] pages = {NewsFragment.class, PartsFragment.class, AgreementFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            List<Fragment> shown = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden()) {
                    shown.add(f);
                }
            }
            assertEquals(1, shown.size());
            assertTrue(pages[i].isInstance(shown.get(0)));
            assertTrue(shown.get(0).getView().isShown());
        }
    }

    // ---- rules ----

    @Test
    public void bindingFormChecksItsFieldsInOrder() throws Exception {
        // The county picker is refused with a toast before a city is chosen. Submit then refuses
        // in order: an empty room number, a 15-digit room number, an empty bake number and an
        // empty operator name. With every typed field filled, kygcbnwk remains, because no picker
        // was used.
        main = signIn(USER);
        Activity form = bindingForm();
        await(() -> text(form, R.id.tv_select_group).equals("默认绑定组"));
        click(form, R.id.tv_select_county);
        assertEquals("请先选择市", ShadowToast.getTextOfLatestToast());
        assertRefused(form, R.string.kfyjhbnwk);
        type(form, R.id.edt_roomnum, "430121001000009");
        assertRefused(form, R.string.kfyjhbxwslws);
        type(form, R.id.edt_roomnum, "4301210010000099");
        assertRefused(form, R.string.kfbdhbnwk);
        type(form, R.id.edt_accountnum, "05");
        assertRefused(form, R.string.czzxmbnwk);
        type(form, R.id.et_operation_name, "王五");
        assertRefused(form, R.string.kygcbnwk);
    }

    @Test
    public void groupNamesMustBeGivenAndUnique() throws Exception {
        // An empty name is refused with qsrzmc and an existing name with zdmcbncf. Saving a rename
        // with the name unchanged also hits zdmcbncf, because the name matches its own group.
        main = signIn(USER);
        RecyclerView list = list(MyBindingFragment.class);
        addGroup("");
        assertEquals(main.getString(R.string.qsrzmc), ShadowToast.getTextOfLatestToast());
        addGroup("默认绑定组");
        assertEquals(main.getString(R.string.zdmcbncf), ShadowToast.getTextOfLatestToast());
        addGroup("二号组");
        header(list, "二号组");
        AlertDialog rename = groupMenu(list, "二号组", "修改组名称");
        rename.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(main.getString(R.string.zdmcbncf), ShadowToast.getTextOfLatestToast());
        // the default group can only take devices
        header(list, "默认绑定组").findViewById(R.id.iv_edit).performClick();
        assertEquals(Arrays.asList("添加设备"), items(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void aGroupSentWithoutItsListShowsAsAnEmptyGroup() {
        // A group sent with no barn list still becomes one header item, and it binds with the
        // group's name.
        HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(GsonUtil.GsonToBean("{\"code\":\"200\",\"data\":[{\"groupId\":\"9\",\"groupName\":\"二号组\"}]}", HomeList.class).getData());
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder header = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0);
        assertEquals("二号组", text(header.itemView, R.id.tv_groupName));
    }

    @Test
    public void aScannedCodeThatFailsValidationKeepsScanning() throws Exception {
        // A bound controller's code shows the server's refusal toast, the scanner stays open and
        // nothing is started. The preview goes on, so a later frame of FREE is decoded and starts
        // an activity whose "serial" extra is FREE.
        main = signIn(USER);
        CaptureActivity capture = openScanner();
        scan(capture, "HN0120001A01");
        await(() -> "该自控仪已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());
        assertNull(shadowOf(capture).peekNextStartedActivity());
        // The surface already exists, so only a new frame is fed, with no second surfaceCreated.
        shadowOf(camera(capture)).invokePreviewCallback(frame(FREE));
        await(() -> shadowOf(capture).peekNextStartedActivity() != null);
        assertEquals(FREE, shadowOf(capture).getNextStartedActivity().getStringExtra("serial"));
    }

    // ---- helpers ----

    /** The list of a home tab once its groups have loaded. */
    private RecyclerView list(Class<? extends Fragment> tab) {
        // A one-element array lets the lambda store the list it finds. The wait ends only when the
        // tab's fragment under HomeFragment has a view and its adapter holds at least one item.
        RecyclerView[] found = new RecyclerView[1];
        await(() -> {
            for (Fragment home : main.getSupportFragmentManager().getFragments()) {
                if (home instanceof HomeFragment) {
                    for (Fragment f : home.getChildFragmentManager().getFragments()) {
                        if (tab.isInstance(f) && f.getView() != null) {
                            found[0] = list(f);
                        }
                    }
                }
            }
            return found[0] != null && found[0].getAdapter().getItemCount() > 0;
        });
        return found[0];
    }

    private RecyclerView followTab() {
        // Switches the home tab to the followed list before searching for it.
        click(main, R.id.rb_follow);
        return list(MyFollowFragment.class);
    }

    /** The header row of a group whose shown name starts with the given text, once it is there. */
    private static View header(RecyclerView list, String name) {
        // The wait's lambda can only answer true or false, so the item is looked up again once it
        // is there.
        await(() -> find(list, R.id.tv_groupName, name) != null);
        return find(list, R.id.tv_groupName, name);
    }

    private static View row(RecyclerView list, String serial) {
        await(() -> find(list, R.id.tv_factory, serial) != null);
        return find(list, R.id.tv_factory, serial);
    }

    /**
     * The item of the list whose view with this id shows text starting or ending with the given
     * one; the list is laid out tall enough to hold every row (the test screen is small).
     */
    private static View find(RecyclerView list, int id, String part) {
        // RecyclerView only keeps children for rows it has laid out. Measuring and laying it out
        // at 1080×4000 makes every row a child, so rows below the small test screen are found too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView view = item.findViewById(id);
            // A prefix match lets "默认绑定组" find the header "默认绑定组（3）", and a suffix match lets a
            // controller ID find "workshop-ID" rows. Any prefix matches, so the first item to
            // match wins.
            if (view != null && (view.getText().toString().startsWith(part) || view.getText().toString().endsWith(part))) {
                return item;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ArrayList<String> items(AlertDialog dialog) {
        // Turns the dialog items into Strings so that list equality and indexOf work on them.
        ArrayList<String> texts = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) {
            texts.add(item.toString());
        }
        return texts;
    }

    /** A pull down on the list, as a finger does it. */
    private static void pullDown(RecyclerView list) {
        // The touches go to the list's parent, the layout that handles the pull. One finger at x
        // 100 goes down at y 10, moves to 150 and 300, and lifts there, with all events stamped at
        // the same time.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    private void addGroup(String name) {
        // The text is set even when it is empty or already in use, so the dialog's own refusals
        // can be tested. Idling the main looper runs the posted work before the caller asserts.
        click(main, R.id.btn_add_group);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of a group's menu and returns the dialog that shows next. */
    private static AlertDialog groupMenu(RecyclerView list, String group, String item) {
        header(list, group).findViewById(R.id.iv_edit).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Items are clicked by label, so a change in menu order does not break the tests. The
        // latest dialog afterwards is the one the item opened.
        shadowOf(menu).clickOnItem(items(menu).indexOf(item));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the content first, so the confirmation that gets submitted is the expected one.
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms a room's switch-group dialog with no group chosen, then lets what that sends be answered. */
    private static void confirmNoGroup(RecyclerView list, String serial) {
        row(list, serial).findViewById(R.id.iv_child_edit).performClick();
        // Item 0 opens the group chooser, and the positive button is pressed without clickOnItem,
        // so no group is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        awaitCalls();
    }

    /** Opens the picker until it lists exactly the expected items, then picks one. */
    private static void pick(Activity form, int id, String choice, String... expected) {
        // The option lists load asynchronously, so each wait round clicks again and dismisses any
        // dialog whose items differ from the expected list. For example, the county list must be
        // exactly 长沙县, 浏阳市 before 长沙县 is picked.
        await(() -> {
            click(form, id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog == null || dialog.getListView() == null || !items(dialog).equals(Arrays.asList(expected))) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return false;
            }
            shadowOf(dialog).clickOnItem(items(dialog).indexOf(choice));
            return true;
        });
        // The picked option becomes the field's text.
        assertEquals(choice, text(form, id));
    }

    private static void assertRefused(Activity form, int message) {
        // A refused submit shows the given toast and leaves the form open.
        click(form, R.id.txt_binding);
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** The home tab's add button with the camera allowed: the scanner of the tab's type. */
    private CaptureActivity openScanner() {
        // Grants the camera permission before the tap, so the add button can start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.iv_add);
        return next(main);
    }

    private static InputIDBinDingActivity typeInstead(CaptureActivity capture) {
        // The input button finishes the scanner and starts the input screen with the same TYPE
        // extra, so binding or following carries over.
        click(capture, R.id.capture_input);
        assertTrue(capture.isFinishing());
        InputIDBinDingActivity input = next(capture);
        assertEquals(capture.getIntent().getIntExtra(Config.Constant.TYPE, 0), input.getIntent().getIntExtra(Config.Constant.TYPE, -1));
        return input;
    }

    /** The binding form of the free controller, reached by typing its ID. */
    private BindingDeviceActivity bindingForm() {
        InputIDBinDingActivity input = typeInstead(openScanner());
        type(input, R.id.edt_yiqi, FREE);
        click(input, R.id.txt_ok);
        await(input::isFinishing);
        return next(input);
    }

    /** The phone makes the preview's surface; then the camera delivers one frame showing the code. */
    private static void scan(CaptureActivity capture, String code) throws Exception {
        // The preview SurfaceView is the first child of capture_preview.
        SurfaceView surface = (SurfaceView) ((FrameLayout) capture.findViewById(R.id.capture_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Iterates over a copy, so a callback that changes the holder's callback list cannot
        // disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // surfaceCreated must have started the preview before the frame is handed to the preview
        // callback.
        assertTrue(shadowOf(camera(capture)).isPreviewing());
        shadowOf(camera(capture)).invokePreviewCallback(frame(code));
    }

    private static Camera camera(CaptureActivity capture) {
        // The scanner keeps its Camera in a private field named camera, which is read here by
        // reflection.
        return ReflectionHelpers.getField(capture, "camera");
    }

    /** A 640x480 NV21 preview frame (the camera's default size) with the code's QR symbol in it. */
    private static byte[] frame(String code) throws Exception {
        // The 240×240 symbol sits at x 200–439 and y 120–359, centred in 640×480 (200+240+200 =
        // 640, 120+240+120 = 480). The buffer is 640×480×3/2 = 460800 bytes: a 307200-byte luma
        // plane followed by 153600 bytes of interleaved chroma. Filling with 128 makes the chroma
        // neutral, and the loop then writes luma only, 0 for dark modules and 255 elsewhere.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                boolean dark = x >= 200 && x < 440 && y >= 120 && y < 360 && qr.get(x - 200, y - 120);
                nv21[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        return nv21;
    }
}

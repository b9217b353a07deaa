package com.alnetix.baketobacco;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetix.baketobacco.activity.BakeDetailsActivity;
import com.alnetix.baketobacco.activity.BakeInfoActivity;
import com.alnetix.baketobacco.activity.BiologyFurnaceActivity;
import com.alnetix.baketobacco.activity.HistoryCurveActivity;
import com.alnetix.baketobacco.activity.SetCurveActivity;
import com.alnetix.baketobacco.activity.UpdateDeviceActivity;
import com.alnetix.baketobacco.adapter.SetCurveAdapter;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.RoomListInfo;
import com.alnetix.baketobacco.fragment.SetCurveFragment;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A barn's details, reached from the barn list of the main screen, against the backend
 * stand-in: live status, the contact, targets, the curing curve, history, info, the controller;
 * then the rules they rest on: the targets dialog's checks, commands the controller refuses, the
 * history range checks.
 */
public class BarnDetailsJobsTest extends AppTest {
    /** The seeded user's barns: a heat pump at stage 3, a busy oil burner at stage 4, an offline one at stage 5. */
    static final String A01 = "HN0120001A01", B02 = "HN0110002B02", D04 = "HN0120004D04";
    /** A barn the user follows (bound by another user) and a free controller. */
    static final String C03 = "HN0110003C03", FREE = "HN0110005E05";

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // BakeDetailsActivity polls from its own thread until it is destroyed.
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        Config.Constant.TIME_30 = 30 * 1000;
    }

    /** Builds the activity that the given one started last and keeps its controller for closeScreens. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T start(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            screens.add(screen);
            return (T) screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<View> shown(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** The list row of a barn, shown as "factory-serial". */
    static View row(View root, String serial) {
        for (View factory : shown(root, R.id.tv_factory, new ArrayList<View>())) {
            if (((TextView) factory).getText().toString().endsWith("-" + serial)) {
                View item = factory;
                while (item.getId() != R.id.item) {
                    item = (View) item.getParent();
                }
                return item;
            }
        }
        return null;
    }

    /** Taps the barn's row in the list on the main screen (opening groups and scrolling until it shows) and waits for its details. */
    BakeDetailsActivity open(MainActivity main, String serial) {
        View root = main.getWindow().getDecorView();
        int[] taps = {0};
        await(() -> {
            if (row(root, serial) == null) {
                List<View> lists = shown(root, R.id.recyclerView, new ArrayList<View>());
                List<View> groups = shown(root, R.id.ll_item, new ArrayList<View>());
                if (!lists.isEmpty() && lists.get(0).canScrollVertically(1)) {
                    lists.get(0).scrollBy(0, lists.get(0).getHeight() / 2);
                } else if (!groups.isEmpty()) {
                    groups.get(taps[0]++ % groups.size()).performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            return row(root, serial) != null;
        });
        row(root, serial).performClick();
        BakeDetailsActivity details = start(main);
        await(() -> !label(details, R.id.tv_stage_time).isEmpty() && !label(details, R.id.tv_local_number).isEmpty());
        return details;
    }

    BakeDetailsActivity details(String serial) throws Exception {
        return open(signIn(USER), serial);
    }

    static String label(Activity activity, int id) {
        return label(activity.getWindow().getDecorView(), id);
    }

    static String label(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** Pulls the details screen down and waits for the new readings. */
    static void refresh(BakeDetailsActivity details) {
        ((TextView) details.findViewById(R.id.tv_stage_time)).setText("");
        ((TwinklingRefreshLayout) details.findViewById(R.id.refreshLayout)).startRefresh();
        await(() -> !label(details, R.id.tv_stage_time).isEmpty());
    }

    /** Opens the overflow menu of the details screen and taps one of its items. */
    static void menu(BakeDetailsActivity details, int item) {
        click(details, R.id.ll_function_01);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The curve screen of the barn, with its stage pages loaded. */
    SetCurveActivity curve(BakeDetailsActivity details) {
        click(details, R.id.tv_stage_set);
        SetCurveActivity curve = start(details);
        await(() -> curve.vp_setcurve.getAdapter() != null);
        return curve;
    }

    /** The page of a stage, once the pager has built it. */
    static View page(SetCurveActivity curve, int stage) {
        await(() -> stagePage(curve, stage) != null);
        return stagePage(curve, stage);
    }

    private static View stagePage(SetCurveActivity curve, int stage) {
        String title = curve.getString(R.string.jieduan) + stage;
        for (View number : shown(curve.getWindow().getDecorView(), R.id.id_stage_number, new ArrayList<View>())) {
            if (((TextView) number).getText().toString().equals(title)) {
                return (View) number.getParent();
            }
        }
        return null;
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Picks a day in the date picker that the given view opens. */
    static void pickDate(Activity activity, int id, Calendar day) {
        click(activity, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /** Readings, stage, status icons and the oil burner's fuel block, repainted by the poll. */
    @Test
    public void liveStatusOfABarn() throws Exception {
        Config.Constant.TIME_30 = 300;
        BakeDetailsActivity details = details(B02);
        assertEquals(details.getString(R.string.sbyxzt), label(details, R.id.tv_title));
        assertTrue(label(details, R.id.tv_factoryName).endsWith("-" + B02));
        assertEquals(details.getString(R.string.kfyjh) + "：4301210010000002-02", label(details, R.id.tv_local_number));
        assertEquals("4/3", label(details, R.id.tv_stage_time));
        assertEquals("40", label(details, R.id.tv_dry_target));
        assertEquals("40.6", label(details, R.id.tv_dry_actual_lower));
        assertEquals(details.getString(R.string.sw), label(details, R.id.tv_yxzt));
        assertEquals(details.getString(R.string.xp), label(details, R.id.tv_pc));
        assertEquals(details.getString(R.string.xhfj) + ":" + details.getString(R.string.di), label(details, R.id.tv_fj));
        // the owner gets the menu and the edit icons, not the dialler
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_function_01).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_set_dry).getVisibility());
        assertFalse(details.findViewById(R.id.iv_telephome).isShown());
        // an oil burner shows its fuel block
        assertTrue(details.findViewById(R.id.ll_fuel_equipment_main_info).isShown());
        assertEquals("火焰：有", label(details, R.id.tv_flame));
        assertEquals(11, ((android.support.v7.widget.RecyclerView) details.findViewById(R.id.rv_equipment_info)).getAdapter().getItemCount());
        // the poll repaints the screen on its own
        ((TextView) details.findViewById(R.id.tv_stage_time)).setText("");
        await(() -> "4/3".equals(label(details, R.id.tv_stage_time)));
    }

    /** A tap on the oil burner's fuel block opens its equipment info, alarms included, from the polled row. */
    @Test
    public void fuelBurnersInfo() throws Exception {
        BakeDetailsActivity details = details(B02);
        click(details, R.id.ll_fuel_equipment_main_info);
        Activity info = start(details);
        assertEquals(B02, info.getIntent().getStringExtra("serial"));
        assertEquals("4301210010000002", info.getIntent().getStringExtra("bakeBaseNo"));
        assertEquals("火焰有", label(info, R.id.tv_flame));
        assertEquals("火焰无异常", label(info, R.id.tv_flame_abnormal));
        assertEquals("2泵：停止", label(info, R.id.tv_pump_2_run_status));
        assertEquals(11, ((android.support.v7.widget.RecyclerView) info.findViewById(R.id.rv_equipment_info)).getAdapter().getItemCount());
    }

    /** A followed barn of another user offers its contact's number to the dialler. */
    @Test
    public void callTheBarnsContact() throws Exception {
        MainActivity main = signIn(USER);
        click(main, R.id.rb_follow);
        BakeDetailsActivity details = open(main, C03);
        assertEquals(View.GONE, details.findViewById(R.id.ll_function_01).getVisibility());
        click(details, R.id.iv_telephome);
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());
    }

    /** The current stage's targets, changed in the dialog, are what the controller answers next. */
    @Test
    public void changeTheCurrentStagesTargets() throws Exception {
        BakeDetailsActivity details = details(A01);
        click(details, R.id.iv_set_wet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View edit = dialog.getWindow().getDecorView();
        assertEquals("38", label(edit, R.id.et_edit_01));
        assertEquals("36", label(edit, R.id.et_edit_02));
        assertEquals("6", label(edit, R.id.et_edit_03));
        type(edit, R.id.et_edit_01, "39");
        type(edit, R.id.et_edit_02, "37.5");
        type(edit, R.id.et_edit_03, "8");
        edit.findViewById(R.id.tv_quedin).performClick();
        await(() -> !dialog.isShowing());
        assertEquals(details.getString(R.string.szcg), toast());
        refresh(details);
        assertEquals("39", label(details, R.id.tv_dry_target));
        assertEquals("37.5", label(details, R.id.tv_wet_target));
        assertEquals("8", label(details, R.id.tv_target_time));
    }

    /** The curve screen opens on the running stage; the fields of stages before it are read-only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewTheCuringCurve() throws Exception {
        SetCurveActivity curve = curve(details(A01));
        assertEquals(curve.getString(R.string.zxwsdqxsz), label(curve, R.id.tv_title));
        assertEquals(2, curve.vp_setcurve.getCurrentItem());
        View page = page(curve, 3);
        assertEquals("38", label(page, R.id.edt_dry_temp));
        assertEquals("36.0", label(page, R.id.edt_wet_temp));
        assertEquals("6", label(page, R.id.edt_stage_time));
        assertEquals(View.GONE, page.findViewById(R.id.ll_up).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_btn).getVisibility());
        // the adapter's current page is the one on screen, and it is unchanged as loaded
        SetCurveFragment shown = ((SetCurveAdapter) curve.vp_setcurve.getAdapter()).getCurrentFragment();
        assertEquals(2, shown.getArguments().getInt("page"));
        assertFalse(shown.isNo());
        View before = page(curve, 2);
        assertFalse(before.findViewById(R.id.edt_up_time).isFocusable());
        assertEquals("6", label(before, R.id.edt_up_time));
        // the curve is drawn: dry targets in red, wet ones in blue
        View line = page.findViewById(R.id.id_curve);
        Bitmap bitmap = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(bitmap));
        int dry = 0, wet = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                dry += bitmap.getPixel(x, y) == Color.rgb(229, 57, 53) ? 1 : 0;
                wet += bitmap.getPixel(x, y) == Color.rgb(30, 136, 229) ? 1 : 0;
            }
        }
        assertTrue(dry > 100 && wet > 100);
    }

    /** A saved stage is what the controller answers afterwards. */
    @Test
    public void saveAStage() throws Exception {
        BakeDetailsActivity details = details(A01);
        SetCurveActivity curve = curve(details);
        View page = page(curve, 3);
        type(page, R.id.edt_dry_temp, "39");
        type(page, R.id.edt_wet_temp, "37.5");
        type(page, R.id.edt_stage_time, "8");
        page.findViewById(R.id.txt_save).performClick();
        confirm();
        awaitToast(curve.getString(R.string.bccg));
        refresh(details);
        assertEquals("39", label(details, R.id.tv_dry_target));
        assertEquals("37.5", label(details, R.id.tv_wet_target));
        assertEquals("8", label(details, R.id.tv_target_time));
    }

    /** After a save the other pages, and so the next save, go on from the saved curve. */
    @Test
    public void saveTwoStagesInARow() throws Exception {
        BakeDetailsActivity details = details(A01);
        SetCurveActivity curve = curve(details);
        curve.vp_setcurve.setCurrentItem(4);
        View page = page(curve, 5);
        type(page, R.id.edt_dry_temp, "46");
        type(page, R.id.edt_wet_temp, "38.5");
        type(page, R.id.edt_stage_time, "14");
        page.findViewById(R.id.txt_save).performClick();
        confirm();
        awaitToast(curve.getString(R.string.bccg));
        ShadowToast.reset();
        curve.vp_setcurve.setCurrentItem(3);
        page = page(curve, 4);
        assertEquals("46", label(page, R.id.edt_dry_temp));
        type(page, R.id.edt_up_time, "5");
        page.findViewById(R.id.txt_save).performClick();
        confirm();
        awaitToast(curve.getString(R.string.bccg));
        assertEquals("38", label(page(curve, 3), R.id.edt_dry_temp));
        SetCurveActivity again = curve(details);
        again.vp_setcurve.setCurrentItem(4);
        assertEquals("38.5", label(page(again, 5), R.id.edt_wet_temp));
    }

    /** Running a later stage moves the barn to it. */
    @Test
    public void runAStage() throws Exception {
        BakeDetailsActivity details = details(A01);
        SetCurveActivity curve = curve(details);
        curve.vp_setcurve.setCurrentItem(4);
        View page = page(curve, 5);
        page.findViewById(R.id.txt_run).performClick();
        confirm();
        awaitToast(curve.getString(R.string.yxcg));
        refresh(details);
        assertEquals("5/0", label(details, R.id.tv_stage_time));
        assertEquals("40", label(details, R.id.tv_dry_target));
    }

    /** The chart page gets today's readings, then those of a picked range. */
    @Test
    public void viewTheHistoryCurve() throws Exception {
        BakeDetailsActivity details = details(A01);
        click(details, R.id.tv_history_curve);
        HistoryCurveActivity history = start(details);
        WebView web = history.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        String chart = page.getLastLoadedUrl();
        assertTrue(chart, chart.matches("file:///android_asset/echart/temperatureCurve(_en)?\\.html"));
        try (InputStream in = history.getAssets().open(chart.substring("file:///android_asset/".length()))) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("temperatureCurve.js"));
        }
        page.getWebViewClient().onPageFinished(web, chart);
        await(() -> page.getLastLoadedUrl().startsWith("javascript:load_temperature_curve("));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<RoomListInfo.NewRoomListInfo> rows = rows(page.getLastLoadedUrl());
        assertTrue(rows.get(0).getTime().startsWith(today));
        assertNotNull(rows.get(0).getDryTemp());
        // three days up to today, in quarter hours
        pickDate(history, R.id.tv_start_date, daysAgo(3));
        pickDate(history, R.id.tv_end_date, daysAgo(0));
        await(() -> rows(page.getLastLoadedUrl()).get(0).getTime().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(3).getTime())));
        rows = rows(page.getLastLoadedUrl());
        assertEquals(rows.get(0).getTime().substring(0, 11) + "00:15:00", rows.get(1).getTime());
    }

    static List<RoomListInfo.NewRoomListInfo> rows(String script) {
        String json = script.substring("javascript:load_temperature_curve(".length(), script.length() - 2);
        return GsonUtil.GsonToBean(json, RoomListInfo.class).getData().getList();
    }

    /** The barn's info from the owner's menu. */
    @Test
    public void viewTheBarnsInfo() throws Exception {
        BakeDetailsActivity details = details(A01);
        menu(details, R.id.tv_bake_info);
        BakeInfoActivity info = start(details);
        await(() -> !label(info, R.id.txt_baknum).isEmpty());
        assertEquals("4301210010000001", label(info, R.id.txt_baknum));
        assertEquals(info.getString(R.string.m), label(info, R.id.bak_style));
        assertEquals("湖南省长沙市长沙县", label(info, R.id.txt_area));
    }

    /** Unbinding from the info screen closes the barn's screens and takes it off the list. */
    @Test
    public void unbindFromTheInfoScreen() throws Exception {
        MainActivity main = signIn(USER);
        BakeDetailsActivity details = open(main, A01);
        menu(details, R.id.tv_bake_info);
        BakeInfoActivity info = start(details);
        click(info, R.id.tv_function);
        confirm();
        await(info::isFinishing);
        assertEquals(info.getString(R.string.jcbdcg), toast());
        assertTrue(details.isFinishing());
        await(() -> row(main.getWindow().getDecorView(), A01) == null && row(main.getWindow().getDecorView(), B02) != null);
    }

    /** A new controller, entered on the scan screen, takes over the barn. */
    @Test
    public void replaceTheBarnsController() throws Exception {
        BakeDetailsActivity details = details(A01);
        menu(details, R.id.tv_updata_device);
        UpdateDeviceActivity update = start(details);
        assertEquals(A01, label(update, R.id.txt_num_old));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(update, R.id.txt_scannew);
        Activity scan = start(update);
        assertEquals(Config.Constant.UPDATE, scan.getIntent().getIntExtra(Config.Constant.TYPE, 0));
        click(scan, R.id.capture_input);
        Activity input = start(scan);
        type(input, R.id.edt_yiqi, FREE);
        click(input, R.id.txt_ok);
        await(() -> FREE.equals(label(update, R.id.et_new_serial)));
        click(update, R.id.txt_commit);
        await(update::isFinishing);
        assertEquals("更换成功！", toast());
        // the details screen now follows the new controller (at stage 1)
        await(() -> label(details, R.id.tv_stage_time).startsWith("1/"));
    }

    /** The biomass furnace of a furnace controller and its state; others have none. */
    @Test
    public void biomassFurnace() throws Exception {
        MainActivity main = signIn(USER);
        BakeDetailsActivity details = open(main, D04);
        menu(details, R.id.tv_biology);
        BiologyFurnaceActivity furnace = start(details);
        assertEquals(D04, label(furnace, R.id.txt_serial));
        assertEquals("4301810020000004", label(furnace, R.id.txt_bake_base_no));
        await(() -> "63.0".equals(label(furnace, R.id.txt_temperature)));
        int[] states = {R.id.txt_run_stat, R.id.txt_ctrl_stat, R.id.txt_fire_stat, R.id.txt_sensor_err, R.id.txt_block_err, R.id.txt_remove_err};
        String[] seeded = {"停止", "手动", "未引火", "正常", "堵料", "除渣故障"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(seeded[i], label(furnace, states[i]));
        }
        BakeDetailsActivity burner = open(main, B02);
        menu(burner, R.id.tv_biology);
        assertEquals(burner.getString(R.string.gkfmyswzl), toast());
        assertNull(shadowOf(burner).getNextStartedActivity());
    }

    /** The targets dialog: wet bulb in steps of 0.5 and at most two digits, no empty field, the controller's parameter check. */
    @Test
    public void targetDialogChecksItsFields() throws Exception {
        BakeDetailsActivity details = details(A01);
        click(details, R.id.iv_set_wet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View edit = dialog.getWindow().getDecorView();
        type(edit, R.id.et_edit_02, "37.3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("湿球目标温度增减需以0.5为单位", toast());
        assertEquals("37.5", label(edit, R.id.et_edit_02));
        type(edit, R.id.et_edit_02, "375");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("请输入正确的温度值", toast());
        assertEquals("", label(edit, R.id.et_edit_02));
        edit.findViewById(R.id.tv_quedin).performClick();
        assertEquals(details.getString(R.string.qsrsqmbwd), toast());
        // a wet bulb above the dry one fails the controller's parameter check
        type(edit, R.id.et_edit_02, "45");
        edit.findViewById(R.id.tv_quedin).performClick();
        awaitToast("请输入正确的参数值");
        assertTrue(dialog.isShowing());
    }

    /** In a heating (even) stage only the time can be changed; a busy controller's answer leaves the dialog open. */
    @Test
    public void targetsOfAHeatingStageAtABusyController() throws Exception {
        BakeDetailsActivity details = details(B02);
        click(details, R.id.iv_set_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View edit = dialog.getWindow().getDecorView();
        assertFalse(edit.findViewById(R.id.et_edit_01).isEnabled());
        assertFalse(edit.findViewById(R.id.et_edit_02).isEnabled());
        type(edit, R.id.et_edit_03, "5");
        edit.findViewById(R.id.tv_quedin).performClick();
        awaitToast("有人操作中，请稍后再试");
        assertTrue(dialog.isShowing());
        assertEquals("4", label(details, R.id.tv_target_time));
    }

    /** A controller that does not answer (state 0) or is worked at its panel (state 2) refuses a stage's save and run. */
    @Test
    public void stageSaveAndRunRefusedByTheController() throws Exception {
        MainActivity main = signIn(USER);
        SetCurveActivity offline = curve(open(main, D04));
        page(offline, 5).findViewById(R.id.txt_run).performClick();
        confirm();
        awaitToast(main.getString(R.string.qqcswdy));
        BakeDetailsActivity busy = open(main, B02);
        SetCurveActivity curve = curve(busy);
        View page = page(curve, 5);
        page.findViewById(R.id.txt_save).performClick();
        confirm();
        awaitToast(main.getString(R.string.yrczzqshzs));
        ShadowToast.reset();
        page.findViewById(R.id.txt_run).performClick();
        confirm();
        awaitToast(main.getString(R.string.yrczzqshzs));
        refresh(busy);
        assertEquals("4/3", label(busy, R.id.tv_stage_time));
        assertEquals("40", label(busy, R.id.tv_dry_target));
    }

    /** A curve the controller answers without phase times, or without dry targets, shows that there is no curve data. */
    @Test
    public void curveWithoutTimesOrTargets() throws Exception {
        BakeDetailsActivity details = details(A01);
        Map<String, ?> ctls = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(BackendServer.class, "running"), "ctls");
        for (String field : new String[]{"phaseTime", "dryCurve"}) {
            List<String> kept = ReflectionHelpers.getField(ctls.get(A01), field);
            ReflectionHelpers.setField(ctls.get(A01), field, new ArrayList<String>());
            ShadowToast.reset();
            click(details, R.id.tv_stage_set);
            SetCurveActivity curve = start(details);
            awaitToast(curve.getString(R.string.myqxsj));
            assertNull(curve.vp_setcurve.getAdapter());
            ReflectionHelpers.setField(ctls.get(A01), field, kept);
        }
    }

    /** A dry temperature of just a dot is refused; a save answered after the curve screen is closed is let be. */
    @Test
    public void stageSaveOfNoNumberOrAfterLeaving() throws Exception {
        SetCurveActivity curve = curve(details(A01));
        View page = page(curve, 3);
        type(page, R.id.edt_dry_temp, ".");
        page.findViewById(R.id.txt_save).performClick();
        confirm();
        assertEquals("请输入正确的温度值", toast());
        type(page, R.id.edt_dry_temp, "39");
        // the answer is a failure: nothing listens on port 1
        System.setProperty("baketobacco.server", "http://127.0.0.1:1/");
        page.findViewById(R.id.txt_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        // the curve screen closes before the answer is handled
        screens.remove(screens.size() - 1).destroy();
        awaitCalls();
    }

    /** The history range: the end not before the start, at most 90 days; a refused pick changes nothing; gaps padded once. */
    @Test
    public void historyRangeChecks() throws Exception {
        BakeDetailsActivity details = details(A01);
        click(details, R.id.tv_history_curve);
        HistoryCurveActivity history = start(details);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        ShadowWebView page = shadowOf((WebView) history.findViewById(R.id.webView));
        pickDate(history, R.id.tv_start_date, daysAgo(91));
        assertEquals(day.format(daysAgo(91).getTime()), label(history, R.id.tv_start_date));
        click(history, R.id.tv_query);
        assertEquals(history.getString(R.string.cxrqbndysgy), toast());
        assertFalse(page.getLastLoadedUrl().startsWith("javascript:"));
        pickDate(history, R.id.tv_start_date, daysAgo(90));
        click(history, R.id.tv_query);
        await(() -> page.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(rows(page.getLastLoadedUrl()).get(0).getTime().startsWith(day.format(daysAgo(90).getTime())));
        pickDate(history, R.id.tv_start_date, daysAgo(3));
        pickDate(history, R.id.tv_end_date, daysAgo(5));
        assertEquals(history.getString(R.string.ksrqbndyjsrq), toast());
        assertEquals(day.format(new Date()), label(history, R.id.tv_end_date));
        // the refused pick left the range as the labels show it
        click(history, R.id.tv_query);
        await(() -> rows(page.getLastLoadedUrl()).get(0).getTime().startsWith(day.format(daysAgo(3).getTime())));
        // the padding up to the first reading (06-01 06:00) stops short of it: no time twice
        Calendar first = Calendar.getInstance();
        first.set(2024, Calendar.MAY, 31);
        pickDate(history, R.id.tv_start_date, first);
        first.set(2024, Calendar.JUNE, 1);
        pickDate(history, R.id.tv_end_date, first);
        await(() -> rows(page.getLastLoadedUrl()).get(0).getTime().startsWith("2024-05-31"));
        List<RoomListInfo.NewRoomListInfo> rows = rows(page.getLastLoadedUrl());
        assertEquals(rows.size(), rows.stream().map(RoomListInfo.NewRoomListInfo::getTime).distinct().count());
        // a refused start keeps the range too: the next end queries from 05-31
        first.set(2024, Calendar.JUNE, 2);
        pickDate(history, R.id.tv_start_date, first);
        assertEquals(history.getString(R.string.ksrqbndyjsrq), toast());
        String shown = page.getLastLoadedUrl();
        pickDate(history, R.id.tv_end_date, first);
        await(() -> !page.getLastLoadedUrl().equals(shown));
        assertTrue(rows(page.getLastLoadedUrl()).get(0).getTime().startsWith("2024-05-31"));
    }
}

package com.alnetix.baketobacco;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alnetix.baketobacco.activity.BarnCheckActivity;
import com.alnetix.baketobacco.activity.CuringBarnBusinessActivity;
import com.alnetix.baketobacco.activity.FreshShootActivity;
import com.alnetix.baketobacco.activity.InstallSmokeActivity;
import com.alnetix.baketobacco.activity.SmazeManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The curing task's screens driven as the user does: the task screen opened from a bound barn's
 * data input, photos answered through the phone's picker Intent, each stage handed back.
 */
public abstract class CuringTaskTest extends AppTest {
    /** The seeded user's bound barn (bake base number of HN0120001A01). */
    static final String BARN = "4301210010000001";

    /** Signs in and opens the task screen as BakeDetailsActivity's data input does. */
    CuringBarnBusinessActivity openTask() throws Exception {
        signIn(USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CuringBarnBusinessActivity.class);
        intent.putExtra("bakeBaseNo", BARN);
        CuringBarnBusinessActivity curing = Robolectric.buildActivity(CuringBarnBusinessActivity.class, intent).setup().get();
        loaded();
        return curing;
    }

    /** Waits until the screen's loading dialog is gone, i.e. its query has answered. */
    static void loaded() {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types as the keyboard does: one character after another at the cursor. */
    static void keyIn(Activity activity, int id, String chars) {
        EditText edit = activity.findViewById(id);
        edit.setSelection(edit.length());
        for (char c : chars.toCharArray()) {
            edit.getText().insert(edit.getSelectionStart(), String.valueOf(c));
        }
    }

    static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int res) {
        return activity.getString(res);
    }

    static void check(Activity activity, int... ids) {
        for (int id : ids) {
            ((CompoundButton) activity.findViewById(id)).setChecked(true);
        }
    }

    static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the stage screen finished after its submit and hands its result to the task screen. */
    static void finishInto(Activity stage, Activity curing, int resultCode) {
        await(stage::isFinishing);
        ShadowActivity shadow = shadowOf(stage);
        assertEquals(resultCode, shadow.getResultCode());
        shadowOf(curing).receiveResult(stage.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A real picture file, as the phone's picker hands back. */
    static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xFF0000);
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** A file that is no picture, so the forms fail to compress it. */
    static Uri notAPicture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        Files.write(file.toPath(), "no picture".getBytes());
        return Uri.fromFile(file);
    }

    /** Taps the photo button and answers the picker Intent it sent with the given pictures. */
    static void pick(Activity activity, Uri... pictures) {
        click(activity, R.id.id_open_camera);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent data = new Intent();
        if (pictures.length == 1) {
            data.setData(pictures[0]);
        } else {
            ClipData clip = ClipData.newRawUri("", pictures[0]);
            for (int i = 1; i < pictures.length; i++) {
                clip.addItem(new ClipData.Item(pictures[i]));
            }
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
    }

    static int photos(Activity activity) {
        return ((GridView) activity.findViewById(R.id.gridview_tu)).getAdapter().getCount();
    }

    /** Starts a new task, up to the barn inspection screen. */
    static BarnCheckActivity startTask(CuringBarnBusinessActivity curing) {
        shadowOf(curing).clearNextStartedActivities();
        click(curing, R.id.inspect_rl);
        confirmDialog();
        await(() -> shadowOf(curing).peekNextStartedActivity() != null);
        return next(curing);
    }

    /** Records the barn inspection, the entry door found damaged. */
    static void recordCheck(CuringBarnBusinessActivity curing) {
        BarnCheckActivity barn = startTask(curing);
        check(barn, R.id.fan_normal_rb, R.id.auto_control_instrument_normal_rb, R.id.blower_normal_rb,
                R.id.heating_equipment_normal_rb, R.id.enter_wind_door_damage_rb, R.id.clean_rb);
        type(barn, R.id.remarks_et, "进风门卡滞");
        click(barn, R.id.txt_binding);
        finishInto(barn, curing, 1);
    }

    /** Records the fresh-leaf inspection with a valid form. */
    static void recordFresh(CuringBarnBusinessActivity curing) throws Exception {
        recordCheck(curing);
        click(curing, R.id.fresh_tobacco_rl);
        FreshShootActivity fresh = next(curing);
        fillFresh(fresh);
        click(fresh, R.id.tv_binding);
        finishInto(fresh, curing, 2);
    }

    static void fillFresh(FreshShootActivity fresh) throws Exception {
        pick(fresh, picture("leaf.png"));
        check(fresh, R.id.tobacco_varieties_rb_02, R.id.part_rb_02, R.id.water_content_rb_03, R.id.grain_rb_01, R.id.type_rb_04);
        type(fresh, R.id.et_undercure_01, "3");
        type(fresh, R.id.et_optimum_cooked_01, "40");
        type(fresh, R.id.et_overmature_01, "5");
        type(fresh, R.id.name_et, "张建国");
        type(fresh, R.id.id_card_et, "11010519491231002X");
        type(fresh, R.id.edt_num, "N-17");
    }

    /** Records the loading with a valid form. */
    static void recordLoad(CuringBarnBusinessActivity curing) throws Exception {
        recordFresh(curing);
        click(curing, R.id.install_smoke_rl);
        InstallSmokeActivity load = next(curing);
        fillLoad(load);
        click(load, R.id.txt_binding);
        finishInto(load, curing, 3);
    }

    static void fillLoad(InstallSmokeActivity load) throws Exception {
        pick(load, picture("rods1.png"));
        check(load, R.id.rb_mode_02, R.id.tobacco_varieties_rb_04, R.id.nonuniform_rb, R.id.scarce_thick_rb, R.id.cbx_qiliu);
        type(load, R.id.early_termination_days_et, "8.5");
        type(load, R.id.edt_gannum, "420");
        type(load, R.id.remarks_et, "下层偏密");
    }

    static void fillWeights(SmazeManagementActivity dry) {
        int[][] rods = {
                {R.id.edt_normal_weight01, R.id.et_micro_light_01, R.id.et_smoke_01, R.id.et_variegated_01},
                {R.id.edt_normal_weight02, R.id.et_micro_light_02, R.id.et_smoke_02, R.id.et_variegated_02},
                {R.id.edt_normal_weight03, R.id.et_micro_light_03, R.id.et_smoke_03, R.id.et_variegated_03}};
        String[][] grams = {{"1000", "100.5", "50", "49.5"}, {"1100", "100", "0", "0"}, {"900", "200", "100", "30"}};
        for (int r = 0; r < 3; r++) {
            for (int i = 0; i < 4; i++) {
                type(dry, rods[r][i], grams[r][i]);
            }
        }
    }
}

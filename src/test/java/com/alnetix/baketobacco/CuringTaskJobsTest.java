/*
 * Drives the curing task screen for the seeded user's bound barn through its four stages: barn
 * check, fresh leaf, loading and dry weighing. Each test opens the task with openTask. The shared
 * recorders recordCheck, recordFresh and recordLoad reach the stage under test by completing the
 * stages before it. A stage screen is started from the task screen, filled and submitted, then
 * handed back through finishInto. Its result code, 1 to 4, is the stage the task screen marks
 * done. Other tests reopen a recorded stage to see it shown with its submit button hidden, and
 * check that a closed task reads as no task.
 */
package com.alnetix.baketobacco;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alnetix.baketobacco.activity.BarnCheckActivity;
import com.alnetix.baketobacco.activity.CuringBarnBusinessActivity;
import com.alnetix.baketobacco.activity.FreshShootActivity;
import com.alnetix.baketobacco.activity.InstallSmokeActivity;
import com.alnetix.baketobacco.activity.PhotoPagerActivity;
import com.alnetix.baketobacco.activity.SmazeManagementActivity;
import com.alnetix.baketobacco.entity.AttachModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The curing task of a bound barn, from the barn's data input (CuringBarnBusinessActivity)
 * through its four recorded stages, against the backend stand-in.
 */
public class CuringTaskJobsTest extends CuringTaskTest {
    /**
     * Before anything is recorded, only the first row is open and its label reads wbj. After
     * recordCheck, a second screen must reload the progress on its own, showing the first stage
     * wc, the second bjz and the third wbj.
     */
    @Test
    public void showsTheProgressOfTheBarnsTask() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        assertEquals(text(curing, R.string.gcgl), label(curing, R.id.tv_title));
        assertEquals(text(curing, R.string.wbj), label(curing, R.id.inspect_type_tv));
        assertTrue(curing.findViewById(R.id.inspect_rl).isEnabled());
        assertFalse(curing.findViewById(R.id.fresh_tobacco_rl).isEnabled());
        recordCheck(curing);

        // Building from curing.getIntent() reuses the same bakeBaseNo extra, so the new screen
        // queries the same barn instead of sharing the first screen's state.
        CuringBarnBusinessActivity again = Robolectric.buildActivity(CuringBarnBusinessActivity.class, curing.getIntent()).setup().get();
        // The second screen's query answers asynchronously, so its labels still hold their initial
        // text until this wait passes.
        await(() -> text(again, R.string.bjz).equals(label(again, R.id.fresh_tobacco_tv)));
        assertEquals(text(again, R.string.wc), label(again, R.id.inspect_type_tv));
        assertEquals(text(again, R.string.wbj), label(again, R.id.pretend_tv));
        assertTrue(again.findViewById(R.id.fresh_tobacco_rl).isEnabled());
        assertFalse(again.findViewById(R.id.install_smoke_rl).isEnabled());
    }

    /**
     * The inspect row first shows a confirmation dialog with the qrkqrwm text. Only confirming it
     * creates the task and opens the barn check at step 0 with a non-empty taskId.
     */
    @Test
    public void startsANewTask() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        // Empties the started-activity queue, so the peek below can only see what the confirmation
        // starts.
        shadowOf(curing).clearNextStartedActivities();
        click(curing, R.id.inspect_rl);
        assertEquals(text(curing, R.string.qrkqrwm), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        confirmDialog();
        // The barn check is started only once the server has answered, so this waits for it.
        await(() -> shadowOf(curing).peekNextStartedActivity() != null);
        Intent started = shadowOf(curing).getNextStartedActivity();
        assertEquals(BarnCheckActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("step", -1));
        assertFalse(started.getStringExtra("taskId").isEmpty());
        assertEquals(text(curing, R.string.bjz), label(curing, R.id.inspect_type_tv));
    }

    /**
     * A valid barn check may include damage choices, such as the damaged auto control instrument
     * and the not-clean answer here. Submitting returns step 1 in the result intent and the tjcg
     * toast, and the task screen moves on to the fresh-leaf stage.
     */
    @Test
    public void recordsTheBarnInspection() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        BarnCheckActivity barn = startTask(curing);
        assertEquals(View.VISIBLE, barn.findViewById(R.id.txt_binding).getVisibility());
        check(barn, R.id.fan_normal_rb, R.id.auto_control_instrument_damage_rb, R.id.blower_normal_rb,
                R.id.heating_equipment_normal_rb, R.id.enter_wind_door_normal_rb, R.id.no_clean_rb);
        click(barn, R.id.txt_binding);
        // finishInto checks result code 1 and delivers the result to the task screen. The labels
        // asserted after it change from that result alone, with no reload.
        finishInto(barn, curing, 1);
        assertEquals(1, shadowOf(barn).getResultIntent().getIntExtra("step", 0));
        assertEquals(text(curing, R.string.tjcg), ShadowToast.getTextOfLatestToast());
        assertEquals(text(curing, R.string.wc), label(curing, R.id.inspect_type_tv));
        assertEquals(text(curing, R.string.bjz), label(curing, R.id.fresh_tobacco_tv));
        assertTrue(curing.findViewById(R.id.fresh_tobacco_rl).isEnabled());
    }

    /**
     * Reopening a recorded barn check shows exactly what recordCheck sent: the fan normal, the
     * entry door damaged, the clean answer and the remark. The submit button is hidden and the
     * choices are disabled.
     */
    @Test
    public void showsTheRecordedInspection() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordCheck(curing);
        click(curing, R.id.inspect_rl);
        BarnCheckActivity barn = next(curing);
        // The form fills only after its query answers. Waiting on the last choice lets the other
        // assertions read the filled form.
        await(() -> checked(barn, R.id.clean_rb));
        assertTrue(checked(barn, R.id.fan_normal_rb));
        assertTrue(checked(barn, R.id.enter_wind_door_damage_rb));
        assertEquals("进风门卡滞", label(barn, R.id.remarks_et));
        assertEquals(View.GONE, barn.findViewById(R.id.txt_binding).getVisibility());
        assertFalse(barn.findViewById(R.id.fan_damage_rb).isEnabled());
    }

    /**
     * Fills the fresh-leaf form through the shared fillFresh, which picks one photo. It then
     * checks the one-photo limit and the local preview, and submits as stage 2, which opens the
     * loading row.
     */
    @Test
    public void recordsTheFreshLeafInspection() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordCheck(curing);
        click(curing, R.id.fresh_tobacco_rl);
        FreshShootActivity fresh = next(curing);
        // Waits until the curve type label is filled, so the form is filled on a screen that has
        // finished loading.
        await(() -> label(fresh, R.id.tv_curve_type).contains("中部叶"));
        fillFresh(fresh);
        assertEquals(1, photos(fresh));

        // 最多一张
        click(fresh, R.id.id_open_camera);
        // With one photo already in the grid, another tap on the camera button gives the
        // zdznscyztp toast.
        assertEquals(text(fresh, R.string.zdznscyztp), ShadowToast.getTextOfLatestToast());
        // 点击预览本地图片
        GridView grid = fresh.findViewById(R.id.gridview_tu);
        grid.performItemClick(null, 0, 0);
        PhotoPagerActivity pager = next(fresh);
        ArrayList<String> shown = pager.getIntent().getStringArrayListExtra("photos");
        assertTrue(shown.get(0).startsWith("file://"));
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vp_photo)).getAdapter().getCount());

        click(fresh, R.id.tv_binding);
        finishInto(fresh, curing, 2);
        assertEquals(text(curing, R.string.bjz), label(curing, R.id.pretend_tv));
        assertTrue(curing.findViewById(R.id.install_smoke_rl).isEnabled());
    }

    /**
     * Native graphics let the thumbnail really be decoded and drawn, so its pixel colour can be
     * compared. The form must come back with every value fillFresh sent and its submit button
     * hidden.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheRecordedFreshLeafInspection() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordFresh(curing);
        click(curing, R.id.fresh_tobacco_rl);
        FreshShootActivity fresh = next(curing);
        // The recorded photo arrives with the form's query, so the grid holding one item means the
        // form has been filled.
        await(() -> photos(fresh) == 1);
        assertTrue(checked(fresh, R.id.tobacco_varieties_rb_02));
        assertTrue(checked(fresh, R.id.type_rb_04));
        assertEquals("40", label(fresh, R.id.et_optimum_cooked_01));
        assertEquals("11010519491231002X", label(fresh, R.id.id_card_et));
        assertEquals(View.GONE, fresh.findViewById(R.id.tv_binding).getVisibility());
        // 缩略图是从服务器取回的那张：黑底
        GridView grid = fresh.findViewById(R.id.gridview_tu);
        assertEquals(Color.BLACK, loaded(grid.getChildAt(0).findViewById(R.id.icon_attachment_image)));
        // 完整的 https 地址照原样取，不接在服务器根地址后面
        AttachModel shot = (AttachModel) grid.getAdapter().getItem(0);
        // Prefixing the stored path with an https origin turns it into a full address. Binding the
        // item again through getView then has to load that address as it stands, and still draws
        // the same black thumbnail.
        shot.attachmentRemotePath = "https://img.example/" + shot.attachmentRemotePath;
        assertEquals(Color.BLACK, loaded(grid.getAdapter().getView(0, null, grid).findViewById(R.id.icon_attachment_image)));
    }

    /**
     * Loading accepts several photos. The first pick hands back two pictures in ClipData and the
     * second pick hands back one, giving 3. A fourth tap is refused with zdznscsztp.
     */
    @Test
    public void recordsTheLoading() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordFresh(curing);
        click(curing, R.id.install_smoke_rl);
        InstallSmokeActivity load = next(curing);
        pick(load, picture("rods1.png"), picture("rods2.png"));
        pick(load, picture("rods3.png"));
        assertEquals(3, photos(load));
        click(load, R.id.id_open_camera);
        assertEquals(text(load, R.string.zdznscsztp), ShadowToast.getTextOfLatestToast());
        // 长按删除一张
        GridView grid = load.findViewById(R.id.gridview_tu);
        // A long click on position 1 asks for confirmation. Confirming removes that photo and
        // leaves 2.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 0);
        confirmDialog();
        assertEquals(2, photos(load));

        // Choosing rb_mode_02 relabels the form: the first variety choice reads tjtz and the
        // loading label reads jyl.
        check(load, R.id.rb_mode_02);
        assertEquals(text(load, R.string.tjtz), label(load, R.id.tobacco_varieties_rb_01));
        assertEquals(text(load, R.string.jyl), label(load, R.id.tv_smoke_loading));
        check(load, R.id.tobacco_varieties_rb_01, R.id.balance_rb, R.id.homogeneity_balance_rb, R.id.cbx_homo);
        type(load, R.id.early_termination_days_et, "8.5");
        type(load, R.id.edt_gannum, "420");
        click(load, R.id.txt_binding);
        // Result code 3 marks loading done, so the dry-weighing label reads bjz and its row opens.
        finishInto(load, curing, 3);
        assertEquals(text(curing, R.string.bjz), label(curing, R.id.dry_smoke_tv));
        assertTrue(curing.findViewById(R.id.smaze_rl).isEnabled());
    }

    /**
     * The recorded loading comes back with the choices fillLoad made. Because rb_mode_02 is
     * restored, the uniformity label reads tjjycd. cbx_homo stays unchecked because fillLoad never
     * checked it. Submit is hidden and the camera button is disabled.
     */
    @Test
    public void showsTheRecordedLoading() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordLoad(curing);
        click(curing, R.id.install_smoke_rl);
        InstallSmokeActivity load = next(curing);
        await(() -> photos(load) == 1);
        assertTrue(checked(load, R.id.rb_mode_02));
        assertEquals(text(load, R.string.tjjycd), label(load, R.id.uniformity_tv));
        assertTrue(checked(load, R.id.tobacco_varieties_rb_04));
        assertTrue(checked(load, R.id.nonuniform_rb));
        assertTrue(checked(load, R.id.scarce_thick_rb));
        assertTrue(checked(load, R.id.cbx_qiliu));
        assertFalse(checked(load, R.id.cbx_homo));
        assertEquals("8.5", label(load, R.id.early_termination_days_et));
        assertEquals("下层偏密", label(load, R.id.remarks_et));
        assertEquals(View.GONE, load.findViewById(R.id.txt_binding).getVisibility());
        assertFalse(load.findViewById(R.id.id_open_camera).isEnabled());
    }

    @Test
    public void recordsTheDryWeighingAndClosesTheTask() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordLoad(curing);
        click(curing, R.id.smaze_rl);
        SmazeManagementActivity dry = next(curing);
        pick(dry, picture("dry.png"));
        fillWeights(dry);
        // Traced through fillWeights, the three rods weigh 1000+100.5+50+49.5 = 1200, 1100+100+0+0
        // = 1200 and 900+200+100+30 = 1230. That is 3630 g in total, or 1210 g per rod, shown as
        // 1.210 kg.
        assertEquals("1.210", label(dry, R.id.early_termination_days_et));
        click(dry, R.id.txt_binding);
        // Result code 4 closes the task. All four labels fall back to wbj, and only the inspect
        // row stays open, ready for a new task.
        finishInto(dry, curing, 4);
        assertEquals(4, shadowOf(dry).getResultIntent().getIntExtra("step", 0));
        for (int id : new int[]{R.id.inspect_type_tv, R.id.fresh_tobacco_tv, R.id.pretend_tv, R.id.dry_smoke_tv}) {
            assertEquals(text(curing, R.string.wbj), label(curing, id));
        }
        assertFalse(curing.findViewById(R.id.fresh_tobacco_rl).isEnabled());
        assertTrue(curing.findViewById(R.id.inspect_rl).isEnabled());

        // 重新打开：完成的任务读作没有任务，可以开始新任务
        CuringBarnBusinessActivity again = Robolectric.buildActivity(CuringBarnBusinessActivity.class, curing.getIntent()).setup().get();
        // The reopened screen runs its own query, so this waits for its loading dialog to close
        // before reading labels.
        loaded();
        assertEquals(text(again, R.string.wbj), label(again, R.id.inspect_type_tv));
        assertFalse(again.findViewById(R.id.fresh_tobacco_rl).isEnabled());
        // The new task starts again at step 0 with its submit button shown, like a first task.
        BarnCheckActivity barn = startTask(again);
        assertEquals(0, barn.getIntent().getIntExtra("step", -1));
        assertEquals(View.VISIBLE, barn.findViewById(R.id.txt_binding).getVisibility());
    }

}

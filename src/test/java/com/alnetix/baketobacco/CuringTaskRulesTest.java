/*
 * Checks the curing forms' validation through their submit buttons. Each refusal must show its own
 * toast and leave the form open, and the checks fire in a fixed order, which the tests walk one
 * field at a time. Native graphics make a file that is not a picture fail to decode, so the forms
 * drop it. The final test types weights into a bare dry-weighing screen to check the per-rod sums,
 * the two-decimal cut and the average in kilograms.
 */
package com.alnetix.baketobacco;

import android.app.Activity;
import android.view.View;

import com.alnetix.baketobacco.activity.BarnCheckActivity;
import com.alnetix.baketobacco.activity.CuringBarnBusinessActivity;
import com.alnetix.baketobacco.activity.FreshShootActivity;
import com.alnetix.baketobacco.activity.InstallSmokeActivity;
import com.alnetix.baketobacco.activity.SmazeManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The rules the curing task's jobs rest on: each form's checks in their order and the dry
 * weighing sums. Native graphics, so a file that is no picture fails to decode as on a phone.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CuringTaskRulesTest extends CuringTaskTest {

    /** Submits and expects the given message; then applies the next fix. */
    static void expect(Activity form, int submit, int message) {
        // Shared by every rules test: submit, read the newest toast, and check the form is still
        // open. A refused submit must not finish the screen.
        click(form, submit);
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /**
     * Barn check names the first unset part. Each round submits with parts 0 to i−1 set, expects
     * messages[i], then sets part i. Damage and normal answers are mixed to show that either
     * counts as set. Once all six parts are set, the submit finishes the screen.
     */
    @Test
    public void barnCheckNamesTheFirstPartLeftUnset() throws Exception {
        BarnCheckActivity barn = startTask(openTask());
        int[] messages = {R.string.xhfjztmyxz, R.string.zkyztmyxz, R.string.gfjztmyxz, R.string.jrsbztmyxz, R.string.jfmztmyxz, R.string.shztmyxz};
        int[] choices = {R.id.fan_damage_rb, R.id.auto_control_instrument_normal_rb, R.id.blower_normal_rb, R.id.heating_equipment_normal_rb, R.id.enter_wind_door_normal_rb, R.id.leak_rb};
        for (int i = 0; i < messages.length; i++) {
            expect(barn, R.id.txt_binding, messages[i]);
            check(barn, choices[i]);
        }
        click(barn, R.id.txt_binding);
        // Finishing follows the server's answer, so this waits rather than asserting at once.
        await(barn::isFinishing);
    }

    @Test
    public void freshLeafFormChecksPhotoChoicesCountsNameAndIdCard() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordCheck(curing);
        click(curing, R.id.fresh_tobacco_rl);
        FreshShootActivity fresh = next(curing);
        expect(fresh, R.id.tv_binding, R.string.tpbnwk);
        // 压缩失败的文件不进网格
        pick(fresh, notAPicture());
        assertEquals(0, photos(fresh));
        pick(fresh, picture("leaf.png"));
        int[] messages = {R.string.yypzbnwk, R.string.yybwbnwk, R.string.hslbnwk, R.string.yyzdbnwk, R.string.yylxbnwk};
        int[] choices = {R.id.tobacco_varieties_rb_04, R.id.part_rb_03, R.id.water_content_rb_01, R.id.grain_rb_02, R.id.type_rb_05};
        for (int i = 0; i < messages.length; i++) {
            expect(fresh, R.id.tv_binding, messages[i]);
            check(fresh, choices[i]);
        }
        type(fresh, R.id.et_undercure_01, "3");
        type(fresh, R.id.et_optimum_cooked_01, "40");
        expect(fresh, R.id.tv_binding, R.string.xycsdxxbwz);
        type(fresh, R.id.et_overmature_01, "5");
        expect(fresh, R.id.tv_binding, R.string.xmbnwk);
        type(fresh, R.id.name_et, "张建国");
        type(fresh, R.id.id_card_et, "110105194912310021");
        expect(fresh, R.id.tv_binding, R.string.sfzgscw);
    }

    @Test
    public void loadingFormChecksEachChoiceAndTheClassification() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordFresh(curing);
        click(curing, R.id.install_smoke_rl);
        InstallSmokeActivity load = next(curing);
        expect(load, R.id.txt_binding, R.string.tpbnwk);
        // 压缩失败的文件不进网格
        pick(load, notAPicture());
        assertEquals(0, photos(load));
        pick(load, picture("rods1.png"));
        expect(load, R.id.txt_binding, R.string.jflbywxz);
        check(load, R.id.tobacco_varieties_rb_01);
        expect(load, R.id.txt_binding, R.string.jycdwxz);
        check(load, R.id.balance_rb);
        expect(load, R.id.txt_binding, R.string.bjypjzbnwk);
        // 平均重：整数最多十位，小数一位
        keyIn(load, R.id.early_termination_days_et, ".25");
        assertEquals("0.2", label(load, R.id.early_termination_days_et));
        // keyIn appends at the cursor, so the field is cleared first to test the second input on
        // its own.
        type(load, R.id.early_termination_days_et, "");
        keyIn(load, R.id.early_termination_days_et, "12.3.4");
        assertEquals("12.3", label(load, R.id.early_termination_days_et));
        expect(load, R.id.txt_binding, R.string.zylbnwk);
        type(load, R.id.edt_gannum, "400");
        expect(load, R.id.txt_binding, R.string.jyxwxz);
        check(load, R.id.thick_scarce_rb);
        expect(load, R.id.txt_binding, R.string.fllbwxz);
        check(load, R.id.no_classification_rb);
        // Choosing no classification hides the classification block, and the submit is then
        // accepted as stage 3.
        assertEquals(View.GONE, load.findViewById(R.id.classification_ll).getVisibility());
        click(load, R.id.txt_binding);
        finishInto(load, curing, 3);
    }

    @Test
    public void dryFormChecksPhotoAndEachRod() throws Exception {
        CuringBarnBusinessActivity curing = openTask();
        recordLoad(curing);
        click(curing, R.id.smaze_rl);
        SmazeManagementActivity dry = next(curing);
        expect(dry, R.id.txt_binding, R.string.tpbnwk);
        // 压缩失败的文件不进网格
        pick(dry, notAPicture());
        assertEquals(0, photos(dry));
        pick(dry, picture("dry.png"));
        expect(dry, R.id.txt_binding, R.string.qjdygxxtxwz);
        fillWeights(dry);
        type(dry, R.id.et_variegated_02, "");
        expect(dry, R.id.txt_binding, R.string.qjdegxxtxwz);
        type(dry, R.id.et_variegated_02, "0");
        type(dry, R.id.et_smoke_03, "");
        expect(dry, R.id.txt_binding, R.string.qjdsgxxtxwz);
    }

    @Test
    public void weighingSumsEachRodAndAveragesTheWholeGramsPerRodInKilograms() {
        SmazeManagementActivity dry = Robolectric.buildActivity(SmazeManagementActivity.class).setup().get();
        type(dry, R.id.edt_normal_weight01, "1.1");
        type(dry, R.id.et_micro_light_01, "2.2");
        type(dry, R.id.et_smoke_01, "3.3");
        assertEquals("6.6", label(dry, R.id.edt_total_01));
        // 超过两位小数的输入去掉最后一位
        keyIn(dry, R.id.et_variegated_01, "1194.305");
        assertEquals("1194.30", label(dry, R.id.et_variegated_01));
        assertEquals("", label(dry, R.id.early_termination_days_et));
        type(dry, R.id.edt_normal_weight02, "1300");
        type(dry, R.id.edt_normal_weight03, "1400.9");
        // (1200.9 + 1300 + 1400.9) 取整 3901，除以 3 杆，克换千克
        assertEquals("1200.9", label(dry, R.id.edt_total_01));
        // 3901 / 3 ≈ 1300.3 g per rod, shown to three decimals in kilograms as 1.300.
        assertEquals("1.300", label(dry, R.id.early_termination_days_et));
    }
}

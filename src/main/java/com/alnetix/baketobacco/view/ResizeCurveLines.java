/*
 * Draws a stepwise temperature schedule from a list of points, where each point has a hold time
 * and a time to rise to the next point. initCurveLines flattens the list into per-point
 * temperatures and one time per stage, and setDryTarget edits them in place. onDraw maps
 * cumulative time to x and temperature to y. The two highlight indexes and the style flag are only
 * read in onDraw, and each setter calls invalidate so the view redraws.
 */
package com.alnetix.baketobacco.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alnetix.baketobacco.entity.CurveParams;

import java.util.ArrayList;

/**
 * 烘烤曲线：横轴为累计时间，纵轴为温度，画出干球（红）和湿球（蓝）目标曲线。
 * 单数阶段稳温（保持该点温度），双数阶段升温（由上一点升到下一点）；
 * 本页的阶段加粗，正在运行的阶段用橙色底标出。
 */
public class ResizeCurveLines extends View {
    private static final int COLOR_DRY = Color.rgb(229, 57, 53);
    private static final int COLOR_WET = Color.rgb(30, 136, 229);
    private static final int COLOR_RUNNING = Color.argb(60, 255, 152, 0);
    private static final int COLOR_AXIS = Color.rgb(153, 153, 153);

    //各点干湿球温度
    private float[] drys = new float[0];
    private float[] wets = new float[0];
    //各阶段时间，下标为阶段号-1
    private int[] times = new int[0];
    //本页阶段（从0开始）
    private int currentStage = -1;
    //正在运行的阶段（从0开始）
    private int runningStage = -1;
    //1：干湿球都画，其他：只画干球
    private int style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ResizeCurveLines(Context context) {
        this(context, null);
    }

    public ResizeCurveLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * 点 i 的稳温时间为阶段 2i+1，其后升温时间为阶段 2i+2
     */
    public void initCurveLines(ArrayList<CurveParams> list) {
        // Three points give times of length five: hold 0, rise 0→1, hold 1, rise 1→2, hold 2. The
        // last point's stage time has no next point and is not stored, and an empty list leaves
        // every array empty.
        int n = list.size();
        drys = new float[n];
        wets = new float[n];
        times = new int[Math.max(0, 2 * n - 1)];
        for (int i = 0; i < n; i++) {
            drys[i] = (float) list.get(i).getDry();
            wets[i] = (float) list.get(i).getWet();
            times[2 * i] = list.get(i).getDurationTime();
            if (2 * i + 1 < times.length) {
                times[2 * i + 1] = list.get(i).getStageTime();
            }
        }
        invalidate();
    }

    public void setCurrentStage(int stage) {
        currentStage = stage;
        invalidate();
    }

    public void setStage(int stage) {
        runningStage = stage;
        invalidate();
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    /**
     * 修改阶段 stage（从1开始）的目标温度和时间；升温阶段的目标温度是它升到的那个点
     */
    public void setDryTarget(float dry, float wet, int time, int stage) {
        if (stage >= 1 && stage <= times.length) {
            times[stage - 1] = time;
            // Integer halving picks the point: stage 3 holds point 1, and stage 2, the rise from
            // point 0, also edits point 1.
            drys[stage / 2] = dry;
            wets[stage / 2] = wet;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (times.length == 0) {
            return;
        }
        float left = 36 * density, top = 12 * density;
        float right = getWidth() - 8 * density, bottom = getHeight() - 20 * density;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < drys.length; i++) {
            min = Math.min(min, Math.min(drys[i], wets[i]));
            max = Math.max(max, Math.max(drys[i], wets[i]));
        }
        // The range is widened to whole tens, e.g. values from 35 to 68 give 30 to 70. When all
        // values sit on one ten, max is pushed up so the y scale never divides by zero.
        min = (float) Math.floor(min / 10) * 10;
        max = (float) Math.ceil(max / 10) * 10;
        if (max <= min) {
            max = min + 10;
        }
        long total = 0;
        for (int t : times) {
            // Each stage counts as at least one unit, so zero-length stages still get width and
            // total can't be zero.
            total += Math.max(t, 1);
        }
        paint.setTextSize(10 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(density);
        paint.setColor(COLOR_AXIS);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawText((int) max + "℃", 2 * density, top + 4 * density, paint);
        canvas.drawText((int) min + "℃", 2 * density, bottom, paint);
        float scaleX = (right - left) / total, scaleY = (bottom - top) / (max - min);
        long start = 0;
        for (int s = 0; s < times.length; s++) {
            // Stage s spans its share of total time, starting from the sum of the stages before
            // it.
            float x0 = left + start * scaleX;
            start += Math.max(times[s], 1);
            float x1 = left + start * scaleX;
            // 单数阶段（下标为双数）保持点 s/2，双数阶段由点 s/2 升到点 (s+1)/2
            int from = s / 2, to = (s + 1) / 2;
            // The running-stage band is filled before the lines so the curves stay visible on top
            // of it.
            if (s == runningStage) {
                paint.setColor(COLOR_RUNNING);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x0, top, x1, bottom, paint);
            }
            // Style and width are set again for each stage because the band and the label switch
            // the paint to fill.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((s == currentStage ? 4 : 2) * density);
            paint.setColor(COLOR_DRY);
            // Temperatures are measured up from bottom, since canvas y grows downward.
            canvas.drawLine(x0, bottom - (drys[from] - min) * scaleY, x1, bottom - (drys[to] - min) * scaleY, paint);
            if (style == 1) {
                paint.setColor(COLOR_WET);
                canvas.drawLine(x0, bottom - (wets[from] - min) * scaleY, x1, bottom - (wets[to] - min) * scaleY, paint);
            }
            if (s == currentStage) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(COLOR_AXIS);
                // The 1-based stage number starts at the stage's middle x, below the axis.
                canvas.drawText(String.valueOf(s + 1), (x0 + x1) / 2, bottom + 14 * density, paint);
            }
        }
    }
}

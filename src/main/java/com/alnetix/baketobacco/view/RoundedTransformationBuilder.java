/*
 * Collects corner radius, border width and color, and an oval flag; build then turns them into a
 * Picasso Transformation that redraws each loaded bitmap inside that shape. Sizes given in dp are
 * converted to pixels right away using the system display metrics, so no Context is needed.
 */
package com.alnetix.baketobacco.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;

import com.squareup.picasso.Transformation;

/**
 * 构建 Picasso 图片变换：圆角（或椭圆）裁剪并描边
 */
public class RoundedTransformationBuilder {
    private float cornerRadius = 0;
    private float borderWidth = 0;
    private int borderColor = Color.BLACK;
    private boolean oval = false;

    public RoundedTransformationBuilder cornerRadiusDp(float radius) {
        cornerRadius = dp(radius);
        return this;
    }

    public RoundedTransformationBuilder borderWidthDp(float width) {
        borderWidth = dp(width);
        return this;
    }

    public RoundedTransformationBuilder borderColor(int color) {
        borderColor = color;
        return this;
    }

    public RoundedTransformationBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Transformation build() {
        // The values are copied at build time, so changing the builder afterwards doesn't change a
        // transformation already built.
        final float radius = cornerRadius;
        final float border = borderWidth;
        final int color = borderColor;
        final boolean isOval = oval;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shader paints the source pixels wherever the shape is filled; outside the
                // shape the new ARGB_8888 bitmap stays transparent.
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                draw(canvas, rect, radius, paint);
                if (border > 0) {
                    // 描边画在图片边缘以内
                    Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    borderPaint.setStyle(Paint.Style.STROKE);
                    borderPaint.setColor(color);
                    borderPaint.setStrokeWidth(border);
                    // A stroke is centered on its path, so insetting by half its width keeps the
                    // whole border inside. For example, a 4 px border on a 16 px radius insets 2
                    // px and draws at radius 14.
                    rect.inset(border / 2, border / 2);
                    draw(canvas, rect, Math.max(0, radius - border / 2), borderPaint);
                }
                // Picasso expects the source to be recycled when a different bitmap is returned.
                source.recycle();
                return output;
            }

            private void draw(Canvas canvas, RectF rect, float r, Paint paint) {
                if (isOval) {
                    canvas.drawOval(rect, paint);
                } else {
                    canvas.drawRoundRect(rect, r, r, paint);
                }
            }

            @Override
            public String key() {
                // Picasso uses this key in its cache key, so it lists every setting that changes
                // the result.
                return "rounded(radius=" + radius + ", border=" + border + ", color=" + color + ", oval=" + isOval + ")";
            }
        };
    }

    private static float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}

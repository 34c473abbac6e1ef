/*
 * Draws the drawable as a filled circle. onDraw turns the drawable into a bitmap and wraps it in a
 * BitmapShader whose matrix centre-crops it into the padded content area. It then paints a circle
 * of half the shorter side with that shader. The shader is cached with the drawable and content
 * size it was built for. It is rebuilt only when one of these changes or when invalidateDrawable
 * clears the cached drawable.
 */
package com.calvotra.agent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its image centre-cropped into a circle (avatars in lists).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Holds the bitmap shader between draws; anti-aliasing keeps the circle's edge smooth.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * The drawable, width and height the current shader was built for; any mismatch on the next
     * draw triggers a rebuild.
     */
    private Drawable shaderDrawable;
    private int shaderWidth;
    private int shaderHeight;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Content size inside the padding; nothing is drawn when there is no drawable or no room.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        if (drawable != shaderDrawable || width != shaderWidth || height != shaderHeight) {
            Bitmap bitmap = toBitmap(drawable, width, height);
            if (bitmap == null) {
                return;
            }
            // Centre-crop: scale so the shorter side fills the circle, then centre the bitmap.
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            shaderMatrix.setScale(scale, scale);
            // With a 100x100 area and a 200x100 bitmap, scale is max(0.5, 1) = 1 and x shifts by
            // (100 - 200) / 2 = -50, so the middle 100 px of the width shows; the padding moves
            // the origin into the content area.
            shaderMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                    getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
            // CLAMP repeats the edge pixels wherever the circle would reach past the scaled
            // bitmap.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(shaderMatrix);
            paint.setShader(shader);
            shaderDrawable = drawable;
            shaderWidth = width;
            shaderHeight = height;
        }
        // A non-square area gets a centred circle sized by the shorter side; the corners stay
        // empty.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, paint);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // The drawable changed its content (e.g. an animation frame): rebuild the shader.
        shaderDrawable = null;
        super.invalidateDrawable(dr);
    }

    /**
     * A BitmapDrawable's own bitmap is reused. Any other drawable is rendered into a new ARGB
     * bitmap at its intrinsic size, or at the content size when it reports none (a colour drawable
     * reports -1).
     */
    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}

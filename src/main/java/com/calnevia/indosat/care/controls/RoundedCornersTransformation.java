/*
 * A Glide BitmapTransformation that redraws an image into a bitmap of the same size taken from
 * Glide's pool. It keeps only a rounded rectangle inset by margin on every side, leaving the
 * pixels outside it transparent. CornerType chooses which corners get the radius. equals, hashCode
 * and updateDiskCacheKey all rest on radius, margin and corner type, so Glide treats
 * transformations with the same three values as one for caching.
 */
package com.calnevia.indosat.care.controls;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of an image, inset by a margin.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Mixed into hashCode and the disk cache key so that this transformation's keys differ from
     * those of other transformations.
     */
    private static final String ID = "com.calnevia.indosat.care.controls.RoundedCornersTransformation";

    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT
    }

    public final int radius;
    public final int margin;
    public final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source's size, not outWidth or outHeight, and is marked as having
        // alpha so the cut-away corners can be transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source at its own coordinates, so the path acts as a mask over the
        // unchanged image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For example, a 200 x 100 image with margin 10 keeps the rectangle from (10,10) to
        // (190,90).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        float r = radius;
        float[] radii;
        // radii holds an x and y radius per corner in the order top-left, top-right, bottom-right,
        // bottom-left, as Path.addRoundRect expects; TOP_RIGHT, for instance, fills slots 2 and 3.
        switch (cornerType) {
            case TOP_LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, 0, 0};
                break;
            case TOP_RIGHT:
                radii = new float[]{0, 0, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM_RIGHT:
                radii = new float[]{0, 0, 0, 0, r, r, 0, 0};
                break;
            case BOTTOM_LEFT:
                radii = new float[]{0, 0, 0, 0, 0, 0, r, r};
                break;
            case TOP:
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM:
                radii = new float[]{0, 0, 0, 0, r, r, r, r};
                break;
            case LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, r, r};
                break;
            case RIGHT:
                radii = new float[]{0, 0, r, r, r, r, 0, 0};
                break;
            default:
                // ALL is the one constant with no case above, so it rounds every corner here.
                radii = new float[]{r, r, r, r, r, r, r, r};
                break;
        }
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Combines the ID's hash with the three compared values, so objects that are equal always
        // get the same hash.
        return ID.hashCode() + radius * 10000 + margin * 1000 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text holds the same three values that equals compares, encoded as UTF-8.
        messageDigest.update((ID + "radius=" + radius + ",margin=" + margin + ",cornerType=" + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}

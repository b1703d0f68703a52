/*
 * Blurs images for Glide: transform scales the source to the requested size, runs RenderScript's
 * intrinsic blur into a second bitmap and returns that, destroying the RenderScript objects on
 * every call.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

//图片的高斯模糊处理
public class GlideBlurFormation extends BitmapTransformation {
    private Context context;

    public GlideBlurFormation(Context context) {
        this.context = context;
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scaling is done without filtering, since the blur smooths the result anyway.
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, false);
        Bitmap blurredBitmap = Bitmap.createBitmap(bitmap);

        RenderScript rs = RenderScript.create(context);
        // U8_4 matches pixels with four 8-bit channels.
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inAllocation = Allocation.createFromBitmap(rs, bitmap);
        Allocation outAllocation = Allocation.createFromBitmap(rs, blurredBitmap);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        intrinsicBlur.setRadius(25);
        intrinsicBlur.setInput(inAllocation);
        intrinsicBlur.forEach(outAllocation);
        outAllocation.copyTo(blurredBitmap);
        inAllocation.destroy();
        outAllocation.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

}

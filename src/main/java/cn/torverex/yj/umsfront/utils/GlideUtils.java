/*
 * Loads images into ImageViews or a Glide Target through Glide, choosing a placeholder and error
 * drawable for each use and, in some methods, a crop or rounded-corner transform. Every load path
 * first calls isActivityDestroy and returns without loading when it reports true. So a null
 * context, or a finishing or destroyed Activity, gives a silent no-op. Overloads without a radius
 * read the dp_4 dimension through ResourcesUtils.getDimens and delegate to the overload that takes
 * one. The class keeps no state, and each call builds a fresh Glide request.
 */
package cn.torverex.yj.umsfront.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideUtils {
    public static void displayHeader(final Context context, String url, ImageView imageView) {
        // Glide.with throws for an Activity that is already destroyed, so this check runs before
        // any request is built.
        if (isActivityDestroy(context))
            return;
        // Avatar loads show default_avatar both while loading and after a failed load.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(imageView);
    }

    public static void displayHeader(final Context context, File file, ImageView imageView) {
        if (isActivityDestroy(context))
            return;
        Glide.with(context)
                .load(file)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(imageView);
    }

    public static void display(Context context, String url, ImageView imageView) {
        if (isActivityDestroy(context))
            return;
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .into(imageView);
    }

    public static void displayCircleHomeworkHeader(Context context, String url, ImageView imageView) {
        if (isActivityDestroy(context)) return;
        // No transform is applied, so the image keeps its own shape; the request matches
        // displayHeader with a url.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(imageView);
    }

    public static void display(Context context, String url, Target target) {
        if (isActivityDestroy(context))
            return;
        // Works like the ImageView overload but hands each drawable to the caller's Target, so the
        // target decides how the placeholder, error and loaded images are shown.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .into(target);
    }

    public static void display(Context context, File file, ImageView imageView) {
        if (isActivityDestroy(context))
            return;
        Glide.with(context)
                .load(file)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .into(imageView);
    }

    public static void display(Context context, int image, ImageView imageView) {
        if (isActivityDestroy(context))
            return;
        // Resource ids are loaded with no placeholder and no error drawable.
        Glide.with(context)
                .load(image)
                .into(imageView);
    }

    public static void displayRound(Context context, String url, ImageView imageView) {
        displayRound(context, url, imageView, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_4));
    }

    public static void displayRoundVideoCover(Context context, String url, ImageView imageView) {
        // Both callbacks return false, which in Glide leaves the event unconsumed, so Glide still
        // puts the loaded image or the error drawable on the view.
        displayRoundVideoCover(context, url, imageView, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_4), new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }
    public static void displayRoundVideoCover(Context context, String url, ImageView imageView, RequestListener listener) {
        displayRoundVideoCover(context, url, imageView,  ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_4), listener);
    }

    public static void displayRound(Context context, int image, ImageView imageView) {
        displayRound(context, image, imageView, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_4));
    }

    public static void displayRound(Context context, Uri uri, ImageView imageView) {
        displayRound(context, uri, imageView, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_4));
    }

    /** 无占位的圆角显示 */
    public static void displayRoundNoPlaceholder(Context context, String url, ImageView imageView, int radius) {
        if (isActivityDestroy(context))
            return;
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        // Uses the same transform as displayRound but sets no placeholder or error drawable, so
        // nothing is shown while loading or after a failure.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void displayRound(Context context, String url, ImageView imageView, int radius) {
        if (isActivityDestroy(context))
            return;
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        // CenterCrop runs before RoundedCorners. The bitmap is first scaled and cropped to the
        // view's bounds, then its corners are rounded, so all four rounded corners stay visible;
        // in the reverse order the crop could cut them off.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        // apply merges only the options that requestOptions sets, so the placeholder and error
        // drawables chosen above stay in effect.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void displayRoundVideoCover(Context context, String url, ImageView imageView, int radius, RequestListener listener) {
        if (isActivityDestroy(context))
            return;
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        // Unlike displayRound, a failed load shows bg_cover_error_place_holder, and the listener
        // hears of success or failure before Glide updates the view.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_cover_error_place_holder)
                .listener(listener)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void displayRound(Context context, int image, ImageView imageView, int radius) {
        if (isActivityDestroy(context))
            return;
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        Glide.with(context)
                .load(image)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void displayCircleHeader(Context context, String url, ImageView imageView) {
        if (isActivityDestroy(context)) return;
        // CircleCrop on its own crops the center of the image into a circle, so no separate
        // CenterCrop is added.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .apply(options)
                .into(imageView);
    }

    public static void displayRound(Context context, Uri uri, ImageView imageView, int radius) {
        if (isActivityDestroy(context))
            return;
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        Glide.with(context)
                .load(uri)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 习题图片：保持原图比例，圆角显示
     */
    public static void displayQuestionRoundImage(Context context, String url, ImageView imageView) {
        if (isActivityDestroy(context))
            return;
        // Lets the ImageView resize to the loaded image's aspect ratio, so the picture keeps its
        // proportions instead of being cropped.
        imageView.setAdjustViewBounds(true);
        // Only RoundedCorners is applied, with no CenterCrop, so the whole image is kept and only
        // its corners are rounded.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_4)));
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 判断Activity是否Destroy
     *
     * @return true:已销毁
     */
    public static boolean isActivityDestroy(Context context) {
        // A null context counts as destroyed, so every caller skips the load.
        if (context == null)
            return true;
        // Only Activity contexts are checked; an Application or any other non-Activity context
        // always gives false, and the load proceeds.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isFinishing also catches an Activity that has called finish but is not yet
            // destroyed, so no load starts for a screen that is closing.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Loads banner images with Glide: each path is cast to a String, center-cropped and given rounded
 * corners of the dp_10 dimension, with the empty_banner drawable shown while loading and on
 * failure.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RoundedCorners roundedCorners = new RoundedCorners(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10));
        // Cropping comes before rounding, so the corners are cut on the final cropped frame.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        // A path that is not a String throws a ClassCastException here.
        Glide.with(context).load((String) path).placeholder(cn.torverex.yj.umsfront.R.drawable.empty_banner)
                .error(cn.torverex.yj.umsfront.R.drawable.empty_banner).apply(options).into(imageView);
    }
}

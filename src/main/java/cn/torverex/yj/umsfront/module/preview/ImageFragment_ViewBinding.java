/*
 * Binds an image fragment's zoomable photo view from the view the caller supplies and nulls it on
 * unbind, after which a further unbind throws.
 */
package cn.torverex.yj.umsfront.module.preview;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;

public class ImageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ImageFragment target;

    @UiThread
    public ImageFragment_ViewBinding(ImageFragment target, View source) {
        super(target, source);

        this.target = target;

        // The view at iv_img must be a PhotoView or a subclass of it, or this throws during
        // binding.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;

        super.unbind();
    }
}

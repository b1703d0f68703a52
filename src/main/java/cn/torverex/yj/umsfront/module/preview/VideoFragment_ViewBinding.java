/*
 * Binds a video fragment's custom player view from the caller's view and nulls it on unbind, after
 * which a further unbind throws.
 */
package cn.torverex.yj.umsfront.module.preview;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;
import cn.torverex.yj.umsfront.widget.CustomVideoPlayer;

public class VideoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        super(target, source);

        this.target = target;

        // The player must be a CustomVideoPlayer or a subclass of it, or the lookup throws.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", CustomVideoPlayer.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;

        super.unbind();
    }
}

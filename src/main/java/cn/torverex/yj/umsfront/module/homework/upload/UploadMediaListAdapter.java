/*
 * Binds upload items into square thumbnail cells with a delete button and a play badge for videos.
 * Each bind tags the image view with its item, then, after layout, squares the cell and shows
 * either the add-button image for type 100 or the item's icon. A string icon of a video in load
 * state 101 or 103 is first probed with an HTTP GET; the response picks a cover, a transcoding
 * placeholder or an error image and updates the state. Once the state is 102 or 104, later binds
 * load the cover straight through Glide, and integer icons load as rounded drawables.
 */
package cn.torverex.yj.umsfront.module.homework.upload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.UploadFileListBean;
import cn.torverex.yj.umsfront.module.base.BaseModel;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传文件列表
 */

public class UploadMediaListAdapter extends BaseQuickAdapter<UploadFileListBean, BaseViewHolder> {

    /**
     * When false, delete buttons stay hidden on every item.
     */
    private boolean mShowDelete = true;//是否显示删除按钮

    private BaseModel mModel;

    public UploadMediaListAdapter() {
        super(R.layout.item_upload_media_list);
        mModel = new BaseModel();
        // Registers the image and delete button so their taps reach the host's child-click
        // listener.
        addChildClickViewIds(R.id.iv_img, R.id.btn_delete);
    }

    public UploadMediaListAdapter(boolean showDelete) {
        super(R.layout.item_upload_media_list);
        mShowDelete = showDelete;
        mModel = new BaseModel();
        addChildClickViewIds(R.id.iv_img, R.id.btn_delete);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UploadFileListBean item) {
        final View btnDelete = helper.getView(R.id.btn_delete);
        final ImageView ivImg = helper.getView(R.id.iv_img);
        // The tag holds the bound item so async callbacks can tell whether this view has since
        // been rebound to another item.
        ivImg.setTag(R.id.iv_img, item);
        // 类型 3 为视频
        helper.setVisible(R.id.iv_play, item.getType() == 3);

        // Posted so the view has been measured; setting the height to the measured width makes the
        // cell square.
        ivImg.post(new Runnable() {
            @Override
            public void run() {
                int width = ivImg.getMeasuredWidth();
                ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
                lp.height = width;
                ivImg.setLayoutParams(lp);
                // 类型 100 为添加按钮
                if (item.getType() == 100) {
                    btnDelete.setVisibility(View.INVISIBLE);
                    ivImg.setImageResource(R.drawable.homework_upload_add);
                } else {
                    if (mShowDelete) {
                        btnDelete.setVisibility(View.VISIBLE);
                    } else {
                        btnDelete.setVisibility(View.INVISIBLE);
                    }
                    displayIcon(item, ivImg);
                }
            }
        });
    }

    // 显示文件缩略图
    private void displayIcon(final UploadFileListBean item, final ImageView ivImg) {
        final Object icon = item.getIcon();
        if (icon instanceof String) {
            // Only a video in state 101 or 103 is probed; a 404 below sets 103, so a video still
            // transcoding is probed again on the next bind.
            if (item.getType() == 3 && (item.getLoadState() == 101 || item.getLoadState() == 103)) {// 视频的检查缓存情况
                mModel.get((String) icon).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        // Results are posted to the global handler before any view is touched.
                        Global.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The identity check on the tag skips results for a view that now
                                // shows another item.
                                if (ivImg != null && item != null && getContext() != null && ivImg.getTag(R.id.iv_img) == item) {
                                    if (response.code() == 200) {// 有缓存
                                        // A Glide failure later turns the 104 set below into 102;
                                        // returning false leaves Glide's default handling in
                                        // place.
                                        GlideUtils.displayRoundVideoCover(getContext(), (String) icon, ivImg, new RequestListener() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                                item.setLoadState(102);
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                                return false;
                                            }
                                        });
                                        item.setLoadState(104);
                                    } else if (response.code() == 404) {// 无缓存
                                        item.setLoadState(103);
                                        ivImg.setImageResource(R.drawable.cover_transcoding_place_holder);
                                    } else {// 其它问题
                                        // Any other status, like a network failure below, sets
                                        // state 102 and shows the error placeholder, so later
                                        // binds skip the probe.
                                        item.setLoadState(102);
                                        ivImg.setImageResource(R.drawable.cover_error_place_holder);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Global.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (ivImg != null && item != null && getContext() != null && ivImg.getTag(R.id.iv_img) == item) {
                                    item.setLoadState(102);
                                    ivImg.setImageResource(R.drawable.cover_error_place_holder);
                                }
                            }
                        });
                    }
                });
            } else {
                // Non-video strings, and videos in any other state, load through Glide directly.
                GlideUtils.displayRoundVideoCover(getContext(), (String) icon, ivImg);
            }
        } else if (icon instanceof Integer) {
            // Integer icons are drawable resources drawn with a dp_4 corner radius; an icon of any
            // other type leaves the image unchanged.
            GlideUtils.displayRound(getContext(), ((Integer) icon).intValue(), ivImg, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_4));
        }
    }
}

/*
 * Presents a bottom-anchored sheet for sharing a link to WeChat or WeChat Moments through a
 * ShareHelper, with an optional delete button. newInstance packs title, description, link,
 * optional icon URL and the delete flag into the arguments, and initView reads them back, builds
 * one ShareHelper and wires each button. A CircleShareListener, if set, receives the share
 * callbacks and the delete click, and every button ends by calling finishSelf.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.utils.ShareHelper;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CircleShareDialog extends BaseDialogFragment {

    private View mBtnShareWx;
    private View mBtnShareWxCircle;
    private View mBtnCancel;
    private View mBtnDelete;
    private CircleShareListener mListener;
    private ShareHelper mShareHelper;

    /**
     * Convenience overload that passes a null icon URL, so no icon is set on the share.
     */
    public static CircleShareDialog newInstance(String title, String desc, String url, boolean showDelete) {
        return newInstance(title, desc, url, null, showDelete);
    }

    public static CircleShareDialog newInstance(String title, String desc, String url,String picUrl, boolean showDelete) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("url", url);
        bundle.putString("icon", picUrl);
        bundle.putBoolean("showDelete", showDelete);
        CircleShareDialog mDialog = new CircleShareDialog();
        mDialog.setArguments(bundle);
        return mDialog;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_circle_share;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        String title = getArguments().getString("title");
        String desc = getArguments().getString("desc");
        String url = getArguments().getString("url");
        String icon = getArguments().getString("icon");

        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });

        // Defaults to false when the flag is absent. GONE rather than INVISIBLE keeps the hidden
        // button from taking up space.
        boolean showDelete = getArguments().getBoolean("showDelete",false);
        if (showDelete){
            mBtnDelete.setVisibility(View.VISIBLE);
        }else {
            mBtnDelete.setVisibility(View.GONE);
        }
        mBtnDelete.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mListener != null){
                    mListener.onDelete();
                }
                finishSelf();
            }
        });

        // The helper is built once per initView with link, description and title. The platform and
        // listener are only set at click time, so the same helper serves both share buttons.
        mShareHelper = new ShareHelper(mActivity, 100)
                .link(url)
                .description(desc)
                .title(title);
        // Both a null and an empty icon URL leave the icon unset.
        if (icon != null && !icon.isEmpty()){
            mShareHelper.icon(icon);
        }
        mBtnShareWx.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mShareHelper.platform(SHARE_MEDIA.WEIXIN);
                // mListener is read when the button is clicked, not when initView runs, so a
                // listener set after the dialog is shown is still attached. With no listener, the
                // share runs without one.
                if (mListener !=null)mShareHelper.listener(mListener);
                mShareHelper.share();
                finishSelf();
            }
        });

        mBtnShareWxCircle.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mShareHelper.platform(SHARE_MEDIA.WEIXIN_CIRCLE);
                if (mListener !=null)mShareHelper.listener(mListener);
                mShareHelper.share();
                finishSelf();
            }
        });
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    public CircleShareListener getListener() {
        return mListener;
    }

    public void setListener(CircleShareListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void bindView(View rootView) {
        mBtnShareWx = rootView.findViewById(R.id.btn_share_wx);
        mBtnShareWxCircle = rootView.findViewById(R.id.btn_share_wx_circle);
        mBtnCancel = rootView.findViewById(R.id.btn_cancel);
        mBtnDelete = rootView.findViewById(R.id.btn_delete);
    }

    /**
     * Base for share callbacks that logs each Umeng share stage (start, error, cancel, success).
     * Subclasses only have to implement onDelete and may override the logging methods to react to
     * results.
     */
    public static abstract class CircleShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("分享中...");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.d("分享失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.d("分享取消");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.d("分享成功");
        }

        /**
         * Called when the delete button is clicked, just before the dialog calls finishSelf.
         */
        public abstract void onDelete();
    }
}

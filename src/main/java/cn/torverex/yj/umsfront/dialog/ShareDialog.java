/*
 * Bottom sheet that shares a link to QQ, WeChat or WeChat Moments. newInstance packs the title,
 * description, URL and icon into the arguments. initView reads them once and builds a single
 * ShareHelper that all three buttons reuse. Each button sets its platform, attaches mListener,
 * calls share, then closes the dialog. Share results go to mListener, which starts as a plain
 * SimpleUMShareListener and can be replaced through setListener.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.utils.ShareHelper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BaseDialogFragment {


    private View mBtnShareWx;
    private View mBtnShareWxCircle;
    private View mBtnShareQq;
    private TextView mBtnCancel;
    /**
     * Read at click time rather than when the helper is built, so setListener takes effect for any
     * tap after the call.
     */
    protected ShareHelper.SimpleUMShareListener mListener = new ShareHelper.SimpleUMShareListener();
    private ShareHelper mShareHelper;

    public static ShareDialog newInstance(String title, String desc, String url, String icon) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("url", url);
        bundle.putString("icon", icon);

        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView() {
        setWidth(-1);

        // getArguments is used without a null check, so the dialog depends on being created
        // through newInstance, which always sets a bundle.
        String shareTitle = getArguments().getString("title");
        String shareDesc = getArguments().getString("desc");
        String shareUrl = getArguments().getString("url");
        String shareIcon = getArguments().getString("icon");

        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });

        mShareHelper = new ShareHelper(mActivity, 100)
                .link(shareUrl)
                .description(shareDesc)
                .title(shareTitle);
        // A null or empty icon leaves the helper without one instead of passing the empty string
        // on.
        if (shareIcon != null && !shareIcon.isEmpty()) {
            mShareHelper.icon(shareIcon);
        }

        mBtnShareQq.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The helper is shared, so each tap overwrites the platform set by an earlier one.
                // The dialog closes right after share is called, without waiting for a result.
                mShareHelper.platform(SHARE_MEDIA.QQ)
                        .listener(mListener)
                        .share();
                finishSelf();
            }
        });


        mBtnShareWx.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mShareHelper.platform(SHARE_MEDIA.WEIXIN)
                        .listener(mListener)
                        .share();
                finishSelf();

            }
        });
        mBtnShareWxCircle.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                mShareHelper.platform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .listener(mListener)
                        .share();
                finishSelf();

            }
        });


    }

    @Override
    protected void initData() {
    }

    public ShareHelper.SimpleUMShareListener getListener() {
        return mListener;
    }

    public void setListener(ShareHelper.SimpleUMShareListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindView(View v) {
        mBtnShareWx = v.findViewById(R.id.btn_share_wx);
        mBtnShareWxCircle = v.findViewById(R.id.btn_share_wx_circle);
        mBtnShareQq = v.findViewById(R.id.btn_share_qq);


        mBtnCancel = v.findViewById(R.id.btn_cancel);

    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }
}

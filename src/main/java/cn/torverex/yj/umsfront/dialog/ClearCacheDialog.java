/*
 * Asks the user to confirm clearing the cache. Submit calls clearCache on the host activity and
 * then finishSelf, while cancel only calls finishSelf.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.View;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.module.main.about.AboutActivity;

public class ClearCacheDialog extends BaseDialogFragment {

    View mBtnSubmit;
    View mBtnCancel;

    public static ClearCacheDialog newInstance() {
        Bundle bundle = new Bundle();
        ClearCacheDialog mDialog = new ClearCacheDialog();
        mDialog.setArguments(bundle);
        return mDialog;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_clear_cache;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300));

        // The host activity is cast to AboutActivity, so this dialog must be shown from that
        // activity; any other host makes the submit click throw a ClassCastException.
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                ((AboutActivity)mActivity).clearCache();
                finishSelf();
            }
        });
        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });
    }

    @Override
    protected void bindView(View rootView) {
        // These views must be assigned before initView runs, because initView attaches the click
        // listeners to them.
        mBtnSubmit = rootView.findViewById(R.id.btn_submit);
        mBtnCancel = rootView.findViewById(R.id.btn_cancel);
    }

}

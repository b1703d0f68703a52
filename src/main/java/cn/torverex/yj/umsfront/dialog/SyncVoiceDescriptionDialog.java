/*
 * Bottom sheet showing a single description string with a close button. newInstance stores the
 * text under the key desc. initView reads it back into the text view, sets the height from the
 * dp_561 dimension and uses -1 for the width.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

public class SyncVoiceDescriptionDialog extends BaseDialogFragment {

    ImageView mBtnCancel;
    TextView mTvDesc;

    public static SyncVoiceDescriptionDialog newInstance(String desc) {

        Bundle bundle = new Bundle();

        SyncVoiceDescriptionDialog fragment = new SyncVoiceDescriptionDialog();
        fragment.setArguments(bundle);
        bundle.putString("desc", desc);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_sync_voice_description;
    }

    @Override
    protected void initView() {
        setHeight(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_561));
        setWidth(-1);
        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });

        // Read with the same fixed key newInstance writes. A null description shows as empty text.
        String desc = getArguments().getString("desc");

        mTvDesc.setText(desc);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindView(View view) {
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mTvDesc = view.findViewById(R.id.tv_desc);
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }
}

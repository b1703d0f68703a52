/*
 * Confirmation screen after a phone number change: it shows the new number in full, plus a
 * sentence with the number partly masked. start passes the number as the "phone" extra, and
 * initView reads it back, trims it and fills both text views.
 */
package cn.torverex.yj.umsfront.module.user.replacephone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;

public class ReplacePhoneActivity extends BaseActivity<ReplacePhoneContract.Presenter> implements ReplacePhoneContract.View {

    TextView mTvPhoneNumber;
    TextView mTvText;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ReplacePhoneActivity.class);
        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity context starts it in the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReplacePhonePresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.change_phone_number);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_replace_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindView(mRootView);
        String phone = getIntent().getStringExtra("phone").trim();
        mTvPhoneNumber.setText(phone);
        String formatPhone = phone;
        // Keeps the first 3 characters and everything from index 7, so characters 3 to 6 become
        // "****". Example: "13812345678" becomes "138****5678". Numbers of 7 characters or fewer
        // are shown unmasked.
        if (phone.length() > 7) {
            formatPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        mTvText.setText("已成功更换手机号，新手机号为\r\n" + formatPhone);
    }

    private void bindView(View rootView) {
        mTvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
        mTvText = rootView.findViewById(R.id.tv_text);
    }
}

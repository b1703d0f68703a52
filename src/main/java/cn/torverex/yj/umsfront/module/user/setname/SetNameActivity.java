/*
 * Edit screen for the user's name. start opens it from a Fragment and passes the current name as
 * "name". Submit sends the trimmed input to the presenter's postNewName. On success the presenter
 * calls changeNameSucc, which returns the new name to the fragment under REQ_CODE and closes the
 * screen.
 */
package cn.torverex.yj.umsfront.module.user.setname;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;

import com.flyco.roundview.RoundTextView;

public class SetNameActivity extends BaseActivity<SetNameContract.Presenter> implements SetNameContract.View {

    /**
     * Request code the starting fragment matches in onActivityResult to read the "newName" extra.
     */
    public static final int REQ_CODE = 1009;

    EditText mEtInput;
    RoundTextView mBtnSubmit;

    /**
     * Started from a Fragment so the result reaches that fragment's onActivityResult under
     * REQ_CODE.
     */
    public static void start(Fragment fragment, String name) {
        Intent intent = new Intent(fragment.getContext(), SetNameActivity.class);
        intent.putExtra("name", name);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SetNamePresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.set_name);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindView(mRootView);
        String name = getIntent().getStringExtra("name");
        // A missing or empty name leaves the field blank and shows the not_set hint.
        if (name != null && !name.isEmpty()) {
            mEtInput.setText(name);
        } else {
            mEtInput.setHint(R.string.not_set);
        }

        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                String name = mEtInput.getText().toString().trim();
                // Input made only of spaces trims to empty, so it shows a toast and sends no
                // request.
                if (!name.isEmpty()) {
                    mPresenter.postNewName(name);
                } else {
                    toast(ResourcesUtils.getString(R.string.name_cannot_be_empty));
                }
            }
        });
    }

    /**
     * Called by SetNamePresenter once the update succeeds; the result intent carries the name
     * under "newName" with RESULT_OK.
     */
    @Override
    public void changeNameSucc(String newName) {
        Intent intent = new Intent();
        intent.putExtra("newName", newName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void bindView(View rootView) {
        mEtInput = rootView.findViewById(R.id.et_input);
        mBtnSubmit = rootView.findViewById(R.id.btn_submit);
    }
}

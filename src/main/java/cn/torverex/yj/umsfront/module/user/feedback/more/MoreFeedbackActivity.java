/*
 * Shows a web page of further feedback channels inside a CustomWebView, under a white toolbar
 * whose title comes from a string resource. start opens the screen from any Context. initView
 * binds the web view and then loads the fixed URL. The presenter holds no page logic.
 */
package cn.torverex.yj.umsfront.module.user.feedback.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.widget.CustomWebView;

public class MoreFeedbackActivity extends BaseActivity<MoreFeedbackContract.Presenter> implements MoreFeedbackContract.View {

    CustomWebView mWvView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MoreFeedbackActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an Application or Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MoreFeedbackPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.more_feedback_channels);
    }

    @Override
    protected void initView() {
        // Binding has to come first, because mWvView stays null until bindView assigns it.
        bindView(mRootView);
        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        // If the layout has no wv_view, findViewById returns null and no page is loaded.
        if (mWvView != null) {
            mWvView.loadUrl("https://feedback.example/umsh5/#/feedback?from=1");
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_more_feedback;
    }

    /**
     * @return void
     * @function 绑定页面控件
     */
    private void bindView(View bindSource) {
        mWvView = bindSource.findViewById(R.id.wv_view);
    }

}

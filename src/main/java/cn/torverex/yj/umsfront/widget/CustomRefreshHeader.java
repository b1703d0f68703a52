/*
 * Provides a pull-to-refresh header for SmartRefreshLayout with an arrow icon, a status text and a
 * progress spinner. The layout drives it through onStateChanged while the user pulls and
 * refreshes, and through onFinish when the refresh ends; startLoading and stopLoading switch
 * between the arrow and the spinner.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class CustomRefreshHeader extends SimpleComponent implements RefreshHeader {
    private static final int DELAY_TIME = 500;
    private ImageView ivIcon;
    private ProgressBar pbLoading;
    private TextView tvText;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    protected CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, then added with explicit params so the header fills the width
        // and is fixed at the dp_40 height.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, null);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvText = view.findViewById(R.id.tv_text);
        pbLoading = view.findViewById(R.id.pb_loading);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_40)));
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Shows the finished text and hides both icon and spinner; the returned 500 is the time in
        // milliseconds the layout waits before closing the header.
        tvText.setText(getResources().getString(R.string.refresh_finished));
        stopLoading();
        return DELAY_TIME;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Pulling and releasing swap the arrow image and show it; Refreshing replaces the arrow
        // with the spinner. Any other state leaves the views as they are.
        switch (newState) {
            case PullDownToRefresh://下拉刷新
                tvText.setText(getResources().getString(R.string.refresh_pull_down));
                ivIcon.setImageResource(R.drawable.icon_down_refresh);
                ivIcon.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh://释放刷新
                tvText.setText(getResources().getString(R.string.refresh_release_to));
                ivIcon.setImageResource(R.drawable.icon_up_refresh);
                ivIcon.setVisibility(VISIBLE);
                break;
            case Refreshing:
                tvText.setText(getResources().getString(R.string.refreshing));
                startLoading();
                break;
        }
    }

    public void startLoading() {
        ivIcon.setVisibility(GONE);
        pbLoading.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        ivIcon.setVisibility(GONE);
        pbLoading.setVisibility(GONE);
    }

    /**
     * Horizontal drag is declined, which is why onHorizontalDrag is empty.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}

/*
 * Shows one order. The order id arrives as an intent extra; initData reads it and asks
 * OrderDetailPresenter for the details, and getOrderDetailSucc fills the header views and the
 * commodity list from the result. The fetched bean is kept in mDataBean, which the copy button and
 * the commodity row clicks read later. Tapping a commodity row opens its lesson detail with the
 * order id, commodity id, package id and order state.
 */
package cn.torverex.yj.umsfront.module.order.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.OrderDetailBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.order.lessondetail.MyOrderLessonDetailActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>Description:订单详情界面。</p>
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailContract.Presenter> implements OrderDetailContract.View {

    private TextView mTvUserName;

    private TextView mTvPhoneNumber;

    private TextView mTvOrderDate;

    private TextView mTvOrderNumber;

    private ImageView mIvState;

    private TextView mTvState;

    private View mBtnCopy;

    private BaseQuickAdapter mAdapter;

    /**
     * Read from the intent in initData and reused when a commodity row opens its lesson detail.
     */
    private String mOrderId;

    /**
     * Null until the first successful load, and set before the adapter receives any rows.
     */
    private OrderDetailBean mDataBean;

    /**
     * 打开订单详情界面。
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // As with any launch from a non-Activity context, the start fails without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderDetailPresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.order_details);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (mTbToolbar != null) {
            mTbToolbar.setNavigationIcon(R.drawable.light_toolbar_back_icon);
        }
    }

    @Override
    protected void initView() {
        // This must run before any listener is attached, because the header view fields are looked
        // up only here, from the inflated root.
        bindView(mRootView);
        mBtnCopy.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                // The button can be tapped before the detail has loaded, so the copy is skipped
                // while no data is held.
                if (mDataBean != null) {
                    BaseUtils.copy(mDataBean.getOrderNo());
                    toast(ResourcesUtils.getString(R.string.copy_successful));
                }
            }
        });

        mAdapter = new BaseQuickAdapter<OrderDetailBean.CommodityVoListBean, BaseViewHolder>(R.layout.item_order_detail_list) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.CommodityVoListBean item) {
                helper.setText(R.id.tv_title, item.getCommodityName())
                        .setText(R.id.tv_lesson_hour, item.getBuyCount() + "课时")
                        .setGone(R.id.tv_tag, item.getCommodityType() != 4);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailBean.CommodityVoListBean commodityVoListBean = (OrderDetailBean.CommodityVoListBean) mAdapter.getData().get(position);
                // mDataBean is non-null here because rows only exist after getOrderDetailSucc has
                // stored it and then replaced the adapter data.
                MyOrderLessonDetailActivity.start(mContext, mOrderId,
                        commodityVoListBean.getCommodityId(), commodityVoListBean.getPackageBid(), mDataBean.getState());
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_F5F5F5)
                .build());
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("orderId");
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void getOrderDetailSucc(OrderDetailBean data) {
        mDataBean = data;
        mTvUserName.setText(data.getStudentName());
        mTvPhoneNumber.setText(data.getStudentPhone());
        // States 1 and 2 show the unfinished icon and text, and 4 and 5 show the refunded ones.
        // Any other value, for example 3, falls through to the finished state.
        switch (data.getState()) {
            case 1:
            case 2:
                mIvState.setImageResource(R.drawable.order_not_finish_icon);
                mTvState.setText(R.string.not_finish);
                break;
            case 4:
            case 5:
                mIvState.setImageResource(R.drawable.order_refuse_icon);
                mTvState.setText(R.string.refunded);
                break;
            default:
                mIvState.setImageResource(R.drawable.order_finished_icon);
                mTvState.setText(R.string.finished);
                break;
        }
        mTvOrderDate.setText(TimeUtils.formatTime(data.getBuyTime(), "yyyy-MM-dd  HH:mm:ss"));
        mTvOrderNumber.setText(data.getOrderNo());
        // This replaces rather than appends, so a repeated load does not duplicate commodity rows.
        mAdapter.replaceData(data.getCommodityVoList());
    }

    /**
     * Looks up the header views by id inside the given root; each reference is null if the layout
     * lacks that id.
     */
    private void bindView(View view) {
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mTvPhoneNumber = view.findViewById(R.id.tv_phone_number);
        mTvOrderDate = view.findViewById(R.id.tv_order_date);
        mTvOrderNumber = view.findViewById(R.id.tv_order_number);
        mIvState = view.findViewById(R.id.iv_state);
        mTvState = view.findViewById(R.id.tv_state);
        mBtnCopy = view.findViewById(R.id.btn_copy);
    }
}

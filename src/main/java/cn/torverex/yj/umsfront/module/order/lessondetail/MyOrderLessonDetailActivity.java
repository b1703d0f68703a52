/*
 * Shows one lesson order: its header fields, the commodities of a package, and one row per
 * installment. start packs the order ids and state into the intent, and initData reads them back
 * and asks the presenter for the detail. The presenter later passes the loaded bean to
 * getLessonDetail on this view. That callback fills the header, shows or hides the package
 * section, and builds an ordered, gap-free installment list for InstallmentListAdapter. It relies
 * on initView having already bound the views and installed both adapters.
 */
package cn.torverex.yj.umsfront.module.order.lessondetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.LessonDetailBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderLessonDetailActivity extends BaseActivity<MyOrderLessonDetailContract.Presenter> implements MyOrderLessonDetailContract.View {
    /**
     * The extra keys set here must match the ones initData reads. A non-Activity context has no
     * task to join, so Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
     */
    public static void start(Context context, String orderId, String commodityId, String packageBid, int state) {
        Intent intent = new Intent(context, MyOrderLessonDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("orderId", orderId);
        intent.putExtra("commodityId", commodityId);
        intent.putExtra("packageBid", packageBid);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    private TextView mTvTitle;
    private TextView mTvOrderNumber;
    private TextView mTvOrderDate;
    private TextView mTvSchool;
    private TextView mTvOrganization;
    private View mLlInstallment;
    private View mLlPackageContent;
    private RecyclerView mRvContentList;
    private View mViewDivider;

    private InstallmentListAdapter mAdapter;
    /**
     * Order state read from the intent. Its only use is to decide whether the installment section
     * can be shown.
     */
    private int mState;
    /**
     * Lists the commodities of a package order, one row each with the commodity name and its
     * lesson hours.
     */
    private BaseQuickAdapter mContentAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new MyOrderLessonDetailPresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.my_order);
    }

    @Override
    protected void initView() {
        // The detail views are bound first because the callbacks below write to them. mRvList is
        // the inherited list view, and it carries the installments.
        bindView(mRootView);
        mAdapter = new InstallmentListAdapter();
        mRvList.setAdapter(mAdapter);
        mContentAdapter = new BaseQuickAdapter<LessonDetailBean.PackageCommodityBean, BaseViewHolder>(R.layout.item_order_detail_list) {

            @Override
            protected void convert(BaseViewHolder helper, LessonDetailBean.PackageCommodityBean item) {
                // The shared item layout's tag and image are hidden. Only the name and the bought
                // count with a lesson-hour suffix ("课时") are shown.
                helper
                        .setText(R.id.tv_title, item.getCommodityName())
                        .setText(R.id.tv_lesson_hour, item.getBuyCount() + "课时")
                        .setGone(R.id.tv_tag, true)
                        .setGone(R.id.iv_img, true)
                ;
            }
        };
        mRvContentList.setAdapter(mContentAdapter);
        mRvContentList.addItemDecoration(new ListDivider.Build().setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1).setColor(R.color.C_F5F5F5).build());
    }


    @Override
    protected void initData() {
        String commodityId = getIntent().getStringExtra("commodityId");
        String orderId = getIntent().getStringExtra("orderId");
        String packageBid = getIntent().getStringExtra("packageBid");
        // A missing state reads as 0, which never matches the refund states, so the installments
        // can still show.
        mState = getIntent().getIntExtra("state", 0);
        mPresenter.getLessonDetail(orderId, commodityId, packageBid);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_order_lesson_detail;
    }

    @Override
    public void getLessonDetail(LessonDetailBean bean) {
        mTvTitle.setText(bean.getCommodityName());
        mTvOrderNumber.setText("订单号：" + bean.getOrderNo());
        // The buy time is formatted with the full date and seconds, while the installment rows use
        // the default format of TimeUtils.
        mTvOrderDate.setText("订单日期：" + TimeUtils.formatTime(bean.getBuyTime(), "yyyy-MM-dd HH:mm:ss"));
        mTvSchool.setText("所属校区：" + bean.getCampusName());
        mTvOrganization.setText("所属机构：" + bean.getOrgName());
        // The package rows, their header and their divider are toggled together. A null or empty
        // commodity list hides all three and leaves the adapter's earlier rows in place, hidden.
        if (bean.getPackageCommodity() != null && bean.getPackageCommodity().size() > 0) {
            mRvContentList.setVisibility(View.VISIBLE);
            mLlPackageContent.setVisibility(View.VISIBLE);
            mViewDivider.setVisibility(View.VISIBLE);
            mContentAdapter.replaceData(bean.getPackageCommodity());
        } else {
            mRvContentList.setVisibility(View.GONE);
            mLlPackageContent.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
        // states 4 and 5 are refund states: no installments shown
        if (mState != 4 && mState != 5 && bean.getInstallmentCount() > 0) {
            // The installment list from the bean may be out of order and may skip installments.
            // The steps below sort it by its sort value and pad it to installmentCount entries, so
            // the adapter's position-based numbering lines up with each entry.
            mLlInstallment.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.VISIBLE);
            List<LessonDetailBean.InstallmentListBean> beans = bean.getInstallmentList();
            // An exchange sort by ascending sort value, done in place on the bean's own list. A
            // list of zero or one entry is left untouched.
            for (int i = 0; i < beans.size() - 1; i++) {
                for (int j = i + 1; j < beans.size(); j++) {
                    if (beans.get(i).getSort() > beans.get(j).getSort()) {
                        LessonDetailBean.InstallmentListBean temp = beans.get(j);
                        beans.set(j, beans.get(i));
                        beans.set(i, temp);
                    }
                }
            }
            List<LessonDetailBean.InstallmentListBean> finalBeans = new ArrayList<>();
            // Walks slots 1 through installmentCount. The head of the sorted list is taken only
            // when its sort value equals the slot number, and it is then removed so the next entry
            // becomes the head; otherwise an empty placeholder bean fills the slot. Example: with
            // a count of 3 and sorts [3, 1], the list sorts to [1, 3]; slot 1 takes 1, slot 2 gets
            // a placeholder, and slot 3 takes 3. A head whose sort value doesn't match stays in
            // place for later slots, and entries beyond the count are not added.
            for (int i = 0; i < bean.getInstallmentCount(); i++) {
                LessonDetailBean.InstallmentListBean item = beans.size() > 0 ? beans.get(0) : null;
                if (item != null && i + 1 == item.getSort()) {
                    finalBeans.add(item);
                    beans.remove(item);
                } else {
                    finalBeans.add(new LessonDetailBean.InstallmentListBean());
                }
            }
            mAdapter.replaceData(finalBeans);
        } else {
            // A refund state, a zero installment count, or both hide the whole installment
            // section.
            mLlInstallment.setVisibility(View.GONE);
            mRvList.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the header, package and installment views by id in the inflated root. mRvList is
     * not set here.
     */
    private void bindView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvOrderNumber = (TextView) view.findViewById(R.id.tv_order_number);
        mTvOrderDate = (TextView) view.findViewById(R.id.tv_order_date);
        mTvSchool = (TextView) view.findViewById(R.id.tv_school);
        mTvOrganization = (TextView) view.findViewById(R.id.tv_organization);
        mLlInstallment = view.findViewById(R.id.ll_installment);
        mLlPackageContent = view.findViewById(R.id.ll_package_content);
        mRvContentList = (RecyclerView) view.findViewById(R.id.rv_content_list);
        mViewDivider = view.findViewById(R.id.view_divider);
    }


}

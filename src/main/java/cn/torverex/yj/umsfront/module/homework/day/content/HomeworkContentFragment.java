/*
 * Shows the full homework detail as a single-item list and keeps it current: every 5 seconds it
 * asks the adapter to refresh transcoding state. File clicks from the adapter go to
 * HomeworkContentPresenter, which opens a preview. While this page is resumed the screen stays on.
 * Pausing clears that flag and pauses audio, and destroying releases the adapter.
 */
package cn.torverex.yj.umsfront.module.homework.day.content;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.adapter.HomeworkDetailListAdapter;
import cn.torverex.yj.umsfront.adapter.OnFileClickListener;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.module.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HomeworkContentFragment extends BaseFragment<HomeworkContentContract.Presenter> implements HomeworkContentContract.View {

    private HomeworkDetailListAdapter mAdapter;
    private HomeworkDetailBean mDataBean;

    /**
     * The bean goes in the arguments, so a fragment that the system recreates still has it.
     */
    public static HomeworkContentFragment newInstance(HomeworkDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        HomeworkContentFragment fragment = new HomeworkContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new HomeworkContentPresenter(this);
    }

    @Override
    protected void initView() {
        // Reads back the bean stored by newInstance; initView depends on newInstance having set
        // the arguments.
        mDataBean = getArguments().getParcelable("bean");
        mRvList.setLayoutManager(new LinearLayoutManager(this.mActivity));
        mAdapter = new HomeworkDetailListAdapter(new OnFileClickListener() {
            @Override
            public void onFileClick(String fileId, String fileName) {
                mPresenter.getFilePreviewUrl(fileId, fileName);
            }
        });

        mRvList.setAdapter(mAdapter);
        // The adapter is list-based, so the single detail bean is wrapped in a one-element list.
        ArrayList<HomeworkDetailBean> dataBeans = new ArrayList<>();
        dataBeans.add(mDataBean);
        mAdapter.replaceData(dataBeans);
    }

    @Override
    protected void initData() {
        // 每5秒刷新一次转码状态
        Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .compose(this.initNetLifecycler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // No refresh until the adapter actually holds data.
                        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            mAdapter.refreshTranscodingState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; the polling is not restarted.
                        LogUtils.d(throwable.getMessage());
                    }
                });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_homework_content_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on resume and cleared on pause. Inside the pager's resume-only-current behaviour,
        // this ties keep-screen-on to this page being the visible one.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mAdapter != null) {
            mAdapter.pauseAudio();
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is released before the base class tears down the fragment.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows the student's wordbooks in a three-column grid with a toolbar item that switches delete
 * mode. The same adapter is shared with the presenter; the presenter fills it and reports back
 * through getWordBookSuccess, setEmptyText and deleteSuccess. Tapping a cover opens the detail
 * screen, and tapping a delete icon asks for confirmation before the presenter deletes that book.
 * The list is reloaded on first data load, on a new intent, on restart and on pull to refresh.
 */
package cn.torverex.yj.umsfront.module.learning.word;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.dialog.TextTipsDialog;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.learning.word.add.AddWordbookActivity;
import cn.torverex.yj.umsfront.module.learning.word.detail.WordbookDetailActivity;
import cn.torverex.yj.umsfront.service.MusicPlayService;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class WordbookActivity extends BaseActivity<WordbookPresenter> implements WordbookContract.View, OnRefreshListener, IEmptyView {

    private MyWordbookListAdapter mAdapter;
    private LinearLayout mLLAdd;
    private MenuItem mCustomItem;
    /**
     * True while delete icons are shown; showDelete is the only place that changes it.
     */
    private boolean isDelete = false;
    /**
     * Kept so the empty view can be rebuilt with the latest text whenever it is requested.
     */
    private String mEmptyText = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, WordbookActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        context.startActivity(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from detail or add screens reloads the list so changes made there appear.
        getWordbookList();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_word_book;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_book_edit, menu);
        mCustomItem = menu.findItem(R.id.btn_delete);
        // Hidden until setMenuVisible finds at least one book, since there is nothing to delete
        // otherwise.
        mCustomItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.btn_delete) {
            // Each tap flips delete mode.
            showDelete(!isDelete);
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDelete(boolean show) {
        // Returns early when the mode is unchanged, so callers such as the click handlers can
        // force it off without rebinding the grid.
        if (show == isDelete) {
            return;
        }
        if (show) {
            isDelete = true;
            // The title names what the next tap does: cancel while deleting, delete otherwise.
            mCustomItem.setTitle(R.string.cancel);
        } else {
            isDelete = false;
            mCustomItem.setTitle(R.string.delete);
        }
        mAdapter.setShowDelete(isDelete);
    }

    @Override
    protected String setToolbarTitle() {
        return getString(R.string.my_wordbook);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new MyWordbookListAdapter();
        // The adapter exists before the presenter so the same instance can be given to it and
        // later set on the grid.
        mPresenter = new WordbookPresenter(mAdapter, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    @Override
    protected void initView() {

        bindView(mRootView);
        MusicPlayService.Companion.finish();
        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Rapid repeat taps are ignored so the detail screen or dialog does not open
                // twice.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // The position is captured as final because the dialog callback uses it later and
                // passes it through to deleteSuccess.
                final WordbookBean item = mAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.iv_img) {
                    // Leaves delete mode before opening the detail screen, so the grid is normal
                    // on return.
                    showDelete(false);
                    WordbookDetailActivity.start(mContext, item.getId());
                } else if (id == R.id.iv_delete) {
                    addFragment(TextTipsDialog.newInstance(getString(R.string.confirm_to_delete_word_book), new TextTipsDialog.OnButtonClickListener() {
                        @Override
                        public void onDefine() {
                            mPresenter.deleteWordBook(item.getId(), position);
                        }
                    }));
                }
            }
        });

        mLLAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                showDelete(false);
                // Opens the add screen with no preset arguments, after leaving delete mode.
                AddWordbookActivity.start(mContext, null, null);
            }
        });
    }

    @Override
    protected void initData() {
        // Asks for the empty-state text along with the list, so an empty grid gets its message.
        mPresenter.getEmptyText();
        getWordbookList();
    }

    private void getWordbookList() {
        mPresenter.refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getWordbookList();
    }

    @Override
    public void getWordBookSuccess(ArrayList<WordbookBean> bookBeans) {
        setMenuVisible();
    }

    private void setMenuVisible() {
        if (mCustomItem != null && mAdapter != null) {
            // The menu item shows only when the adapter has data, for example hidden after the
            // last book is deleted.
            mCustomItem.setVisible(mAdapter.getData().size() > 0);
        }
    }

    @Override
    protected void onResume() {
        // Rechecks visibility each time the screen resumes, because the menu may be created after
        // data arrived.
        setMenuVisible();
        super.onResume();
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the row at the position given to deleteWordBook, then rechecks the menu.
        mAdapter.remove(position);
        setMenuVisible();
        toast(ResourcesUtils.getString(R.string.successfully_deleted));
    }

    @Override
    public void setEmptyText(String text) {
        mEmptyText = text;
        // If no empty view is set yet, the stored text is used when setEmptyView next runs.
        if (mAdapter.hasEmptyView()) {
            setEmptyView();
        }
    }

    @Override
    public void setEmptyView() {
        View emptyView = BaseUtils.getEmptyView(mContext, 15, mEmptyText, true, null);
        mAdapter.setEmptyView(emptyView);
    }

    private void bindView(View mRootView) {
        mLLAdd = mRootView.findViewById(R.id.ll_add);
    }
}

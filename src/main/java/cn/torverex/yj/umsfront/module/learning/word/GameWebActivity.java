/*
 * Hosts a full-screen web page for a word game and lets that page drive native behaviour through
 * named calls. The URL and the wordbook detail come in through the intent from start. The page is
 * loaded in initView, and CustomWebView reports page events and script calls back to this
 * activity. The web view stays hidden behind a progress layout until the page itself sends
 * showPage, and isShowPage then lets the back key be handed to the game page.
 */
package cn.torverex.yj.umsfront.module.learning.word;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.KeyboardUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.dialog.ShareDialog;
import cn.torverex.yj.umsfront.event.GameListChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.module.learning.word.game.WordGameActivity;
import cn.torverex.yj.umsfront.utils.AndroidBug5497Workaround;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.MediaPlayerHelper;
import cn.torverex.yj.umsfront.utils.ShareHelper;
import cn.torverex.yj.umsfront.widget.CustomWebView;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 单词游戏web页
 */
public class GameWebActivity extends BaseActivity<WordbookContract.Presenter> implements CustomWebView.WebListener, CustomWebView.OnJsInterface, WordbookContract.View {
    /**
     * Method names that the page sends to onJsInterface; each one picks a branch of its switch.
     */
    public static final String JUMP_TO_START_GAME = "jumpToStartGame";//	点击开始游戏跳转答题页面
    public static final String SHOW_PAGE = "showPage";//显示h5页面
    public static final String SHOW_KEY_BOARD = "showKeyboard";//	输入框获取焦点，调出键盘
    public static final String HIDE_KEY_BOARD = "hideKeyboard";//隐藏键盘
    public static final String RESULT_SUBMITTED_SUCCESSFULLY = "resultSubmittedSuccessfully";//成绩提交成功
    public static final String BACK_BAR_BUTTON_ACTIVITY = "backBarButtonActivity";
    public static final String PLAY_AUDIO = "playAudio"; //播放音频
    public static final String PLAY_RIGHT_AUDIO = "playRightAudio";
    public static final String PLAY_INCORRET_AUDIO = "playIncorretAudio";

    /**
     * Address given to start, loaded once in initView and again by reload on later initData calls.
     */
    private String mUrl;
    private ProgressBar mPbProgress;
    private CustomWebView mWvView;
    private LinearLayout llProgress;
    /**
     * Keeps the first initData from reloading the page that initView has just started loading.
     */
    private boolean isFirstInitData = true;
    private WordbookDetailBean mDetailBean;
    /**
     * True only after the page has asked to be shown; onBackPressed reads it to decide whether
     * back goes to the page.
     */
    private boolean isShowPage;
    /**
     * Last URL reported as finished, compared against URLConfig.WORD_GAME when back is pressed.
     */
    private String loadUrl;

    public static void start(Context context, String url, WordbookDetailBean data) {
        Intent intent = new Intent(context, GameWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("mDetailBean", data);
        // From an Activity the game is started for a result with MaterialDetailActivity.REQ_CODE;
        // any other context needs FLAG_ACTIVITY_NEW_TASK, since it has no task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, MaterialDetailActivity.REQ_CODE);
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_game;
    }

    @Override
    protected void initPresenter() {
        // No adapter is passed because this screen has no list; the only presenter call made here
        // is getShareStar.
        mPresenter = new WordbookPresenter(null, this);
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        //界面的decorView设置为调整模式：当输入法打开的时候页面会自动的重新布局
        AndroidBug5497Workaround.assistActivity(this);
        // Reads the extras before the web view is set up, so mDetailBean is ready for the
        // start-game call.
        mUrl = getIntent().getStringExtra("url");
        mDetailBean = getIntent().getParcelableExtra("mDetailBean");
        if (mWvView != null) {
            mWvView.loadUrl(mUrl);
            mWvView.setWebListener(this);
            mWvView.setProgressBar(mPbProgress);
            mWvView.setOnJsInterface(this);
            setFullWebView();
        }
    }

    @Override
    protected void initData() {
        // On the first call the page is already loading from initView, so only later calls reload
        // it.
        if (!isFirstInitData)
            mWvView.reload();
        isFirstInitData = false;
    }

    @Override
    public void onPageStart(String url) {
        // Each new page load hides the web view and shows the loading layout.
        if (llProgress != null)
            llProgress.setVisibility(View.VISIBLE);
        if (mWvView != null)
            mWvView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onPageFinished(String loadUrl) {
        // A finished load still keeps the web view hidden; only the page's showPage call reveals
        // it.
        showProgress(true);
        this.loadUrl = loadUrl;
    }

    @Override
    public void onPageError(WebView view) {
        showFailedLayout();
    }

    /**
     * 显示或隐藏webview
     */
    private void showProgress(final boolean isShow) {
        // Callbacks can come from the script bridge rather than the UI thread, so view changes are
        // posted to it; once onDestroy has set mWvView to null this does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWvView == null)
                    return;
                // isShow true means loading is shown, so the page counts as visible only when
                // isShow is false.
                isShowPage = !isShow;
                if (isShow) {
                    llProgress.setVisibility(View.VISIBLE);
                    mPbProgress.setVisibility(View.VISIBLE);
                    mWvView.setVisibility(View.GONE);
                } else {
                    mWvView.setVisibility(View.VISIBLE);
                    llProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setFullWebView() {
        // Runs only when the base class gives a toolbar: the status bar is made full screen with
        // light icons, and the toolbar and progress bar are hidden.
        if (mTbToolbar != null) {
            ImmersionBar
                    .with(this)
                    .fullScreen(true)
                    .statusBarDarkFont(false)
                    .init();
            mTbToolbar.setVisibility(View.GONE);
            mPbProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public void setEmptyText(String text) {

    }

    @Override
    public void onJsInterface(String methodName, String... result) {
        LogUtils.d("methodName is " + methodName + ",result is " + Arrays.toString(result));
        switch (methodName) {
            case PLAY_AUDIO:  //播放音频
                // Audio comes over the network, so with no connection the call is dropped after a
                // toast.
                if (!BaseUtils.isNetworkConnected(this)) {
                    toast("网络异常");
                    return;
                }
                float delayTime = 0;
                // An optional second argument is the delay in the units playResource expects; for
                // example ("a.mp3", "1.5") plays result[0] with delay 1.5, while a missing or
                // empty second value means 0.
                if (result.length > 1 && !TextUtils.isEmpty(result[1]))
                    delayTime = Float.parseFloat(result[1]);
                MediaPlayerHelper.getInstance().playResource(result[0], delayTime);
                break;
            case JUMP_TO_START_GAME://	点击开始游戏跳转答题页面
                WordGameActivity.start(this, mDetailBean);
                break;
            case SHOW_PAGE://显示h5页面
                showProgress(false);
                break;
            case SHOW_KEY_BOARD://	输入框获取焦点，调出键盘
                KeyboardUtils.showSoftInput(mWvView);
                // The keyboard opens first; 500 ms later, on the main thread, the view scrolls to
                // the bottom of its content range so the field stays in view once the layout has
                // resized.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (mWvView != null)
                                    mWvView.scrollTo(0, mWvView.computeVerticalScrollRange());
                            }
                        });
                break;
            case HIDE_KEY_BOARD://隐藏键盘

                KeyboardUtils.hideSoftInput(this);
                break;
            case RESULT_SUBMITTED_SUCCESSFULLY://成绩提交成功
                // Tells any EventBus subscriber to GameListChangeEvent that a score was saved.
                EventBus.getDefault().post(new GameListChangeEvent());
                break;
            case BACK_BAR_BUTTON_ACTIVITY://返回
                finish();
                break;
            case PLAY_RIGHT_AUDIO:  //答对播放
                MediaPlayerHelper.getInstance().playResource(this, R.raw.right);
                break;
            case PLAY_INCORRET_AUDIO:   //答错播放
                MediaPlayerHelper.getInstance().playResource(this, R.raw.incorrect);
                break;
            case "shareWordGame":
                // The first argument is JSON with an id and a workCount; without it nothing is
                // shared.
                if(result.length>0&&!TextUtils.isEmpty(result[0])) {
                    try {
                        Map map = GsonUtils.jsonToMap(result[0]);
                        String id = (String) map.get("id");
                        // The cast expects workCount as a Double; for 3.0 the label reads
                        // 我完成了3次单词闯关. A missing or differently typed value throws into the catch
                        // below, and no dialog appears.
                        double workCount = (double) map.get("workCount");
                        String label = "我完成了" + (int) workCount + "次单词闯关，快来给我点赞吧";
                        StudentListBean curStudent = LoginUtils.getCurStudent();
                        if (curStudent != null) {
                            String headImageUrl = curStudent.getHeadImageUrl();
                            // A student with no head image gets a fixed default avatar in the
                            // share card.
                            if (headImageUrl == null || headImageUrl.isEmpty())
                                headImageUrl = "https://cdn.example/app/icon/share_default_avatar.png";
                            // The shared link is the H5 base URL plus the break-through route with
                            // this id; the dialog opens only while a student is logged in.
                            ShareDialog shareDialog = ShareDialog.newInstance(label, "一起见证ta的进步吧", URLConfig.H5_QS_BASE_URL + "/#/break-through?id=" + id, headImageUrl);
                            // After a share result the presenter is asked for the share reward for
                            // the same id.
                            shareDialog.setListener(new ShareHelper.SimpleUMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    mPresenter.getShareStar(id);
                                }
                            });
                            addFragment(shareDialog);
                        }

                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Audio is paused before the base class handles the pause.
        MediaPlayerHelper.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released and the web view destroyed. Setting the field to null makes the
        // guarded callbacks, such as the keyboard timer and showProgress, skip it.
        super.onDestroy();
        MediaPlayerHelper.getInstance().onDestroy();
        if (mWvView != null) {
            mWvView.stopLoading();
            mWvView.removeAllViews();
            mWvView.destroy();
            mWvView = null;
        }
    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void onBackPressed() {
        // Back is handed to the page only when the game page is loaded and showing. In that case
        // the page's popupTipHandle runs instead of the activity closing; otherwise the default
        // back applies.
        if (mWvView != null && loadUrl != null && isShowPage)//在游戏页面时，调用JS方法popupTipHandle()
            if (loadUrl.startsWith(URLConfig.WORD_GAME)) {
                mWvView.loadUrl("javascript:popupTipHandle()");
                return;
            }
        super.onBackPressed();
    }

    @Override
    public void getWordBookSuccess(ArrayList<WordbookBean> bookBeans) {

    }

    /**
     * Looks up views from the root view set by BaseActivity; initView calls it before any view is
     * used.
     */
    private void bindView(View mRootView) {
        mPbProgress = mRootView.findViewById(R.id.pb_progress);
        mWvView = mRootView.findViewById(R.id.wv_view);
        llProgress = mRootView.findViewById(R.id.ll_progress);

    }
}

/*
 * Shows one micro lesson: a video player above a two-tab pager (introduction and comments), with
 * share, collect and comment actions. initData reads the id and category3Id extras and asks the
 * presenter for the lesson detail. getDetailSucc builds both fragments on the first result and
 * only refreshes them on later results, then rebinds the collect and comment buttons.
 * getVideoInfoSucc configures the player once through initVideoPlayer and starts playback at the
 * current clarity index. mId is the shared current-lesson state: switchVideo replaces it and
 * reloads the detail, which the end-of-video handler uses to move to the next lesson.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MicroLessonDetailBean
import cn.torverex.yj.umsfront.bean.MicroLessonListBean
import cn.torverex.yj.umsfront.bean.PlayInfo
import cn.torverex.yj.umsfront.bean.VideoInfoBean
import cn.torverex.yj.umsfront.databinding.ActivityMicroLessonDetailActivity2Binding
import cn.torverex.yj.umsfront.dialog.MicroLessonCommentInputDialog
import cn.torverex.yj.umsfront.dialog.ShareDialog
import cn.torverex.yj.umsfront.event.CollectEvent
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.study.microlesson.detail.comment.MicroLessonCommentFragment
import cn.torverex.yj.umsfront.module.study.microlesson.detail.introduction.MicroLessonIntroductionFragment
import cn.torverex.yj.umsfront.utils.GlideUtils

import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import org.greenrobot.eventbus.EventBus

class MicroLessonDetailActivity2 : BaseActivity<MicroLessonDetailContract.Presenter>(),
    MicroLessonDetailContract.View {

    /**
     * Index into the play info list, used both for the player's switch list and for picking the
     * URL in initVideoPlayer; this class only reads it, so it stays 0.
     */
    private var mCurVideoClarity = 0
    private var mIntroductionFragment: MicroLessonIntroductionFragment? = null
    private var mCommentFragment: MicroLessonCommentFragment? = null
    /**
     * Backs the pager adapter and is empty until the first detail result arrives; getDetailSucc
     * treats size 0 as the first load.
     */
    private val mFragmentList = arrayListOf<Fragment>()
    private var mPagerAdapter: FragmentStatePagerAdapter? = null
    /** 标题列表  */
    private var mTitles = arrayOf("介绍", "评论")

    /**
     * Set even when the result is null, so the share button does nothing after a null result.
     */
    private var mDetailBean: MicroLessonDetailBean? = null
    private var mCategory3Id = ""
    /**
     * Replaced only by non-null results, and holds the collect flag that collectSucc updates and
     * the collect button reads.
     */
    private var mDataBean: MicroLessonDetailBean? = null

    /**
     * 视频播放器工具类
     */
    private var mOrientationUtils: OrientationUtils? = null

    private var mCommentInputDialog: MicroLessonCommentInputDialog? = null
    /**
     * Current lesson id, first taken from the "id" extra and later replaced by switchVideo.
     */
    var mId = ""
    /**
     * Draft comment text kept between dialog openings and cleared after a successful submit.
     */
    var mInputText = ""

    private lateinit var binding: ActivityMicroLessonDetailActivity2Binding

    companion object {
        @JvmStatic
        fun start(context: Context, id: String, category3Id: String) {
            val intent = Intent(context, MicroLessonDetailActivity2::class.java)
            intent.putExtra("id", id)
            intent.putExtra("category3Id", category3Id)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // the platform refuses the start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun attachView(): View {
        binding = ActivityMicroLessonDetailActivity2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenter() {
        mPresenter = MicroLessonDetailPresenter(this)
    }

    override fun initView() {
        binding.llShare.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                // Share works only once a detail is loaded; the link joins the H5 base URL with
                // the lesson id and the logged-in student id.
                mDetailBean?.let {
                    addFragment(
                        ShareDialog.newInstance(
                            it.title,
                            it.introduction,
                            URLConfig.H5_QS_BASE_URL + "/#/weike-share?id=" + it.id + "&studentId=" + LoginUtils.getStudentId(),
                            it.picture
                        )
                    )
                }
            }
        })

        // The tab titles come from the adapter's getPageTitle, so the tabs appear only after the
        // fragment list is filled.
        binding.tlTab.setupWithViewPager(binding.vpPager)
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The text is trimmed of whitespace and control characters (every char <= ' ') and
                // set again as a bold span; onTabUnselected sets it back as plain text.
                val spanUtils = SpanUtils().append(tab.text.toString().trim { it <= ' ' })
                    .setBold()
                tab.text = spanUtils.create()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val spanUtils = SpanUtils().append(tab.text.toString().trim { it <= ' ' })
                tab.text = spanUtils.create()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The page count follows mFragmentList, so the pager stays empty until getDetailSucc adds
        // the fragments and calls notifyDataSetChanged; only the visible page is resumed.
        mPagerAdapter = object : FragmentStatePagerAdapter(
            mFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                // mTitles has two entries, matching the two fragments added in getDetailSucc.
                return mTitles?.get(position)
            }
        }
        binding.vpPager.adapter = mPagerAdapter
    }

    /**
     * A missing extra leaves the field as an empty string, and the detail request is still made
     * with it.
     */
    override fun initData() {
        intent.getStringExtra("id")?.let {
            mId = it
        }
        intent.getStringExtra("category3Id")?.let {
            mCategory3Id = it
        }
        getLessonDetail(mId)
    }

    private fun getLessonDetail(mId: String) {
        mPresenter?.getLessonDetail(mId)
    }

    override fun initStatusBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
        }
        // mHideStatusView starts true, so the first call applies a white status bar with dark font
        // and clears the flag; it acts again only after fullScreen has set the flag.
        if (mHideStatusView) {
            mImmersionBar?.let {
                it.reset()
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .init()
            }
            mHideStatusView = false
        }
    }

    private var mImmersionBar: ImmersionBar? = null
    /**
     * 隐藏状态栏
     */
    private var mHideStatusView = true

    /**
     * fullScreen dereferences mImmersionBar, which is created only in initStatusBar, and acts only
     * while the status bar is shown, so repeated landscape changes do not rerun it.
     */
    private fun fullScreen() {
        if (!mHideStatusView) {
            //隐藏状态栏
            mImmersionBar!!.reset()
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR).fullScreen(true).init()
            mHideStatusView = true
        }
    }

    override fun getDetailSucc(result: MicroLessonDetailBean?) {
        mDetailBean = result
        result?.let {
            mDataBean = it
            // The first result creates the introduction and comment fragments. A later result,
            // such as after switchVideo, refreshes the existing fragments in place with the new
            // mId instead of adding pages.
            if (mFragmentList.size == 0) {
                mIntroductionFragment = MicroLessonIntroductionFragment.newInstance(
                    it.title,
                    it.introduction,
                    mCategory3Id,
                    mId
                )
                mCommentFragment = MicroLessonCommentFragment.newInstance(mId)
                mFragmentList.add(mIntroductionFragment!!)
                mFragmentList.add(mCommentFragment!!)
                mPagerAdapter?.notifyDataSetChanged()
            } else {
                mIntroductionFragment?.refreshData(it.title, it.introduction, mCategory3Id)
                mCommentFragment?.refreshData(mId)
            }

            binding.ivCollect.setImageResource(
                if (it.collect) R.drawable.micro_lesson_collect
                else R.drawable.micro_lesson_not_collect
            )
            // The collect and comment listeners are set again on every result; collect sends the
            // current flag from mDataBean, which collectSucc keeps up to date.
            binding.llCollect.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    mPresenter.collect(mId, mDataBean?.collect!!)
                }

            })

            binding.btnComment.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View) {
                    // The dialog is created once and reused. onEdit stores the draft in
                    // mInputText, so setText restores it the next time the dialog opens.
                    if (null == mCommentInputDialog) {
                        mCommentInputDialog = MicroLessonCommentInputDialog.newInstance(
                            object : MicroLessonCommentInputDialog.OnCommitSubmitListener {
                                override fun onSubmit(
                                    replyCommentId: String?,
                                    replyUserId: String?,
                                    replyUserName: String?,
                                    content: String
                                ) {
                                    // The reply fields are ignored; only the content is submitted,
                                    // for the current lesson mId.
                                    mPresenter.submitComment(mId, content)
                                }

                                override fun onEdit(text: String) {
                                    mInputText = text
                                }
                            })
                    }
                    mCommentInputDialog!!.setText(mInputText)
                    addFragment(mCommentInputDialog)
                }
            })
        }
    }

    override fun getVideoInfoSucc(result: VideoInfoBean?) {
        binding.videoPlayer.loadCoverImage(result?.videoBase?.coverURL)
        val playInfo = result?.playInfoList
        binding.videoPlayer.setSwitchList(playInfo, mCurVideoClarity)
        // Playback starts only when there is at least one play entry; otherwise an error toast is
        // shown.
        if (playInfo != null && playInfo.size > 0) {
            initVideoPlayer(playInfo)
            binding.videoPlayer.currentPlayer.startPlayLogic()
        } else {
            toast("视频出错")
        }
    }

    override fun collectSucc(isCollect: Boolean) {
        if (isCollect) {
            toast("收藏成功")
        } else {
            toast("取消收藏成功")
        }
        // Updating the cached flag means the next tap sends the new state. The event tells other
        // listeners the id and its new collect state.
        mDataBean?.collect = isCollect
        binding.ivCollect.setImageResource(
            if (isCollect) R.drawable.micro_lesson_collect
            else R.drawable.micro_lesson_not_collect
        )
        EventBus.getDefault().post(CollectEvent(mId, isCollect))
    }

    /**
     * Clears the draft, closes the input dialog and reloads the comment list for the given id.
     */
    override fun submitCommentSucc(id: String) {
        mInputText = ""
        removeFragment(mCommentInputDialog)
        mCommentFragment?.refreshData(id)
    }

    private fun initVideoPlayer(playInfoList: List<PlayInfo>) {
        // The orientation helper and player options are built only on the first call; later calls,
        // after switchVideo, only set up the new URL. Disabling the helper makes rotation happen
        // only through the full-screen button.
        if (mOrientationUtils == null) {
            // 创建屏幕方向类
            mOrientationUtils = OrientationUtils(this, binding.videoPlayer)
            mOrientationUtils!!.isEnable = false
            // 初始化视频播放器
            GSYVideoOptionBuilder()
                .setRotateViewAuto(false)   //是否开启自动旋转
                .setIsTouchWiget(false)
                .setLooping(false)    //循环播放
                .setAutoFullWithSize(false)
                .setEnlargeImageRes(R.drawable.micro_lesson_fullscreen)
                .setShrinkImageRes(R.drawable.micro_lesson_fullscreen)              //全屏返回按钮图标
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setShowFullAnimation(false)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        mOrientationUtils!!.backToProtVideo()
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        super.onClickStartIcon(url, *objects)
                        binding.llContainer.visibility = View.GONE
                    }

                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                        super.onStartPrepared(url, *objects)
                        binding.llContainer.visibility = View.GONE
                        startLoading(false)
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        loadingFinished(false)
                    }

                    // In full screen with more than one listed lesson, this moves straight to the
                    // item at getNextIndex; with one lesson or none, it leaves full screen and
                    // returns to portrait. Out of full screen with more than one lesson, it shows
                    // a panel with the next lesson's title and picture, and tapping the panel
                    // switches to it.
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        if (binding.videoPlayer == null) return
                        mIntroductionFragment?.let {
                            val list = it.getDataList()
                            if (binding.videoPlayer.isIfCurrentIsFullscreen) {
                                if (list.size > 1) {
                                    val item = list[it.getNextIndex()]
                                    if (item is MicroLessonListBean) {
                                        it.changeCurId(item.id)
                                        switchVideo(item.id)
                                    }
                                } else {
                                    binding.videoPlayer.onBackFullscreen()
                                    mOrientationUtils!!.backToProtVideo()
                                }
                            } else {
                                if (list.size > 1) {
                                    binding.videoPlayer.setStartVisibility(View.GONE)
                                    binding.llContainer.visibility = View.VISIBLE
                                    val item = list[it.getNextIndex()]
                                    if (item is MicroLessonListBean) {
                                        binding.tvTitle.text = item.title
                                        GlideUtils.display(
                                            mContext,
                                            item.picture,
                                            binding.ivImg
                                        )
                                        binding.llContainer.setOnClickListener { v ->
                                            run {
                                                mIntroductionFragment?.let {
                                                    it.changeCurId(item.id)
                                                }
                                                switchVideo(item.id)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .build(binding.videoPlayer)
            //设置自动隐藏UI的时间
            binding.videoPlayer.setDismissControlTime(10000)

            //设置全屏按键功能
            binding.videoPlayer.getFullscreenButton().setOnClickListener {
                //直接横屏
                mOrientationUtils!!.resolveByClick()
                // resolveByClick turns the screen to landscape before the player opens its window
                // full screen.
                binding.videoPlayer.startWindowFullscreen(mContext, true, true)
            }
        }
        // Plays the entry at mCurVideoClarity; getVideoInfoSucc calls this only for a non-empty
        // list.
        binding.videoPlayer.currentPlayer.setUp(playInfoList[mCurVideoClarity].playURL, true, "")
    }

    override fun onStop() {
        super.onStop()
        // Pauses playback when the activity is no longer visible.
        binding.videoPlayer?.currentPlayer?.onVideoPause()
    }

    override fun onBackPressed() {
        // The orientation is restored first. If the player was in window full screen,
        // backFromWindowFull returns true and the back press goes no further, so the activity
        // stays open.
        if (mOrientationUtils != null) {
            mOrientationUtils!!.backToProtVideo()
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.videoPlayer.onConfigurationChanged(
            this,
            newConfig,
            mOrientationUtils,
            true,
            true
        )
        // Landscape hides the status bar; portrait restores it through initStatusBar, which acts
        // only if fullScreen had hidden it.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreen()
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initStatusBar()
        }
    }

    override fun onDestroy() {
        // The player and the orientation listener are released before super.onDestroy.
        binding.videoPlayer.onDestroy()
        binding.videoPlayer.currentPlayer.release()
        if (mOrientationUtils != null) mOrientationUtils!!.releaseListener()
        super.onDestroy()
    }

    /**
     * Changing mId before reloading makes getDetailSucc refresh the fragments and later actions
     * with the new lesson.
     */
    fun switchVideo(id: String) {
        mId = id
        getLessonDetail(mId)
    }

    fun showOrHideBottom(isShow: Boolean) {
        // INVISIBLE keeps the bottom bar's layout space, so the content does not move when it is
        // hidden.
        binding.llBottom.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    fun getPlayListSize(): Int {
        // Returns 0 until the introduction fragment exists.
        return mIntroductionFragment?.getDataList()?.size ?: 0
    }
}

/*
 * Shows one micro lesson: it asks the presenter for the lesson's details and plays its video in a
 * GSYVideoPlayer, and it moves on through the introduction fragment's list when a video ends.
 * initData reads the "id" and "category3Id" extras and calls getLessonDetail. Results come back
 * through the contract callbacks: getDetailSucc binds the text and the collect button, and
 * getVideoInfoSucc builds the player and starts it. mId, mDataBean and mCurVideoClarity are shared
 * by these callbacks and the click listeners. The network receiver is registered in initPresenter
 * and unregistered in onDestroy, and back presses leave window full-screen before they close the
 * screen.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.MicroLessonDetailBean
import cn.torverex.yj.umsfront.bean.MicroLessonListBean
import cn.torverex.yj.umsfront.bean.PlayInfo
import cn.torverex.yj.umsfront.bean.VideoInfoBean
import cn.torverex.yj.umsfront.databinding.ActivityMicroLessonDetailActivity3Binding
import cn.torverex.yj.umsfront.dialog.MicroLessonDetailDialog
import cn.torverex.yj.umsfront.dialog.ShareDialog
import cn.torverex.yj.umsfront.event.CollectEvent
import cn.torverex.yj.umsfront.interfaces.NetChangeObserver
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.study.microlesson.detail.introduction.MicroLessonIntroductionFragment2
import cn.torverex.yj.umsfront.receiver.NetworkChangedReceiver
import cn.torverex.yj.umsfront.service.MusicPlayService
import cn.torverex.yj.umsfront.utils.NetworkState

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory

import org.greenrobot.eventbus.EventBus

/**
 * 微课详情页
 */
class MicroLessonDetailActivity3 : BaseActivity<MicroLessonDetailContract.Presenter>(),
    MicroLessonDetailContract.View {

    /**
     * Assigned in attachView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMicroLessonDetailActivity3Binding

    /**
     * Holds the last loaded lesson and stays null until getDetailSucc runs, so the introduction
     * and share buttons do nothing before the first load.
     */
    private var mDataBean: MicroLessonDetailBean? = null
    private var isVideoInit: Boolean = false
    /**
     * Index into the play-info list, used both for the URL that is played and for the entry
     * selected in the switch list; 0 picks the first entry.
     */
    private var mCurVideoClarity: Int = 0 //初始清晰度

    private val mNetworkChangedReceiver = NetworkChangedReceiver()
    /**
     * Current lesson id; switchVideo overwrites it on auto-advance, so collect requests and
     * CollectEvent always use the lesson now shown.
     */
    var mId = ""
    private var mCategory3Id = ""
    /**
     * Lazy, so it is created on first use after initData has filled both ids; later id changes
     * reach it through refreshData, switchVideo and changeCurId, not through these arguments.
     */
    private val mIntroductionFragment by lazy {
        MicroLessonIntroductionFragment2.newInstance(mCategory3Id, mId)
    }

    override fun attachView(): View {
        binding = ActivityMicroLessonDetailActivity3Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenter() {
        mPresenter = MicroLessonDetailPresenter(this)

        //进入非wifi环境时提示
        IntentFilter().run {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(mNetworkChangedReceiver, this)
        }
        // Only a connection of type CELLULAR shows a toast; a disconnect does nothing.
        mNetworkChangedReceiver.setListener(object : NetChangeObserver {
            override fun onConnected(type: NetworkState) {
                if (type == NetworkState.CELLULAR) {
                    toast(ResourcesUtils.getString(R.string.play_in_non_wifi_environment_please_pay_attention_to_data_consumption))
                }
            }

            override fun onDisConnected() {

            }
        })
    }

    override fun initView() {
        binding.tvLessonTitle.text = "哈哈哈哈"
        // Chooses the IJK backend before any player is built in initVideoPlayer.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        binding.ivBack.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                onBackPressed() // 使用 onBackPressed 确保能优先退出全屏模式
            }
        })
        binding.btnIntroduction?.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                mDataBean?.let {
                    addFragment(
                        MicroLessonDetailDialog.newInstance(
                            it.category2,
                            it.title,
                            it.introduction
                        )
                    )
                }
            }
        })

        binding.btnShare.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                run {
                    mDataBean?.let {
                        // The share link joins the H5 base URL with the lesson's own id and the
                        // logged-in student id.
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
            }
        })
    }

    override fun initData() {
        // A missing extra leaves the field as an empty string, and that empty id is still sent to
        // the presenter.
        intent?.getStringExtra("id")?.let { mId = it }
        intent?.getStringExtra("category3Id")?.let { mCategory3Id = it }
        getLessonDetail(mId)
    }

    /**
     * Reloads the lesson; the results arrive through the View callbacks below, and the content
     * container stays hidden meanwhile.
     */
    private fun getLessonDetail(id: String) {
        mPresenter?.getLessonDetail(id)
        //隐藏内容
        binding.llContainer?.visibility = View.GONE
    }

    /**
     * 全屏 status bar 相关
     */
    override fun initStatusBar() {
        // Passing the same value as both flag and mask turns full-screen on without touching other
        // window flags.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * It does not call super, so every orientation request made to this activity is ignored.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        //设置不随手机传感器变化横竖屏
    }

    /**
     * A null bean is ignored. The first success adds the fragment to fl_container, and later ones
     * (after switchVideo) only refresh its selection.
     */
    override fun getDetailSucc(bean: MicroLessonDetailBean?) {
        bean?.let {
            mDataBean = bean
            if (!mIntroductionFragment.isAdded) {
                addFragment(R.id.fl_container, mIntroductionFragment)
            } else {
                mIntroductionFragment.refreshData(mCategory3Id) //更新列表选中数据
            }
            // For example category2 "Unit 1" and category3 "Lesson 2" give "Unit 1 Lesson 2".
            binding.tvUnit.text = "${bean.category2} ${bean.category3}"
            binding.tvLessonTitle.text = bean.title
            binding.ivCollect.setImageResource(if (bean.collect) R.drawable.micro_lesson_detail_collected else R.drawable.micro_lesson_detail_uncollected)
            // Set again on each load, so the click always reads the current mId and mDataBean.
            binding.btnCollect.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View) {
                    // Sends the current collected state, and collectSucc receives the new one.
                    mPresenter?.collect(mId, mDataBean?.collect!!)
                }
            })
        }
    }

    /**
     * The cover and the switch list are set before the list is checked. With three entries and
     * clarity 0, the first entry's URL plays; a null or empty list only shows an error toast.
     */
    override fun getVideoInfoSucc(bean: VideoInfoBean?) {
        binding.videoPlayer?.loadCoverImage(bean?.videoBase?.coverURL)
        val playInfos = bean?.playInfoList
        binding.videoPlayer?.setSwitchList(playInfos, mCurVideoClarity)
        if (playInfos != null && playInfos.size > 0) {
            initVideoPlayer(playInfos)
            binding.videoPlayer?.currentPlayer?.startPlayLogic()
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
        // Keeps the bean in step, so the next collect click sends the new state, and the event
        // lets EventBus subscribers sync the same lesson.
        mDataBean?.collect = isCollect
        binding.ivCollect?.setImageResource(if (isCollect) R.drawable.micro_lesson_detail_collected else R.drawable.micro_lesson_detail_uncollected)
        EventBus.getDefault().post(CollectEvent(mId, isCollect))
    }

    override fun submitCommentSucc(id: String) {
    }

    /**
     * Runs again for each video that loads, rebuilding the options and callbacks on the same
     * player view.
     */
    private fun initVideoPlayer(playInfoList: List<PlayInfo>) {
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption
            .setRotateViewAuto(false)
            .setIsTouchWiget(false) //禁止手动触摸屏幕滑动调整进度
            .setLooping(false)
            .setReleaseWhenLossAudio(false)
            .setAutoFullWithSize(false)
            .setEnlargeImageRes(R.drawable.micro_lesson_fullscreen)
            .setShrinkImageRes(R.drawable.micro_lesson_fullscreen)
            .setIsTouchWiget(false)
            .setIsTouchWigetFull(false)
            .setShowFullAnimation(false)
            .setCacheWithPlay(true) //边播边缓存
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // Stops the music service before preparing, hides the container and the network
                // hint, and shows a loading dialog that onPrepared clears.
                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    MusicPlayService.finish()
                    super.onStartPrepared(url, *objects)
                    binding.llContainer?.visibility = View.GONE
                    binding.llNetworkHint?.visibility = View.GONE
                    startLoading(false, ResourcesUtils.getString(R.string.video_loading))
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    loadingFinished(false)
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    super.onClickStartIcon(url, *objects)
                    binding.llContainer?.visibility = View.GONE
                    binding.llNetworkHint?.visibility = View.GONE
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                }

                // With more than one list item, the entry at getNextIndex is marked current and
                // its detail is loaded through switchVideo. With one or no items, the player
                // leaves full-screen instead.
                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    val list = mIntroductionFragment.getDataList()
                    if (list.size > 1) {
                        val data = list[mIntroductionFragment.getNextIndex()]
                        // Entries that are not MicroLessonListBean are skipped, and playback then
                        // stops at the end.
                        if (data is MicroLessonListBean) {
                            mIntroductionFragment?.changeCurId(data.id!!) //更新数据
                            switchVideo(data.id!!) //切换视频
                        }
                    } else {
                        binding.videoPlayer?.onBackFullscreen()
                    }
                }
            })
        gsyVideoOption.build(binding.videoPlayer)

        // Controls hide after 10000 ms, that is 10 seconds, without touch.
        binding.videoPlayer?.setDismissControlTime(10000)
        binding.videoPlayer?.fullscreenButton?.setOnClickListener {
            binding.videoPlayer?.startWindowFullscreen(mContext, false, false)
        }
        // The URL comes from the chosen clarity entry; the second argument turns on caching while
        // playing, and the title is empty.
        binding.videoPlayer?.currentPlayer?.setUp(playInfoList[mCurVideoClarity].playURL, true, "")
        isVideoInit = true
    }

    /**
     * Pauses playback whenever the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        binding.videoPlayer?.currentPlayer?.onVideoPause()
    }

    /**
     * Updates the id first, so the fragment and the reload both use the new lesson; playback
     * changes only once new video info arrives.
     */
    fun switchVideo(id: String) {
        mId = id
        mIntroductionFragment.switchVideo(mId)
        getLessonDetail(mId)
    }

    /**
     * mShowErrorLayout stops the overlay from being added twice. The inflated view covers
     * mRootView at full size, and its back button finishes the activity.
     */
    override fun showDeletedLayout(delete: String?) {
        if (mShowErrorLayout)
            return
        mShowErrorLayout = true
        //显示删除提示语
        val deletedView =
            layoutInflater.inflate(R.layout.empty_landscape_deleted, null)
        val tvToolbarTitle = deletedView.findViewById<TextView>(R.id.tv_toolbar_title)
        val tvText = deletedView.findViewById<TextView>(R.id.tv_text)
        tvText.text = delete
        tvToolbarTitle.text = setToolbarTitle()
        deletedView.findViewById<View>(R.id.iv_back)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(view: View) {
                    finish()
                }
            })
        mRootView.addView(deletedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    /**
     * Calling this creates the introduction fragment if it does not exist yet.
     */
    fun getPlayListSize(): Int = mIntroductionFragment.getDataList().size

    override fun onBackPressed() {
        // Returns true when it has left window full-screen; the activity then stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The player is released before the receiver is removed; unregisterReceiver throws
        // IllegalArgumentException if the receiver was never registered.
        binding.videoPlayer?.onDestroy()
        binding.videoPlayer?.currentPlayer?.release()
        unregisterReceiver(mNetworkChangedReceiver) //取消网络变化监听
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context , id: String, category3Id: String) {
            context.startActivity(Intent(context, MicroLessonDetailActivity3::class.java).apply {
                putExtra("id", id)
                putExtra("category3Id", category3Id)
                // A context that is not an Activity has no task to start into, so NEW_TASK is
                // required there.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }
}

/*
 * Shows one album's detail screen. The id from the launching Intent goes to the presenter, and
 * each reply fills the cover, title, summary, play count and collect button. The first reply also
 * builds a two-page pager holding the story list and the presentation text. The collect button and
 * the share menu item act on the album only after a detail has arrived. A login event re-runs the
 * load so the collect state is fetched again, and the mini player manager is created once and
 * released in onDestroy.
 */
package cn.torverex.yj.umsfront.module.story.detail

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.torverex.yj.common.annotation.BindEventBus
import cn.torverex.yj.common.event.LoginEvent
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.AlbumDetailBean
import cn.torverex.yj.umsfront.databinding.ActivityAlbumDetailBinding
import cn.torverex.yj.umsfront.dialog.ShareDialog
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.main.login.LoginActivity
import cn.torverex.yj.umsfront.module.story.play.ContentFragment
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.GlideUtils
import cn.torverex.yj.umsfront.utils.ShareHelper
import cn.torverex.yj.umsfront.utils.SmallMusicPlayerManager
import com.google.android.material.tabs.TabLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class AlbumDetailActivity : BaseActivity<AlbumDetailContract.Presenter>(), AlbumDetailContract.View {

    private lateinit var binding: ActivityAlbumDetailBinding
    /**
     * Last loaded album, null until getAlbumDetailSucc runs. updateCollectState keeps its collect
     * flag in step with the button.
     */
    private var mDataBean: AlbumDetailBean? = null

    /**
     * Created at most once in initData, even when a login event re-runs it, and released in
     * onDestroy.
     */
    var mPlayerManager: SmallMusicPlayerManager? = null

    override fun attachView(): View {
        binding = ActivityAlbumDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initPresenter() {
        this.mPresenter = AlbumDetailPresenter(this)
    }

    override fun initView() {
        binding.tlTab.setupWithViewPager(binding.vpPager)
        // Tab titles come from the pager adapter's getPageTitle. This listener makes the selected
        // title larger and bold and sets the deselected one back to the smaller size.
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val text = tab.text.toString()
                tab.text = SpanUtils().append(text).setFontSize(18, true).setBold().create()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val text = tab.text.toString()
                tab.text = SpanUtils().setFontSize(15, true).append(text).create()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        binding.btnCollect.setOnClickListener(object : DoubleClickHelper.OnClickListener() {

            override fun onClicked(view: View) {
                // Sends the current collect flag so the presenter can choose between collect and
                // uncollect. A user who is not logged in is sent to login instead, and a click
                // before the detail loads does nothing.
                if (LoginUtils.isLogin()) {
                    if (mDataBean != null) {
                        mPresenter.collect(mDataBean!!.id, mDataBean!!.collect)
                    }
                } else {
                    LoginActivity.start(mContext)
                }
            }
        })
    }

    override fun initData() {
        if (mPlayerManager == null) mPlayerManager = SmallMusicPlayerManager(this)
        // A missing id extra skips the request and leaves the screen unfilled.
        val id = intent.getStringExtra("id")
        if (id != null) {
            mPresenter.getAlbumDetail(id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_album_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_share) {
            share()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun share() {
        // Copied to a local so the share callback reports the id of the album shown when the
        // dialog opened, even if mDataBean changes later. For example, id 42 gives the H5 base URL
        // plus /#/album?albumId=42.
        val bean = mDataBean
        if (bean != null) {
            val detailUrl = URLConfig.H5_QS_BASE_URL + "/#/album?albumId=" + bean.id
            val dialog = ShareDialog.newInstance(bean.albumName, bean.albumAbstract, detailUrl, bean.picture)
            dialog.setListener(object : ShareHelper.SimpleUMShareListener() {
                override fun onResult(share_media: SHARE_MEDIA) {
                    mPresenter.postAlbumShare(bean.id)
                }
            })
            addFragment(dialog)
        }
    }

    /**
     * Refreshes the header and collect state on every reply without animation or toast. The pager
     * is built only on the first reply, because mFragmentList is non-empty afterwards, so a reload
     * after login adds no duplicate pages.
     */
    override fun getAlbumDetailSucc(albumDetailBean: AlbumDetailBean) {
        this.mDataBean = albumDetailBean
        GlideUtils.displayRound(this, albumDetailBean.picture + URLConfig.getImageUrlSuffix(250), binding.ivImg, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_8))
        binding.tvTitle.text = albumDetailBean.albumName
        binding.tvDesc.text = albumDetailBean.albumAbstract
        binding.tvListenerCount.text = BaseUtils.formatStoryListenCount(albumDetailBean.displayPlayCount)
        updateCollectState(albumDetailBean.collect, false)
        if (mFragmentList.size == 0) {
            mFragmentList.add(MusicListFragment.newInstance(albumDetailBean.storys.toMutableList(), albumDetailBean.id))
            mFragmentList.add(ContentFragment.newInstance(albumDetailBean.albumPresentation))
            // Titles match mFragmentList by index: position 0 is the story list and position 1 is
            // the presentation text.
            val tabList = mutableListOf("节目", "简介")
            binding.vpPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getPageTitle(position: Int): CharSequence? {
                    return tabList[position]
                }

                override fun getItem(position: Int): Fragment {
                    return mFragmentList[position]
                }

                override fun getCount(): Int {
                    return mFragmentList.size
                }

            }
        }
    }

    /**
     * Backs the pager adapter. It is filled once and read by getItem and getCount.
     */
    val mFragmentList = ArrayList<Fragment>()

    /**
     * Called by the presenter after a collect request succeeds, which is why this path animates
     * and toasts.
     */
    override fun updateCollectState(isCollect: Boolean) {
        updateCollectState(isCollect, true)
    }

    /**
     * Updates the bean as well as the views, so the next click sends the new state. When animated,
     * the button scales to 1.3 and back on both axes over 200 ms.
     */
    private fun updateCollectState(isCollect: Boolean, anim: Boolean) {
        mDataBean?.collect = isCollect
        binding.ivCollect.setImageResource(if (isCollect) R.drawable.icon_story_collect else R.drawable.icon_story_uncollect)
        binding.tvCollect.text = if (isCollect) "已收藏" else "收藏"
        if (anim) {
            val animatorX = ObjectAnimator.ofFloat(binding.btnCollect, View.SCALE_X, 1f, 1.3f, 1f)
            val animatorY = ObjectAnimator.ofFloat(binding.btnCollect, View.SCALE_Y, 1f, 1.3f, 1f)
            animatorX.duration = 200
            animatorY.duration = 200
            animatorX.start()
            animatorY.start()
            toast(if (isCollect) "收藏成功" else "已取消收藏")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any?) {
        if (event is LoginEvent) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerManager?.onDestroy()
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, id: String) {
            val intent = Intent(context, AlbumDetailActivity::class.java)
            if (context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }
}

/*
 * Shows one picture-book page image and, when the hosting activity's mMode is 2, lays a tappable
 * rounded rectangle over it for each pointreader whose coordinate JSON has x, y, x1 and y1. Glide
 * loads the picture from the local cache file when one exists, otherwise from the remote URL, and
 * a failed local load retries once remotely. When the drawable arrives, its intrinsic size is
 * stored and onOrientationChanged rebuilds the rectangles scaled to that size. Tapping a rectangle
 * stores its pointreader in mCurPointRead, has the activity play that time span, and highlights
 * it. The activity later calls updateRectState and switchLayout to restyle or clear the overlay.
 */
package cn.torverex.yj.umsfront.module.picturebook

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.PictureBookDetailBean
import cn.torverex.yj.umsfront.bean.Pointreader
import cn.torverex.yj.umsfront.databinding.FragmentPictureBookBinding
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.utils.LessonCacheManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.flyco.roundview.RoundFrameLayout
import java.io.File
import java.util.ArrayList

class PictureBookFragment : BaseFragment<PictureBookPresenter>(), PictureBookContract.View {

    /**
     * Read from the "data" argument that newInstance stores; the cast throws if the fragment was
     * created without it.
     */
    val mDataBean: PictureBookDetailBean by lazy {
        requireArguments().getParcelable<Parcelable>("data") as PictureBookDetailBean
    }
    /**
     * Read from the arguments set by newInstance, and `!!` throws if it is absent; its only use is
     * as the directory key for the cache path lookup.
     */
    private val dirName: String by lazy {
        requireArguments().getString("dirName")!!
    }

    private lateinit var binding: FragmentPictureBookBinding
    /**
     * Starts as portrait, and onConfigurationChanged rebuilds the overlay only when a new
     * orientation differs from this value.
     */
    private var mCurOrientation = Configuration.ORIENTATION_PORTRAIT
    private val mRectList: MutableList<RoundFrameLayout> = ArrayList()
    /**
     * Pixel size of the loaded drawable; both stay 0 until the first image arrives, and no
     * rectangles are built while either is 0.
     */
    private var intrinsicWidth: Int = 0
    private var intrinsicHeight: Int = 0
    /**
     * The pointreader last tapped, or null before any tap; updateRectState highlights the
     * rectangle whose tag equals its index.
     */
    var mCurPointRead: Pointreader? = null
    /**
     * While true, taps on rectangles are ignored; nothing in this class sets it.
     */
    var mIsRecording = false

    override fun initPresenter() {
        mPresenter = PictureBookPresenter(this)
    }

    /**
     * Prefers the cached file; otherwise the remote URL carries a query asking the server to
     * resize the picture to fit within 2048 by 2048.
     */
    override fun initView() {
        val cacheFilePath =
            LessonCacheManager.getCacheFilePath(1,
                dirName,
                mDataBean.picture.attachmentUrl)
        if (File(cacheFilePath).exists()) {
            loadImage(cacheFilePath)
        } else {
            loadImage(mDataBean.picture.attachmentUrl + "?x-oss-process=image/resize,w_2048,h_2048")
        }
    }

    /**
     * Does nothing if the fragment has no activity, so no image and no overlay appear in that
     * case.
     */
    private fun loadImage(url: String) {
        activity?.also { act ->
            Glide.with(act)
                .load(url)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // A failed local cache file falls back to the remote image
                        if (!url.startsWith("http")) {
                            // The remote URL starts with "http", so a failure there does not
                            // trigger another retry, which limits the fallback to one attempt.
                            loadImage(mDataBean.picture.attachmentUrl + "?x-oss-process=image/resize,w_2048,h_2048")
                        }
                        // Returning true tells Glide the failure was handled, so it is not passed
                        // on to the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide deliver the drawable to the target below.
                        return false
                    }
                })
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        // Setting the drawable in this callback lets it record the intrinsic size
                        // and rebuild the rectangles against that size at once.
                        binding.ivImg?.also {
                            it.setImageDrawable(resource)
                            intrinsicWidth = resource.intrinsicWidth
                            intrinsicHeight = resource.intrinsicHeight
                            onOrientationChanged()
                        }
                    }
                })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other configuration changes, or a repeat of the same orientation, leave the overlay
        // alone.
        if (newConfig.orientation != mCurOrientation) {
            mCurOrientation = newConfig.orientation
            onOrientationChanged()
        }
    }

    /**
     * Does nothing unless the activity is in mode 2 and the bean has pointreaders; the cast throws
     * if the host is not a PictureBookActivity.
     */
    private fun onOrientationChanged() {
        activity?.also { act ->
            binding.flContainer?.also { fl ->
                if ((act as PictureBookActivity).mMode == 2 &&
                    !mDataBean.pointreaders.isNullOrEmpty()
                ) {
                    // Clearing first lets repeated calls replace the rectangles instead of
                    // stacking duplicates.
                    fl.removeAllViews()
                    // Before the image loads both sizes are 0, so the container stays empty until
                    // onResourceReady calls this again.
                    if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                        mDataBean.pointreaders.forEachIndexed { index, item ->
                            if (!item.coordinate.isNullOrEmpty()) {
                                val coordinateMap = GsonUtils.jsonToMap(item.coordinate)
                                // A pointreader missing any of the four keys gets no rectangle;
                                // the casts below require each value to be a Double and throw
                                // otherwise.
                                if (coordinateMap["x"] != null &&
                                    coordinateMap["y"] != null &&
                                    coordinateMap["x1"] != null &&
                                    coordinateMap["y1"] != null
                                ) {
                                    // Coordinates are percentages of the image size
                                    val x = (coordinateMap["x"] as Double).toFloat() / 100f
                                    val y = (coordinateMap["y"] as Double).toFloat() / 100f
                                    val x1 = (coordinateMap["x1"] as Double).toFloat() / 100f
                                    val y1 = (coordinateMap["y1"] as Double).toFloat() / 100f
                                    // For example, x=10 and x1=30 give 0.1 and 0.3, so on a
                                    // 2000-pixel-wide image the rectangle is 400 pixels wide with
                                    // a 200-pixel start margin.
                                    val rectWidth = x1 - x
                                    val rectHeight = y1 - y
                                    val rectView = RoundFrameLayout(act)
                                    rectView.delegate.setStrokeWidth(1)
                                    // Pointreaders with an audio file get the C_3F93FF stroke and
                                    // others colorPrimary, the same rule updateRectState applies.
                                    if (item.audioFilePath.isNotEmpty()) {
                                        rectView.delegate.setStrokeColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                                    } else {
                                        rectView.delegate.setStrokeColor(ResourcesUtils.getColor(R.color.colorPrimary))
                                    }
                                    rectView.delegate.setCornerRadius(8)
                                    // Sizes and margins are in the drawable's intrinsic pixels.
                                    val params = FrameLayout.LayoutParams((intrinsicWidth * rectWidth).toInt(),
                                        (intrinsicHeight * rectHeight).toInt())
                                    params.marginStart = (intrinsicWidth * x).toInt()
                                    params.topMargin = (intrinsicHeight * y).toInt()
                                    fl.addView(rectView, params)
                                    // The same index on the item and on the view tag lets
                                    // updateRectState find this view and compare it with
                                    // mCurPointRead.index.
                                    item.index = index
                                    rectView.tag = index
                                    rectView.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                                        override fun onClicked(v: View) {
                                            // Taps made while recording are dropped before any
                                            // state changes.
                                            if (mIsRecording) return
                                            mCurPointRead = item
                                            if (act is PictureBookActivity) {
                                                act.updateModeButtonPauseState()
                                                act.playAudio(item.startTime, item.endTime)
                                                act.showEvaluationLayout(true)
                                            }
                                            // Every rectangle's fill is cleared before the tapped
                                            // one is filled, so at most one stays highlighted.
                                            for (i in 0 until fl.childCount) {
                                                val childView = fl.getChildAt(i)
                                                if (childView is RoundFrameLayout) {
                                                    childView.delegate.setBackgroundColor(
                                                        ResourcesUtils.getColor(
                                                            android.R.color.transparent))
                                                }
                                            }
                                            if (v is RoundFrameLayout) {
                                                // Uses the same fill colours that updateRectState
                                                // gives the current pointreader, so both paths
                                                // agree.
                                                if (item.audioFilePath.isNotEmpty()) {
                                                    v.delegate.setBackgroundColor(ResourcesUtils.getColor(
                                                        "#1A3F93FF"))
                                                } else {
                                                    v.delegate.setBackgroundColor(ResourcesUtils.getColor(
                                                        "#2BFF7429"))
                                                }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
                    // Posting defers the zoom reset until the rebuilt children are laid out; it
                    // runs on every mode-2 rebuild, even when no rectangle was added.
                    fl.post { binding.zlContainer?.zoomTo(1f, false) }
                }
            }
        }
    }

    override fun attachView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Other methods reach views through this lateinit binding, so they must not run before
        // this inflation.
        binding = FragmentPictureBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {

    }

    /**
     * Modes 1 and 3 clear the overlay; for any other argument onOrientationChanged redraws only if
     * the activity's mMode is 2, whatever value was passed.
     */
    fun switchLayout(modePointRead: Int) {
        if (modePointRead == 1 || modePointRead == 3) {
            binding.flContainer?.removeAllViews()
        } else {
            onOrientationChanged()
        }
    }

    /**
     * Restyles the existing rectangles in place. Each child is matched to the pointreader whose
     * index is stored in its tag.
     */
    fun updateRectState() {
        binding.flContainer?.also {
            mDataBean.pointreaders.forEachIndexed { index, pointreader ->
                val childView = it.findViewWithTag<View>(index)
                // Pointreaders that got no rectangle have no view with their tag and are skipped;
                // with no mCurPointRead every fill becomes transparent.
                if (childView != null) {
                    if (childView is RoundFrameLayout) {
                        if (pointreader.audioFilePath.isNotEmpty()) {
                            childView.delegate.setStrokeColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                            mCurPointRead?.also { curPointReader ->
                                if (curPointReader.index == index) {
                                    childView.delegate.setBackgroundColor(ResourcesUtils.getColor("#1A3F93FF"))
                                } else {
                                    childView.delegate.setBackgroundColor(ResourcesUtils.getColor(
                                        android.R.color.transparent))
                                }
                            } ?: run {
                                childView.delegate.setBackgroundColor(ResourcesUtils.getColor(
                                    android.R.color.transparent))
                            }
                        } else {
                            childView.delegate.setStrokeColor(ResourcesUtils.getColor(R.color.colorPrimary))
                            mCurPointRead?.also { curPointReader ->
                                if (curPointReader.index == index) {
                                    childView.delegate.setBackgroundColor(ResourcesUtils.getColor("#2BFF7429"))
                                } else {
                                    childView.delegate.setBackgroundColor(ResourcesUtils.getColor(
                                        android.R.color.transparent))
                                }
                            } ?: run {
                                childView.delegate.setBackgroundColor(ResourcesUtils.getColor(
                                    android.R.color.transparent))
                            }
                        }
                    }
                }
            }
        }
    }

    fun onPageSelected() {
        // Resets zoom to 1 without animation.
        binding.zlContainer?.zoomTo(1f, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: PictureBookDetailBean, dirName: String) =
            PictureBookFragment().apply {
                // Stores both values that the lazy mDataBean and dirName read, so both must be
                // supplied.
                arguments = Bundle().apply {
                    putParcelable("data", data)
                    putString("dirName", dirName)
                }
            }
    }
}

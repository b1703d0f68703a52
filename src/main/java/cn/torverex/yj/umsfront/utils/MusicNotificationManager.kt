/*
 * Keeps one app-wide media notification whose compact and expanded layouts are two RemoteViews
 * objects, each wired to broadcasts for close, previous, play/pause, next and opening the player,
 * all delivered to PlayerMusicReceiver. Creating the singleton registers a silent, high-importance
 * channel on API 26 and above. Callers fill a Builder and call update, or call updateNow. update
 * applies the set fields to both views on the RxJava single scheduler, and posts the lazily built
 * Notification under a fixed ID if anything changed or a refresh was forced. cancel removes that
 * same ID.
 */
package cn.torverex.yj.umsfront.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import cn.torverex.yj.common.Global
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.receiver.PlayerMusicReceiver

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * MusicNotificationManager
 * <p><p>
 * 管理媒体播放器的通知
 */

class MusicNotificationManager private constructor() {

    private val mContext = Global.getContext()
    /**
     * Built once on first use; every update writes into this same object and into the big view, so
     * both layouts keep the latest title, text, image and icons.
     */
    private val mNormalView by lazy {  // 懒加载
        RemoteViews(mContext.packageName, R.layout.music_notification)  //包名是应用包名
    }
    private val mBigView by lazy {
        RemoteViews(mContext.packageName, R.layout.music_notification_big)
    }

    // 广播intent
    // 分别是关闭, 上一首, 下一首, 播放键的广播intent
    private val mCancelIntent by lazy {
        // The four control PendingIntents all use request code 0 and flags 0, but each Intent
        // carries its own action, so the system keeps them as separate PendingIntents instead of
        // merging them into one.
        val intent = Intent()
        intent.action = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_CLOSE"
        intent.setClass(mContext.applicationContext, PlayerMusicReceiver::class.java)
        val PI = PendingIntent.getBroadcast(mContext.applicationContext, 0, intent, 0)
        PI
    }

    private val mPreIntent by lazy {
        val intent = Intent()
        intent.action = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_PLAY_PRE"
        intent.setClass(mContext.applicationContext, PlayerMusicReceiver::class.java)
        val PI = PendingIntent.getBroadcast(mContext.applicationContext, 0, intent, 0)
        PI
    }

    private val mNextIntent by lazy {
        val intent = Intent()
        intent.action = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_PLAY_NEXT"
        intent.setClass(mContext.applicationContext, PlayerMusicReceiver::class.java)
        val PI = PendingIntent.getBroadcast(mContext.applicationContext, 0, intent, 0)
        PI
    }

    private val mPlayIntent by lazy {
        val intent = Intent()
        intent.action = "cn.torverex.yj.umsfront.android.ACTION_CONTROL_PLAY_PAUSE"
        intent.setClass(mContext.applicationContext, PlayerMusicReceiver::class.java)
        val PI = PendingIntent.getBroadcast(mContext.applicationContext, 0, intent, 0)
        PI
    }

    // 通知
    val mNotification by lazy {
        //启动播放界面
        val intent = Intent()
        // Tapping the notification body sends a broadcast with this action to the receiver rather
        // than starting an activity directly.
        intent.action = "cn.torverex.yj.umsfront.android.OPEN_PLAY_ACTIVITY"
        intent.setClass(mContext.applicationContext, PlayerMusicReceiver::class.java)
        val mOpenActivityIntent = PendingIntent.getBroadcast(mContext.applicationContext, 0, intent, 0)
        // Button click handlers are bound into both views here, the first time mNotification is
        // read.
        initPrePendingIntent()
        initPlayPendingIntent()
        initNextPendingIntent()
        initCancelPendingIntent()
        // The channel ID passed here is the one the init block registers on API 26 and above; the
        // built Notification is cached and posted again as-is by every later update.
        val mNotificationBuilder = NotificationCompat.Builder(mContext, MUSIC_NOTIFICATION_CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(mOpenActivityIntent)
                .setCustomContentView(mNormalView)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCustomBigContentView(mBigView)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.drawable.audio_play_icon)
        val n = mNotificationBuilder.build()
        n
    }

    init {
        // The channel has high importance, vibration disabled with an empty pattern, no sound, and
        // public lock-screen visibility; below API 26 there are no channels and the builder's
        // priority is used instead.
        if (Build.VERSION.SDK_INT >= 26) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(MUSIC_NOTIFICATION_CHANNEL_ID, MUSIC_NOTIFICATION_CHANNEL_NAME, importance)
            mChannel.enableVibration(false)
            mChannel.setVibrationPattern(longArrayOf(0))
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.setSound(null,null)
            val notificationManager = mContext.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * instance is created once under synchronized lazy initialisation, so the channel is
     * registered only on first access, whichever thread gets there first.
     */
    companion object {
        // 单例模式
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MusicNotificationManager()
        }

        // 通知
        const val MUSIC_NOTIFICATION_ID = 10086
        const val MUSIC_NOTIFICATION_CHANNEL_ID = "music"
        const val MUSIC_NOTIFICATION_CHANNEL_NAME = "音乐播放器"
    }


    /**
     * Holds the last image URL handed to the loader; an equal URL in a later Builder skips the
     * download.
     */
    private var mImageUrl: String = ""  // 上次加载的图片地址

    // 普通通知的点击事件初始化
    private fun initCancelPendingIntent() {
        mNormalView.setOnClickPendingIntent(R.id.btn_cancel, mCancelIntent)
        mBigView.setOnClickPendingIntent(R.id.btn_cancel, mCancelIntent)
    }

    private fun initPrePendingIntent() {
        mNormalView.setOnClickPendingIntent(R.id.btn_pre, mPreIntent)
        mBigView.setOnClickPendingIntent(R.id.btn_pre, mPreIntent)
    }

    private fun initPlayPendingIntent() {
        mNormalView.setOnClickPendingIntent(R.id.btn_play, mPlayIntent)
        mBigView.setOnClickPendingIntent(R.id.btn_play, mPlayIntent)
    }

    private fun initNextPendingIntent() {
        mNormalView.setOnClickPendingIntent(R.id.btn_next, mNextIntent)
        mBigView.setOnClickPendingIntent(R.id.btn_next, mNextIntent)
    }

    // 通知内容的构建器
    class Builder {
        /**
         * A field left null or empty means leave that part of the notification unchanged; update
         * writes only the fields that are set.
         */
        @DrawableRes
        var preIcon: Int? = null //前一首
        @DrawableRes
        var nextIcon: Int? = null //下一首
        @DrawableRes
        var playIcon: Int? = null //播放
        var imageUrl: String? = null //歌曲图片
        var title: String = "" //标题
        var content: String = "" //内容


        //设置上一首icon
        fun preIcon(icon: Int): Builder {
            this.preIcon = icon
            return this
        }

        //设置下一首icon
        fun nextIcon(icon: Int): Builder {
            this.nextIcon = icon
            return this
        }

        //设置播放icon
        fun playIcon(icon: Int): Builder {
            this.playIcon = icon
            return this
        }

        //设置标题
        fun title(title: String): Builder {
            this.title = title
            return this
        }

        //设置内容
        fun content(content: String): Builder {
            this.content = content
            return this
        }

        //设置图片
        fun imageUrl(imageUrl: String): Builder {
            this.imageUrl = imageUrl
            return this
        }

        //更新notification
        fun update() {
            // Always passes forceUpdate false, so a Builder with nothing set posts nothing.
            instance.update(builder = this, forceUpdate = false)
        }

    }

    fun cancel() {
        // Uses the same MUSIC_NOTIFICATION_ID that update posts with, so it removes the
        // notification shown by this class.
        val notificationManager: NotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(MUSIC_NOTIFICATION_ID)
    }

    fun updateNow() {
        // With no builder the views stay unchanged and the cached notification is simply posted
        // again.
        update(forceUpdate = true, builder = null)
    }

    // 更新通知
    fun update(forceUpdate: Boolean, builder: Builder?) {
        // The work runs on Schedulers.single(), one shared thread, so overlapping calls change the
        // views one after another in the order they were subscribed.
        val observable: Observable<Boolean> = Observable.create { emitter ->
            var isNeedUpdate = false
            if (builder != null) {
                // An empty string counts as unset, so the title cannot be cleared to blank through
                // the Builder.
                if (builder.title.isNotEmpty()) {
                    mNormalView.setTextViewText(R.id.tv_title, builder.title)
                    mBigView.setTextViewText(R.id.tv_title, builder.title)
                    isNeedUpdate = true
                }
                if (builder.content.isNotEmpty()) {
                    mNormalView.setTextViewText(R.id.tv_content, builder.content)
                    mBigView.setTextViewText(R.id.tv_content, builder.content)
                    isNeedUpdate = true
                }
                val imageUrl = builder.imageUrl
                // For example, two Builders that both carry imageUrl "a" load the picture only for
                // the first; a null or blank URL keeps the current picture.
                if (imageUrl != null && imageUrl.isNotEmpty() && imageUrl != mImageUrl) {
                    // The URL is recorded before loading; if this load throws, the record is
                    // cleared so a later call with the same URL loads again.
                    mImageUrl = imageUrl
                    // Glide's get() blocks until the bitmap is ready; it is only reached on the
                    // background scheduler set by subscribeOn below, so the caller's thread does not wait.
                    val bitmap = Glide.with(mContext.applicationContext)
                         .asBitmap()
                         .load(imageUrl + "?x-oss-process=image/resize,w_2048,h_2048")
                         .centerCrop()
                         .override(110, 110)
                         .submit()
                         .get()
                    mNormalView.setImageViewBitmap(R.id.iv_img, bitmap)
                    mBigView.setImageViewBitmap(R.id.iv_img, bitmap)
                    isNeedUpdate = true
                }
                if (builder.preIcon != null) {
                    mNormalView.setImageViewResource(R.id.btn_pre, builder.preIcon!!)
                    mBigView.setImageViewResource(R.id.btn_pre, builder.preIcon!!)
                    isNeedUpdate = true
                }
                if (builder.nextIcon != null) {
                    mNormalView.setImageViewResource(R.id.btn_next, builder.nextIcon!!)
                    mBigView.setImageViewResource(R.id.btn_next, builder.nextIcon!!)
                    isNeedUpdate = true
                }
                // Setting playIcon alone is enough to post; this branch emits true at once, the
                // same result the isNeedUpdate check below would give.
                if (builder.playIcon != null) {
                    mNormalView.setImageViewResource(R.id.btn_play, builder.playIcon!!)
                    mBigView.setImageViewResource(R.id.btn_play, builder.playIcon!!)
                    emitter.onNext(true)
                    emitter.onComplete()
                    return@create
                }
                if (isNeedUpdate) {
                    emitter.onNext(true)
                    emitter.onComplete()
                    return@create
                }
                // Reached only when nothing was set: a Builder with empty title and content and no
                // icons or image, plus forceUpdate false, emits false and nothing is posted.
                emitter.onNext(forceUpdate)
                emitter.onComplete()
            } else {
                emitter.onNext(forceUpdate)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.single())
        // No observeOn is used, so this callback also runs on the single scheduler thread, where
        // mNotification may be built for the first time. Any exception thrown above, including a
        // failed image load, goes to the error handler instead, which only clears mImageUrl.
        observable.subscribe({ isUpdate ->
            if (isUpdate) {
                val notificationManager: NotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(MUSIC_NOTIFICATION_ID, mNotification)  // 刷新通知
            }
        }, { mImageUrl = "" })
    }

}

/*
 * Shares a link or an image to a third-party platform through the Umeng social SDK, or through the
 * Android system chooser when the platform is SHARE_MEDIA.MORE. Callers set the content with the
 * chained setters and then call share(), which asks for storage permission and runs startShare
 * only once it is granted. startShare checks that the WeChat or QQ app is installed, checks that
 * the share type has its content, and then sends either an ACTION_SEND chooser intent or a UMWeb
 * or UMImage through the reused ShareAction, which reports to the listener.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.UriUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 分享
 */
public class ShareHelper {

    /**
     * Must be a BaseActivity by the time share runs, because share casts it for the permission
     * request.
     */
    private FragmentActivity activity;

    /** 分享链接的 type */
    public static final int TYPE_LINK = 100;
    /** 分享图片的 type */
    public static final int TYPE_IMG = 101;

    /** 分享的title */
    private String shareTitle = "";
    /** 分享的描述信息 */
    private String shareDesc = "";
    /** 分享的第三方平台 */
    private SHARE_MEDIA sharePlatform;
    /** 分享的缩略图 */
    private String iconUrl = "";
    /**
     * Thumbnail for link shares, used only when iconUrl is null or empty.
     */
    private int iconId = R.mipmap.ic_launcher;
    /** 分享监听 */
    private UMShareListener shareListener = new SimpleUMShareListener();

    /** 分享类型 */
    private int shareType;
    /** 分享链接 */
    private String shareLink = "";
    /** 分享的图片URL */
    private String shareImgUrl = "";
    /** 分享的图片文件 */
    private File shareImgFile;
    /**
     * Created in the constructor and reused for every share made through this helper; startShare
     * recreates it only if the field is null.
     */
    private ShareAction shareAction;

    /**
     * shareType should be TYPE_LINK or TYPE_IMG. With any other value startShare does nothing
     * after its platform checks, because neither switch has a default.
     */
    public ShareHelper(FragmentActivity activity, int shareType) {
        this.activity = activity;
        this.shareType = shareType;
        if (null == shareAction) {
            shareAction = new ShareAction(activity);
        }
    }


    /**
     * Each setter returns this so calls can be chained; nothing is validated until share runs.
     */
    public ShareHelper title(String title) {
        shareTitle = title;
        return this;
    }

    public ShareHelper description(String description) {
        shareDesc = description;
        return this;
    }

    public ShareHelper platform(SHARE_MEDIA platform) {
        this.sharePlatform = platform;
        return this;
    }

    /**
     * A non-empty icon URL takes precedence over icon(int) for link thumbnails.
     */
    public ShareHelper icon(String icon) {
        this.iconUrl = icon;
        return this;
    }

    public ShareHelper icon(int id) {
        this.iconId = id;
        return this;
    }

    public ShareHelper listener(UMShareListener listener) {
        shareListener = listener;
        return this;
    }

    public ShareHelper link(String link) {
        shareLink = link;
        return this;
    }

    /**
     * For Umeng platforms a non-empty URL wins over image(File); the system chooser ignores it and
     * needs the file.
     */
    public ShareHelper image(String imgUrl) {
        this.shareImgUrl = imgUrl;
        return this;
    }

    public ShareHelper image(File imgFile) {
        this.shareImgFile = imgFile;
        return this;
    }

    /**
     * A denied permission shows a toast, and an error from the permission request is only logged.
     */
    public void share() {
        PermissionUtils.takeStoragePermission((BaseActivity) activity)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startShare();
                        } else {
                            Global.toast("请打开存储权限");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("ShareHelper", throwable.getMessage());
                    }
                });
    }

    /**
     * Throws IllegalArgumentException when the platform is null or the type's content is missing.
     * For WeChat, WeChat Moments and QQ it shows a toast and returns early if the app is not
     * installed; other platforms are not checked.
     */
    private void startShare() {
        // check
        if (null == sharePlatform) {
            throw new IllegalArgumentException("sharePlatform不能为空");
        } else {
            switch (sharePlatform) {
                case WEIXIN_CIRCLE:
                case WEIXIN:
                    // 微信的分享
                    if (!BaseUtils.isWeixinAvailable(activity)) {
                        Global.toast("没有安装相应的应用，无法分享");
                        return;
                    }
                    break;
                case QQ:
                    if (!BaseUtils.isQQAvailable(activity)) {
                        Global.toast("没有安装相应的应用，无法分享");
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

        // 跳转系统分享
        if (sharePlatform == SHARE_MEDIA.MORE) {
            // System chooser path: a link goes out as text/plain with the title as subject, and an
            // image needs shareImgFile turned into a Uri.
            switch (shareType) {
                case TYPE_LINK:
                    // An empty link is rejected the same way as a null one.
                    if (null == shareLink || shareLink.isEmpty()) {
                        throw new IllegalArgumentException("type为TYPE_LINK时，分享链接不能为空");
                    } else {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        // 分享标题
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                        shareIntent = Intent.createChooser(shareIntent, "分享到");
                        activity.startActivity(shareIntent);
                    }
                    break;
                case TYPE_IMG:
                    if (null == shareImgFile) {
                        throw new IllegalArgumentException("type为TYPE_IMG时，分享图片不能为空");
                    } else {
                        Uri uri = UriUtils.getUriFromFile(shareImgFile);
                        // If no Uri can be made from the file, nothing is shared and no error is
                        // raised.
                        if (null != uri) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            // 所有类型为 image 的应用
                            shareIntent.setType("image/*");
                            shareIntent = Intent.createChooser(shareIntent, "分享到");
                            activity.startActivity(shareIntent);
                        }
                    }
                    break;
            }

        } else {
            // Umeng path: a link becomes a UMWeb carrying title, description and thumbnail, and an
            // image becomes a UMImage used as its own thumbnail.
            switch (shareType) {
                case TYPE_LINK:
                    if (null == shareLink || shareLink.isEmpty()) {
                        throw new IllegalArgumentException("type为TYPE_LINK时，分享链接不能为空");
                    } else {
                        UMWeb web = new UMWeb(shareLink);
                        web.setTitle(shareTitle);
                        UMImage image;
                        if (null != iconUrl && !iconUrl.isEmpty()) {
                            image = new UMImage(activity, iconUrl);
                        } else {
                            image = new UMImage(activity, iconId);
                        }
                        web.setThumb(image);
                        web.setDescription(shareDesc);

                        if (null == shareAction) {
                            shareAction = new ShareAction(activity);
                        }
                        shareAction
                                .setPlatform(sharePlatform)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                    }
                    break;
                case TYPE_IMG:
                    // The URL is checked first, so when both an image URL and a file are set, the
                    // URL is shared.
                    if (null != shareImgUrl && !shareImgUrl.isEmpty()) {
                        UMImage image = new UMImage(activity, shareImgUrl);
                        image.setThumb(image);

                        if (null == shareAction) {
                            shareAction = new ShareAction(activity);
                        }
                        shareAction
                                .setPlatform(sharePlatform)
                                .withMedia(image)
                                .setCallback(shareListener)
                                .share();
                    } else if (null != shareImgFile) {
                        UMImage image1 = new UMImage(activity, shareImgFile);
                        image1.setThumb(image1);

                        if (null == shareAction) {
                            shareAction = new ShareAction(activity);
                        }
                        shareAction
                                .setPlatform(sharePlatform)
                                .withMedia(image1)
                                .setCallback(shareListener)
                                .share();
                    } else {
                        throw new IllegalArgumentException("type为TYPE_IMG时，分享图片不能为空");
                    }
                    break;
            }
        }

    }

    /**
     * Default listener that only logs each Umeng share outcome; pass another one to listener() to
     * react in the UI.
     */
    public static class SimpleUMShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("分享中...");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.d("分享失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.d("分享取消");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.d("分享成功");
        }

    }

}

/*
 * Builds intents for picking, opening, capturing and cropping media. File URIs come from
 * UriUtils.getUriFromFile (a FileProvider), paired with grant flags so the receiving app can read
 * or write them. setOutput is shared by the photo and crop intents to attach an output URI.
 * CropBuilder gathers crop settings and only creates the intent when build is called.
 */
package cn.torverex.yj.common.utils;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * desc   : 常用 Intent
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * 选择任意文件
     */
    public static Intent buildChooseFileIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // CATEGORY_OPENABLE limits the results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * 从相册选择图片
     */
    public static Intent buildChoosePhotoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * 从相册选择视频
     */
    public static Intent buildChooseVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        return intent;
    }

    /**
     * 用其他应用打开文件，文件不存在时为 null
     */
    public static Intent buildOpenFileIntent(File file) {
        if (file == null || !file.exists()) return null;
        String suffix = FileUtils.getFileSuffix(file.getName());
        // For example "Report.PDF" gives ".PDF", which becomes "pdf" once the dot is stripped and
        // the text lower-cased, before the MIME lookup.
        String type = suffix.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.getUriFromFile(file), type == null ? "*/*" : type);
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets the viewer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 拍照，照片写入 outUri
     */
    public static Intent buildTakePhotoIntent(Uri outUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        setOutput(intent, outUri);
        return intent;
    }

    /**
     * 录像
     *
     * @param durationLimit 最长秒数
     */
    public static Intent buildTakeVideoIntent(int durationLimit) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
        // In MediaStore, quality 1 means high quality and 0 means low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        return intent;
    }

    /**
     * 裁剪图片
     */
    public static CropBuilder cropPhotoBuilder(Uri uri) {
        return new CropBuilder(uri);
    }

    private static void setOutput(Intent intent, Uri outUri) {
        // The extra is set even when outUri is null.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        if (outUri != null) {
            // Grant flags cover the intent's data and ClipData URIs, not its extras, so the output
            // URI is also placed in ClipData.
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Aspect ratio 1:1 and output size 300×300 stay at their starting values; returnFileData is
     * the only setter.
     */
    public static class CropBuilder {
        private final Uri mUri;
        private File mOutFile;
        private int mAspectX = 1;
        private int mAspectY = 1;
        private int mOutputX = 300;
        private int mOutputY = 300;

        private CropBuilder(Uri uri) {
            mUri = uri;
        }

        /**
         * 裁剪结果写入文件
         */
        public CropBuilder returnFileData(File outFile) {
            mOutFile = outFile;
            return this;
        }

        public Intent build() {
            // This action string is not a MediaStore constant, so callers should check that some
            // activity resolves the intent.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(mUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", mAspectX);
            intent.putExtra("aspectY", mAspectY);
            intent.putExtra("outputX", mOutputX);
            intent.putExtra("outputY", mOutputY);
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", "JPEG");
            // With return-data false, the result is not sent back as a bitmap extra in the intent.
            intent.putExtra("return-data", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Without returnFileData, no output URI is attached.
            if (mOutFile != null) {
                setOutput(intent, UriUtils.getUriFromFile(mOutFile));
            }
            return intent;
        }
    }
}

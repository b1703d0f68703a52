/*
 * Describes one entry of a file upload list: either the add placeholder built by the no-argument
 * constructor, or a real file whose icon and type come from its path. setFilePath is the one place
 * that derives them, and both path constructors go through it. ADD also serves as the
 * placeholder's type, and loadState starts at LOADING for every entry.
 */
package cn.torverex.yj.umsfront.bean;

import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.utils.OSSUtils;

public class UploadFileListBean {
    public static final int ADD = 100;
    public static final int LOADING = 101;
    public static final int FAILED = 102;
    public static final int TRANSCODING = 103;
    public static final int SUCCESS = 104;

    private String filePath;//文件地址
    private String fileName;//文件名
    private int type;
    private int duration;//时长
    private int sort;//排序

    /**
     * Holds a drawable resource id, the file path for images, the video snapshot result, or null
     * for unknown suffixes, so readers must check its runtime type.
     */
    private Object icon;//文件图标

    private String resourceId;

    private int loadState = LOADING;

    /**
     * Leaves filePath and fileName null, and because the type is ADD, getResourceType returns 4
     * for this entry.
     */
    public UploadFileListBean() {
        this.icon = R.drawable.homework_upload_add;
        this.type=ADD;
    }

    public UploadFileListBean(String filePath, String fileName) {
        setFilePath(filePath);
        setFileName(fileName);
    }

    public UploadFileListBean(String filePath) {
        this(filePath, FileUtils.getFileNameWithoutSuffix(filePath));
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        // The path is stored before the icon is derived because the image and video branches of
        // getIconByPath read filePath.
        this.filePath = filePath;

        String suffix = FileUtils.getFileSuffix(filePath);
        this.icon = getIconByPath(suffix);
        this.type = FileUtils.getFileType(filePath);

    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Passes types 1, 2 and 3 through unchanged and maps ADD and any other value to 4; for
     * example, a type of 7 gives 4.
     */
    public int getResourceType(){
        switch (type){
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case ADD:
                return 4;
        }
        return 4;
    }

    private Object getIconByPath(String suffix) {

        // Lower-casing makes .JPG match .jpg; the case labels include the leading dot, and any
        // unlisted suffix gives a null icon.
        switch (suffix.toLowerCase()) {
            case ".docx":
                return R.drawable.docx;
            case ".doc":
                return R.drawable.doc;
            case ".pptx":
                return R.drawable.pptx;
            case ".ppt":
                return R.drawable.ppt;
            case ".xlsx":
                return R.drawable.xlsx;
            case ".xls":
                return R.drawable.xls;
            case ".pdf":
                return R.drawable.pdf;
            case ".mp3":
                return R.drawable.mp3;
            case ".wma":
                return R.drawable.wma;
            case ".mp4":
            case ".mpg":
            case ".avi":
            case ".rm":
            case ".rmvb":
            case ".flv":
            case ".mov":
            case ".mkv":
                return  OSSUtils.getVideoSnapshot(filePath);
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".gif":
                return getFilePath();
            default:
                return null;
        }


    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }
}

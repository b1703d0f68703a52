/*
 * Holds one preview page as a type code and a url, and implements Parcelable so a list of pages
 * can be put in an Intent or Bundle and rebuilt on the other side. The reading constructor and
 * writeToParcel must keep the same order, the int first and then the string, or the url would be
 * read as the type.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of the preview screen: type 1 is an image, 3 a video.
 */
public class PreviewBean implements Parcelable {

    private int type;
    private String url;

    /**
     * No-argument constructor for building a page and filling it through the setters.
     */
    public PreviewBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PreviewBean(Parcel in) {
        this.type = in.readInt();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this by its exact name CREATOR, so it has to stay public, static, final and
     * named so.
     */
    public static final Creator<PreviewBean> CREATOR = new Creator<PreviewBean>() {
        @Override
        public PreviewBean createFromParcel(Parcel source) {
            return new PreviewBean(source);
        }

        @Override
        public PreviewBean[] newArray(int size) {
            // Array slots start as null; the framework fills them.
            return new PreviewBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

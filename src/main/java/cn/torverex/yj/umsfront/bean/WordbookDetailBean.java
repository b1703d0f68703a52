/*
 * Holds a word book's detail with its game and reset flags and its list of units, and makes both
 * the book and each UnitsBean Parcelable, so the whole tree travels in one parcel. The book writes
 * its strings and number, then the two flags as bytes, then the unit list through writeTypedList,
 * and the reading constructor has to mirror that exact order, using UnitsBean.CREATOR to rebuild
 * the list.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of a word book with its units.
 */
public class WordbookDetailBean implements Parcelable {

    private String id;
    private String name;
    private String image;
    private int number;
    private String introduction;
    /**
     * Parcelled as a single byte, like isReset below, because the write side uses writeByte for
     * both.
     */
    private boolean isGame;
    private boolean isReset;
    private List<UnitsBean> units;

    /**
     * No-argument constructor, used when the book is not rebuilt from a parcel.
     */
    public WordbookDetailBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WordbookDetailBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        // number is the only int among these fields and is read with readInt, so its position
        // between image and introduction has to match the write side.
        this.number = in.readInt();
        this.introduction = in.readString();
        // A boolean comes back from its byte: 1 is written for true and 0 for false, and any
        // non-zero byte reads as true.
        this.isGame = in.readByte() != 0;
        this.isReset = in.readByte() != 0;
        // createTypedArrayList calls UnitsBean.CREATOR once per entry; a null list written by
        // writeTypedList is read back as null rather than as an empty list.
        this.units = in.createTypedArrayList(UnitsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeInt(this.number);
        dest.writeString(this.introduction);
        // Writes 1 for true and 0 for false; the constructor reads it with readByte at the same
        // position.
        dest.writeByte(this.isGame ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReset ? (byte) 1 : (byte) 0);
        // Each unit is written through its own writeToParcel, so any change to UnitsBean's fields
        // changes this parcel's layout too.
        dest.writeTypedList(this.units);
    }

    @Override
    public int describeContents() {
        // 0 because neither the book nor its units write file descriptors.
        return 0;
    }

    /**
     * Android finds this by its exact name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<WordbookDetailBean> CREATOR = new Creator<WordbookDetailBean>() {
        @Override
        public WordbookDetailBean createFromParcel(Parcel source) {
            return new WordbookDetailBean(source);
        }

        @Override
        public WordbookDetailBean[] newArray(int size) {
            return new WordbookDetailBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isGame() {
        return isGame;
    }

    public boolean isReset() {
        return isReset;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    /**
     * Static nested Parcelable that carries only a unit id; its own CREATOR is what lets the
     * book's typed list be rebuilt.
     */
    public static class UnitsBean implements Parcelable {

        private String id;

        /**
         * No-argument constructor, used when a unit is not rebuilt from a parcel.
         */
        public UnitsBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected UnitsBean(Parcel in) {
            // The single field, read in the same place writeToParcel writes it.
            this.id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed to createTypedArrayList in the book's parcel constructor, so its name and
         * signature must not change.
         */
        public static final Creator<UnitsBean> CREATOR = new Creator<UnitsBean>() {
            @Override
            public UnitsBean createFromParcel(Parcel source) {
                return new UnitsBean(source);
            }

            @Override
            public UnitsBean[] newArray(int size) {
                return new UnitsBean[size];
            }
        };

        public String getId() {
            return id;
        }
    }
}

/*
 * Holds one word with its forms, pronunciation and JSON-encoded meanings and sentences, and
 * implements Parcelable so a word can travel between components. Parcelling covers the fourteen
 * string fields in a fixed order ending with id, so audioFilePath and result exist only in the
 * instance that set them. getContentText and getScore derive display values: the first trims name
 * through EvaluationManager, the second reads the stored Result.
 */
package cn.torverex.yj.umsfront.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.torverex.yj.umsfront.utils.EvaluationManager;
import cn.torverex.yj.umsfront.xml.Result;

/**
 * One word. explain and sentence are JSON arrays of Explain and Sentence. audioFilePath and
 * result belong to the last evaluation on this device and are not parcelled.
 */
public class WordBean implements Parcelable {
    /**
     * Declared first but written and read last in the parcel; moving it in one of the two methods
     * only would shift every other string by one.
     */
    private String id;

    private String name;
    private String phoneticSymbol;
    private String pronunciation;
    private String picture;
    /**
     * Raw JSON text, parsed into Explain objects by the caller; sentence below works the same way
     * with Sentence.
     */
    private String explain;
    private String sentence;
    private String plural;
    private String singular;
    private String pastTense;
    private String pastParticiple;
    private String presentParticiple;
    private String comparative;
    private String superlative;
    /**
     * Set after a recording; it is not written to the parcel, so a word rebuilt from a parcel has
     * it null.
     */
    private String audioFilePath;
    /**
     * Also left out of the parcel, so getScore returns 0 on a word rebuilt from a parcel.
     */
    private Result result;

    /**
     * No-argument constructor, used when a word is built without a parcel.
     */
    public WordBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected WordBean(Parcel in) {
        // A Parcel carries no field names, only order, so swapping two of these reads would
        // silently put, for example, the phonetic symbol into name.
        this.name = in.readString();
        this.phoneticSymbol = in.readString();
        this.pronunciation = in.readString();
        this.picture = in.readString();
        this.explain = in.readString();
        this.sentence = in.readString();
        this.plural = in.readString();
        this.singular = in.readString();
        this.pastTense = in.readString();
        this.pastParticiple = in.readString();
        this.presentParticiple = in.readString();
        this.comparative = in.readString();
        this.superlative = in.readString();
        // Read last to match the last write in writeToParcel.
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor above, from name through superlative and then id.
        dest.writeString(this.name);
        dest.writeString(this.phoneticSymbol);
        dest.writeString(this.pronunciation);
        dest.writeString(this.picture);
        dest.writeString(this.explain);
        dest.writeString(this.sentence);
        dest.writeString(this.plural);
        dest.writeString(this.singular);
        dest.writeString(this.pastTense);
        dest.writeString(this.pastParticiple);
        dest.writeString(this.presentParticiple);
        dest.writeString(this.comparative);
        dest.writeString(this.superlative);
        // Written last, matching the final read in the parcel constructor.
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this by its exact name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<WordBean> CREATOR = new Creator<WordBean>() {
        @Override
        public WordBean createFromParcel(Parcel source) {
            return new WordBean(source);
        }

        @Override
        public WordBean[] newArray(int size) {
            return new WordBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getPicture() {
        return picture;
    }

    public String getExplain() {
        return explain;
    }

    public String getSentence() {
        return sentence;
    }

    public String getPlural() {
        return plural;
    }

    public String getSingular() {
        return singular;
    }

    public String getPastTense() {
        return pastTense;
    }

    public String getPastParticiple() {
        return pastParticiple;
    }

    public String getPresentParticiple() {
        return presentParticiple;
    }

    public String getComparative() {
        return comparative;
    }

    public String getSuperlative() {
        return superlative;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    /**
     * Not parcelled, so the value is lost if the word is passed on after this call.
     */
    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Replaces the previous result; getScore reads whatever was set last, and null makes it return
     * 0.
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * The word as shown: name without the vocabulary part that follows EvaluationManager.CONTENT_SPLIT.
     */
    public String getContentText() {
        // A null name gives an empty string instead of passing null on to EvaluationManager;
        // otherwise the result comes from EvaluationManager unchanged.
        return name == null ? "" : EvaluationManager.Companion.getContentText(name);
    }

    /**
     * Score of the last evaluation out of 100, 0 when there is none.
     */
    public int getScore() {
        // With no result this returns 0 instead of failing; otherwise it passes on
        // getScoreFivePoints unchanged, with no scaling done here.
        return result == null ? 0 : result.getScoreFivePoints();
    }

    /**
     * One meaning: part of speech and its explanation.
     */
    public static class Explain {

        /**
         * Part of speech, shown next to content.
         */
        private String speech;
        private String content;

        public String getSpeech() {
            return speech;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One example sentence; rate is its playback speed.
     */
    public static class Sentence {

        private String content;
        private String translate;
        private String pronunciation;
        /**
         * A float read as it was loaded; 0 when the value is missing.
         */
        private float rate;

        public String getContent() {
            return content;
        }

        public String getTranslate() {
            return translate;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public float getRate() {
            return rate;
        }
    }
}

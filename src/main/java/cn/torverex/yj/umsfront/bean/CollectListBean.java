package cn.torverex.yj.umsfront.bean;

/**
 * One collected item. Only the member matching the collect type is set.
 */
public class CollectListBean {

    private StoryBean album;
    private MicroLessonListBean microlecture;
    private SyncAudioCollectBean audio;

    public StoryBean getAlbum() {
        return album;
    }

    public MicroLessonListBean getMicrolecture() {
        return microlecture;
    }

    public SyncAudioCollectBean getAudio() {
        return audio;
    }
}

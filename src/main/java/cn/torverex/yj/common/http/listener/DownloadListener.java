package cn.torverex.yj.common.http.listener;

/**
 * 功能:下载监听器
 */
public interface DownloadListener {
    /**
     * 下载成功
     */
    void onSuccess(String fileUrl);

    /**
     * 下载进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);


    /**
     * 下载失败
     *
     * @param desc 失败原因
     */
    void onError(String desc);
}

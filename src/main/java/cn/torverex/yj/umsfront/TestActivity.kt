/*
 * A test screen that lets the user pick two audio files and a video with the file chooser, then
 * runs chained FFmpeg jobs through RxFFmpeg to build a mixed track and put it on the video.
 * Chooser results arrive in onActivityResult, which stores absolute paths in the path fields
 * according to request codes 1, 2 and 3. The first submit button mixes a repeated, louder copy of
 * the second track under the first and records the result in mergeMusicPath. The second submit
 * button needs that path and the video; it builds a video without its own audio and muxes the mix
 * in. Each job starts the next from its onFinish, and the progress indicator stays up until the
 * last step finishes or any step cancels or fails.
 */
package cn.torverex.yj.umsfront

import android.content.Intent
import android.view.View
import cn.torverex.yj.common.bean.UserInfoBean
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.common.utils.IntentUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.common.utils.UriUtils
import cn.torverex.yj.umsfront.bean.UpdateBean
import cn.torverex.yj.umsfront.databinding.ActivityTestBinding
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.main.MainContract
import cn.torverex.yj.umsfront.module.main.MainPresenter
import cn.torverex.yj.umsfront.utils.FFmpegUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

/**
 * Uses MainPresenter only to satisfy BaseActivity; the MainContract.View callbacks below do
 * nothing here.
 */
class TestActivity : BaseActivity<MainContract.Presenter>(), MainContract.View {
    lateinit var binding: ActivityTestBinding
    /**
     * The path fields use an empty string to mean "not chosen yet"; both submit handlers test
     * isNotEmpty before starting work.
     */
    var musicPath1 = ""
    private var musicPath2 = ""
    var mergeMusicPath = ""
    var videoPath = ""

    /**
     * Binds a MainPresenter to this view, as BaseActivity requires.
     */
    override fun initPresenter() {
        mPresenter = MainPresenter(this)
    }

    override fun initView() {
        // Request codes 1, 2 and 3 decide which path field onActivityResult fills: first track,
        // second track or video.
        binding.btnChoose1.setOnClickListener {
            startActivityForResult(IntentUtils.buildChooseFileIntent(), 1)
        }
        binding.btnChoose2.setOnClickListener {
            startActivityForResult(IntentUtils.buildChooseFileIntent(), 2)
        }
        binding.btnChoose3.setOnClickListener {
            startActivityForResult(IntentUtils.buildChooseFileIntent(), 3)
        }
        binding.btnSubmit.setOnClickListener {
            // Both tracks must be chosen; otherwise the click does nothing and shows no message.
            if (musicPath1.isNotEmpty() && musicPath2.isNotEmpty()) {
                // Repeat the second track, raise its volume, then mix it with the first track
                val output = FileUtils.getAudioPath() + "/concatMusic.mp3"
                showProgress()
                // The input list holds musicPath2 eight times, so the second track makes up the
                // whole concatenated output, and the first track is not used until the final mix.
                FFmpegUtils.concatAudio(
                    mutableListOf(
                        musicPath2,
                        musicPath2,
                        musicPath2,
                        musicPath2,
                        musicPath2,
                        musicPath2,
                        musicPath2,
                        musicPath2
                    ), output
                ).subscribe(object :
                    RxFFmpegSubscriber() {
                    // Runs only after the concatenated file is written; it starts the volume step
                    // on that file, leaving the progress indicator shown.
                    override fun onFinish() {
                        LogUtils.i("onFinish")
                        val concatMusic2Path = FileUtils.getAudioPath() + "/concatMusic2.mp3"
                        FFmpegUtils.volumeUp(output, concatMusic2Path)
                            .subscribe(object :
                                RxFFmpegSubscriber() {
                                override fun onFinish() {
                                    // Third step mixes the first track with the boosted file and
                                    // writes mergeMusic.mp3 in the video directory.
                                    FFmpegUtils.mergeAudio(
                                        musicPath1,
                                        concatMusic2Path,
                                        FileUtils.getVideoPath() + "/mergeMusic.mp3"
                                    )
                                        .subscribe(object :
                                            RxFFmpegSubscriber() {
                                            override fun onFinish() {
                                                removeProgress()
                                                // The same path passed to mergeAudio is rebuilt
                                                // here; mergeMusicPath is set only on success, which
                                                // is what allows btnSubmit2 to proceed.
                                                mergeMusicPath = FileUtils.getVideoPath() + "/mergeMusic.mp3"
                                                binding.tvSbumit.text = mergeMusicPath
                                                LogUtils.i("onFinish")
                                            }

                                            override fun onCancel() {
                                                removeProgress()
                                                LogUtils.i("onCancel")
                                            }

                                            override fun onProgress(
                                                progress: Int,
                                                progressTime: Long
                                            ) {
                                                LogUtils.i("onProgress:$progress $progressTime")
                                            }

                                            override fun onError(message: String) {
                                                removeProgress()
                                                toast(message)
                                                LogUtils.i("onError:$message")
                                            }
                                        })
                                    // This log runs right after the mix job is subscribed, before
                                    // the mix itself finishes.
                                    LogUtils.i("onFinish")
                                }

                                override fun onCancel() {
                                    removeProgress()
                                    LogUtils.i("onCancel")
                                }

                                override fun onProgress(progress: Int, progressTime: Long) {
                                    LogUtils.i("onProgress:$progress $progressTime")
                                }

                                override fun onError(message: String) {
                                    removeProgress()
                                    toast(message)
                                    LogUtils.i("onError:$message")
                                }
                            })
                    }

                    // A cancel or error at any step removes the progress indicator and ends the
                    // chain, so later steps never start and mergeMusicPath keeps its earlier
                    // value.
                    override fun onCancel() {
                        removeProgress()
                        LogUtils.i("onCancel")
                    }

                    // Progress is only logged; the indicator shows no percentage.
                    override fun onProgress(progress: Int, progressTime: Long) {
                        LogUtils.i("onProgress:$progress $progressTime")
                    }

                    override fun onError(message: String) {
                        removeProgress()
                        toast(message)
                        LogUtils.i("onError:$message")
                    }
                })
            }
        }
        binding.btnSubmit2.setOnClickListener {
            // Needs a chosen video and a finished mix from the first button; otherwise the click
            // is ignored.
            if (videoPath.isNotEmpty() && mergeMusicPath.isNotEmpty()) {
                val output = FileUtils.getVideoPath() + "/merge.mp4"
                val tempVideoPath = FileUtils.getVideoPath() + "/temp.mp4"
                showProgress()
                // The first step writes temp.mp4 from the chosen video; that file, not the
                // original, becomes the video input to the mux step.
                FFmpegUtils.deleteVideoAudioTrack(videoPath, tempVideoPath)
                    .subscribe(object :
                        RxFFmpegSubscriber() {
                        override fun onFinish() {
                            LogUtils.i("onFinish")
                            // Starts only after temp.mp4 exists, combining it with the mix into
                            // merge.mp4.
                            FFmpegUtils.mergeVideoAndAudio(tempVideoPath, mergeMusicPath, output)
                                .subscribe(object :
                                    RxFFmpegSubscriber() {
                                    override fun onFinish() {
                                        removeProgress()
                                        LogUtils.i("onFinish")
                                        // The output path is shown only after both steps have
                                        // finished.
                                        binding.tvSbumit2.text = output
                                    }

                                    override fun onCancel() {
                                        removeProgress()
                                        LogUtils.i("onCancel")
                                    }

                                    override fun onProgress(progress: Int, progressTime: Long) {
                                        LogUtils.i("onProgress:$progress $progressTime")
                                    }

                                    override fun onError(message: String) {
                                        removeProgress()
                                        toast(message)
                                        LogUtils.i("onError:$message")
                                    }
                                })
                        }

                        override fun onCancel() {
                            removeProgress()
                            LogUtils.i("onCancel")
                        }

                        override fun onProgress(progress: Int, progressTime: Long) {
                            LogUtils.i("onProgress:$progress $progressTime")
                        }

                        override fun onError(message: String) {
                            removeProgress()
                            toast(message)
                            LogUtils.i("onError:$message")
                        }
                    })
            }
        }
    }

    /**
     * Builds a raw FFmpeg command that feeds filePath2 in nine times, concatenates the audio into
     * concatMusic.mp3 in the audio directory, then hands that file and filePath1 to mergeMusic;
     * filePath1 is not used in the concat step.
     */
    private fun concatMusic(filePath1: String, filePath2: String, output: String) {
        val tempMusicPath = FileUtils.getAudioPath() + "/concatMusic.mp3"
        val commandList = RxFFmpegCommandList()
        var inputCount = 0
        val command = StringBuilder()
        // Feed the second file in nine times and concatenate all audio streams
        for (i in 0..8) {
            commandList.append("-i")
                .append(filePath2)
            // Each pass labels the first stream of the next input: i = 0 gives "[0:0] ", i = 8
            // gives "[8:0] ", and inputCount ends at 9.
            command.append("[$inputCount:0] ")
            inputCount++
        }
        // With nine inputs this yields "concat=n=9:v=0:a=1 [a]": n must match the number of
        // labelled inputs, v=0 and a=1 ask for no video and one audio output, labelled [a].
        command.append("concat=n=${inputCount}:v=0:a=1 [a]")
        // Mapping [a] sends only the concatenated audio to the temp file, so none of the input
        // streams are copied directly.
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(
                commandList.append("-filter_complex")
                    .append(command.toString())
                    .append("-map")
                    .append("[a]")
                    .append(tempMusicPath)
                    .build(true)
            )
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    // The temp file becomes the second input of the mix, with filePath1 as the
                    // first.
                    mergeMusic(filePath1, tempMusicPath, output)
                    LogUtils.i("onFinish")
                }

                override fun onCancel() {
                    removeProgress()
                    LogUtils.i("onCancel")
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.i("onProgress:$progress $progressTime")
                }

                override fun onError(message: String) {
                    removeProgress()
                    toast(message)
                    LogUtils.i("onError:$message")
                }
            })
    }

    /**
     * Mixes two audio files into an MP3 with amix; duration=first makes the output as long as
     * filePath1, and dropout_transition=2 spreads the volume change over two seconds when the
     * other input ends.
     */
    private fun mergeMusic(filePath1: String, filePath2: String, output: String) {
        showProgress()
        // "-f mp3" forces the MP3 muxer, independent of the output file's extension.
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(
                RxFFmpegCommandList().append("-i")
                    .append(filePath1)
                    .append("-i")
                    .append(filePath2)
                    .append("-filter_complex")
                    .append("amix=inputs=2:duration=first:dropout_transition=2")
                    .append("-f")
                    .append("mp3")
                    .append(output)
                    .build()
            )
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    removeProgress()
                    // On success the result path is stored and shown, just as the button chain
                    // does, so btnSubmit2 can use it.
                    mergeMusicPath = output
                    binding.tvSbumit.text = mergeMusicPath
                    LogUtils.i("onFinish")
                }

                override fun onCancel() {
                    removeProgress()
                    LogUtils.i("onCancel")
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.i("onProgress:$progress $progressTime")
                }

                override fun onError(message: String) {
                    removeProgress()
                    toast(message)
                    LogUtils.i("onError:$message")
                }
            })
    }

    /**
     * Copies the video stream without re-encoding and drops audio (-an) into temp.mp4, overwriting
     * any old file because of -y, then calls merge to add the new audio.
     */
    private fun mergeVoiceAndVideo(videoPath: String, voicePath: String, output: String) {
        showProgress()
        val tempVideo = FileUtils.getVideoPath() + "/temp.mp4"
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(
                RxFFmpegCommandList().append("-y")
                    .append("-i")
                    .append(videoPath)
                    .append("-vcodec")
                    .append("copy")
                    .append("-an")
                    .append(tempVideo)
                    .build()
            )
            .subscribe(object : RxFFmpegSubscriber() {
                // The progress indicator opened above stays shown until merge finishes or fails.
                override fun onFinish() {
                    LogUtils.i("onFinish")
                    merge(tempVideo, voicePath, output)
                }

                override fun onCancel() {
                    removeProgress()
                    LogUtils.i("onCancel")
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.i("onProgress:$progress $progressTime")
                }

                override fun onError(message: String) {
                    removeProgress()
                    toast(message)
                    LogUtils.i("onError:$message")
                }
            })
    }

    /**
     * @param videoPath  视频路径：xxx/xxx/xxx.mp4
     * @param voicePath  语音路径：xxx/xxx/xxx.mp3
     * @param output     输出路径：xxx/xxx/xxx.mp4
     */
    private fun merge(videoPath: String, voicePath: String, output: String) {
        // Copies the video stream from the first input; since that input has no audio, FFmpeg's
        // default stream selection takes the audio from the voice file.
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(
                RxFFmpegCommandList().append("-i")
                    .append(videoPath)
                    .append("-i")
                    .append(voicePath)
                    .append("-vcodec")
                    .append("copy")
                    .append(output)
                    .build()
            )
            .subscribe(object : RxFFmpegSubscriber() {
                // Closes the progress indicator opened in mergeVoiceAndVideo and shows the output
                // path.
                override fun onFinish() {
                    removeProgress()
                    LogUtils.i("onFinish")
                    binding.tvSbumit2.text = output
                }

                override fun onCancel() {
                    removeProgress()
                    LogUtils.i("onCancel")
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.i("onProgress:$progress $progressTime")
                }

                override fun onError(message: String) {
                    removeProgress()
                    toast(message)
                    LogUtils.i("onError:$message")
                }
            })
    }

    /**
     * Only OK results that carry data are used; if uri2File returns null or the request code is
     * unknown, nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            UriUtils.uri2File(data.data)?.let { file ->
                when (requestCode) {
                    1 -> {
                        // Picking a file again overwrites the path, but mergeMusicPath is not
                        // reset, so btnSubmit2 keeps using the last mix until a new one finishes.
                        musicPath1 = file.absolutePath
                        binding.tv1.text = musicPath1
                    }
                    2 -> {
                        musicPath2 = file.absolutePath
                        binding.tv2.text = musicPath2
                    }
                    3 -> {
                        videoPath = file.absolutePath
                        binding.tv3.text = videoPath
                    }
                }
            }
        }
    }

    /**
     * Inflates the view binding and returns its root; binding is lateinit, so any access before
     * this runs throws.
     */
    override fun attachView(): View {
        binding = ActivityTestBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Presenter callbacks are left empty, so any results delivered to this screen are ignored.
     */
    override fun getUserInfoSucc(data: UserInfoBean?) {
    }

    override fun initData() {
    }

    override fun postLoginRecordSucc(data: String) {
    }

    override fun showUpdateDialog(bean: UpdateBean.LastestVersionBean) {
    }
}

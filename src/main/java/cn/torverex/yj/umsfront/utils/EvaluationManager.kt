/*
 * Wraps an iFlytek SpeechEvaluator that scores spoken English, set up once per instance for either
 * word or sentence evaluation. startEvaluating reshapes the caller's text into the evaluator's
 * tagged format. It then starts a session that records to a fresh wav path and returns that path.
 * The outcome later reaches the caller's ResultListener through mListener, either as a parsed
 * Result or as an error code. After any evaluator error, later texts are filtered to a fixed
 * character set.
 */
package cn.torverex.yj.umsfront.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.common.utils.LogUtils
import cn.torverex.yj.umsfront.xml.Result
import cn.torverex.yj.umsfront.xml.XmlResultParser
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import java.io.File
import java.util.UUID
import java.util.regex.Pattern

/**
 * 语音评测辅助类
 */

class EvaluationManager(val context: Context, val type: Int, val evaluatorListener: ResultListener) {
    private val speechEvaluator by lazy {
        SpeechEvaluator.createEvaluator(context, null)
    }
    //是否开启正则匹配过滤非字母
    private var openRegexMatch = false

    init {
        speechEvaluator.setParameter("language", "en_us")
        speechEvaluator.setParameter("category", if (type == WORD) "read_word" else "read_sentence")
        speechEvaluator.setParameter("text_encoding", "utf-8")
        speechEvaluator.setParameter("vad_bos", "60000")
        speechEvaluator.setParameter("vad_eos", "60000")
        speechEvaluator.setParameter("speech_timeout", "-1")
        speechEvaluator.setParameter("result_level", "complete")
        speechEvaluator.setParameter("aue", "opus")
        if (type == SENTENCE) {
            speechEvaluator.setParameter("ise_unite", "1")
            speechEvaluator.setParameter("rst", "entirety")
            speechEvaluator.setParameter("extra_ability", "multi_dimension")
        }
    }

    /**
     * Returns the wav path the session records to. It returns an empty string when the text is
     * empty, when it reduces to nothing, or when the start call returns nonzero. Each of these
     * failures reports code -1 with an empty message to the listener.
     */
    fun startEvaluating(text: String): String {
        if (text.isNotEmpty()) {
            val audioPath = "${FileUtils.getAudioPath()}${File.separator}${UUID.randomUUID()}.wav"

            LogUtils.d("原文：$text")
            // Newlines become spaces before tagging. The trim runs on the already tagged text, so
            // it can only strip trailing whitespace.
            val str = initSentenceText(text.replace("\n", " ")).trim()
            LogUtils.d("处理后：$str")
            if (str.isNotEmpty()) {
                speechEvaluator.setParameter("audio_format", "wav")
                speechEvaluator.setParameter("ise_audio_path", audioPath)
                // A return of 0 counts as success; any other value cancels the half-started
                // session.
                val result = speechEvaluator.startEvaluating(str, null, mListener)
                if (result == 0) {
                    return audioPath
                } else {
                    cancel()
                    evaluatorListener.onError(-1, "")
                    Global.toast("初始化失败，请重试")
                }
            } else {
                evaluatorListener.onError(-1, "")
                Global.toast("评测内容为空")
            }
        } else {
            evaluatorListener.onError(-1, "")
            Global.toast("评测内容为空")
        }

        return ""
    }

    private fun initSentenceText(string: String): String {
        var text = string

        // 过滤非字母
        if (openRegexMatch) {
            // Runs only once openRegexMatch is true, which onError sets and nothing resets. Each
            // run of allowed characters is trimmed and followed by a space, so "Hi, 你 there"
            // becomes "Hi, there ". If nothing matches, the text is left unchanged.
            val sb = StringBuilder()
            val regexString = "[a-zA-Z0-9\"',.!?:;\\-\\s#@/]+"
            val pattern = Pattern.compile(regexString)
            val matcher = pattern.matcher(string)
            while (matcher.find()) {
                val temp = matcher.group()
                sb.append("${temp.trim()} ")
            }
            if (sb.isNotEmpty()) {
                text = sb.toString()
            }
        }

        val result = StringBuilder()
        when (type) {
            WORD -> result.append("[word]\n")
            else -> result.append("[content]\n")
        }
        if (text.contains(CONTENT_SPLIT)) {
            result.append(text.replace(CONTENT_SPLIT, "\n[vocabulary]\n").replace(WORD_SPLIT, "\n"))
        } else {
            result.append(text)
        }

        return result.toString()
    }

    fun stopEvaluating() {
        speechEvaluator.stopEvaluating()
    }

    fun cancel() {
        speechEvaluator.cancel()
    }

    fun destroy() {
        cancel()
        speechEvaluator.destroy()
    }

    /**
     * Initialized after the init block has run, so it must not be referenced from init;
     * startEvaluating is its first user.
     */
    private val mListener = object : EvaluatorListener {
        override fun onBeginOfSpeech() {

        }

        // Only the final chunk is parsed. An empty final result string shows a toast and does not
        // call the listener.
        override fun onResult(evaluatorResult: EvaluatorResult, isLast: Boolean) {
            if (isLast) {
                val resultParser = XmlResultParser()
                LogUtils.d("语音识别成功:${evaluatorResult.resultString}")
                if (!TextUtils.isEmpty(evaluatorResult.resultString)) {
                    val result = resultParser.parse(evaluatorResult.resultString)
                    evaluatorListener.onResult(result)
                } else {
                    Global.toast("识别出错，请重试")
                }
            }
        }

        override fun onVolumeChanged(p0: Int, p1: ByteArray?) {

        }

        override fun onEndOfSpeech() {

        }

        override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {

        }

        // Switches on filtering for every later startEvaluating call before reporting the error.
        override fun onError(speechError: SpeechError) {
            openRegexMatch = true
            Global.toast("识别出错 ${speechError.errorCode} ${speechError.errorDescription}")
            PostLogUtils.postDubCallbackLog(speechError.errorCode, speechError.errorDescription)
            evaluatorListener.onError(speechError.errorCode, speechError.errorDescription)
        }

    }

    interface ResultListener {
        fun onResult(r: Result)
        fun onError(code: Int, message: String)
    }


    companion object {
        const val WORD = 1
        const val SENTENCE = 2
        const val CONTENT_SPLIT = "####"
        const val WORD_SPLIT = "@@@@"

        /**
         * Returns false only for the exact strings "sil", "silv" and "fil".
         */
        fun isValidString(text: String): Boolean {
            return text != "sil" && text != "silv" && text != "fil"
        }

        /**
         * Returns the part before the first CONTENT_SPLIT: "abc####x" gives "abc" and "####x"
         * gives "". Text without the separator comes back unchanged.
         */
        fun getContentText(text: String): String {
            if (text.contains(CONTENT_SPLIT)) {
                val temp = text.split(CONTENT_SPLIT)
                return if (temp.isNotEmpty() && temp[0].isNotEmpty()) temp[0] else ""
            }
            return text
        }
    }
}

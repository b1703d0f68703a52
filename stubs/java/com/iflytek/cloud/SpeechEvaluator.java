// Stand-in for iFlytek MSC's SpeechEvaluator: records the microphone until stopped and scores the given text's words from the recording's length and loudness, as ISE-shaped XML.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SpeechEvaluator {

    /** The recorder could not be started. */
    public static final int ERROR_AUDIO_RECORD = 20006;
    /** Nothing was said within vad_bos. */
    public static final int ERROR_NO_SPEECH = 10118;

    private static final int SAMPLE_RATE = 16000;
    /** 10 ms of samples, the unit of beg_pos and end_pos. */
    private static final int FRAME = SAMPLE_RATE / 100;
    /** A frame louder than this (RMS of 16-bit samples, about -38 dBFS) counts as voice. */
    private static final double VOICE_RMS = 400;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private Session mSession;

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) {
            evaluator.mMainHandler.post(() -> listener.onInit(0));
        }
        return evaluator;
    }

    /**
     * Read here: category (read_word, read_sentence or read_chapter), ise_audio_path (where the recording is written
     * as a WAV file), vad_bos and vad_eos (ms of silence before and after speech that end the recording) and
     * speech_timeout (ms, -1 for none). A null value removes the parameter.
     */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /**
     * Starts recording for the text ("[word]" then one word a line, or "[content]" then the text, optionally
     * followed by "[vocabulary]" and its words). Returns 0 when recording started, else an error code.
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        cancel();
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        bufferSize = Math.max(bufferSize, SAMPLE_RATE / 5);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            return ERROR_AUDIO_RECORD;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return ERROR_AUDIO_RECORD;
        }
        mSession = new Session(text, listener, record, bufferSize / 2, new HashMap<>(mParams));
        new Thread(mSession, "SpeechEvaluator").start();
        return 0;
    }

    /** Ends the recording at this moment of the device's clock (what was recorded till then is read out); the result follows. */
    public void stopEvaluating() {
        if (mSession != null) {
            mSession.mStopAt = SystemClock.uptimeMillis();
        }
    }

    /** Ends the recording with no result. */
    public void cancel() {
        if (mSession != null) {
            mSession.mCancelled = true;
            mSession = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private class Session implements Runnable {
        final String mText;
        final EvaluatorListener mListener;
        final AudioRecord mRecord;
        final int mBufferSamples;
        final Map<String, String> mParams;
        final long mStart = SystemClock.uptimeMillis();
        volatile long mStopAt = Long.MAX_VALUE;
        volatile boolean mCancelled;

        Session(String text, EvaluatorListener listener, AudioRecord record, int bufferSamples, Map<String, String> params) {
            mText = text;
            mListener = listener;
            mRecord = record;
            mBufferSamples = bufferSamples;
            mParams = params;
        }

        private void post(Runnable r) {
            mMainHandler.post(() -> {
                if (!mCancelled) {
                    r.run();
                }
            });
        }

        private int param(String key, int fallback) {
            try {
                return Integer.parseInt(mParams.get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        @Override
        public void run() {
            try {
                mRecord.startRecording();
            } catch (IllegalStateException e) {
                mRecord.release();
                post(() -> mListener.onError(new SpeechError(ERROR_AUDIO_RECORD, "录音失败")));
                return;
            }
            post(mListener::onBeginOfSpeech);
            int bos = param("vad_bos", 5000);
            int eos = param("vad_eos", 1800);
            int timeout = param("speech_timeout", 60000);
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            short[] buffer = new short[mBufferSamples];
            long samples = 0;
            long firstVoice = -1;
            long lastVoice = -1;
            boolean noSpeech = false;
            while (samples * 1000 / SAMPLE_RATE < mStopAt - mStart && !mCancelled) {
                int n = mRecord.read(buffer, 0, buffer.length);
                if (n < 0) {
                    mRecord.release();
                    post(() -> mListener.onError(new SpeechError(ERROR_AUDIO_RECORD, "录音失败")));
                    return;
                }
                byte[] bytes = new byte[n * 2];
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    sum += (double) buffer[i] * buffer[i];
                    if ((i + 1) % FRAME == 0 && rms(buffer, i + 1 - FRAME, FRAME) > VOICE_RMS) {
                        lastVoice = samples + i + 1;
                        if (firstVoice < 0) {
                            firstVoice = samples + i + 1 - FRAME;
                        }
                    }
                }
                pcm.write(bytes, 0, bytes.length);
                samples += n;
                int volume = n == 0 ? 0 : volume(Math.sqrt(sum / n));
                post(() -> mListener.onVolumeChanged(volume, bytes));
                long ms = samples * 1000 / SAMPLE_RATE;
                if (firstVoice < 0 && bos > 0 && ms >= bos) {
                    noSpeech = true;
                    break;
                }
                if (firstVoice >= 0 && eos > 0 && (samples - lastVoice) * 1000 / SAMPLE_RATE >= eos) {
                    break;
                }
                if (timeout > 0 && ms >= timeout) {
                    break;
                }
                // Keeps to the device's clock when the recorder returns at once (as an emulated one may).
                long ahead = ms - (SystemClock.uptimeMillis() - mStart);
                if (ahead > 0 || n == 0) {
                    try {
                        Thread.sleep(Math.max(ahead, 10));
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            try {
                mRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            mRecord.release();
            if (mCancelled) {
                return;
            }
            byte[] audio = pcm.toByteArray();
            String path = mParams.get("ise_audio_path");
            if (path != null) {
                writeWav(new File(path), audio);
            }
            post(mListener::onEndOfSpeech);
            if (noSpeech) {
                post(() -> mListener.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦")));
                return;
            }
            String xml = evaluate(mText, mParams.get("category"), audio);
            post(() -> mListener.onResult(new EvaluatorResult(xml), true));
        }
    }

    private static double rms(short[] samples, int from, int count) {
        double sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += (double) samples[i] * samples[i];
        }
        return Math.sqrt(sum / count);
    }

    /** 0 to 30, from about -60 dBFS to full scale. */
    private static int volume(double rms) {
        double db = 20 * Math.log10(Math.max(rms, 1) / 32768.0);
        return (int) Math.max(0, Math.min(30, Math.round((db + 60) / 2)));
    }

    private static void writeWav(File file, byte[] pcm) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            int byteRate = SAMPLE_RATE * 2;
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + pcm.length);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, byteRate);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, pcm.length);
            out.write(pcm);
        } catch (IOException ignored) {
            // The score does not depend on the file.
        }
    }

    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8)});
    }

    /**
     * Scores each word of the text from the recording: each word has a share of the reading by its length, and
     * scores (out of 5) for how much of its share is voiced and how loud, and for how close the whole reading's
     * length is to the text's usual reading time. A reading with under 0.3 s of voice, or far shorter than
     * the text, is rejected.
     */
    static String evaluate(String text, String category, byte[] pcm) {
        boolean wordMode = "read_word".equals(category) || (text != null && text.startsWith("[word]"));
        List<List<String>> sentences = sentences(text == null ? "" : text, wordMode);
        List<String> words = new ArrayList<>();
        for (List<String> s : sentences) {
            words.addAll(s);
        }

        int frames = pcm.length / 2 / FRAME;
        double[] rms = new double[frames];
        int first = -1;
        int last = -1;
        int voiced = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 0; i < FRAME; i++) {
                int k = (f * FRAME + i) * 2;
                double s = (short) ((pcm[k] & 0xff) | (pcm[k + 1] << 8));
                sum += s * s;
            }
            rms[f] = Math.sqrt(sum / FRAME);
            if (rms[f] > VOICE_RMS) {
                voiced++;
                last = f;
                if (first < 0) {
                    first = f;
                }
            }
        }

        // Usual reading time, in frames: about 0.25 s a word plus 40 ms a letter.
        double[] expected = new double[words.size()];
        double expectedTotal = 0;
        for (int i = 0; i < expected.length; i++) {
            expected[i] = 25 + 4 * words.get(i).length();
            expectedTotal += expected[i];
        }
        int span = first < 0 ? 0 : last - first + 1;
        double pace = expectedTotal == 0 ? 0 : Math.max(0, 1 - Math.abs(span - expectedTotal) / expectedTotal);
        boolean rejected = voiced < 30 || span < expectedTotal * 0.3;

        float[] wordScores = new float[words.size()];
        int[] begin = new int[words.size()];
        int[] end = new int[words.size()];
        // Each word gets its usual time from the first voice on, stretched to the reading's pace within limits, so
        // words read too fast or left out fall on silence.
        double stretch = expectedTotal == 0 ? 0 : Math.max(0.75, Math.min(1.5, span / expectedTotal));
        double position = Math.max(first, 0);
        for (int i = 0; i < words.size(); i++) {
            double length = expected[i] * stretch;
            begin[i] = (int) Math.round(position);
            end[i] = (int) Math.round(position + length);
            position += length;
            int count = 0;
            int voicedHere = 0;
            double loudness = 0;
            for (int f = begin[i]; f < end[i] && f < frames; f++) {
                count++;
                if (rms[f] > VOICE_RMS) {
                    voicedHere++;
                    double db = 20 * Math.log10(rms[f] / 32768.0);
                    loudness += Math.max(0, Math.min(1, (db + 38) / 23));
                }
            }
            double voicedShare = count == 0 ? 0 : Math.min(1, voicedHere / (0.6 * count));
            double loud = voicedHere == 0 ? 0 : loudness / voicedHere;
            double score = voicedHere == 0 ? 0 : 5 * (0.55 * voicedShare + 0.25 * loud + 0.2 * pace);
            wordScores[i] = (float) Math.round(score * 10) / 10f;
        }

        return xml(sentences, wordScores, begin, end, wordMode, rejected, first < 0 ? 0 : first, first < 0 ? 0 : last + 1);
    }

    /** The text's sentences as lists of words, punctuation left out. */
    private static List<List<String>> sentences(String text, boolean wordMode) {
        String body = text;
        int vocabulary = body.indexOf("[vocabulary]");
        if (vocabulary >= 0) {
            body = body.substring(0, vocabulary);
        }
        body = body.replaceFirst("^\\s*\\[(word|content)\\]", "");
        List<List<String>> sentences = new ArrayList<>();
        String[] parts = wordMode ? body.split("\\n") : body.split("(?<=[.!?])\\s+|\\n");
        for (String part : parts) {
            List<String> words = new ArrayList<>();
            for (String token : part.trim().split("\\s+")) {
                String word = token.replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
            if (!words.isEmpty()) {
                sentences.add(words);
            }
        }
        return sentences;
    }

    private static String xml(List<List<String>> sentences, float[] scores, int[] begin, int[] end, boolean wordMode,
                              boolean rejected, int paperBegin, int paperEnd) {
        StringBuilder body = new StringBuilder();
        StringBuilder content = new StringBuilder();
        float total = 0;
        int index = 0;
        for (int s = 0; s < sentences.size(); s++) {
            List<String> words = sentences.get(s);
            StringBuilder wordXml = new StringBuilder();
            float sentenceTotal = 0;
            int sentenceBegin = index < begin.length ? begin[index] : 0;
            for (String word : words) {
                float score = scores[index];
                sentenceTotal += score;
                wordXml.append(String.format(Locale.US,
                        "<word content=\"%s\" beg_pos=\"%d\" end_pos=\"%d\" total_score=\"%.1f\" dp_message=\"%d\"/>",
                        escape(word), begin[index], end[index], score, score == 0 ? 16 : 0));
                index++;
            }
            total += sentenceTotal;
            String sentenceText = String.join(" ", words);
            content.append(content.length() > 0 ? " " : "").append(sentenceText);
            body.append(String.format(Locale.US,
                    "<sentence content=\"%s\" index=\"%d\" beg_pos=\"%d\" end_pos=\"%d\" total_score=\"%.1f\" word_count=\"%d\">",
                    escape(sentenceText), s, sentenceBegin, end[index - 1], sentenceTotal / words.size(), words.size()))
                    .append(wordXml).append("</sentence>");
        }
        float average = scores.length == 0 ? 0 : total / scores.length;
        // The overall score is out of 5 for words, out of 100 for sentences and chapters.
        float paperScore = wordMode ? average : average * 20;
        String category = wordMode ? "read_word" : "read_sentence";
        String paper = wordMode ? "read_word" : "read_chapter";
        return String.format(Locale.US,
                "<?xml version=\"1.0\" ?><xml_result><%s lan=\"en\" type=\"study\"><rec_paper>"
                        + "<%s content=\"%s\" beg_pos=\"%d\" end_pos=\"%d\" total_score=\"%.1f\" is_rejected=\"%b\" "
                        + "except_info=\"%d\" word_count=\"%d\">%s</%s></rec_paper></%s></xml_result>",
                category, paper, escape(content.toString()), paperBegin, paperEnd, paperScore, rejected,
                rejected ? 28673 : 0, scores.length, body, paper, category);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

// Stand-in for iFlytek MSC's EvaluatorListener: the events of one evaluation, on the main thread.
package com.iflytek.cloud;

import android.os.Bundle;

public interface EvaluatorListener {
    /** @param volume 0 to 30 */
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}

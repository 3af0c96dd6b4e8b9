// Stand-in for the iFlytek speech synthesizer: plays no sound; it keeps the last text it was asked
// to speak, "speaks" for 200 ms a character and then reports completion on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static SpeechSynthesizer sLast;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mLastText;
    private Runnable mSpeaking;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        sLast = new SpeechSynthesizer();
        return sLast;
    }

    /** The synthesizer created last. */
    public static SpeechSynthesizer getSynthesizer() {
        return sLast;
    }

    public void setParameter(String key, String value) {
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        mLastText = text;
        mSpeaking = new Runnable() {
            @Override
            public void run() {
                mSpeaking = null;
                listener.onCompleted(null);
            }
        };
        listener.onSpeakBegin();
        mHandler.postDelayed(mSpeaking, 200L * text.length());
        return 0;
    }

    public boolean isSpeaking() {
        return mSpeaking != null;
    }

    public void stopSpeaking() {
        if (mSpeaking != null) {
            mHandler.removeCallbacks(mSpeaking);
            mSpeaking = null;
        }
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    public String getLastText() {
        return mLastText;
    }
}

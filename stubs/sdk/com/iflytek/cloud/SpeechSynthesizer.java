/*
 * Stand-in for the iFlytek MSC speech engine (an engine no registry serves): speaks through
 * Android's TextToSpeech. The parameters are kept; "speed" and "pitch" (0-100, 50 the normal rate
 * and pitch), "volume" (0-100) and "stream_type" are handed on to it, and "params" set to null
 * clears them all. The InitListener gets TextToSpeech's init status (0 is success for both).
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Map<String, String> params = new HashMap<>();
    private final TextToSpeech tts;
    private int utterances;

    private SpeechSynthesizer(Context context, final InitListener listener) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (listener != null) {
                    listener.onInit(status);
                }
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        tts.setSpeechRate(number("speed", 50) / 50f);
        tts.setPitch(number("pitch", 50) / 50f);
        Bundle bundle = new Bundle();
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number("volume", 100) / 100f);
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, number("stream_type", 3));
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                listener.onSpeakBegin();
            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
                listener.onSpeakProgress(text.isEmpty() ? 100 : end * 100 / text.length(), start, end);
            }

            @Override
            public void onDone(String utteranceId) {
                listener.onSpeakProgress(100, 0, text.length());
                listener.onCompleted(null);
            }

            @Override
            public void onError(String utteranceId) {
                listener.onCompleted(new SpeechError("TextToSpeech failed on utterance " + utteranceId));
            }
        });
        int result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, "msc-" + (++utterances));
        if (result != TextToSpeech.SUCCESS) {
            listener.onCompleted(new SpeechError("TextToSpeech refused the text: " + result));
        }
        return result;
    }

    private int number(String key, int defaultValue) {
        String value = params.get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }
}

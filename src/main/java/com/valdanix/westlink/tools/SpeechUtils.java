/*
 * Wraps a single system TextToSpeech engine shared through getInstance. speakText flushes whatever
 * is being spoken. If the engine is not ready and speak fails, the text is kept in pending and
 * spoken when onInit reports success; only the latest such text survives. Shutting the engine down
 * clears the singleton, so the next getInstance builds a new engine.
 */
package com.valdanix.westlink.tools;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * 语音播报（系统 TextToSpeech），新的播报打断正在播报的内容
 */
public class SpeechUtils {

    private static SpeechUtils instance;

    private final TextToSpeech textToSpeech;
    private SpeakListener speakListener;
    //引擎就绪前要播报的内容
    private String pending;

    public interface SpeakListener {
        //播报结束
        void onDone();
    }

    private SpeechUtils(Context context) {
        // The application context keeps the long-lived singleton from holding on to an activity.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    if (pending != null) {
                        // Each utterance uses the id "speech", the same one speakText gives.
                        textToSpeech.speak(pending, TextToSpeech.QUEUE_FLUSH, null, "speech");
                        pending = null;
                    }
                }
            }
        }) {
            @Override
            public void shutdown() {
                super.shutdown();
                //关闭后下次 getInstance 重新创建
                synchronized (SpeechUtils.class) {
                    // Locking on the class is the same lock as the static synchronized
                    // getInstance, so clearing cannot interleave with creation.
                    instance = null;
                }
            }
        };
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // UtteranceProgressListener callbacks arrive off the main thread, so a listener
                // that touches views must switch threads itself.
                if (speakListener != null) {
                    speakListener.onDone();
                }
            }

            @Override
            public void onError(String utteranceId) {
            }
        });
    }

    public static synchronized SpeechUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechUtils(context);
        }
        return instance;
    }

    public TextToSpeech getTextToSpeech() {
        return textToSpeech;
    }

    public void speakText(String text) {
        speakText(text, null);
    }

    public void speakText(String text, SpeakListener listener) {
        // Each call replaces the listener, and passing null removes it; onDone goes to whichever
        // listener was set last.
        speakListener = listener;
        //引擎未就绪时先记下，就绪后播报
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speech") != TextToSpeech.SUCCESS) {
            pending = text;
        }
    }
}

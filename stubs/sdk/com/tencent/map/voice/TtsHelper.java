/*
 * Stand-in for the Tencent navigation SDK (a routing engine and renderer that no registry serves):
 * the voice. Every text is kept in order and handed to Android's TextToSpeech; a text the engine
 * is not ready for is spoken once it is. interrupt drops what is still being read.
 */
package com.tencent.map.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

public class TtsHelper {
    private static TtsHelper instance;

    private final List<String> texts = new ArrayList<>();
    private final List<String> waiting = new ArrayList<>();
    private Context context;
    private TextToSpeech textToSpeech;

    public static synchronized TtsHelper getInstance() {
        if (instance == null) {
            instance = new TtsHelper();
        }
        return instance;
    }

    public void readSpeechText(String text, boolean interrupt, Context context) {
        texts.add(text);
        Context application = context.getApplicationContext();
        if (textToSpeech == null || this.context != application) {
            this.context = application;
            waiting.clear();
            textToSpeech = new TextToSpeech(application, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        for (String pending : waiting) {
                            textToSpeech.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
                        }
                        waiting.clear();
                    }
                }
            });
        }
        int mode = interrupt ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
        if (textToSpeech.speak(text, mode, null, null) != TextToSpeech.SUCCESS) {
            waiting.add(text);
        }
    }

    /** Every text given to readSpeechText, oldest first. */
    public List<String> getTexts() {
        return texts;
    }
}

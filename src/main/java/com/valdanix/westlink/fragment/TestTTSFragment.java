/*
 * Base fragment that speaks text through a speech synthesizer. onFindViews creates the
 * synthesizer, and each testSpeaking call clears and reapplies the synthesis parameters before it
 * starts speaking. mTtsListener receives the playback and progress events. Begin, pause and resume
 * go to the log and a toast, while progress and session data go only to the log. If the
 * synthesizer is null, testSpeaking only shows a tip.
 */
package com.valdanix.westlink.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jalletia.devring.other.RingLog;

/**
 * 语音合成的Fragment
 *
 * 使用方法见 {@link #testSpeaking(String)} 的使用
 *
 */
public abstract class TestTTSFragment extends BaseTrafficLightFragment {

    //语音合成
    private SpeechSynthesizer mTts;
    //语音音色
    private String voicer = "xiaoyan";

    @Override
    protected void onFindViews() {
        super.onFindViews();

        //初始化语音合成
        mTts = SpeechSynthesizer.createSynthesizer(getActivity(), new InitListener() {
            @Override
            public void onInit(int code) {
                // The init result is only logged; testSpeaking checks only that the object exists.
                RingLog.i("InitListener init() code = " + code);
            }
        });
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");

        mTts.setParameter("tts_data_notify", "1");

        // Read from the field on every call, so a new voicer value takes effect on the next
        // testSpeaking.
        mTts.setParameter("voice_name", voicer);

        // 设置合成语速
        mTts.setParameter("speed", "50");
        // 设置合成音调
        mTts.setParameter("pitch", "50");
        // 设置合成音量
        mTts.setParameter("volume", "50");
        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频是否打断音乐播放
        mTts.setParameter("request_audio_focus", "false");
        // 设置音频格式与保存路径
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", null);
    }

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            showTip("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showTip("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showTip("继续播放");
        }

        // Synthesis and playback progress are only logged, once per callback.
        @Override
        public void onBufferProgress( int percent, int beginPos, int endPos, String info) {
            // 合成进度
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Completion, with or without an error, is only printed; the error argument is not
            // inspected.
            System.out.println("oncompleted");
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 会话ID事件
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d("MscSpeechLog_", "session id =" + sid);
            }

            // 实时音频流输出
            if (21001 == eventType) {
                // Only the buffer's length is logged, not the audio itself.
                byte[] buf = obj.getByteArray("buffer");
                Log.e("MscSpeechLog_", "bufis =" + buf.length);
            }
        }
    };

    /**
     * 开始播放
     * @param text 要播放的内容
     */
    protected void testSpeaking(String text) {
        // mTts is null if creation failed or if this runs before onFindViews; the call then only
        // shows a tip.
        if (mTts == null) {
            showTip("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        setParam();
        // Progress and completion arrive later through mTtsListener rather than from this call.
        mTts.startSpeaking(text, mTtsListener);
    }

    private void showTip(String str) {
        RingLog.e(str);
        // Callbacks may still come after the fragment is detached; the tip is then only logged.
        if (getActivity() != null) Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }


}

/*
 * Sets up a speech synthesizer and its playback listener. onFindViews creates mTts, setParam fills
 * mTts's parameters from mEngineType and the voice fields, and getResourcePath builds the offline
 * resource list that setParam passes for the local and pure offline engines. mTtsListener receives
 * playback, progress and event callbacks and logs them. setParam dereferences mTts, so it can run
 * only after onFindViews has created the synthesizer. The voice fields are public static, so every
 * instance shares them, and they are read at the moment setParam or getResourcePath runs.
 */
package com.valdanix.westlink.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.jalletia.devring.other.RingLog;

public class TestTTSActivity extends BaseEventBusRootActivity {


    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 默认云端发音人
    public static String voicerCloud = "xiaoyan";
    // 默认本地发音人
    public static String voicerLocal = "xiaoyan";

    // 引擎类型
    private String mEngineType = "local";

    // 本地合成发音人
    public static String voicerXtts = "xiaoyan";

    @Override
    protected void onFindViews() {
        super.onFindViews();
        // The activity is the context for the synthesizer, and the InitListener only logs the
        // result code the SDK reports.
        mTts = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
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
        if (mEngineType.equals("cloud")) {
            // Only the exact value "cloud" selects the online engine, and this branch sets no
            // resource path because only a voice name is needed.
            mTts.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            mTts.setParameter("voice_name", voicerCloud);
        } else if(mEngineType.equals("local")){
            // "local" plays from bundled assets, so the path list from getResourcePath must be set
            // together with the voice.
            mTts.setParameter("engine_type", "local");
            //设置资源路径
            mTts.setParameter("tts_res_path", getResourcePath());
            // 设置本地合成发音人
            mTts.setParameter("voice_name",voicerLocal);
        }else {
            // Any engine value other than "cloud" or "local" lands here. getResourcePath switches
            // to the xtts asset folder only when the value is exactly "purextts", so any other
            // unexpected value would pair this engine with the tts assets.
            mTts.setParameter("engine_type", "purextts");
            //设置资源路径
            mTts.setParameter("tts_res_path", getResourcePath());
            // 设置本地合成发音人
            mTts.setParameter("voice_name",voicerXtts);
        }
        //设置合成语速
        mTts.setParameter("speed","50");
        //设置合成音调
        mTts.setParameter("pitch","50");
        //设置合成音量
        mTts.setParameter("volume","50");

        //设置播放器音频流类型
        mTts.setParameter("stream_type","3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");

        // 设置音频保存格式和路径
        mTts.setParameter("audio_format","wav");
        // The file is written under the external storage root as /msc/tts.wav, outside the app's
        // private directory.
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory()+"/msc/tts.wav");
    }
    /**
     * Builds one string from two asset paths joined by a semicolon: the common resource first,
     * then the voice resource. With mEngineType "local" and voicerLocal "xiaoyan", it joins the
     * paths for tts/common.jet and tts/xiaoyan.jet. With "purextts", both the folder and the voice
     * switch, giving xtts/common.jet and xtts/ plus voicerXtts plus .jet.
     */
    private String getResourcePath(){
        StringBuffer tempBuffer = new StringBuffer();
        String type = TextUtils.equals(mEngineType, "purextts") ? "xtts":"tts";
        // 合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(this,
                ResourceUtil.RESOURCE_TYPE.assets, type + "/common.jet"));
        // The semicolon keeps both resources inside the single tts_res_path value.
        tempBuffer.append(";");
        // 发音人资源
        if(mEngineType.equals("purextts")){
            tempBuffer.append(ResourceUtil.generateResourcePath(this,
                    ResourceUtil.RESOURCE_TYPE.assets, type + "/" + voicerXtts + ".jet"));
        }else {
            tempBuffer.append(ResourceUtil.generateResourcePath(this,
                    ResourceUtil.RESOURCE_TYPE.assets, type + "/" + voicerLocal + ".jet"));
        }
        return tempBuffer.toString();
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

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // This callback and onSpeakProgress log the same tag and text, so buffering and
            // playback percentages can be told apart only by their order in the log.
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            Log.e("MscSpeechLog_", "percent =" + percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
            System.out.println("oncompleted");
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d("MscSpeechLog_", "session id =" + sid);
            }

            //实时音频流输出
            if (21001 == eventType) {
                // The audio bytes under "buffer" are only counted for the log and are not kept.
                byte[] buf = obj.getByteArray("buffer");
                Log.e("MscSpeechLog_", "bufis =" + buf.length);
            }
        }
    };

    private void showTip(String tip){

    }
}

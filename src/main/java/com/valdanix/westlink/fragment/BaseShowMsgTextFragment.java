/*
 * Shows pushed messages as an image, a spoken warning text or a video, and hides them on reset.
 * isShowWarmTextInt is shared with the traffic-light subclass: showMsgText returns at once while
 * it is 1 or 2, otherwise claims the display by setting 3, and resetMsgText sets it back to 0.
 */
package com.valdanix.westlink.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;
import com.valdanix.westlink.tools.SpeechUtils;
import com.valdanix.westlink.view.ShowPushView;
import com.jalletia.devring.DevRing;

/**
 * 展示封装
 */
public abstract class BaseShowMsgTextFragment extends BaseDataFragment {

    @BindView(R.id.showPushView)
    ShowPushView showPushView;
    @BindView(R.id.iv_imgWebMsg)
    ImageView ivImgWebMsg;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    /**
     * Lets the image load only once per message; resetMsgText sets it back to true.
     */
    private Boolean isShowImg = true;

    /**
     * 预警文案的显示状态
     * 为1或2时不显示推送信息，2：正在显示交通灯信息，3：正在显示推送信息
     */
    volatile int isShowWarmTextInt = 0;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (showPushView != null)
            showPushView.destroy();
    }

    @Override
    public void showMsgText(Boolean isSupport, String imgUrl, String warmText, String vdoUrl) {
        if (isShowWarmTextInt == 1 || isShowWarmTextInt == 2) {
            return;
        } else {
            isShowWarmTextInt = 3;
        }

        //有图片且没有视频或视频未开启时显示图片文字，否则隐藏图片文字
        if (!TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(vdoUrl) || (!TextUtils.isEmpty(imgUrl) && !showPushView.isVideo())) {
            // The test means an image is present and either no video URL is given or showPushView
            // is not in video mode. For example, an image plus a video URL while video mode is on
            // takes the else branch and hides both image and warning.
            showPushView.hide();
            ivImgWebMsg.setVisibility(View.VISIBLE);
            if (isShowImg) {
                isShowImg = false;
                // Later calls keep the picture already loaded, even when imgUrl differs, until
                // resetMsgText.
                DevRing.imageManager().loadNet(imgUrl, ivImgWebMsg);
            }
            //如果有预警信息，就设置预警文案颜色
            if (!TextUtils.isEmpty(warmText)) {
                setTvWarnVisible();
                // Background level 1 with green text marks a pushed warning; the traffic-light
                // subclass uses levels 2 and 3.
                tvWarn.getBackground().setLevel(1);
                tvWarn.setTextColor(TheApp.getAppResources().getColor(R.color.green));
                tvWarn.setText(warmText);
                // Speech starts only when the engine is idle, so a warning that arrives
                // mid-sentence is shown but not spoken.
                if (!SpeechUtils.getInstance(getActivity()).getTextToSpeech().isSpeaking()) {
                    carPresenter.speakVoice(warmText, new SpeechUtils.SpeakListener() {
                        @Override
                        public void onDone() {

                        }
                    });
                }
            }

        } else {
            setTvWarnInVisible();
            ivImgWebMsg.setVisibility(View.GONE);
        }
        //视频
        if (!TextUtils.isEmpty(vdoUrl)) {
            showPushView.showVideo(vdoUrl);
        } else {//如果没有视频显示，隐藏视频框，下次有才会开启
            showPushView.hide();
            // Performs the same restore as resetVdo.
            showPushView.setVideo(true);
        }
    }

    @Override
    public void resetMsgText() {
        // The flag is cleared on the calling thread, while the view changes are posted to the UI
        // thread.
        isShowWarmTextInt = 0;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isShowImg = true;
                setTvWarnInVisible();
                ivImgWebMsg.setVisibility(View.GONE);
                //复原视频
                resetVdo();
            }
        });
    }

    /**
     * 复原视频对象
     */
    private void resetVdo() {
        showPushView.hide();
        showPushView.setVideo(true);
    }

    /**
     * 只要是自己控制有交通灯就设置这个
     */
    protected void goneVidImgText() {
        // Called by the traffic-light subclass when it takes the display; tvWarn is left to the
        // caller.
        showPushView.hide();
        ivImgWebMsg.setVisibility(View.GONE);
    }


    protected void setTvWarnInVisible() {
        tvWarn.setVisibility(View.INVISIBLE);
    }

    protected void setTvWarnVisible() {
        tvWarn.setVisibility(View.VISIBLE);
    }

}

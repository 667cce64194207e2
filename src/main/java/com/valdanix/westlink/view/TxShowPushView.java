/*
 * Plays a pushed video full-size inside this frame. When playback completes or fails, the frame
 * hides itself and tells the page passed to showVideoView to reset its message text. showVideoView
 * must therefore run before playback can end, so that the page is set. destroy only stops playback
 * and leaves the frame's visibility as it is.
 */
package com.valdanix.westlink.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.valdanix.westlink.mvp.view.CarContractView;

/**
 * 导航页推送视频的展示框：播完或播放出错后自己关闭，并让页面可以显示下一条推送
 */
public class TxShowPushView extends FrameLayout {

    private final VideoView videoView;
    private CarContractView page;

    public TxShowPushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(mp -> close());
        videoView.setOnErrorListener((mp, what, extra) -> {
            close();
            // Returning true marks the error as handled. VideoView then shows no error dialog of
            // its own and does not also call the completion listener, so close runs once per
            // failure.
            return true;
        });
    }

    public void showVideoView(String url, CarContractView page) {
        this.page = page;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    private void close() {
        setVisibility(GONE);
        page.resetMsgText();
    }

    public void destroy() {
        videoView.stopPlayback();
    }
}

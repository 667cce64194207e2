/*
 * Shows pushed video in a 160dp-tall VideoView. showVideo does nothing while video is off, and
 * does not restart a URL that is already playing. A playback error turns video off until
 * setVideo(true). hide stops playback and forgets the URL, so the same URL plays again next time.
 */
package com.valdanix.westlink.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.valdanix.westlink.tools.DisplayUtil;

/**
 * 推送视频的展示框
 */
public class ShowPushView extends FrameLayout {

    private final VideoView videoView;
    //视频是否开启：播放出错后关闭，setVideo(true)后下次才会再开启
    private boolean isVideo = true;
    //正在播放的地址，同一地址不重复播放
    private String videoUrl;

    public ShowPushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 160)));
        videoView.setOnErrorListener((mp, what, extra) -> {
            isVideo = false;
            hide();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
    }

    public void showVideo(String url) {
        if (!isVideo) {
            return;
        }
        setVisibility(VISIBLE);
        if (!url.equals(videoUrl)) {
            videoUrl = url;
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    public void hide() {
        videoView.stopPlayback();
        // Forgetting the URL lets showVideo start the same address again after a hide.
        videoUrl = null;
        setVisibility(GONE);
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void destroy() {
        videoView.stopPlayback();
    }
}

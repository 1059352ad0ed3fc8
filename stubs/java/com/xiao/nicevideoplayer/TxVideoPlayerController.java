/*
 * Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer is not served): the controller shows
 * the title and the thumbnail with a play button; a tap starts its player.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a title, a centre-cropped thumbnail and a play button, and a tap starts the player. Unlike
 * the library's controller, it has no seek bar, no time display and no full-screen controls.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView imgThumb;
    private final ImageView imgPlay;
    private final TextView txtTitle;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        imgThumb = new ImageView(context);
        imgThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imgThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imgPlay = new ImageView(context);
        imgPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(imgPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        txtTitle = new TextView(context);
        addView(txtTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && imgPlay.getVisibility() == View.VISIBLE) {
                    imgThumb.setVisibility(View.GONE);
                    imgPlay.setVisibility(View.GONE);
                    player.start();
                }
            }
        });
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public ImageView imageView() {
        return imgThumb;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    void reset() {
        imgThumb.setVisibility(View.VISIBLE);
        imgPlay.setVisibility(View.VISIBLE);
    }
}

package eeui.android.videoView.component.extend;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import app.jaltero.framework.message.MessageCreater;

import eeui.android.videoView.R;

/**
 * Over the video until it plays: its cover picture (thumb) and a start button (start_play). When a
 * start is held back on a mobile network (state 8), the page is told.
 */
public class CustomePrepareView extends BaseControlView {

    public CustomePrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setBackgroundColor(Color.BLACK);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView start = new ImageView(context);
        start.setId(R.id.start_play);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == 0 || playState == 1 || playState == 8 ? VISIBLE : GONE);
        if (playState == 8 && jsCallback != null) {
            jsCallback.invokeAndKeepAlive(MessageCreater.createInvokeMessage("10001", "移动网络下暂停播放", "8"));
        }
    }
}

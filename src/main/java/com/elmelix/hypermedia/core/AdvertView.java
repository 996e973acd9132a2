/*
 * Shows a splash image over the content, chosen by the content's orientation, and counts down once
 * per second from five. On the last tick it fades itself out over 800 ms and then has MTopLayout
 * dismiss it and show the GL content. Tapping the image opens a web page through an ACTION_VIEW
 * intent. The constructor starts the countdown; onDestory stops it and dismisses at once.
 */
package com.elmelix.hypermedia.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.elmelix.hypermedia.ImageUtil;
import com.elmelix.hypermedia.dreambookplayer.R;

public class AdvertView extends FrameLayout {
	
	private Activity mActivity;
    private ImageView advertImageView;
    private TextView countDownTextView;
    /**
     * Seconds left; the runnable lowers it to zero and stops there.
     */
    private int countDown = 5;
    private MTopLayout mtopLayout;
	
	/**
	 * The context must be an Activity, since it is cast for inflation and starting activities; the
	 * first tick runs one second after construction.
	 */
	AdvertView(Context context, MTopLayout mtopLayout) {
		super(context);
		mActivity = (Activity) context;
		this.mtopLayout = mtopLayout;
		initView();
		countDownHandler.postDelayed(countDownRunnable, 1000);
	}
	
	private void initView() {
		// Layout and view ids are looked up by name at run time; a missing name yields id 0.
		int id = getResources().getIdentifier("dbp_advert", "layout", mActivity.getPackageName());
		LayoutInflater.from(mActivity).inflate(id,this,true);
		advertImageView = findViewById(getResources().getIdentifier("imageView_advert", "id", mActivity.getPackageName()));
		countDownTextView = findViewById(getResources().getIdentifier("textView_advert_countdown", "id", mActivity.getPackageName()));
		// Orientation codes follow the comments: 1 vertical, 0 horizontal, 2 chosen from content
		// size; any other value leaves the image without a background.
		switch (mtopLayout.getContentInfo().getOrientation()) {
			case 1://竖版
				Bitmap verticalBitmap = ImageUtil.readBitMap(mActivity, R.drawable.dbp_advert_vertical);
				advertImageView.setBackground(ImageUtil.bitmapToDrawable(verticalBitmap));
				break;
			case 0://横版
				Bitmap horizontalBitmap = ImageUtil.readBitMap(mActivity, R.drawable.dbp_advert_horizontal);
				advertImageView.setBackground(ImageUtil.bitmapToDrawable(horizontalBitmap));
				break;
			case 2://自适应
				// Only a strictly taller content picks the vertical image: 720x1280 is vertical,
				// while 1280x720 or a square goes horizontal.
				if (mtopLayout.getContentWidth() < mtopLayout.getContentHeight()) {
					Bitmap bitmap = ImageUtil.readBitMap(mActivity, R.drawable.dbp_advert_vertical);
					advertImageView.setBackground(ImageUtil.bitmapToDrawable(bitmap));
				} else {
					Bitmap bitmap = ImageUtil.readBitMap(mActivity, R.drawable.dbp_advert_horizontal);
					advertImageView.setBackground(ImageUtil.bitmapToDrawable(bitmap));
				}
				break;
		}

		advertImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Tracker.onClick(v);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://www.diibee.com"));
				mActivity.startActivity(intent);
			}
		});
	}
	
	Handler countDownHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	Runnable countDownRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Traced from 5: ticks show 4, 3, 2, 1; at the fifth tick, about five seconds in,
			// countDown is 1, so the fade starts and 0 is shown; the next tick finds 0 and stops
			// rescheduling.
			if(countDown == 1){
				startAlphaAnimation();
			}else if(countDown==0){
				return;
			}
			countDownHandler.postDelayed(this, 1000);
			countDown --;
			countDownTextView.setText(String.valueOf(countDown));
		}
	};
	
	private void startAlphaAnimation(){
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(800);
		// Keeps the view at zero alpha after the fade instead of snapping back before it is
		// dismissed.
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The advert is removed before the GL content is shown.
				mtopLayout.dismissAdvert();
				mtopLayout.showGLContent();
			}
		});
		this.setAnimation(alphaAnimation);
		alphaAnimation.startNow();
	}
	
	public void onDestory(){
		// Removing the pending tick first prevents a later fade from dismissing the advert a
		// second time.
		countDownHandler.removeCallbacks(countDownRunnable);
		mtopLayout.dismissAdvert();
	}
}

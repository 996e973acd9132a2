/*
 * Shows one map image scaled to the full screen height inside a horizontal scroller, so a picture
 * wider than the screen can be panned sideways. The view tree is built in code rather than from a
 * layout. A single tap goes back to WelcomeActivity and closes this screen.
 */
package com.iflytek.preeducation;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class TouristActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 创建HorizontalScrollView作为根容器，支持左右滑动
        HorizontalScrollView scrollView = new HorizontalScrollView(this);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        scrollView.setHorizontalScrollBarEnabled(true);
        
        // 创建LinearLayout作为ScrollView的子View
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        
        // 获取屏幕高度
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        
        // 获取图片的实际宽高比例
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read into options; no bitmap is decoded or allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.mipmap.tourist_map, options);
        
        // 计算按高度等比例缩放后的宽度
        int imageWidth = options.outWidth * screenHeight / options.outHeight;
        
        // 创建ImageView
        ImageView iv = new ImageView(this);
        iv.setLayoutParams(new ViewGroup.LayoutParams(
                imageWidth,
                screenHeight
        ));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageResource(R.mipmap.tourist_map);
        layout.addView(iv);
        
        // 将LinearLayout添加到ScrollView
        scrollView.addView(layout);
        
        setContentView(scrollView);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(TouristActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // CLEAR_TOP with SINGLE_TOP reuses a WelcomeActivity already in the task and
                    // removes the activities above it, instead of creating a new one.
                    startActivity(new Intent(TouristActivity.this, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                    return true;
                }
            });
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the touch to the scroll view, so dragging still scrolls
                // while taps are only observed.
                return false;
            }
        });
    }
}

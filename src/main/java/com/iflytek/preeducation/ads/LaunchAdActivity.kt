/*
 * Shows a full-screen launch advert described in shared preferences and closes itself with
 * RESULT_OK when the countdown ends, the skip label is tapped or the detail button is pressed.
 * onCreate resets the "launchAdvJump" flag to "0" and parses "szLaunchAdv", using its
 * "returnValue" object when there is one. It finishes at once if the stored string or the picture
 * URL is empty. startCountdown drives the skip label. The detail button sets the flag to "1"
 * before finishing, so the caller can tell a detail tap from a skip only by reading that flag.
 */
package com.iflytek.preeducation.ads

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.iflytek.preeducation.R

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper

import org.json.JSONObject

class LaunchAdActivity : AppCompatActivity() {
    private lateinit var ivAd: ImageView
    private lateinit var tvCountdown: TextView
    private lateinit var btnDetail: Button
    private lateinit var tvAdMark: TextView

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        setContentView(R.layout.activity_launch_ad)

        ivAd = findViewById(R.id.ivAd)
        tvCountdown = findViewById(R.id.tvCountdown)
        btnDetail = findViewById(R.id.btnDetail)
        tvAdMark = findViewById(R.id.tvAdMark)

        // Reset before any early return, so a "1" left from an earlier launch is never read as a
        // detail tap.
        WeexSharePreferenHelper(this).put("launchAdvJump", "0")

        val adObj = WeexSharePreferenHelper(this)
            .getSharedPreference("szLaunchAdv", "") as? String ?: ""
        if (adObj.isEmpty()) {
            finishWithResult()
            return
        }
        // Any parse failure ends in an empty object, whose missing firstScreenPicture then
        // finishes the activity below.
        val root: JSONObject = try {
            JSONObject(adObj).let { it.optJSONObject("returnValue") ?: it }
        } catch (ex: Exception) {
            try {
                JSONObject(adObj).optJSONObject("returnValue") ?: JSONObject()
            } catch (e: Exception) {
                JSONObject()
            }
        }

        val firstScreenPicture = root.optString("firstScreenPicture")
        // Defaults to 3 seconds; 0 or negative values become 1, so the advert stays up for at
        // least one second.
        val showDuration = root.optInt("showDuration", 3).coerceAtLeast(1)
        // A missing value defaults to 3, which hides the detail button; 0 also shows the ad mark;
        // any other value shows the button without the mark.
        val jumpType = root.optInt("jumpType", 3)

        if (TextUtils.isEmpty(firstScreenPicture)) {
            finishWithResult()
            return
        }

        // 加载图片
        Glide.with(this).load(firstScreenPicture).into(ivAd)

        // 跳过文字：白字
        tvCountdown.visibility = View.VISIBLE
        tvCountdown.setTextColor(Color.WHITE)
        startCountdown(showDuration)

        // 广告标识：仅 jumpType 为 0 时显示
        if (jumpType == 0) tvAdMark.visibility = View.VISIBLE else tvAdMark.visibility = View.GONE

        // 按钮逻辑
        if (jumpType == 3) {
            btnDetail.visibility = View.GONE
        } else {
            btnDetail.visibility = View.VISIBLE
            btnDetail.setOnClickListener {
                Tracker.onClick(it)
                // 标记：详情
                WeexSharePreferenHelper(this).put("launchAdvJump", "1")
                finishWithResult()
            }
        }

        // 图片点击不跳转
        ivAd.setOnClickListener { Tracker.onClick(it) }
    }

    private fun startCountdown(seconds: Int) {
        timer?.cancel()
        // For showDuration 3 this runs 3000 ms, ticking about every 1000 ms.
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 2400 ms left gives (2400+999)/1000 = 3 and the label only reads 0
                // from onFinish.
                val left = ((millisUntilFinished + 999) / 1000).toInt()
                tvCountdown.text = "$left 跳过"
            }

            override fun onFinish() {
                tvCountdown.text = "0 跳过"
                finishWithResult()
            }
        }.start()
        // Cancelling before finishing keeps onFinish from calling finishWithResult a second time.
        tvCountdown.setOnClickListener {
            Tracker.onClick(it)
            timer?.cancel()
            finishWithResult()
        }
    }

    /**
     * The result code is always RESULT_OK; the outcome travels only through "launchAdvJump".
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Stops pending onTick or onFinish callbacks from touching views or finishing again after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}

/*
 * Shows a check-in share poster built from a ShareReportBean taken from the launch intent, and
 * lets the user post it to WeChat. The launch helper starts the screen through a ResultLauncher
 * and reports back whether it ended with RESULT_OK. onCreate sets the layout, wires the close and
 * share buttons, then fills the poster views. A confirmed share renders the shareContainer view
 * into a bitmap with a footer, saves it as a JPEG in the external cache and passes its path to
 * WechatManager. The saved file is kept in imgFile so later share attempts reuse it.
 */
package com.iflytek.preeducation.pages.checkin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.adapter.BaseTypedViewHolder
import com.iflytek.preeducation.adapter.TypedViewHolderBinder
import com.iflytek.preeducation.adapter.typeId
import com.iflytek.preeducation.adapter.typedAdapter
import com.iflytek.preeducation.base.BaseActivity
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.base.ResultLauncher
import com.iflytek.preeducation.ext.attachNap
import com.iflytek.preeducation.ext.append
import com.iflytek.preeducation.ext.inflate
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.util.load
import com.iflytek.preeducation.view.RatingForCkiShare
import com.iflytek.sharesdk.wechat.WechatManager
import java.io.File
import java.io.FileOutputStream

class CheckInShareActivity : BaseActivity() {


    companion object {
        /**
         * The block gets true only when the screen finished with RESULT_OK, which this class sets
         * only after WeChat reports success; the close button sets RESULT_CANCELED, so it yields
         * false.
         */
        fun launch(launcher: ResultLauncher, data: ShareReportBean, block: (Boolean) -> Unit) {
            launcher.launchActivityForResult(
                CheckInShareActivity::class.java,
                data
            ) {
                block(it.resultCode == Activity.RESULT_OK)
            }
        }
    }


    /**
     * Shows one String per grid cell; charAdapter registers this holder under String's type id.
     */
    class CharViewHolder(parent: ViewGroup) :
        BaseTypedViewHolder<String>(parent.inflate(R.layout.vh_share_for_cki_text)) {

        private val tv: TextView by lazy { itemView.findViewById(R.id.tv) }

        override fun bind(d: String) {
            tv.text = d
        }

    }


    /**
     * Holds the poster saved by the first share attempt. It stays null if saving failed, so the
     * next attempt renders and saves again.
     */
    private var imgFile: File? = null


    private val charAdapter =
        typedAdapter {
            val type = String::class.java.typeId()
            typeMap[type] = TypedViewHolderBinder(type, CharViewHolder::class.java)
        }.build()

    /**
     * Read once, on first access, from the "data" extra. When the extra is absent, bindData is
     * skipped and the views keep their layout defaults.
     */
    private val launchData: ShareReportBean? by lazy {
        intent.getParcelableExtra("data")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fullScreen()
        setContentView(R.layout.activity_check_in_share_layout)

        // Both calls look up views with findViewById, so they must run after setContentView.
        bindAction()
        launchData?.let {
            bindData(it)
        }


        attachNap()
    }

    private fun bindAction() {
        findViewById<ImageView>(R.id.ivClose).let {
            // Debounce: the first tap sets the tag to true, and a postDelayed on the clicked view
            // clears it 800 ms later. Taps in between are logged and dropped.
            it.setOnClickListener(SoundClickListener { v ->
                if (it.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                it.setTag(R.id.debounce_tag, true)
                setResult(Activity.RESULT_CANCELED)
                finish()
                v.postDelayed({
                it.setTag(R.id.debounce_tag, false)
                }, 800)
            })
        }

        findViewById<Button>(R.id.btnShare).let {
            // Uses the same 800 ms tag debounce as the close button. The analytics event is sent
            // on every accepted tap, before the user answers the confirm dialog.
            it.setOnClickListener(SoundClickListener { v ->
                if (it.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                it.setTag(R.id.debounce_tag, true)
                shareWithConfirm()

                // 字节
                ByteDance.upEventWithParams("poster_sharing", HttpApiManager.toJSON(
                    mapOf(
                        "course_serial_number" to "s${launchData?.lessonType}-${launchData?.sort}",
                        "course_serial" to "s${launchData?.lessonType}",
                        "entrance" to "学习日历页",
                        "method_share" to "朋友圈"
                    )
                ))
                v.postDelayed({
                    it.setTag(R.id.debounce_tag, false)
                }, 800)

            })
        }

        findViewById<RecyclerView>(R.id.rlv).let {
            // Five flash-card characters per row.
            it.layoutManager = GridLayoutManager(this, 5)
            it.adapter = charAdapter
        }

    }


    /**
     * Captures the view's drawing cache and drops paddingWidth from the right and paddingHeight
     * from the bottom, then adds a footer scaled to width w with height 0.44·w. Example: a
     * 1080×1600 cache, with getDp returning 30 and 90, gives w=1050, h=1510 and fh=462, so the
     * result is 1050×1972. The footer drawn at y=h covers the bottom rows of the capture.
     */
    private fun genShareImg(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap: Bitmap = view.drawingCache
        val paddingWidth = getDp(10)
        val paddingHeight = getDp(30)

        val w = bitmap.width - paddingWidth
        val h = bitmap.height - paddingHeight
        val footer =
            BitmapFactory.decodeResource(view.resources, R.drawable.icon_native_chi_share_footer)
        val fh = (w * (440f / 1000)).toInt()
        val footImg = Bitmap.createScaledBitmap(footer, w, fh, false)

        return Bitmap.createBitmap(w, footImg.height + h, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply {
                // The opaque fill stops transparent parts of the capture from being saved as black
                // in the JPEG.
                drawColor(Color.parseColor("#FF08E066"))
                drawBitmap(bitmap, 0F, 0F, null)
                drawBitmap(footImg, 0F, h.toFloat(), null)
            }

        }

    }


    private fun save(
        bitmap: Bitmap,
        dir: File? = externalCacheDir
    ): File? {
        // The file name is the current time in milliseconds plus ".jpg", inside dir.
        val path = System.currentTimeMillis().toString().append(".jpg")
        val file = File(dir, path)
        // Any exception while writing is logged and turns into null, which shareToWechat reports
        // as a failed image.
        return try {
            // use closes the stream even when compress throws.
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
            file
        } catch (e: Exception) {
            e.print()
            null
        }


    }

    private fun shareWithConfirm() {

        ConfirmAlertDialog.launch(
            supportFragmentManager,
            "确认打开微信吗？",
            "取消",
            "确认",
        ) {
            // The dialog callback gets true when the user confirms. If the user cancels, nothing
            // happens, and the share button's tag still clears after 800 ms.
            if (it) {

                // This callback runs for any result the share reports. Error text is shown and the
                // page stays open; a null result closes the page with RESULT_OK.
                shareToWechat {
                    if (it != null) {
                        Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                        return@shareToWechat
                    }
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

    }

    private fun shareToWechat(resultBlock: (String?) -> Unit) {

        // Renders and saves only on the first attempt; a successful file is reused on later
        // attempts.
        if (imgFile == null) {
            findViewById<FrameLayout>(R.id.shareContainer).let { it ->

                genShareImg(it).let {
                    imgFile = save(it)
                }
            }
        }

        // Checks in order that WeChat is installed and that a saved image path exists. Either
        // failure passes its message to resultBlock and stops before any callback is set.
        WechatManager.getInstance(this).let { wm ->
            if (!wm.isInstallWeixin()) {
                resultBlock("微信未安装")
                return@let
            }
            val path = imgFile?.path ?: run {
                resultBlock("分享图片生成失败")
                return@let
            }
            // The callback is set just before shareImage. success maps to null, which the caller
            // reads as "shared", and failed forwards WeChat's message.
            wm.setCallback(
                object : WechatManager.ResultCallback {

                    override fun success(result: String?) {
                        resultBlock(null)
                    }

                    override fun failed(result: String?) {
                        resultBlock(result)
                    }


                }
            ).shareImage(path, 1)

        }


    }


    private fun bindData(data: ShareReportBean) {
        findViewById<TextView>(R.id.tvUserName).let {
            it.text = data.nickName
        }
        // Colours and bolds the day count inside "坚持学习第N天". The first five characters are the
        // prefix, and length-1 leaves out the final 天. Example: N=12 gives length 8, so the span
        // covers indices 5 to 7, which is "12".
        findViewById<TextView>(R.id.tvUserFlag).let {
            "坚持学习第${data.szClockInDays}天".let { str ->
                SpannableString(str).let { span ->
                    span.setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        5,
                        span.length - 1,
                        SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    span.setSpan(
                        StyleSpan(Typeface.BOLD),
                        5,
                        span.length - 1,
                        SPAN_INCLUSIVE_EXCLUSIVE
                    )


                    it.text = span
                }


            }


        }
        findViewById<TextView>(R.id.tvLessonName).let {
            it.text = data.name
        }

        // For lessonType "3", share_for_check_in_embed_2 is inflated into tvGroup. Any other type
        // gets embed_1, and only that branch looks up tvLearnDuration. Passing the root attaches
        // the inflated views to tvGroup.
        if (data.lessonType == "3") {
            layoutInflater.inflate(
                R.layout.share_for_check_in_embed_2,
                findViewById<LinearLayout>(R.id.tvGroup),
            )
        } else {
            layoutInflater.inflate(
                R.layout.share_for_check_in_embed_1,
                findViewById<LinearLayout>(R.id.tvGroup)
            )
            // 学习时长
            findViewById<TextView>(R.id.tvLearnDuration).let {
                it.text = "${data.dailyStudyTime}"
            }
        }

        // 今日练习次数
        findViewById<TextView>(R.id.tvSpeakCount).let {
            it.text = "${data.dailyPracticeTimes}"
        }

        // 坚持天数
        findViewById<TextView>(R.id.tvPersistent).let {
            it.text = "${data.szClockInDays}"
        }

        // 图片
        findViewById<ShapeableImageView>(R.id.ivLessonImg).let {
            it.load(data.courseUrl)
        }

        // 星星
        findViewById<RatingForCkiShare>(R.id.rating).let {
            it.setStart(data.starCount)
        }


        // 朗读正确率
        findViewById<TextView>(R.id.tvHitRate).let {
            it.text = "${data.rate}"
        }


        // 累计学习量
        findViewById<TextView>(R.id.tvLearnCharCount).let {
            it.text = "${data.hzCount}"
        }


        // 评测次数
        findViewById<TextView>(R.id.tvPracticeCount).let {
            it.text = "${data.practiceCount}"
        }

        // 测试时长
        if (data.lessonType == "3") {
            findViewById<TextView>(R.id.tvTestDuration).let {
                it.text = data.readWords
            }
            findViewById<TextView>(R.id.tvTestLabel).let {
                it.text = "阅读字数"
            }
            findViewById<TextView>(R.id.tvTextUnit).let {
                it.text = "字"
            }
        } else {
            findViewById<TextView>(R.id.tvTestDuration).let {
                it.text = "${data.dailyStudyTime}"
            }
        }



        // 闪卡
        charAdapter.setData(data.content)


    }


}

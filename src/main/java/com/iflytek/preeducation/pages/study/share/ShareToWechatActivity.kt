/*
 * Shows a share card built from the ShareInfoBean passed in the "data" extra, with cover, title,
 * author, stars, a first-share badge and a QR code of a share URL. The user can close it, share
 * the card as an image to WeChat chat or moments, or save it to the gallery. The card is captured
 * from the view drawing cache, written as a JPEG to the external cache dir and kept in imgFile for
 * reuse. Every exit goes through finishWithResult, which returns a "points" extra that the
 * companion launch hands to the caller. On restart, the view model is asked for share points, and
 * the activity finishes with the value it emits.
 */
package com.iflytek.preeducation.pages.study.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.aliyun.player.aliyunplayerbase.activity.BaseActivity
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.base.ResultLauncher
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.ext.append
import com.iflytek.preeducation.ext.getAppType
import com.iflytek.preeducation.ext.attachNap
import com.iflytek.preeducation.ext.dpInt
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.study.result.ShareViewModel
import com.iflytek.preeducation.util.load
import com.iflytek.preeducation.util.toast
import com.iflytek.preeducation.view.ThreeStarView
import com.iflytek.sharesdk.wechat.WechatManager
import eeui.android.iflytekHyapp.component.qrcode.QrCodeGenerator
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ShareToWechatActivity : BaseActivity() {
    /**
     * Stays null when the intent has no "data" extra; the event fields built in pushByteDanceEvent
     * then fall back to their null cases.
     */
    private var launchData: ShareInfoBean? = null
    /**
     * Created lazily by sharing or by saving, and reused after that. Whichever path creates it
     * first, the other reuses that file even though the two capture different views.
     */
    private var imgFile: File? = null
    private val viewModel: ShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(R.layout.activity_share_to_wechat_layout)
        // App type 2 gets one background image; any other value gets the other.
        if (getAppType()==2){
            findViewById<ImageView>(R.id.shareBg).setImageResource(R.drawable.bg_native_share)
        }else{
            findViewById<ImageView>(R.id.shareBg).setImageResource(R.drawable.bg_native_share_py)
        }
        // Without the extra nothing is bound, but the buttons are still wired up.
        intent.getParcelableExtra<ShareInfoBean>("data")?.let {
            launchData = it
            bindData(it)
        }
        bindActions()
        attachNap()
    }

    private fun bindData(data: ShareInfoBean) {
        findViewById<ImageView>(R.id.coverView).let { imageView ->
            imageView.load(data.cover)
        }
        findViewById<TextView>(R.id.titleView).let { textView ->
            textView.text = data.titleName
        }
        findViewById<TextView>(R.id.authorView).let { textView ->
            textView.text = data.authorName
        }
        findViewById<ThreeStarView>(R.id.threeStarView).let { threeStarView ->
            threeStarView.setStar(data.starCount)
        }

        findViewById<ImageView>(R.id.firstShareView).let { imageView ->
            imageView.visibility = if (data.firstShare) View.VISIBLE else View.GONE
        }
        // Building the URL and generating the QR code run on the IO dispatcher; only setting the
        // bitmap switches to Main, because views must be changed on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val url = viewModel.buildShareUrl(data)
            val bitmap = url.toQrCodeBitmap()
            withContext(Dispatchers.Main) {
                findViewById<ImageView>(R.id.qrCodeView).setImageBitmap(bitmap)
            }
        }
    }

    private fun bindActions() {
        findViewById<ImageView>(R.id.closeView).let { view ->
            view.setOnClickListener(SoundClickListener {
                // A true tag means this view was clicked less than 800 ms ago, so the click is
                // ignored.
                if (view.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                view.setTag(R.id.debounce_tag, true)
                // -2 is the points value sent back when the user closes or saves.
                finishWithResult(-2)
                it.postDelayed({ view.setTag(R.id.debounce_tag, false)  }, 800)
            })
        }

        findViewById<ImageView>(R.id.wechatView).let { view ->
            view.setOnClickListener(SoundClickListener {
                if (view.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                view.setTag(R.id.debounce_tag, true)
                // Sharing starts only after the user confirms. The event is pushed from the result
                // block, which also runs on failure or when WeChat is not installed, so it counts
                // attempts rather than successes.
                ConfirmAlertDialog.launch(supportFragmentManager, "确认打开微信吗？", "取消", "确认") { yes ->
                    if (yes) shareToChat {
                        pushByteDanceEvent("微信好友")
                    }
                }
                // The tag reset is scheduled at click time, whatever the dialog answer turns out
                // to be.
                it.postDelayed({ view.setTag(R.id.debounce_tag, false)  }, 800)
            })
        }
        findViewById<ImageView>(R.id.circleView).let { view ->
            view.setOnClickListener(SoundClickListener {
                if (view.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                view.setTag(R.id.debounce_tag, true)
                ConfirmAlertDialog.launch(supportFragmentManager, "确认打开微信吗？", "取消", "确认") { yes ->
                    if (yes) shareToCircle {
                        pushByteDanceEvent("朋友圈")
                    }
                }
                it.postDelayed({ view.setTag(R.id.debounce_tag, false)  }, 800)
            })
        }
        findViewById<ImageView>(R.id.saveImgView).let { view ->
            view.setOnClickListener(SoundClickListener {
                if (view.getTag(R.id.debounce_tag) == true) {
                    "过滤点击".print()
                    return@SoundClickListener
                }
                view.setTag(R.id.debounce_tag, true)
                // With no cached file, the cardView is captured and saved. The result is null if
                // the drawing cache is null or the write fails.
                val img = imgFile ?: findViewById<CardView>(R.id.cardView).let { view ->
                    genShareImg(view)
                }?.let { bitmap ->
                    save(bitmap)
                }
                // When img is null, nothing happens: no toast, no event and the activity stays
                // open.
                img?.let { file ->
                    saveToMedia(file) {
                        if (it) "保存成功".toast(this)
                        else "保存失败".toast(this)
                        pushByteDanceEvent("保存海报")
                        // Finishes with -2 whether or not the gallery insert succeeded.
                        finishWithResult(-2)
                    }
                }
                it.postDelayed({ view.setTag(R.id.debounce_tag, false)  }, 800)
            })
        }
    }

    /**
     * Only "基础" and "拓展" map to "SC"; any other name, including null, gives "GX".
     */
    fun  getPartExpandVideoByTabName(tabName: String?): String{
        return if(tabName == "基础" || tabName == "拓展"){
            "SC"
        }else{
            "GX"
        }
    }

    /**
     * For example, "三字经" gives 2, while an unknown name or null gives 4.
     */
    fun getPartExpandVideoSerial(tabName: String?): Int = when (tabName) {
        "基础", "声律启蒙" -> 1
        "拓展", "三字经" -> 2
        "增广贤文" -> 3
        null -> 4
        else -> 4
    }

    fun pushByteDanceEvent(method:String){
        val partExpandVideo = getPartExpandVideoByTabName(launchData?.tabName)
        // For example, tabName "增广贤文" with index 5 gives "3-5"; with no launch data this becomes
        // "4-null".
        val partExpandVideoSerial = "${getPartExpandVideoSerial(launchData?.tabName)}-${launchData?.index}"
        ByteDance.upEventWithParams(
            "share_expand",HttpApiManager.toJSON(mapOf("part_expand_video" to partExpandVideo,
            "part_expand_video_serial" to partExpandVideoSerial, "method_share" to method))
        )
    }

    /**
     * Runs when the activity comes back to the foreground after being stopped, as after leaving
     * for WeChat. Each restart starts a new points request.
     */
    override fun onRestart() {
        super.onRestart()
        "onRestart".print()
        firstShareLogic()
    }


    /**
     * An error finishes with the default -1. Each value the flow emits is passed to
     * finishWithResult as the points.
     */
    private fun firstShareLogic() = lifecycleScope.launch(Dispatchers.IO) {
        viewModel.addShareBamboos(launchData?.tabName, launchData?.periodId)
            .flowOn(Dispatchers.IO)
            .catch {
                it.print()
                "收到分享数据$it".print()
                finishWithResult()
            }
            .collect { value ->
                "收到分享数据：$value".print()
                finishWithResult(value)
            }
    }

    /**
     * -1 is also what the companion launch reads when the extra is missing, so the caller cannot
     * tell the two cases apart.
     */
    fun finishWithResult(value: Int = -1) {
        val intent = Intent().apply {
            putExtra("points", value)
        }
        // RESULT_OK is sent for every outcome, including close and error; only the points value
        // differs.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Scene 0 is passed for chat and 1 for moments, straight through to shareImage.
     */
    fun shareToChat(resultBlock: (String?) -> Unit) = shareToWechat(0, resultBlock)

    fun shareToCircle(resultBlock: (String?) -> Unit) = shareToWechat(1, resultBlock)

    private fun shareToWechat(scene: Int, resultBlock: (String?) -> Unit) {
        // The shareImgView is captured only once, and the file is reused for later shares.
        if (imgFile == null) {
            imgFile = findViewById<ConstraintLayout>(R.id.shareImgView).let { view ->
                genShareImg(view)
            }?.let { bitmap ->
                save(bitmap)
            }
        }
        val wechatManager = WechatManager.getInstance(this)
        // When WeChat is missing, the block gets a message and no image is sent.
        if (!wechatManager.isInstallWeixin()) {
            resultBlock("微信未安装")
            return
        }
        // The callback is set on the instance from getInstance before shareImage is called. If no
        // image file exists, the method returns here without ever calling resultBlock.
        wechatManager.setCallback(object : WechatManager.ResultCallback {
            override fun success(message: String?) {
                resultBlock(null)
                message.print()
            }
            override fun failed(message: String?) {
                resultBlock(message)
                message.print()
            }
        }).shareImage(imgFile?.path ?: return, scene)
    }

    /**
     * The drawing cache stays enabled after the capture. The returned bitmap can be null, for
     * example for a view that has not been laid out.
     */
    @Throws(Exception::class)
    private fun genShareImg(view: View): Bitmap? {
        //在要截屏的view上调用下面这个方法,这个方法的值表示是否能创建一个Bitmap.
        view.isDrawingCacheEnabled = true
        //通过调用下面方法事先绘制View，避免View之前有其他元素影响截屏.
        view.buildDrawingCache()
        // 执行上面代码后，即可调用getDrawingCache()获取当前View中的Bitmap.
        return view.drawingCache
    }

    /**
     * The QR bitmap is square, with 42 dp converted to pixels on each side.
     */
    private fun String.toQrCodeBitmap(): Bitmap {
        val imgSize = findViewById<ImageView>(R.id.qrCodeView).dpInt(42f)
        return QrCodeGenerator.generateBitmap(this, imgSize, imgSize, true)
    }

    /**
     * Every finish clears the shared displayNapPage flag before the activity closes.
     */
    override fun finish() {
        ChallengeBaseFragment.displayNapPage.set(false)
        super.finish()
    }

    /**
     * The file name is the current time in milliseconds plus ".jpg". The JPEG is written at
     * quality 100, and the method returns null if writing throws.
     */
    private fun save(bitmap: Bitmap, dir: File? = externalCacheDir): File? {
        val file = File(dir, System.currentTimeMillis().toString().append(".jpg"))
        return try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            file
        } catch (e: Exception) {
            e.print()
            null
        }
    }

    /**
     * insertImage copies the file into the media store and returns null when it fails; the
     * broadcast asks the media scanner to index the file.
     */
    private fun saveToMedia(file: File, resultBlock: (Boolean) -> Unit) {
        try {
            val inserted = MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, file.name, null)
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
            // The callback reports false when an exception is thrown or the image is not inserted,
            // and it runs synchronously before this method returns.
            resultBlock(inserted != null)
        } catch (e: Exception) {
            e.print()
            resultBlock(false)
        }
    }

    companion object {
        /**
         * Opens the activity for a result. The block gets the returned points, or -1 when no data
         * or no "points" extra comes back.
         */
        fun launch(fragment: ResultLauncher, shareInfoBean: ShareInfoBean, block: ((Int) -> Unit)? = null) {
            fragment.launchActivityForResult(ShareToWechatActivity::class.java, shareInfoBean) {
                val points = it.data?.getIntExtra("points", -1) ?: -1
                "分享得分: $points".print()
                block?.invoke(points)
            }
        }
    }
}

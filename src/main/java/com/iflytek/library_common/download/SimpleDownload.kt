/*
 * Runs one OkDownload task at a time as a process-wide singleton and reports its progress to a
 * caller-supplied callback. download() checks network and free space, observes the calling
 * activity's lifecycle, builds the task, registers a connectivity receiver and enqueues the task.
 * startTask() callbacks record a stage in currentStateTask, forward progress and completion, and
 * retry failed attempts after a delay. The lifecycle hooks read that stage together with
 * isUserPaused: ON_PAUSE cancels an active task, ON_RESUME restarts a task cancelled that way, and
 * ON_DESTROY unregisters the receiver.
 */
package com.iflytek.library_common.download

import android.content.IntentFilter
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.jaltero.framework.extend.module.utilcode.util.ToastUtils

import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_common.R
import com.iflytek.library_common.net.NetListener
import com.iflytek.library_common.net.NetworkReceiver
import com.iflytek.library_common.utils.BasePathUtils
import com.iflytek.library_common.utils.DownloadUtil
import com.iflytek.library_common.utils.NetConnectUtil
import com.iflytek.library_common.utils.checkSDCardSize
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/**
 *@Description: 简易下载类
 */
object SimpleDownload : LifecycleObserver {

    /**
     * Read by initTask() when it builds the task; each download() call overwrites it.
     */
    var url = ""
    var task: DownloadTask? = null
    /**
     * Replaced on each download() call, so all task and network events go to the most recently
     * supplied callback.
     */
    var mCallback: DownloadStatus.OnDownloadStatusCallback? = null

    //当前任务状态
    var currentStateTask = 0

    val TAG = "SimpleDownload_dload"

    //下载目录
    val parentFile: File? = BasePathUtils.getParentEFile(BaseApplication.appContext)
    //重试次数
    var currentRetryCount = 0
    //最大重试次数
    val maxRetryCount = 3

    /**
     * Set only by pauseDownload() and cleared at the start of startTask(); the retry timer and
     * resume() both check it so a user's cancel is not undone automatically.
     */
    var isUserPaused = false

    /**
     * Keeps the registered receiver so it can be unregistered from the same application context
     * later.
     */
    var networkReceiver: NetworkReceiver? = null

    @JvmStatic
    fun download(context: AppCompatActivity, url: String, callback: DownloadStatus.OnDownloadStatusCallback) {
        //需要拦截网络不通的情况
        if (!NetConnectUtil.isOnline(context)) {
            // Returns before any observer, task or receiver is set up, so a rejected call leaves
            // the earlier state untouched.
            callback.netError()
            return
        }
        //需要拦截空间不够的情况
        if (!checkSDSize(context)) {
            callback.spaceError()
            return
        }
        //绑定生命周期
        context.lifecycle.addObserver(this)
        //初始化回调
        this@SimpleDownload.url = url
        this@SimpleDownload.mCallback = callback
        // Starts a fresh retry budget for the new URL; onConnectEnd also resets it after each
        // successful connection.
        currentRetryCount = 0
        Log.i(TAG, "download: this.url = " + this@SimpleDownload.url)
        initTask()
        //添加网络监听器
        registerNet()
        startTask()
    }

    fun initTask() {
        // Cancels any previous task so only one runs; that task's end callback is ignored because
        // it no longer matches the current task.
        task?.cancel()
        // The `!!` throws if no download directory was resolved; progress is reported at most
        // every 500 ms, and an already completed file is downloaded again rather than reported as
        // finished.
        task = DownloadTask.Builder(url, parentFile!!)
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(false)
            .build()
        //获取资源下载地址作为tag
        task?.tag = url
    }

    /**
     * Called for the first start, for timed retries and from resume(), always on the current task;
     * totalLength stays 0 until onInfoReadyWithSpeed fills it, and progress is then currentOffset
     * / totalLength, e.g. 25 MB of 100 MB gives 0.25.
     */
    fun startTask() {
        isUserPaused = false
        var totalLength: Long = 0
        var readableTotalLength: String? = null
        // The callbacks set stages from ONTASKSTART through ONPROGRESSWITHSPEED, and pause()
        // treats that whole range as an active download.
        task?.enqueue4WithSpeed(
            onTaskStart = {
                Log.i(TAG, "startTask: onTaskStart >> 启动下载任务")
                currentStateTask = DownloadStatus.Status.ONTASKSTART.value
                mCallback?.downloadStart(task!!)
            },
            //连接开始
            onConnectStart = { _, blockIndex, _ ->
                currentStateTask = DownloadStatus.Status.ONCONNECTSTART.value
                val status = "Connect to $blockIndex"
                Log.i(
                    TAG, "startTask: onConnectStart >> 开始连接资源 status = $status"
                )
            },
            onConnectEnd = { task, blockIndex, responseCode, responseHeaderFields ->
                currentStateTask = DownloadStatus.Status.ONCONNECTEND.value
                //当连接成功后， 需要将重试次数清空
                currentRetryCount = 0
                Log.i(
                    TAG, "startTask: onConnectEnd >> 资源连接结束" +
                            " blockIndex = " + blockIndex + " , responseCode = " + responseCode +
                            ", responseHeaderFields = " + responseHeaderFields
                )
            },
            onInfoReadyWithSpeed = { _, info, fromBreakpoint, _ ->
                currentStateTask = DownloadStatus.Status.ONINFOREADYWITHSPEED.value
                totalLength = info.totalLength
                readableTotalLength = DownloadUtil.humanReadableBytes(totalLength,true)
                Log.i(
                    TAG, "startTask: onInfoReadyWithSpeed >> 准备就绪 fromBreakpoint = "
                            + fromBreakpoint + " , 当前进度：" + (info.totalOffset.toFloat() / info.totalLength) +
                            ", totalLength = " + totalLength + ", readableTotalLength = " + readableTotalLength
                )
            },
            onProgressBlockWithSpeed = { task, blockIndex, increaseBytes, blockSpeed ->

            },
            onProgressWithSpeed = { task, currentOffset, taskSpeed ->
                currentStateTask = DownloadStatus.Status.ONPROGRESSWITHSPEED.value
                Log.i(TAG,
                    "startTask: onProgressWithSpeed 任务下载速度 currentOffset = ${currentOffset.toFloat()/(1024*1024)}, progress = ${currentOffset.toFloat()/totalLength}, taskSpeed = ${taskSpeed.speed()}")
                mCallback?.downloadProgress(currentOffset.toFloat()/totalLength,taskSpeed.speed())
            },
            onBlockEndWithSpeed = { task, blockIndex, info, blockSpeed ->
                Log.i(
                    TAG, "startTask: onBlockEndWithSpeed 进程片结束 " +
                            "blockIndex = $blockIndex, blockSpeed = ${blockSpeed.speed()}, info = $info"
                )
            },

            onTaskEndWithSpeed = { task, cause, realCause, taskSpeed ->
                if (task !== this@SimpleDownload.task) return@enqueue4WithSpeed
                val status = "$cause ${taskSpeed.averageSpeed()}"
                Log.i(
                    TAG, "任务结束：$status"
                )
                //正常完成
                if (cause == EndCause.COMPLETED) {
                    // Only the end of the current task reaches this point; older tasks return
                    // early.
                    Log.i(TAG, "startTask: 下载成功")
                    currentStateTask = DownloadStatus.Status.ONTASKENDWITHSPEED.value
                    //拼接成完整文件路径
                    val fileName = "${parentFile?.path}/${task.filename}"
                    // The full path joins the directory and the name OkDownload chose, e.g.
                    // "<dir>/a.apk".
                    mCallback?.downloadFinished(fileName)
                } else if (cause == EndCause.CANCELED) {
                    // Reached after pauseDownload() or pause() cancels the task; the ONPAUSE stage
                    // is what lets resume() restart it.
                    Log.i(TAG, "startTask: 下载任务取消")
                    //应该是手动调用停止任务
                    currentStateTask = DownloadStatus.Status.ONPAUSE.value
                } else if (cause == EndCause.ERROR) {
                    Log.i(TAG, "startTask: 下载出错")
                    //下载出错
                    currentStateTask = DownloadStatus.Status.ONERROR.value
                    // The counter counts consecutive failures: the first and second errors
                    // schedule a retry 3 s later, and the third (3 is not < 3) sends downloadError
                    // the current online status as "true" or "false".
                    currentRetryCount++
                    if (currentRetryCount < maxRetryCount) {
                        Log.i(TAG, "startTask: 等待重试...." + currentRetryCount + ".....")
                        //三秒后再次尝试重连
                        Observable.timer(3000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                Log.i(TAG, "startTask: 发送重试命令")
                                // Checked when the timer fires, since the user may pause during
                                // the 3 s wait.
                                if (!isUserPaused){
                                    startTask()
                                }
                            }
                    }else{
                        //错误出现后判断当前网络是否可用  不可用则提示网络错误 可用则是其它错误
                        mCallback?.downloadError("${NetConnectUtil.isOnline(BaseApplication.appContext)}")
                    }

                } else if (cause == EndCause.FILE_BUSY) {
                    // FILE_BUSY, SAME_TASK_BUSY and PRE_ALLOCATE_FAILED are only logged; the stage
                    // and callback are left unchanged.
                    Log.e(TAG, "startTask: 异常终止，文件忙")
                } else if (cause == EndCause.SAME_TASK_BUSY) {
                    Log.e(TAG, "startTask: 异常终止，存在相同的任务")
                } else if (cause == EndCause.PRE_ALLOCATE_FAILED) {
                    Log.e(TAG, "startTask: 异常终止，预分配空间失败")
                }
            }
        )
    }

    @JvmStatic
    fun pauseDownload() {
        // Set before cancelling so that the resulting CANCELED end is not restarted by resume() or
        // a pending retry.
        isUserPaused = true
        task?.cancel()

    }

    /**
     * Returns true only when checkSDCardSize() exceeds 300; otherwise it shows a toast and
     * download() reports spaceError.
     */
    private fun checkSDSize(context: AppCompatActivity): Boolean {
        val size = checkSDCardSize()
        val enoughSpace = size > 300
        if (!enoughSpace) {
            ToastUtils.showLong(R.string.common_not_enough_space)
        }
        return enoughSpace
    }

    /**
     * Builds a new receiver on each read, or returns null when currentNetType reports no active
     * network; the receiver is given the current network type and forwards switches to mobile,
     * Wi-Fi or no network to mCallback.
     */
    val netReveiver: NetworkReceiver?
        get() {
            val activeNetType: Int? = NetConnectUtil.currentNetType(BaseApplication.appContext)
            var receiver: NetworkReceiver? = null
            if (activeNetType != null) {
                receiver = NetworkReceiver(object : NetListener {
                    override fun toMobile() {
                        Log.d(TAG, "toMobile: 切换到移动网络")
                        mCallback?.toMobile()
                    }

                    override fun toWifi() {
                        Log.d(TAG, "toWifi: 切换到无线")
                        mCallback?.toWifi()

                    }

                    override fun unConnect() {
                        Log.d(TAG, "unConnect: 切换到无网络")
                        mCallback?.unConnect()
                    }

                }, activeNetType)
            }
            return receiver
        }

    /**
     * 注册网络监听
     *
     */
    fun registerNet() {
        Log.d(TAG, "registerNet: 注册网络变化监听器")
        val intentFilter = IntentFilter()
        // Listens for the system connectivity-change broadcast.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Unregisters the earlier receiver first, so repeated download() calls never leave two
        // registrations.
        if (networkReceiver != null) {
            removeNetListener()
        }
        networkReceiver = netReveiver
        BaseApplication.appContext.registerReceiver(networkReceiver, intentFilter)
    }

    fun removeNetListener() {
        Log.d(TAG, "removeNetListener: 移除网络监听器")
        // The guard skips unregisterReceiver when nothing is registered, since that call throws
        // IllegalArgumentException for an unknown receiver.
        if (networkReceiver != null) {
            BaseApplication.appContext.unregisterReceiver(networkReceiver)
        }
        networkReceiver = null
    }


    /**
     * Cancels only a download in progress; the resulting CANCELED end sets ONPAUSE while
     * isUserPaused stays false, so the next ON_RESUME restarts it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        Log.i(TAG, "pause: 当前页面处于暂停状态,当前任务状态为 $currentStateTask")
        //当监听到页面处于暂停状态 如果此时文件正通过下载 则暂停这次下载
        //如果当前处于下载状态
        if (currentStateTask in DownloadStatus.Status.ONTASKSTART.value..DownloadStatus.Status.ONPROGRESSWITHSPEED.value) {
            task?.cancel()
        }


    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        Log.i(TAG, "resume: 页面恢复 currentStateTask = " + currentStateTask)
        //接触到焦点过后 如果上次是非用户手动取消的 试试重新开启任务
        if(!isUserPaused){
            if (currentStateTask == DownloadStatus.Status.ONPAUSE.value) {
                //如果当前处于任务取消状态  则再次启动任务
                startTask()
            }
        }
    }

    /**
     * Only the network receiver is released here; task and callback fields keep their values.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Log.i(TAG, "destroy: 页面销毁")
        //绑定的页面销毁后 移除网络监听器
        removeNetListener()
    }

}

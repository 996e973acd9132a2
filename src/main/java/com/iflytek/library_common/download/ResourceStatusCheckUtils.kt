/*
 * Decides which resource packages need downloading by comparing each package code and version with
 * the database, then downloads, unzips and records the single pending package while reporting
 * every stage to an OnDownloadStatusCallback. Control runs check, beforeDownload, downloadRes
 * (space check) and downloadResInternal (folder, initTask, network receiver, startTask), then the
 * OkDownload listener in startTaskIn, which on completion calls unZipSingleRes and saveOrUpdateDB.
 * All state lives in this singleton: the current task, entity and callback, the retry counters and
 * the last state number. As a lifecycle observer of the calling activity, it cancels the task on
 * pause and restarts it on resume unless the user stopped it.
 */
package com.iflytek.library_common.download

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.liulishuo.okdownload.kotlin.execute4WithSpeed
import com.iflytek.library_base.BaseApplication
import com.iflytek.library_common.db.DBUtils
import com.iflytek.library_common.db.DownloadEntity
import com.iflytek.library_common.download.DownloadStatus.OnDownloadStatusCallback
import com.iflytek.library_common.net.NetListener
import com.iflytek.library_common.net.NetworkReceiver
import com.iflytek.library_common.utils.BasePathUtils
import com.iflytek.library_common.utils.DownloadUtil
import com.iflytek.library_common.utils.NetConnectUtil
import com.iflytek.library_common.utils.UnZipUtils
import com.iflytek.library_common.utils.checkSDCardSize
import com.iflytek.library_common.utils.createELSTDir
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** 基础资源 */
const val RES_MARK_COMMON = 1
/** 基础学习资源 */
const val RES_MARK_STUDY = 2
const val MAX_RESOURCE_SIZE = 100L

/**
 *  Desc:资源状态检查类
 *  includ:资源的下载和解压流程，进度条变化
 */
@Suppress("unused")
object ResourceStatusCheckUtils : LifecycleObserver, NetListener {

    private const val TAG = "RCheckUtils_dload"
    /**
     * Resolved once when the object is first used; every task downloads into this folder, and the
     * finished zip path is built from it.
     */
    val parentFile: File? = BasePathUtils.getParentFile(BaseApplication.appContext)


    private const val DOWNLOAD_INDEX_TAG = 1 //仅用一个task，复用即可
    @JvmField
    internal var task: DownloadTask? = null

    /*******************************
     * 重试逻辑
     *******************************/
    val maxRetryCount = 9 //连接失败重试计数上限,每次间隔3s
    /**
     * Consecutive failures since the last successful connection; initTask and onConnectEnd reset
     * it to zero.
     */
    var currentRetryCount = 0 //当前重试的次数

    private var retryDisposable: Disposable? = null //等待中的重试计时

    /**
     * Set when pause disposes a pending retry timer, so resume knows to restart even though the
     * last state was an error rather than a pause.
     */
    private var retryPaused = false //页面暂停时中断了等待中的重试


    /**
     * Set by stopDownload and cleared by startTask; while it is set, neither the retry timer nor
     * resume restarts the task.
     */
    var isUserPaused = false //用户手动界面进行的暂停


    /**
     * Holds a DownloadStatus.Status number: 1 to 7 means pause will cancel the task, and 9 means
     * resume will restart it.
     */
    var currentStateTask = 0 //记录当前DownloadTask的回调状态

    var mCallback: OnDownloadStatusCallback? = null

    var mDownloadEntity: DownloadResEntity? = null

    var networkReceiver: NetworkReceiver? = null

    /**
     * 检查当前资源状态
     *
     * @param resDataList 需要下载的资源列表
     * @param callback    各个状态回调[OnDownloadStatusCallback]
     */
    @JvmStatic
    fun check(
        needContext: AppCompatActivity,
        resDataList: List<DownloadResEntity>,
        callback: OnDownloadStatusCallback
    ) {
        //1 校验网络
        if (!NetConnectUtil.isOnline(needContext)) {
            callback.netError()//网络不可用：错误
            return
        }

        // Registered only after the network check passes, so an offline call leaves no observer
        // behind.
        needContext.lifecycle.addObserver(this) //注册到生命周期中

        val pendingDownloadList = mutableListOf<DownloadResEntity>() //待下载资源列表

        Log.i(TAG, "资源检查开始")


        //2 检查资源是否需要下载 放入到pendingDownloadList 等待后续下载流程
        resDataList.forEach { resEntity ->
            checkResNeedDownloadInternal(pendingDownloadList, resEntity)
        }
        Log.i(TAG, "资源检查结束")
        //3 启动下载
        if (pendingDownloadList.size > 0) {
            Log.i(TAG, "check: 启动下载")
            // Reached only with a non-empty list, which checkSDSize depends on when it reads the
            // first entry.
            beforeDownload(needContext, pendingDownloadList, callback)
        } else {
            Log.e(TAG, "check: 无需下载")
            callback.allProcessDown()
        }
    }

    /**
     * 下载前处理流程
     *
     * @param context             上下文
     * @param pendingDownloadList 待下载列表
     * @param callback            各状态的回调
     */
    private fun beforeDownload(
        context: AppCompatActivity,
        pendingDownloadList: List<DownloadResEntity>,
        callback: OnDownloadStatusCallback
    ) {
        downloadRes(context, pendingDownloadList, callback)

    }

    /**
     * 检查当前需要登记的资源在数据库是否已经存在
     *
     * @param list       从数据库查询到的资源列表
     * @param resEntity 需要下载的资源
     * @return 返回的资源是否需要更新
     */
    private fun checkResUpdate(
        list: List<DownloadEntity>,
        resEntity: DownloadResEntity
    ): Boolean {
        //1 若当前db中存在该资源，版本号相同，则不需要更新
        if (list[0].version == resEntity.packageVersion) {
            // A matching version in the first database row means no download; the flag later tells
            // saveOrUpdateDB whether to update or insert.
            resEntity.isUpdate = false
            return false
        } else {
            //2 若当前db中存在该资源，版本号不同，则需要更新
            resEntity.isUpdate = true
            return true
        }
    }


    /**
     * 检查当前的资源是否需要下载
     * 未空 或者 更新 的加入带资源下载列表
     *
     * @param pendingDownloadList 资源列表
     * @param resEntity           当前需要登记的新资源
     */
    private fun checkResNeedDownloadInternal(
        pendingDownloadList: MutableList<DownloadResEntity>,
        resEntity: DownloadResEntity
    ) {
        //1 根据资源包名查库
        val list = DBUtils.queryDownloadResData(resEntity.packageCode)
        //2 若当前db中为空，则放入需要下载的数据列表中
        if (list.isEmpty()) {
            // A package with no database row keeps the isUpdate value it arrived with, and that
            // value decides whether saveOrUpdateDB inserts or updates.
            pendingDownloadList.add(resEntity) //代下载资源列表
        } else if (checkResUpdate(list, resEntity)) {
            //3 版本不匹配，需要更新
            pendingDownloadList.add(resEntity)
        }
    }

    /**
     * 资源真正的下载流程
     * @param needContext     上下文
     * @param pendingDownload 需要下载的资源
     * @param callback        下载回调
     */
    private fun downloadRes(
        needContext: AppCompatActivity,
        pendingDownload: List<DownloadResEntity>,
        callback: OnDownloadStatusCallback
    ) {
        //1 判断本地剩余空间是否足够  资源大小乘3为最低要求空间
        if (!checkSDSize(needContext, pendingDownload)) {
            // Stops before any folder or task is created when free space is not above three times
            // the first resource's size.
            callback.spaceError()
            return
        }
        //2 下载资源
        downloadResInternal(needContext, pendingDownload, callback)
    }

    /**
     * 资源下载
     * 1 只支持单任务下载同一个链接
     *
     * @param needContext     上下文
     * @param pendingDownload 资源列表
     * @param callback        下载回调
     */
    private fun downloadResInternal(
        needContext: AppCompatActivity,
        pendingDownload: List<DownloadResEntity>,
        callback: OnDownloadStatusCallback
    ) {
        //1 创建根目录
        try {
            createELSTDir()
        } catch (e: IOException) {
            Log.e(TAG, "downloadResInternal: 根目录创建失败，下载失败。")
            callback.downloadError("根目录创建失败，下载失败")
            return
        }
        //2 支持单资源文件下载
        if (pendingDownload.size == 1) {
            //初始化下载核心任务task
            initTask(pendingDownload[0])
            // The callback is stored after initTask and before startTask, so listener events and
            // network changes of the new task reach this caller.
            this.mCallback = callback
            //添加网络变化监听器
            registerNet()
            //开启下载
            startTask()
        } else {
            Log.e(TAG, "downloadResInternal: 不支持多任务同时下载")
            callback.downloadError("不支持多任务同时下载")
        }
    }

    /**
     * 初始化下载任务
     *
     * @param downloadEntity 待下载的资源
     */
    private fun initTask(downloadEntity: DownloadResEntity) {

        // Entity and retry count are reset here because every later callback reads them from the
        // singleton rather than from parameters.
        mDownloadEntity = downloadEntity
        currentRetryCount = 0

        val url = downloadEntity.downloadUrl
        val parentFile = parentFile
        Log.i(TAG, "initTask: 下载路径parentFile = $parentFile")
        // Cancelling the previous task before replacing it keeps one active download; the end
        // handler in startTaskIn then ignores that old task's ending.
        task?.cancel()
        task = DownloadTask.Builder(url, parentFile!!)
            .setMinIntervalMillisCallbackProcess(300)// 进度回调的间隔时间（ms）
            .setPassIfAlreadyCompleted(false) // 若文件已经下载完成，再次下载时，是否跳过下载
            .setAutoCallbackToUIThread(true) // 是否在主线程中回调
            .build()

        // The package code used as the tag appears only in the log lines below.
        task?.tag = downloadEntity.packageCode


    }

    /**
     * 启动下载流程
     */
    @JvmStatic
    fun startTask() {
        //重置用户暂停标识位
        isUserPaused = false

        // startTaskIn runs in a coroutine, so the caller, including the retry timer on the main
        // thread, does not wait on the download call.
        GlobalScope.launch {
            startTaskIn()
        }

    }

    /**
     * 执行下载任务并处理各阶段回调
     */
    @JvmStatic
    fun startTaskIn() {

        var totalLength: Long = 0
        var readableTotalLength = ""

        // Each listener stage writes its state number into currentStateTask. The task-end handler
        // first returns early for any task that is no longer the current one, so a replaced task
        // cannot trigger an unzip or a retry.
        task?.execute4WithSpeed(
            //startTask
            {
                Log.i(TAG, "startTask: onTaskStart >> 启动下载任务 tag = ${task?.tag}")
                currentStateTask = DownloadStatus.Status.ONTASKSTART.value
                mCallback?.downloadStart(task!!)
            },
            //onConnectStart
            { _: DownloadTask, blockIndex: Int, _: Map<String, List<String>> ->

                currentStateTask = DownloadStatus.Status.ONCONNECTSTART.value
                val status = "Connect to $blockIndex"
                Log.i(TAG, "startTask: onConnectStart >> 开始连接资源  tag = ${task?.tag} status = $status")
            }

            //onConnectEnd
            ,{ task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>> ->
                currentStateTask = DownloadStatus.Status.ONCONNECTEND.value
                // A successful connection clears the failure count, so only consecutive errors
                // without a connection count toward maxRetryCount.
                currentRetryCount = 0  //连接重试机制，重置次数
                Log.i(TAG, "startTask: onConnectEnd >> 资源连接结束  tag = ${ResourceStatusCheckUtils.task?.tag} blockIndex = $blockIndex , responseCode = $responseCode, responseHeaderFields = $responseHeaderFields")
            }
            //            onInfoReadyWithSpeed
            , { _: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, _: Listener4SpeedAssistExtend.Listener4SpeedModel ->
                currentStateTask = DownloadStatus.Status.ONINFOREADYWITHSPEED.value
                // The total size is kept for the progress ratio computed in onProgressWithSpeed.
                totalLength = info.totalLength
                readableTotalLength = DownloadUtil.humanReadableBytes(totalLength, true)
                Log.i(TAG, "startTask: onInfoReadyWithSpeed >> 准备就绪 fromBreakpoint = $fromBreakpoint , 当前进度：${info.totalOffset.toFloat() / info.totalLength}, totalLength = $totalLength, readableTotalLength = $readableTotalLength")
            }

            //onProgressBlockWithSpeed
            , { task: DownloadTask, block: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator -> }

            //onProgressWithSpeed
            , { task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator ->

                currentStateTask = DownloadStatus.Status.ONPROGRESSWITHSPEED.value
                Log.i(TAG, "startTask: onProgressWithSpeed 任务下载速度  tag = ${ResourceStatusCheckUtils.task?.tag} currentOffset = ${currentOffset / 1048576f}, progress = ${currentOffset.toFloat() / totalLength}, taskSpeed = ${taskSpeed.speed()}")

                // Progress is a fraction, not a percent: 5,242,880 bytes of 20,971,520 gives 0.25.
                mCallback?.downloadProgress(currentOffset.toFloat() / totalLength, taskSpeed.speed())
            }

            //onBlockEndWithSpeed
            , { task: DownloadTask, blockIndex: Int, info: BlockInfo, blockSpeed: SpeedCalculator ->
                Log.i(TAG, "startTask: onBlockEndWithSpeed 进程片结束  tag = ${ResourceStatusCheckUtils.task?.tag} blockIndex = $blockIndex, blockSpeed = ${blockSpeed.speed()}, info = $info")

            }
            //onTaskEndWithSpeed
            , { task: DownloadTask, endCause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator ->
                if (task !== ResourceStatusCheckUtils.task) return@execute4WithSpeed
                //打印日志，获取平均速度
                val status = "$endCause ${taskSpeed.averageSpeed()}"
                Log.i(TAG, "任务结束： tag = ${ResourceStatusCheckUtils.task?.tag} $status")

                when (endCause) {
                    //0 任务完成
                    EndCause.COMPLETED -> {
                        Log.i(TAG, "startTask:  tag = ${ResourceStatusCheckUtils.task?.tag} 下载成功")
                        currentStateTask = DownloadStatus.Status.ONTASKENDWITHSPEED.value
                        //下载成功后zip文件名,返回下载好的file path下的zip文件名称
                        mCallback?.downloadFinished(parentFile?.path + "/" + task.filename)

                        //设置压缩文件路径
                        mDownloadEntity!!.zipPath = parentFile?.path + "/" + task.filename

                        //2 解压资源
                        //解压目标文件夹名称
                        val extractPathName =
                            task.filename?.substring(0, task.filename!!.length - 4)
                        // The extraction folder is the zip name without its last four characters,
                        // appended to the entity's existing path; e.g. "pkg.zip" with "/res/"
                        // gives "/res/pkg/".
                        mDownloadEntity?.extractPath =
                            "${mDownloadEntity?.extractPath}$extractPathName/"

                        // Unzip and the database record happen only when a callback is set; the
                        // network receiver is removed once the unzip has been started, since the
                        // download no longer needs it.
                        mCallback?.let {
                            unZipSingleRes(mDownloadEntity!!, it)
                        }
                        //3 移除网络监听器
                        removeNetListener()

                    }
                    //1 任务取消
                    EndCause.CANCELED -> {
                        Log.i(TAG, "startTask: 下载任务取消")
                        // Resume looks for state 9, so a cancel caused by pause leads to an
                        // automatic restart, while a cancel from stopDownload is held back by
                        // isUserPaused.
                        currentStateTask = DownloadStatus.Status.ONPAUSE.value

                    }
                    //2 任务出错
                    EndCause.ERROR -> {
                        Log.i(TAG, "startTask: 下载出错 realCase = $realCause")
                        currentStateTask = DownloadStatus.Status.ONERROR.value

                        //失败后重试机制
                        currentRetryCount++

                        if (currentRetryCount < maxRetryCount) {
                            Log.i(TAG, "startTask: 等待重试中...." + currentRetryCount + ".....")
                            // The count is raised before the check, so with maxRetryCount 9,
                            // errors one to eight each schedule a restart 3 s later and the ninth
                            // reports downloadError. The timer skips the restart if the user
                            // paused in the meantime.
                            retryDisposable = Observable.timer(
                                3000L,
                                TimeUnit.MILLISECONDS
                            ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    Log.i(TAG, "startTask: 发送重试命令")
                                    if (!isUserPaused) {
                                        startTask()

                                    }
                                }
                        } else {
                            //回调错误
                            mCallback?.let {
                                // The error argument here is the online state as text, "true" or
                                // "false", not a message like the other branches pass.
                                it.downloadError(NetConnectUtil.isOnline(BaseApplication.appContext).toString())
                            }
                        }
                    }
                    //3 在给定的[.filename]上已经存在相同的运行任务（一个或多个），启动任务失败
                    EndCause.FILE_BUSY -> {
                        Log.e(TAG, "startTask: 异常终止，文件忙")
                        mCallback?.downloadError("异常终止，文件忙")
                    }

                    //4 相同的运行任务（只剩一个）的tag为空，启动任务失败
                    EndCause.SAME_TASK_BUSY -> {
                        Log.e(TAG, "startTask: 异常终止，存在相同的任务")
                        mCallback?.downloadError("异常终止，存在相同的任务")
                    }

                    //5 预分配空间失败
                    EndCause.PRE_ALLOCATE_FAILED -> {
                        Log.e(TAG, "startTask: 异常终止，预分配空间失败")
                        mCallback?.downloadError("异常终止，预分配空间失败")
                    }

                    else -> {
                    }
                }


            })
    }

    /**
     * 停止下载
     */
    @JvmStatic
    fun stopDownload() {
        Log.i(TAG, "stopDownload: 停止下载")
        // The flag is set before cancelling, so neither the CANCELED end nor a pending retry timer
        // restarts the task.
        isUserPaused = true
        task?.cancel()
    }

    /**
     * 判断本地剩余空间是否足够
     *
     * @param needContext 上下文
     * @param resData     带下载的资源列表
     * @return 剩余空间是否足够
     */
    private fun checkSDSize(
        needContext: AppCompatActivity,
        resData: List<DownloadResEntity>
    ): Boolean {
        val sdSize: Long = checkSDCardSize()
        // Only the first entry counts, matching downloadResInternal, which proceeds only with a
        // single entry; e.g. a size of 40 needs more than 120 free, in whatever unit
        // checkSDCardSize returns.
        return sdSize > resData[0].size * 3
    }

    /**
     * 资源解压 包含校验等逻辑
     *
     * @param resDataList 资源列表
     * @param callback    解压状态回调
     */
    private fun unZipRes(
        resDataList: List<DownloadResEntity>,
        callback: OnDownloadStatusCallback
    ) {
        // unZipping is reported before the list size is examined, so an empty list yields
        // unZipping followed by unZipError.
        callback.unZipping()
        //解压
        when {
            resDataList.isEmpty() -> callback.unZipError()
            resDataList.size == 1 -> {
                unZipSingleRes(resDataList[0], callback)
            }
            else -> {
                unZipMultipleRes(resDataList, callback)
            }
        }
    }

    /**
     * 解压单一资源
     */
    internal fun unZipSingleRes(
        resData: DownloadResEntity,
        callback: OnDownloadStatusCallback
    ) {
        Log.i(TAG, "unZipSingleRes: 将文件 ${resData.zipPath} 解压到 ${resData.extractPath}")

        // Extraction runs on a new thread and the result is delivered on the main thread. A false
        // result and an exception both end in unZipError, and the database row is written only on
        // success.
        UnZipUtils.getUnZipActionObservable(
            File(resData.zipPath),
            resData.extractPath
        ) //被观察者
            .subscribeOn(Schedulers.newThread()) //设置被观察者线程
            .observeOn(AndroidSchedulers.mainThread()) //设置下游的订阅者处理观察者传递的值的默认线程为主线程
            .subscribe(
                { success ->
                    if (success) {
                        Log.i(TAG, "unZipSingleRes: 解压完成，入库操作")
                        //1 向数据库登记已下载资源
                        saveOrUpdateDB(
                            resData.isUpdate,
                            resData.packageCode,
                            resData.packageVersion,
                            resData.type,
                            resData.size
                        )

                        //2 告知解压成功
                        callback.unZipCompleted()
                        callback.allProcessDown()
                    } else {
                        callback.unZipError()
                    }
                },
                { e ->
                    Log.i(TAG, "unZipSingleRes error====>" + e.message)
                    callback.unZipError()
                })


    }

    private fun unZipMultipleRes(
        resDataList: List<DownloadResEntity>,
        callback: OnDownloadStatusCallback
    ) {
        val tempObservables: MutableList<Observable<Boolean>> =
            ArrayList()
        for (resData in resDataList) {
            val zipObservable =
                UnZipUtils.getUnZipActionObservable(File(resData.zipPath), resData.extractPath)
            tempObservables.add(zipObservable)
        }
        // The zipped result is true only when every archive reported true; any false or error
        // leaves all entities unrecorded.
        val observable: Observable<Boolean> =
            Observable.zip(tempObservables) { objects: Array<Any?> ->
                objects.all { it as Boolean }
            }
        observable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                if (success) {
                    //将所有解压的数据在数据库登记
                    for (resData in resDataList) {
                        saveOrUpdateDB(
                            resData.isUpdate,
                            resData.packageCode,
                            resData.packageVersion,
                            resData.type,
                            resData.size
                        )
                    }
                    callback.unZipCompleted()
                    callback.allProcessDown()
                } else {
                    callback.unZipError()
                }
            }, { e ->
                Log.i(TAG, "unZipMultipleRes error====>" + e.message)
                callback.unZipError()
            })
    }

    /**
     * 保存或更新已下载资源的数据库记录
     *
     * @param isUpdate 是否为更新已有记录
     */
    internal fun saveOrUpdateDB(
        isUpdate: Boolean, packageCode: String, packageVersion: Int, type: Int, size: Double
    ) {

        // isUpdate comes from checkResUpdate: true updates the existing row's version and size,
        // while false inserts a new row that also stores the type.
        if (isUpdate) {
            DBUtils.updateDownloadRes(packageVersion, packageCode, size)
        } else {
            DBUtils.saveDownloadRes(packageVersion, packageCode, type, size)
        }

    }

    /**
     * 停止所有下载任务
     *
     * @param downloadTask 下载任务
     */
    @JvmStatic
    fun stopAllTask(downloadTask: DownloadTask) {
        downloadTask.cancel()
    }

    /*******************************
     * 生命周期相关
     *******************************/

    /**
     * 暂停状态
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        Log.i(TAG, "pause: 当前页面处于暂停状态,当前任务状态为 $currentStateTask")
        //判断任务是否在执行状态中
        if (currentStateTask in 1..7) {
            // States 1 to 7 mean the task is between its start and its last block, so pause
            // cancels it; the CANCELED end then records state 9 for resume.
            task?.cancel()
        }
        if (retryDisposable?.isDisposed == false) {
            // A waiting retry is dropped rather than left to fire while the page is hidden;
            // retryPaused makes resume start the task instead.
            retryDisposable?.dispose()
            retryPaused = true
        }
    }

    /**
     * 恢复状态
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        Log.i(TAG, "resume: 页面恢复")

        //判断是否是用户手动暂停的操作，只有非用户手动操作才进行恢复下载的功能
        if (!isUserPaused && (currentStateTask == 9 || retryPaused)) {
            // Restarts after a pause-cancel or a dropped retry unless the user stopped the
            // download; retryPaused is cleared either way.
            startTask()
        }
        retryPaused = false
    }


    /**
     * 销毁状态
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Log.i(TAG, "destroy: 页面销毁")
        // Cancels the task, drops any retry timer and unregisters the network receiver, so no
        // download or retry continues for the destroyed page.
        task?.cancel()
        retryDisposable?.dispose()
        retryPaused = false
        //解除网络监听
        removeNetListener()
    }

    /**
     * 根据网络状态获取不同的网络接收器
     *
     * @return 网络接收器
     */
    fun getNetReveiver(): NetworkReceiver? {
        //获取当前网络连接状态
        val activeNetType =
            NetConnectUtil.currentNetType(BaseApplication.appContext)
        var receiver: NetworkReceiver? = null
        // With no current network type, no receiver is built and null is returned; otherwise the
        // receiver starts from the current type, so only later changes are reported.
        if (activeNetType != null) {
            receiver = NetworkReceiver(object : NetListener {
                //流量

                override fun toMobile() {
                    Log.d(TAG, "toMobile: 切换到移动网络")
                    mCallback?.toMobile()
                }

                //无线
                override fun toWifi() {
                    Log.d(TAG, "toWifi: 切换到无线")
                    mCallback?.toWifi()
                }

                //无网络
                override fun unConnect() {
                    Log.d(TAG, "unConnect: 切换到无网络")
                    mCallback?.unConnect()
                }


            }, activeNetType)
        }
        return receiver
    }

    /**
     * 注册网络监听器
     */
    fun registerNet() {
        Log.d(TAG, "registerNet: 注册网络变化监听器")
        val specialFilter = IntentFilter()
        specialFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        if (null != networkReceiver) {
            // Removing an existing receiver first keeps at most one registered, since each
            // download start calls registerNet again.
            removeNetListener()
        }
        networkReceiver = getNetReveiver()
        BaseApplication.appContext.registerReceiver(
            networkReceiver,
            specialFilter
        )
    }

    /**
     * 移除网络变化监听器
     */
    fun removeNetListener() {
        Log.d(TAG, "removeNetListener: 移除网络监听器")
        if (null != networkReceiver) {
            // Setting the field to null afterwards makes a second call a no-op, because
            // unregistering a receiver that is not registered throws.
            BaseApplication.appContext.unregisterReceiver(networkReceiver)
        }
        networkReceiver = null
    }

    /**
     * These NetListener overrides forward to the stored callback in the same way as the listener
     * built in getNetReveiver.
     */
    override fun toMobile() {
        Log.d(TAG, "wifiToMobile: 无线变流量")
        mCallback?.toMobile()
    }

    override fun toWifi() {
        Log.d(TAG, "mobileToWifi: 流量变无线")
        mCallback?.toWifi()
    }

    override fun unConnect() {
        Log.d(TAG, "unConnect: 无网络")
        mCallback?.unConnect()
    }
}

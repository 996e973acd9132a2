/*
 * Uploads one file to a Huawei OBS bucket as a multipart upload. syncUpload builds a client from
 * the token fields and starts the upload. It then queues every slice on a five-thread pool and
 * waits for the pool to drain. Finally it either aborts or completes the upload and passes the
 * result through syncSafetyChecker. upload wraps syncUpload, routes its result to onSuccess or
 * onFail, and forwards progress to onProgress. The isCancel flag is shared by cancel, the
 * submitting loop and the worker tasks.
 */
package com.iflytek.edu.huaweicloud.uploader;

import android.text.TextUtils;

import com.iflytek.edu.upload.bean.EDUInUploadClientParam;
import com.iflytek.edu.upload.http.exception.EDUUploadException;
import com.iflytek.edu.upload.newer.IIterfaces.IEDUUploadProgressListener;
import com.iflytek.edu.upload.newer.bean.EDUUploadInput;
import com.iflytek.edu.upload.newer.bean.EDUUploadResult;
import com.iflytek.edu.upload.newer.bean.EDUUploadUniteResult;
import com.iflytek.edu.upload.newer.bus.EDUUploadMaster;
import com.iflytek.edu.upload.newer.log.EDUUploadLog;
import com.iflytek.edu.upload.newer.task.uploader.AbsEDUUploadTask;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.AbortMultipartUploadRequest;
import com.obs.services.model.CompleteMultipartUploadRequest;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.InitiateMultipartUploadRequest;
import com.obs.services.model.InitiateMultipartUploadResult;
import com.obs.services.model.PartEtag;
import com.obs.services.model.UploadPartRequest;
import com.obs.services.model.UploadPartResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EDUHuaWeiSliceUploadTask extends AbsEDUUploadTask {

    private ObsClient obsClient;

    /**
     * Volatile so that a write from cancel, or from a worker that hit an unexpected exception, is
     * seen by the submitting loop and by the other workers.
     */
    private volatile boolean isCancel = false;

    /**
     * Set by syncUpload once the upload has been initiated and never reset; cancel aborts on the
     * server only when this is non-empty.
     */
    private String uploadId = null;

    /**
     * totalSize is the file length in bytes; currentUploadSize sums the sizes of finished parts
     * and is only changed inside the class-level synchronized block.
     */
    long totalSize = 0;
    long currentUploadSize = 0;

    public EDUHuaWeiSliceUploadTask(EDUInUploadClientParam param) {
        super(param);
    }

    @Override
    public void upload() {
        // A task that is already cancelled returns without calling onSuccess or onFail.
        if (isCancel) {
            EDUUploadLog.debug("[huawei] not upload when cancel.");
            return;
        }
        // The listener ignores the input it receives and reports this task's inputBean.
        EDUUploadUniteResult uploadResult = syncUpload(inputBean, (uploadInput, percent) ->
                onProgress(inputBean, percent));

        // A null exception on the unified result is treated as success.
        if (uploadResult.getUploadException() == null) {
            onSuccess(inputBean, uploadResult.getUploadResult());
        } else {
            onFail(inputBean, uploadResult.getUploadException());
        }
    }

    @Override
    public void cancel() {
        this.isCancel = true;

        // Before initiation there is nothing to abort on the server, so only the flag is set.
        if (obsClient != null && !TextUtils.isEmpty(uploadId)) {
            String key = getReallyObjectKey();
            AbortMultipartUploadRequest request = new AbortMultipartUploadRequest(
                    this.tokenBean.getBucket(), key, uploadId);
            // After this, the submitting loop stops and queued tasks return early, so partEtags
            // falls short of partCount and syncUpload takes its failure path.
            obsClient.abortMultipartUpload(request);
        }
    }

    private String getReallyObjectKey() {
        return this.inputBean.getObjectKey();
    }

    private void closeObsClient() {
        try {
            // An IOException while closing is only logged, never rethrown.
            obsClient.close();
        } catch (IOException e) {
            EDUUploadLog.error("[huawei] close client failed. msg=" + e.getMessage());
        }
    }

    /**
     * Blocks the caller until every submitted part has finished. It returns error 10010 when there
     * is neither a local path nor a file, and 10014 when a part is missing or completion throws
     * ObsException. Otherwise it returns whatever syncSafetyChecker produces.
     */
    public EDUUploadUniteResult syncUpload(EDUUploadInput inputBean, IEDUUploadProgressListener progressListener) {
        this.inputBean = inputBean;

        String key = getReallyObjectKey();

        String token = this.tokenBean.getToken();
        if (TextUtils.isEmpty(token)) {
            token = null;
        }
        obsClient = new ObsClient(this.tokenBean.getKeyId(), this.tokenBean.getKeySecret(), token, this.tokenBean.getEndPoint());

        // This check comes after the client is built, so the client is closed before the early
        // return.
        if (TextUtils.isEmpty(this.inputBean.getLocalPath()) && this.inputBean.getUploadFile() == null) {
            EDUUploadUniteResult uploadResult = new EDUUploadUniteResult();
            uploadResult.setUploadInput(inputBean);
            uploadResult.setUploadException(new EDUUploadException(10010, "上传失败:参数不合规"));
            closeObsClient();
            return uploadResult;
        }

        //do upload
        InitiateMultipartUploadRequest request = new InitiateMultipartUploadRequest(this.tokenBean.getBucket(), key);
        InitiateMultipartUploadResult result = obsClient.initiateMultipartUpload(request);

        uploadId = result.getUploadId();

        EDUUploadLog.debug("[huawei] InitiateMultipartUpload. uploadId=" + uploadId);

        // Five core and maximum threads with an unbounded queue, so every part is queued and none
        // is rejected. Idle threads, core ones included, end after 60 ms.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 5, 60, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        //允许线程池内线程超时销毁
        threadPoolExecutor.allowCoreThreadTimeOut(true);


        File file;
        // A non-empty local path takes precedence over getUploadFile.
        if(!TextUtils.isEmpty(this.inputBean.getLocalPath())){
            file = new File(this.inputBean.getLocalPath());
        }else{
            file = this.inputBean.getUploadFile();
        }

        final long partSize = EDUUploadMaster.getInstance().getHuaweiEachSliceSize();
        totalSize = file.length();

        // Ceiling division: a 25 MB file with 10 MB parts gives 2 full parts plus 1 for the
        // remainder, so 3. An empty file gives 0 parts.
        long partCount = totalSize % partSize == 0 ? totalSize / partSize : totalSize / partSize + 1;

        // Synchronized because workers add to it concurrently; entries follow completion order,
        // not part number.
        final List<PartEtag> partEtags = Collections.synchronizedList(new ArrayList<PartEtag>());

        for (int i = 0; i < partCount; i++) {
            if (this.isCancel) {
                EDUUploadLog.debug("[huawei] [UploadPart] not upload when cancel.");
                break;
            }
            // The int index is widened to long, so the offset does not overflow. For example, i =
            // 2 with 10 MB parts gives offset 20 MB.
            final long offset = i * partSize;

            // The last part takes the remainder: in the 25 MB example, part 3 starts at 20 MB and
            // is 5 MB long.
            final long curPartSize = (i + 1 == partCount) ? (totalSize - offset) : partSize;

            // Part numbers start at 1.
            final int partNumber = i + 1;

            threadPoolExecutor.submit(() -> {
                try {
                    // Checked again because a task can start running after cancel was set.
                    if (EDUHuaWeiSliceUploadTask.this.isCancel) {
                        EDUUploadLog.debug("[huawei] [UploadPart] not upload when cancel.");
                        return;
                    }

                    UploadPartRequest uploadPartRequest = new UploadPartRequest();
                    uploadPartRequest.setBucketName(EDUHuaWeiSliceUploadTask.this.tokenBean.getBucket());
                    uploadPartRequest.setObjectKey(key);
                    uploadPartRequest.setUploadId(uploadId);
                    uploadPartRequest.setFile(file);
                    uploadPartRequest.setPartSize(curPartSize);
                    uploadPartRequest.setOffset(offset);
                    uploadPartRequest.setPartNumber(partNumber);

                    try {
                        UploadPartResult uploadPartResult = obsClient.uploadPart(uploadPartRequest);

                        EDUUploadLog.debug("[huawei] [UploadPart] Part#" + partNumber + " done.");

                        // Only a successful part adds an etag; the count of etags is compared with
                        // partCount once the pool has finished.
                        partEtags.add(new PartEtag(uploadPartResult.getEtag(), uploadPartResult.getPartNumber()));

                        // Locks on the class object, which is shared by every instance. Example:
                        // 20 of 25 MB done reports 20 * 100 / 25 = 80.
                        synchronized (EDUHuaWeiSliceUploadTask.class) {
                            currentUploadSize += curPartSize;
                            progressListener.onProgress(inputBean, (int) (currentUploadSize * 100 / totalSize));
                        }

                    } catch (ObsException e) {
                        // An ObsException on one part is only logged; other parts keep going, and
                        // the missing etag is caught by the count check.
                        EDUUploadLog.error("[huawei] [UploadPart] failed. msg=" + e.getMessage());
                    }
                } catch (Exception e) {
                    EDUUploadLog.error("[huawei] [UploadPart] exception" + e.getMessage());
                    // Any other exception sets the cancel flag, which makes queued tasks and the
                    // submitting loop stop.
                    EDUHuaWeiSliceUploadTask.this.isCancel = true;
                }
            });
        }

        // shutdown refuses new tasks but still runs those already queued.
        threadPoolExecutor.shutdown();

        // Waits in 5-second steps until all queued parts are done; an interrupt is logged and the
        // wait resumes.
        while (!threadPoolExecutor.isTerminated()) {
            try {
                threadPoolExecutor.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                EDUUploadLog.error("[huawei] UploadPart failed. msg=" + e.getMessage());
            }
        }

        // Fewer etags than parts means a part failed, was skipped after cancel, or was never
        // submitted.
        if (partEtags.size() < partCount) {
            EDUUploadLog.error("[huawei] PartUpload failed.");
            try {
                // A failed abort is logged, and the failure result is still returned.
                obsClient.abortMultipartUpload(new AbortMultipartUploadRequest(this.tokenBean.getBucket(), key, uploadId));
            } catch (ObsException e) {
                EDUUploadLog.error("[huawei] abort failed. msg=" + e.getMessage());
            }
            closeObsClient();

            EDUUploadUniteResult uploadResult = new EDUUploadUniteResult();
            uploadResult.setUploadInput(inputBean);
            uploadResult.setUploadException(new EDUUploadException(10014, "上传失败:华为云内部错误[part upload failed.]"));
            return uploadResult;
        }

        CompleteMultipartUploadRequest cRequest = new CompleteMultipartUploadRequest(this.tokenBean.getBucket(), key, uploadId, partEtags);

        try {
            CompleteMultipartUploadResult cResult = obsClient.completeMultipartUpload(cRequest);

            EDUUploadLog.debug(inputBean.getObjectKey() + "[huawei] upload success. result=" + cResult);

            final EDUUploadResult uploadResult = new EDUUploadResult();
            // The object URL from the completion result becomes the remote path.
            uploadResult.setRemotePath(cResult.getObjectUrl());

            return syncSafetyChecker(uploadResult, "huawei");
        } catch (ObsException e) {
            e.printStackTrace();
            EDUUploadLog.error(inputBean.getObjectKey() + "[huawei] upload failed. result=" + e.getXmlMessage());
            EDUUploadUniteResult uploadResult = new EDUUploadUniteResult();
            uploadResult.setUploadInput(inputBean);
            uploadResult.setUploadException(new EDUUploadException(10014, e.toString()));
            return uploadResult;
        } finally {
            // Closes the client on both the success path and the ObsException path.
            closeObsClient();
        }
    }
}

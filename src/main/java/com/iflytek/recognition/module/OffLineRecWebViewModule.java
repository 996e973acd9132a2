/*
 * Runs one offline speech-recognition session, keyed by a path, and scores its text against a
 * reference text for a JS callback. startRecognition stores its inputs, then either asks a proxy
 * activity for permissions and returns, or clears the result and calls testEsr. testEsr sets up
 * and starts the engine, and partial results accumulate in esrResult through onResult. onFinish
 * sends 10001 with the score from getAccResult, then tears down through esrEnd. Setup failures
 * send 10002.
 */
package com.iflytek.recognition.module;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.message.MessageCreater;

import com.iflytek.core.ErrCode;
import com.iflytek.esr.EsrCallback;
import com.iflytek.esr.EsrHelper;
import com.iflytek.esr.bean.EsrResSet;
import com.iflytek.esr.bean.EsrResult;
import com.iflytek.esr.constant.EsrErrCode;
import com.iflytek.logcatView.LogUtils;
import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public class OffLineRecWebViewModule {

    private static final String TAG = "OffLineRecWebViewModule";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * There is one instance per process, and every startRecognition call replaces its callback,
     * context, reference text and path.
     */
    private static OffLineRecWebViewModule sInstance = null;
    private JSCallback mJsCallback;
    /**
     * Holds the recognised text, which grows with each partial result. It is cleared only on the
     * path that actually starts recognition.
     */
    private String esrResult = "";
    private String text = "";
    private String filePath = "";
    private Context mContext;

    public static OffLineRecWebViewModule getInstance() {
        if (sInstance == null) {
            sInstance = new OffLineRecWebViewModule();
        }
        return sInstance;
    }


    /**
     * filePath serves as both the file path and the session id. The context and callback are stored
     * first because requestPermissions and the result callback read them.
     */
    public void startRecognition(String filePath, String sRefText, JSCallback jsCallback, Context ctx) {
        mJsCallback = jsCallback;
        mContext = ctx;
        text = sRefText;
        this.filePath = filePath;

        // When either storage permission is missing, the request (which also lists RECORD_AUDIO)
        // is handed to the proxy activity. This call then returns without recognising or invoking
        // the callback.
        if (!hasPermission()) {
            requestPermissions(9530, new String[]{
                    "android.permission.RECORD_AUDIO",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    }
            );
            return;
        }
        esrResult = "";
        testEsr(filePath, sRefText);
    }

    /**
     * Needs mContext to be set, which startRecognition does first. The code and permission array
     * are sent in an Intent to HydraProxyActivity, and the request is skipped entirely if that
     * activity is already running.
     */
    public void requestPermissions(int requestCode, String[] permissions) {
        Intent intent = new Intent("hydra.action.permission.result");
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_permissions", permissions);
        intent.setClass(mContext, HydraProxyActivity.class);
        if(!HydraProxyActivity.isRunning()){
            mContext.startActivity(intent);
        }
    }

    private boolean hasPermission() {

        if (ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {

            return false;
        }
    }


    /**
     * Follows each char with a space, doubling the length. For example, "ab" becomes "a b " with a
     * trailing space, and an empty string stays empty.
     */
    public String appendSpace(String text) {
        int length = text.length();
        char[] chars = new char[length << 1];
        for (int i = 0, j = 0; i < length; ++i, j += 2) {
            chars[j] = text.charAt(i);
            chars[j + 1] = ' ';
        }
        return new String(chars);
    }

    /**
     * Appends the value of each element, from index 0 to getElemCount minus 1, onto esrResult in
     * order.
     */
    private void processResult(EsrResult esrResult) {
        for (int i = 0; i < esrResult.getElemCount(); i++) {
            String value = esrResult.getElems()[i].getValue();
            this.esrResult += value;
        }
    }


    private void testEsr(String path, String text) {
        String sid = path;
        String workspaceDir = Environment.getExternalStorageDirectory() + "/.iFlyAiam";
        String edgeEsrDir = workspaceDir + "/EdgeEsr";
        String MLP_VAD = edgeEsrDir + "/EVAD_MID_LSTM_NF_SRF_FBN40_chen_qrwang2_b1c0_20200213_encrypt.bin";
        String MLP_YN = edgeEsrDir + "/cvt_iter_1_look64_beginIdx_fixpoint.bin";
        String WORD = edgeEsrDir + "/words_14829_preplus_new.bin";
        EsrResSet mlpVad = new EsrResSet(110, "MLP_VAD", MLP_VAD, "FromFile");
        EsrResSet mlpYn = new EsrResSet(118, "MLP_YN", MLP_YN, "FromFileNonLoad");
        EsrResSet word = new EsrResSet(119, "WORD", WORD, "FromFileNonLoad");
        // The array order fixes resource indices: abortEsr deletes the first "added" entries, and
        // esrEnd deletes all three in this order.
        EsrResSet[] resList = new EsrResSet[]{mlpVad, mlpYn, word};
        EsrHelper esr = EsrHelper.getInst();
        EsrCallback esrCallback = new EsrCallback() {
            @Override
            public void onResult(String partialResult) {
                esrResult += partialResult;
            }

            @Override
            public boolean onFinish() {
                // The success message is sent before teardown, so the JS side gets the score even
                // if stopping or releasing the engine fails afterwards.
                sendCallback(mJsCallback, MessageCreater.createInvokeMessage("10001",
                        "调用成功",
                        String.valueOf(getAccResult())));
                esrEnd(esr, resList);
                return true;
            }
        };

        esr.registerListener(esrCallback);
        int initialized = esr.initialize(edgeEsrDir);

        if (initialized == ErrCode.SDK_INVALID.getValue()) {
            LogUtils.d(TAG, "testEsr: SDK授权无效");
        }

        // Any failure before start answers the JS callback with 10002.
        if (EsrErrCode.notOK(initialized)) {
            sendCallback(mJsCallback, MessageCreater.createInvokeMessage("10002", "调用异常", "调用异常"));
            return;
        }

        // Resources are added one at a time, and on failure abortEsr receives how many were added
        // before it. For example, if the second add fails, added is 1, so only resList[0] is
        // deleted before uninitialize.
        int add0 = esr.resourceAdd(resList[0]);
        if (EsrErrCode.notOK(add0)) {
            LogUtils.e(TAG, "add res 0 failed");
            abortEsr(esr, resList, 0, false);
            return;
        }
        int add1 = esr.resourceAdd(resList[1]);
        if (EsrErrCode.notOK(add1)) {
            LogUtils.e(TAG, "add res 1 failed");
            abortEsr(esr, resList, 1, false);
            return;
        }
        int add2 = esr.resourceAdd(resList[2]);
        if (EsrErrCode.notOK(add2)) {
            LogUtils.e(TAG, "add res 2 failed");
            abortEsr(esr, resList, 2, false);
            return;
        }

        int create = esr.create();
        if (EsrErrCode.notOK(create)) {
            LogUtils.e(TAG, "create failed");
            // A failed create passes 3 with created false, so all three resources are deleted but
            // destroy is skipped.
            abortEsr(esr, resList, 3, false);
            return;
        }

        int setParam = esr.setParameter("wesr_param_sid", sid);
        if (EsrErrCode.notOK(setParam)) {
            LogUtils.e(TAG, "set param failed");
            // From here on the engine exists, so created is true and destroy runs before the three
            // resource deletes.
            abortEsr(esr, resList, 3, true);
            return;
        }

        // These parameter reads only log failures and never abort the session.
        int get0 = esr.getParameter64("wesr_param_isPure_English").getCode();
        if (EsrErrCode.notOK(get0)) {
            LogUtils.e(TAG, "get param failed");
        }
        int get1 = esr.getParameter64("wesr_param_sid").getCode();
        if (EsrErrCode.notOK(get1)) {
            LogUtils.e(TAG, "get param failed");
        }
        int get2 = esr.getParameter64("wesr_param_language_type").getCode();
        if (EsrErrCode.notOK(get2)) {
            LogUtils.e(TAG, "get param failed");
        }
        int get3 = esr.getParameter64("wesr_param_bVadOn").getCode();
        if (EsrErrCode.notOK(get3)) {
            LogUtils.e(TAG, "get param failed");
        }
        int get4 = esr.getParameter64("wvad_param_nEnergyThreshold").getCode();
        if (EsrErrCode.notOK(get4)) {
            LogUtils.e(TAG, "get param failed");
        }
        int get5 = esr.getParameter64("wdec_param_select_nbest").getCode();
        if (EsrErrCode.notOK(get5)) {
            LogUtils.e(TAG, "get param failed");
        }

        int start = esr.start(sid, "htk");
        if (EsrErrCode.notOK(start)) {
            LogUtils.e(TAG, "start failed");
            abortEsr(esr, resList, 3, true);
            return;
        }
    }

    /**
     * Each teardown step runs only if the one before it succeeded: stop, destroy, delete each
     * resource, then uninitialize. A failed resource delete ends the loop, and since destroy then
     * holds that failing code, uninitialize is skipped.
     */
    private void esrEnd(EsrHelper esr, EsrResSet[] resList) {
        int stop = esr.stop();
        if (EsrErrCode.notOK(stop)) {
            LogUtils.e(TAG, "stop failed");
            return;
        }
        int destroy = esr.destroy();
        if (EsrErrCode.notOK(destroy)) {
            LogUtils.e(TAG, "destroy failed");
            return;
        }
        for (int i = 0; i < resList.length; i++) {
            destroy = esr.resourceDelete(resList[i]);
            if (EsrErrCode.notOK(destroy)) {
                LogUtils.e(TAG, "resource " + i + " delete failed");
                break;
            }
        }
        if (EsrErrCode.notOK(destroy)) {
            return;
        }
        int uninitialized = esr.uninitialize();
        if (EsrErrCode.notOK(uninitialized)) {
            LogUtils.e(TAG, "resource 2 delete failed");
        }
    }

    /**
     * Undoes a partial setup in reverse: destroy if created, delete the first "added" resources,
     * uninitialize, then report 10002. The return codes of these calls are not checked.
     */
    private void abortEsr(EsrHelper esr, EsrResSet[] resList, int added, boolean created) {
        if (created) {
            esr.destroy();
        }
        for (int i = 0; i < added; i++) {
            esr.resourceDelete(resList[i]);
        }
        esr.uninitialize();
        sendCallback(mJsCallback, MessageCreater.createInvokeMessage("10002", "调用异常", "调用异常"));
    }


    /**
     * @return float
     * @description 拿到识别文本进行打分操作
     */
    private float getAccResult() {
        // Both fields are overwritten with their spaced forms, so after scoring, text and
        // esrResult hold spaced strings.
        text = appendSpace(text);
        esrResult = appendSpace(esrResult);
        String pingYinText = PinyinUtils.getPingYin(text);
        LogUtils.i(TAG, pingYinText);
        String pingYinResult = PinyinUtils.getPingYin(esrResult);
        LogUtils.i(TAG, pingYinResult);
        WordSequenceAligner wordSequenceAligner = new WordSequenceAligner();
        WordSequenceAligner.Alignment alignment = wordSequenceAligner.align(pingYinText.split(" "),
                pingYinResult.split(" "));
        LogUtils.i(TAG, alignment.toString());
        // The spaced strings go through PinyinUtils and are split on single spaces, and the
        // aligned token arrays give the score as correct tokens over reference length. For
        // example, 3 correct against 4 reference tokens gives 0.75.
        return (float) alignment.getNumCorrect() / alignment.getReferenceLength();
    }

    /**
     * A null callback means nothing is sent. If invoke throws, the error is printed and one 10002
     * message is tried instead; an exception from that second call is not caught.
     */
    private void sendCallback(JSCallback jsCallback, Map<String, Object> msg) {
        if (jsCallback != null) {
            try {
                jsCallback.invoke(msg);
            } catch (Exception e) {
                e.printStackTrace();
                if (jsCallback != null) {
                    jsCallback.invoke(MessageCreater.createInvokeMessage("10002", "调用异常", "调用异常"));
                }
            }
        }
    }
}

/*
 * Runs offline speech recognition on an audio file and scores the recognised text against expected
 * text for a Weex JS caller. startRecognition stores the callback, the expected text (alternatives
 * separated by '|') and the file path. If storage permissions are missing, it asks through a proxy
 * activity and resumes from onRequestPermissionsResult. testEsr sets up the engine from three
 * resource sets and starts it on the file, while the listener gathers recognised text in
 * esrResult. onFinish converts each alternative and the result to pinyin, aligns them with
 * WordSequenceAligner, sends the best correct rate to JS and tears the engine down, and any setup
 * failure answers 10002.
 */
package com.iflytek.recognition.module;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.jaltero.framework.activity.HydraProxyActivity;
import app.jaltero.framework.extend.base.WXModuleBase;
import app.jaltero.framework.message.MessageCreater;

import com.iflytek.core.ErrCode;
import com.iflytek.esr.EsrCallback;
import com.iflytek.esr.EsrHelper;
import com.iflytek.esr.bean.EsrResSet;
import com.iflytek.esr.bean.EsrResult;
import com.iflytek.esr.constant.EsrErrCode;
import com.iflytek.logcatView.LogUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.Arrays;
import java.util.Map;

public class OffLineRecognitionModule extends WXModuleBase {
    private static String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String TAG = "OffLineRecognition";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Holds the callback of the most recent startRecognition call; every success, denial and error
     * answer is sent here, so a new call replaces the target for any run still in progress.
     */
    private JSCallback mJsCallback;
    /**
     * Recognised text, built up piece by piece by the engine listener and cleared before each run.
     */
    private String esrResult = "";
    private String text = "";
    /**
     * Expected-text alternatives; for example "ab|cd" gives two candidates, each scored
     * separately, and the best score is reported.
     */
    private String[] texts;
    /**
     * Kept so that a run deferred by a permission request can start later on the same file.
     */
    private String filePath = "";

    @JSMethod
    public void startRecognition(String file_path, String file_text, JSCallback jsCallback){
        this.mJsCallback = jsCallback;
        text = file_text;
        // split takes a regex, so the pipe is escaped; an unescaped "|" matches the empty string
        // and would split between every character.
        texts = text.split("\\|");
        filePath = file_path;
        if (!hasPermission()) {
            // Nothing starts here without storage access; the run resumes from
            // onRequestPermissionsResult, which uses the stored filePath.
            requestPermissions(9530, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            return;
        }
        esrResult = "";
        testEsr(file_path);
    }

    public void requestPermissions(int requestCode, String[] permissions){
        Intent intent = new Intent("hydra.action.permission.result");
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_permissions", permissions);
        intent.setClass(mWXSDKInstance.getContext(), HydraProxyActivity.class);
        // When the proxy activity is already running, no new one is started, so this call then
        // requests nothing.
        if (!HydraProxyActivity.isRunning()) {
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }

    /**
     * The first grant result and the storage permissions decide. A denial answers the stored callback with code 10001
     * instead of starting recognition.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && hasPermission()){
            esrResult = "";
            testEsr(filePath);
            return;
        }
        sendCallback(mJsCallback, MessageCreater.createInvokeMessage("10001", "权限未开启", "权限未开启"));
    }

    private boolean hasPermission() {
        if (ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED|| ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            return false;
        }
        return true;
    }

    public String appendSpace(String text) {
        char[] chs = text.toCharArray();
        char[] result = new char[chs.length<<1];
        // j is recomputed as 2*i after i advances, so char i lands at 2i and its space at 2i+1;
        // "ab" becomes "a b ", and split(" ") later drops the trailing empty token.
        for(int i=0, j=0; i<chs.length; i++, j=i<<1){
            result[j] = chs[i];
            result[j+1] = ' ';
        }
        return new String(result);
    }

    private void processResult(EsrResult result) {
        for(int i=0; i<result.getElemCount(); i++) {
            // Appends each element value in order onto the shared esrResult.
            esrResult += result.getElems()[i].getValue();
        }
    }

    private void testEsr(String filePath) {
        // All engine resources are read from one folder on external storage, which the
        // storage-permission check in startRecognition guards.
        String sdCard = Environment.getExternalStorageDirectory()+"/.iFlyAiam";
        String vadPath = sdCard + "/EdgeEsr/EVAD_MID_LSTM_NF_SRF_FBN40_chen_qrwang2_b1c0_20200213_encrypt.bin";
        String lmPath = sdCard + "/EdgeEsr/cvt_iter_1_look64_beginIdx_fixpoint.bin";
        String wordsPath = sdCard + "/EdgeEsr/words_14829_preplus_new.bin";
        String resPath = sdCard + "/EdgeEsr";
        // Index order matters: abortEsr deletes the first "added" entries and esrEnd deletes them
        // all, both by position in this array.
        final EsrResSet[] resSets = new EsrResSet[] {
                new EsrResSet(110, "MLP_VAD", vadPath, "FromFile"),
                new EsrResSet(118, "MLP_YN", lmPath, "FromFileNonLoad"),
                new EsrResSet(119, "WORD", wordsPath, "FromFileNonLoad")
        };
        final EsrHelper esr = EsrHelper.getInst();
        // The listener is registered before initialize. onResult may fire several times and the
        // pieces are concatenated. onFinish answers the JS callback and tears the engine down; a
        // failed setup step answers 10002 instead.
        esr.registerListener(new EsrCallback() {
            public void onResult(String result) {
                esrResult += result;
            }

            public boolean onFinish() {
                sendCallback(mJsCallback, MessageCreater.createInvokeMessage("10001", "调用成功", String.valueOf(getMaxAccResult())));
                esrEnd(esr, resSets);
                return true;
            }
        });
        // A failure here answers 10002 directly without abortEsr, so no resource is deleted and
        // uninitialize is not called.
        int ret = esr.initialize(resPath);
        if (ret == ErrCode.SDK_INVALID.getValue()) {
            LogUtils.d(TAG, "testEsr: SDK授权无效");
        }
        if (EsrErrCode.notOK(ret)) {
            sendCallback(mJsCallback, MessageCreater.createInvokeMessage("10002", "调用异常", "调用异常"));
            return;
        }

        // Each failed add passes the count already added; for example, a failure on set 2 deletes
        // sets 0 and 1 before uninitialize.
        ret = esr.resourceAdd(resSets[0]);
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"add res 0 failed");
            abortEsr(esr, resSets, 0, false);
            return;
        }

        ret = esr.resourceAdd(resSets[1]);
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"add res 1 failed");
            abortEsr(esr, resSets, 1, false);
            return;
        }

        ret = esr.resourceAdd(resSets[2]);
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"add res 2 failed");
            abortEsr(esr, resSets, 2, false);
            return;
        }

        ret = esr.create();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"create failed");
            // All three sets are added but create failed, so created is false and destroy is
            // skipped.
            abortEsr(esr, resSets, 3, false);
            return;
        }

        // The audio file path doubles as the session id.
        ret = esr.setParameter("wesr_param_sid", filePath);
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"set param failed");
            // The engine was created by this point, so abort passes created=true to destroy it
            // before deleting resources.
            abortEsr(esr, resSets, 3, true);
            return;
        }

        // These reads only log a failing code and never abort the run; the values they return are
        // discarded.
        ret = esr.getParameter64("wesr_param_isPure_English").getCode();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"get param failed");
        }

        ret = esr.getParameter64("wesr_param_sid").getCode();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"get param failed");
        }

        ret = esr.getParameter64("wesr_param_language_type").getCode();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"get param failed");
        }

        ret = esr.getParameter64("wesr_param_bVadOn").getCode();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"get param failed");
        }

        ret = esr.getParameter64("wvad_param_nEnergyThreshold").getCode();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"get param failed");
        }

        ret = esr.getParameter64("wdec_param_select_nbest").getCode();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"get param failed");
        }


        // On success, results arrive through the listener and onFinish scores them and tears down;
        // a failed start goes through abortEsr instead.
        ret = esr.start(filePath, "htk");
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"start failed");
            abortEsr(esr, resSets, 3, true);
        }
    }

    private void abortEsr(EsrHelper esr, EsrResSet[] resSets, int added, boolean created) {
        // Undoes setup in reverse order of testEsr: destroy, delete the added resource sets,
        // uninitialize, then answer 10002.
        if (created) {
            esr.destroy();
        }
        for (int i = 0; i < added; i++) {
            esr.resourceDelete(resSets[i]);
        }
        esr.uninitialize();
        sendCallback(mJsCallback, MessageCreater.createInvokeMessage("10002", "调用异常", "调用异常"));
    }

    private void esrEnd(EsrHelper esr, EsrResSet[] resSets) {
        // Each teardown step runs only if the previous one returned OK; the first failure logs and
        // returns, leaving the later steps undone.
        int ret = esr.stop();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"stop failed");
            return;
        }

        ret = esr.destroy();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"destroy failed");
            return;
        }

        for (int i = 0; i < resSets.length; i++) {
            ret = esr.resourceDelete(resSets[i]);
            if(EsrErrCode.notOK(ret)) {
                LogUtils.e(TAG,"resource " + i + " delete failed");
                break;
            }
        }
        // After the break, ret still holds the failing delete code, so uninitialize is skipped.
        if(EsrErrCode.notOK(ret)) {
            return;
        }

        ret = esr.uninitialize();
        if(EsrErrCode.notOK(ret)) {
            LogUtils.e(TAG,"resource 2 delete failed");
            return;
        }

    }


    private float getAccResult() {
        // Both fields are overwritten with their spaced forms, so calling this again would insert
        // spaces a second time.
        text = appendSpace(text);
        esrResult = appendSpace(esrResult);
        String pingyinText = PinyinUtils.getPingYin(text);
        LogUtils.i("OffLineRecognition",pingyinText);
        String pingyinEsrResult = PinyinUtils.getPingYin(esrResult);
        LogUtils.i("OffLineRecognition",pingyinEsrResult);
        WordSequenceAligner aligner = new WordSequenceAligner();
        // Align reference sequence pingyinText with hypothesis sequence pingyinEsrResult.
        WordSequenceAligner.Alignment alignment = aligner.align(pingyinText.split(" "), pingyinEsrResult.split(" "));
        LogUtils.i("OffLineRecognition",alignment.toString());
        // Correct rate is correct words over reference length; for example, 4 reference syllables
        // with 3 correct give 0.75.
        float correctRate = ((float) alignment.getNumCorrect()) / alignment.getReferenceLength();
        return correctRate;
    }
    private float getMaxAccResult() {
        WordSequenceAligner aligner = new WordSequenceAligner();
        Float[] maxCorrectRates = new Float[texts.length];
        // esrResult is spaced per character once before conversion, and its split tokens serve as
        // the shared hypothesis for every alternative.
        esrResult = appendSpace(esrResult);
        String pingyinEsrResult = PinyinUtils.getPingYin(esrResult);
        LogUtils.i("OffLineRecognition",pingyinEsrResult);
        String[] pingyinEsrResults = pingyinEsrResult.split(" ");
        // Each alternative is spaced and converted on its own, then aligned as the reference
        // against the same hypothesis tokens.
        for (int i = 0; i < texts.length; i++) {
            String pingyinText = PinyinUtils.getPingYin(appendSpace(texts[i]));
            LogUtils.i("OffLineRecognition",pingyinText);
            WordSequenceAligner.Alignment alignment = aligner.align(pingyinText.split(" "), pingyinEsrResults);
            LogUtils.i("OffLineRecognition",alignment.toString());
            float correctRate = ((float) alignment.getNumCorrect()) / alignment.getReferenceLength();
            maxCorrectRates[i] = correctRate;
        }
        // An ascending sort puts the largest rate last; for example, rates 0.5, 0.9 and 0.75
        // return 0.9.
        Arrays.sort(maxCorrectRates);
        return maxCorrectRates[maxCorrectRates.length - 1];
    }
    private void sendCallback(JSCallback callback, Map<String, Object> data) {
        // A null callback sends nothing; if invoke throws, one 10002 message is sent on the same
        // callback instead.
        if (callback != null) {
            try {
                callback.invoke(data);
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.invoke(MessageCreater.createInvokeMessage("10002", "调用异常", "调用异常"));
                }
            }
        }
    }
}

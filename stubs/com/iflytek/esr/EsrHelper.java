// Stands in for iFLYTEK's offline speech recognition engine (ESR; its native engine and models are
// not served). A plain stand-in: its initialization checks the engine's authorization, which
// always refuses here, and every later call answers that the engine is not initialized.
package com.iflytek.esr;

import com.iflytek.core.ErrCode;
import com.iflytek.esr.bean.EsrResSet;
import com.iflytek.esr.constant.EsrErrCode;

public class EsrHelper {
    private static final EsrHelper INSTANCE = new EsrHelper();

    public static EsrHelper getInst() {
        return INSTANCE;
    }

    /** The engine never starts here, so it never calls back. */
    public void registerListener(EsrCallback listener) {
    }

    /** The engine's authorization is refused: the engine does not start. */
    public int initialize(String resPath) {
        return ErrCode.SDK_INVALID.getValue();
    }

    public int resourceAdd(EsrResSet resSet) {
        return EsrErrCode.NOT_INITIALIZED;
    }

    public int resourceDelete(EsrResSet resSet) {
        return EsrErrCode.NOT_INITIALIZED;
    }

    public int create() {
        return EsrErrCode.NOT_INITIALIZED;
    }

    public int setParameter(String name, String value) {
        return EsrErrCode.NOT_INITIALIZED;
    }

    public Param getParameter64(String name) {
        return new Param(EsrErrCode.NOT_INITIALIZED);
    }

    public int start(String audioPath, String format) {
        return EsrErrCode.NOT_INITIALIZED;
    }

    public int stop() {
        return EsrErrCode.NOT_INITIALIZED;
    }

    public int destroy() {
        return EsrErrCode.NOT_INITIALIZED;
    }

    public int uninitialize() {
        return EsrErrCode.NOT_INITIALIZED;
    }

    /** A parameter's read: its result code. */
    public static class Param {
        private final int code;

        Param(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}

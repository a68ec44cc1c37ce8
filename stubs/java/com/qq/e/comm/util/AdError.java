// Plain stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt: a load error, which the
// stand-in, whose loads always succeed, never reports.
package com.qq.e.comm.util;

public class AdError {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

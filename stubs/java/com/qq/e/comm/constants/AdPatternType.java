// Plain stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt: the video pattern type.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}

// Plain stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt: what a native ad holds.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}

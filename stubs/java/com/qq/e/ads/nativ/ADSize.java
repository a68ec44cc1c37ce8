// Plain stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt: the asked ad size, which the
// stand-in's placeholder does not use.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}

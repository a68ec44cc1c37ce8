// Stand-in for OkGo's Progress (see OkGo): bytes written so far, of how many, and their fraction from 0 to 1.
package com.lzy.okgo.model;

public class Progress {
    public long totalSize;
    public long currentSize;
    public float fraction;
}

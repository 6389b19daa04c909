/*
 * Callback that receives a running count of bytes written and the expected total.
 */
package com.h.a.a.callback;

public interface ProgressListener {
    void transferred(long num, long total);
}

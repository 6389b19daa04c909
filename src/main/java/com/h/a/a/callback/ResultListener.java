/*
 * Callback carrying an outcome: a success flag, a numeric code and a message.
 */
package com.h.a.a.callback;

public interface ResultListener {
    void result(boolean success, int code, String message);
}

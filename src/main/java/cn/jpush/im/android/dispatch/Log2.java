/*
 * A static front that forwards each call unchanged to the single shared JLogger held in delegate.
 * Each method maps to one delegate method: for example, warnDetailed goes to ww and
 * criticalWithThrowable goes to ee with a throwable.
 */
package cn.jpush.im.android.dispatch;

public final class Log2 {

    /**
     * Created when Log2 is first loaded. The FileUtils path methods log through Log2, so calling
     * them also triggers this.
     */
    private static cn.jiguang.b.a_2 delegate = new JLogger();

    public static void verbose(String tag, String msg) {
        delegate.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        delegate.d(tag, msg);
    }

    public static void debugDetailed(String tag, String msg) {
        delegate.dd(tag, msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable e) {
        delegate.d(tag, msg, e);
    }

    public static void info(String tag, String msg) {
        delegate.i(tag, msg);
    }

    public static void infoDetailed(String tag, String msg) {
        delegate.ii(tag, msg);
    }

    public static void warn(String tag, String msg) {
        delegate.w(tag, msg);
    }

    public static void warnDetailed(String tag, String msg) {
        delegate.ww(tag, msg);
    }

    public static void error(String tag, String msg) {
        delegate.e(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        delegate.e(tag, msg, e);
    }

    public static void errorDetailed(String tag, String msg) {
        delegate.ee(tag, msg);
    }

    public static void criticalWithThrowable(String tag, String msg, Throwable e) {
        delegate.ee(tag, msg, e);
    }

    public static void trace(String tag, String msg) {
        delegate.vv(tag, msg);
    }
}

// Stand-in for the app's zxing module helper zxing.utils.KeyboardUtils, written from its callers.
package zxing.utils;

import android.widget.ListView;

public class KeyboardUtils {

    /** gives a ListView (inside another scrolling view) the height of all its items */
    public static void setListViewHeight(ListView listView) {
        zxing.util.KeyboardUtils.setListViewHeight(listView);
    }
}

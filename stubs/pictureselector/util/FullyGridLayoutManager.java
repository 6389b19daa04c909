package pictureselector.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** Stand-in for the picture-picker module's grid layout manager (a grid that lays out all its rows, e.g. in a ScrollView). */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

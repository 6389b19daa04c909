package imageselect.listener;

import android.view.View;

/**
 * Callback for taps and long presses on a list item's view at a position.
 */
public interface OnRecyclerViewClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}

package garrelio.callback;

/**
 * Callback telling a listener which page position is now showing.
 */
public interface PhotoChangeListener {
    void onPageChanged(int position);
}

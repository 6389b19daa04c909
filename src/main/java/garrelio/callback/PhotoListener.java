package garrelio.callback;

/**
 * Callback for taps and long presses on a photo, giving its position and path.
 */
public interface PhotoListener {
    void photoClick(int position, String path);

    void photoLongClick(int position, String path);
}

// Stand-in for the garrelio photo-viewer module (PhotoClickListener), written from its callers.
package garrelio.listener;

public interface PhotoClickListener {
    void onPhotoClick(int pos, String url);

    void onPhotoLongClick(int pos, String url);
}

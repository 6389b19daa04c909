package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 1.x's entry point: init(config), then getPictureConfig().openPhoto(activity, callback).
 * The album of this stand-in is the system's picker (ACTION_GET_CONTENT for "image/*" or "video/*"), started from a
 * headless fragment of the activity; the picked item is handed to the callback as a LocalMedia with its file path
 * (a content: item is copied into the app's cache first), after the ones already picked, up to the most to pick.
 */
public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static PictureConfig instance;
    private FunctionConfig config = new FunctionConfig();
    OnSelectResultCallback callback;

    public static void init(FunctionConfig config) {
        getPictureConfig().config = config;
    }

    public static PictureConfig getPictureConfig() {
        if (instance == null) {
            instance = new PictureConfig();
        }
        return instance;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        this.callback = callback;
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PickerFragment picker = (PickerFragment) fm.findFragmentByTag(PickerFragment.TAG);
        if (picker == null) {
            picker = new PickerFragment();
            fm.beginTransaction().add(picker, PickerFragment.TAG).commitNow();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(config.type == 2 ? "video/*" : "image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        picker.startActivityForResult(pick, PickerFragment.REQUEST);
    }

    void picked(Activity activity, Uri uri) throws Exception {
        String path;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            path = copy.getPath();
        }
        List<LocalMedia> result = new ArrayList<>(config.selectMedia == null ? new ArrayList<LocalMedia>() : config.selectMedia);
        if (result.size() >= config.maxSelectNum) {
            result.remove(0);
        }
        result.add(new LocalMedia(path));
        if (callback != null) {
            callback.onSelectSuccess(result);
        }
    }

    /** Starts the system picker for the activity and takes its answer. */
    public static class PickerFragment extends Fragment {
        static final String TAG = "picture_config_picker";
        static final int REQUEST = 66;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            try {
                getPictureConfig().picked(getActivity(), data.getData());
            } catch (Exception e) {
                android.widget.Toast.makeText(getActivity(), "图片读取失败", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }
}

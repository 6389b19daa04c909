// Stand-in for the garrelio photo-viewer module (PhotoTouchView), a small working replacement written from its callers:
// a pager of photos (urls or paths, loaded with Glide) that zoom with two fingers or a double tap, report taps and long
// presses, and save the shown photo to the gallery.
package garrelio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garrelio.listener.PhotoClickListener;
import garrelio.listener.SaveListener;

public class PhotoTouchView extends ViewPager {

    private final List<String> photos = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private PhotoClickListener clickListener;

    public PhotoTouchView(Context context) {
        this(context, null);
    }

    public PhotoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setPhotoClickListener(PhotoClickListener listener) {
        clickListener = listener;
    }

    public void setPhotos(List<String> urls) {
        photos.clear();
        pages.clear();
        if (urls != null) photos.addAll(urls);
        for (int n = 0; n < photos.size(); n++) {
            pages.add(makePage(n));
        }
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    private ImageView makePage(final int position) {
        final ImageView page = new ImageView(getContext());
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setLayoutParams(new LayoutParams());
        Glide.with(getContext()).load(photos.get(position)).into(page);
        final ScaleGestureDetector scaler = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoom(page, page.getScaleX() * detector.getScaleFactor());
                        return true;
                    }
                });
        final GestureDetector taps = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) clickListener.onPhotoClick(position, photos.get(position));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(page, page.getScaleX() > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (clickListener != null) clickListener.onPhotoLongClick(position, photos.get(position));
            }
        });
        page.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaler.onTouchEvent(event);
                taps.onTouchEvent(event);
                return true;
            }
        });
        // plain clicks (e.g. performClick) count as a tap too
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onPhotoClick(position, photos.get(position));
            }
        });
        page.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) clickListener.onPhotoLongClick(position, photos.get(position));
                return true;
            }
        });
        return page;
    }

    private static void zoom(ImageView page, float scale) {
        scale = Math.max(1f, Math.min(4f, scale));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    /** keeps a zoomed photo from being swiped away */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int current = getCurrentItem();
        if (current < pages.size() && pages.get(current).getScaleX() > 1f) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false; // multi-touch pointer index slips of ViewPager
        }
    }

    /** saves the photo now shown to the gallery and tells the user */
    public void savePhoto(SaveListener listener) {
        int current = getCurrentItem();
        Bitmap bitmap = current < pages.size() ? toBitmap(pages.get(current).getDrawable()) : null;
        String uri = null;
        if (bitmap != null) {
            try {
                uri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap,
                        "photo_" + System.currentTimeMillis(), "");
            } catch (RuntimeException e) {
                uri = null;
            }
        }
        if (uri != null) {
            Toast.makeText(getContext(), "已保存到相册", Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onSucce();
        } else {
            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onFault();
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}

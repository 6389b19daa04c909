/*
 * Shows a swipeable pager with one page per path from the "data" extra. onCreate reads the array
 * and finishes straight away when it is null or empty. Otherwise createItemViews inflates every
 * page up front into itemViews, and setupPager then serves those same views to the ViewPager, so
 * createItemViews must run first. Paths ending in "mp4" or "MP4" get a first-frame thumbnail from
 * loadFrame on a background thread and a visible iv_auto overlay, and a tap on their picture calls
 * g.a with the path. Other paths are loaded as images through ImageLoader.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.SpUtils;

import fm.jiecao.jcvideoplayer_lib.g;

import java.util.Hashtable;
import java.util.Map;

public  class PicOrVideoActivity extends AppCompatActivity
{
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Pre-built pages, one per entry of mediaPaths at the same index; the adapter hands these out
     * instead of inflating on demand.
     */
    View[] itemViews;
    private Animation zoomAnimation;
    @BindView(R.id.vp_boot)
    ViewPager vpBoot;

    private String[] mediaPaths;

    /**
     * The array travels as the "data" extra that onCreate reads back.
     */
    public static void start3(Activity activity, String[] path)
    {
        Intent intent = new Intent(activity.getApplicationContext(), PicOrVideoActivity.class);
        intent.putExtra("data", path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Writes true under "isShowBoot" on every creation, before the paths are checked.
        SpUtils.putBoolean(this, "isShowBoot", true);
        mediaPaths = getIntent().getStringArrayExtra("data");
        if (mediaPaths != null && mediaPaths.length > 0)
        {
            initContent();
        }
        else finish();
    }

    private void initContent()
    {
        createItemViews();
        setupPager();
        setupListeners();
    }

    public void createItemViews()
    {
        itemViews = new View[mediaPaths.length];
        for (int i = 0; i < mediaPaths.length; i++)
        {
            final View itemView = View.inflate(this, R.layout.item_img_pic, null);
            final ImageView picView = (ImageView) itemView.findViewById(R.id.iv1);
            final ImageView iv_auto = (ImageView) itemView.findViewById(R.id.iv_auto);
            // Only these two exact suffixes count as video: "a.mp4" and "a.MP4" take this branch,
            // while "a.Mp4" is loaded as an image.
            if (mediaPaths[i].endsWith("mp4") || mediaPaths[i].endsWith("MP4"))
            {
                final int index = i;
                // MediaMetadataRetriever can block on file or network I/O, so each video page gets
                // its own thread, and the result is posted back through runOnUiThread because the
                // ImageView may only be touched on the UI thread; a null frame leaves the picture
                // empty.
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        final Bitmap bitmap = loadFrame(mediaPaths[index], MediaStore.Video.Thumbnails.MINI_KIND);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                picView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();

                iv_auto.setVisibility(View.VISIBLE);
            }
            else
            {
                iv_auto.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mediaPaths[i]))
                {
                    ImageLoader.loadImageDefault(this, mediaPaths[i], picView);
                }
            }

            // Index captured for the listener; the click repeats the video test, so image pages
            // ignore taps.
            final int index = i;
            picView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (mediaPaths[index].endsWith("mp4") || mediaPaths[index].endsWith("MP4"))
                    {
                        g.a(PicOrVideoActivity.this, g.class, mediaPaths[index], "");
                    }
                }
            });
            itemViews[i] = itemView;
        }
    }

    public void setupPager()
    {
        vpBoot.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return itemViews.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View) object);
            }

            // Adds the cached view rather than inflating one; destroyItem removes it again, so the
            // same instance has no parent when the pager asks for it again.
            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                container.addView(itemViews[position]);
                return itemViews[position];
            }
        });
    }

    /**
     * Builds one ScaleAnimation on first use and reuses it: the view grows from 70% to full size
     * around its centre over 350 ms and does not keep the end state.
     */
    public void startAnimation(View view)
    {
        if (zoomAnimation == null)
        {
            zoomAnimation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoomAnimation.setDuration(350);
            zoomAnimation.setFillAfter(false);
        }
        view.startAnimation(zoomAnimation);
    }

    public void setupListeners()
    {
    }

    /**
     * Takes the sync frame nearest time 0 and shrinks it according to Type. Any exception from
     * setDataSource or getFrameAtTime is caught and printed, so a source that can't be read gives
     * null.
     */
    public Bitmap loadFrame(String filePath, int Type)
    {//0x1，表示缩微图片frames
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            // Network sources use the overload that takes a header map; the map is empty, so no
            // extra headers go out.
            if (filePath.startsWith("http://") || filePath.startsWith("https://") || filePath.startsWith("widevine://"))
            {
                Map<String, String> headers = null;
                headers = new Hashtable<String, String>();
                retriever.setDataSource(filePath, headers);
            }
            else
            {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (RuntimeException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            try
            {
                retriever.release();
            }
            catch (java.io.IOException | RuntimeException ex)
            {
                ex.printStackTrace();
            }
        }
        if (bitmap == null)
        {
            return null;
        }
        // MINI_KIND keeps the aspect ratio and caps the longer side at 512: 1920x1080 gives scale
        // 512/1920 ≈ 0.267, so 512x288, and a frame whose sides are both at most 512 is returned
        // unscaled.
        if (Type == MediaStore.Video.Thumbnails.MINI_KIND)
        {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512)
            {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        }
        else if (Type == MediaStore.Images.Thumbnails.MICRO_KIND)
        {
            // Crops and scales to a 96x96 square, recycling the full frame.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public int getLayoutId()
    {
        return R.layout.activity_pic_video;
    }
}

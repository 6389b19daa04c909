/*
 * Renders a row of five star images from the view_star layout and tracks which stars are lit in
 * five boolean flags, one per star. When clicks are enabled, tapping an unlit star lights every
 * star up to it, and tapping a lit star dims it and every star after it. setPro draws a given
 * count of lit stars and getPro counts the lit flags, so the flags and the images must change
 * together for the reported count to match what is shown. Clicks stay off after construction until
 * setEnalb(true) is called.
 */
package com.melnefen.kqservicecar.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnefen.kqservicecar.R;

public class StarView extends LinearLayout {

    /**
     * Star images found in the inflated layout by init. The click handlers treat star n as lit
     * only together with all lower-numbered stars.
     */
    ImageView start1,start2,start3,start4,start5;

    /**
     * Lit state per star; true means the star shows the yellow image. A rating of n is held as the
     * first n flags set, and getPro returns how many are true.
     */
    boolean isCheck1 = false,isCheck2 = false,isCheck3 = false,isCheck4 = false,isCheck5 = false;
    /**
     * Read only by initListener, so changing it has no effect on the stars until initListener runs
     * again.
     */
    private boolean isClick = false;
    private Context context;
    View inflate;
    /**
     * Scratch counter rewritten on each getPro call; between calls it holds the last count
     * returned.
     */
    int pro = 0;
    /**
     * Each constructor inflates the layout before initListener, because the listeners reference
     * the star fields. initListener runs while isClick is still false, so it clears any click
     * listeners. The inflated tree is then added as this layout's child.
     */
    public StarView(Context context) {
        super(context);
        this.context = context;
        init();
        initListener();
        addView(inflate);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initListener();
        addView(inflate);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initListener();
        addView(inflate);
    }

    /**
     * Inflates view_star with no parent, so the tree is attached only by the later addView in the
     * constructor. The five lookups expect the layout to hold ids iv_star1 to iv_star5.
     */
    private void init() {
        inflate = View.inflate(context, R.layout.view_star, null);
        start1 = (ImageView) inflate.findViewById(R.id.iv_star1);
        start2 = (ImageView) inflate.findViewById(R.id.iv_star2);
        start3 = (ImageView) inflate.findViewById(R.id.iv_star3);
        start4 = (ImageView) inflate.findViewById(R.id.iv_star4);
        start5 = (ImageView) inflate.findViewById(R.id.iv_star5);
    }
    /**
     * Stores the flag and rebuilds the listeners at once, so the change applies immediately.
     * Passing false detaches all five handlers but keeps the stars as they are.
     */
    public void setEnalb(boolean enable){
        isClick = enable;
        initListener();
    }
    /**
     * With isClick true, attaches one handler per star; with false, sets every star's listener to
     * null. Each call replaces the previous handlers, so repeated calls don't stack.
     */
    private void initListener() {
        if (isClick) {
            start1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Lighting an unlit first star sets only its own flag, which gives a rating of
                    // 1 when the other stars are unlit.
                    if (!isCheck1) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        isCheck1 = true;
                    } else {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck1 = false;
                        isCheck2 = false;
                        isCheck3 = false;
                        isCheck4 = false;
                        isCheck5 = false;
                    }
                }
            });
            start2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Lights stars 1 and 2 without touching stars 3 to 5; for example, a rating of
                    // 0 becomes 2.
                    if (!isCheck2) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        isCheck2 = true;
                        isCheck1 = true;
                    } else {
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck2 = false;
                        isCheck3 = false;
                        isCheck4 = false;
                        isCheck5 = false;
                    }
                }
            });
            start3.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Lights stars 1 to 3, while stars 4 and 5 keep their current state.
                    if (!isCheck3) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        isCheck1 = true;
                        isCheck2 = true;
                        isCheck3 = true;
                    } else {
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck3 = false;
                        isCheck4 = false;
                        isCheck5 = false;
                    }
                }
            });
            start4.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Lights stars 1 to 4 in both images and flags. The flags are written in a
                    // different order from the images, but the end state is the same.
                    if (!isCheck4) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        isCheck1 = true;
                        isCheck3 = true;
                        isCheck4 = true;
                        isCheck2 = true;
                    } else {
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck4 = false;
                        isCheck5 = false;
                    }
                }
            });
            start5.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Lights all five stars, giving a rating of 5.
                    if (!isCheck5) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        isCheck1 = true;
                        isCheck3 = true;
                        isCheck4 = true;
                        isCheck5 = true;
                        isCheck2 = true;
                    } else {
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck5 = false;
                    }
                }
            });
        } else {
            start1.setOnClickListener(null);
            start2.setOnClickListener(null);
            start3.setOnClickListener(null);
            start4.setOnClickListener(null);
            start5.setOnClickListener(null);
        }
    }
    /**
     * Shows exactly pro lit stars and works whether or not clicks are enabled. Values 1 to 4 first
     * recurse with 0 to dim everything, because those cases only light stars and would otherwise
     * leave higher stars lit from before. The value 5 lights all stars and 0 dims them all, so
     * neither needs the reset. A value below 0 or above 5 matches no case and leaves the stars
     * unchanged. Example: with 5 stars lit, setPro(2) runs setPro(0), lights stars 1 and 2, and
     * getPro then returns 2.
     */
    public void setPro(int pro){

        if (pro > 0 && pro < 5) {
            setPro(0);
        }
        switch (pro){
            case 0:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                isCheck1 = false;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                isCheck2 = false;
                start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                isCheck3 = false;
                start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                isCheck4 = false;
                start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                isCheck5 = false;
                break;
            case 1:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                break;
            case 2:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                break;
            case 3:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck3 = true;
                break;
            case 4:

                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck3 = true;
                start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck4 = true;
                break;
            case 5:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck3 = true;
                start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck4 = true;
                start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck5 = true;
                break;
        }
    }
    /**
     * Counts the set flags rather than finding the highest lit star. Every click path and setPro
     * case keeps the lit flags as a prefix of stars 1 to 5, so the count equals the position of
     * the highest lit star.
     */
    public int getPro(){
        pro = 0;
        if (isCheck1) {
            pro++;
        }
        if (isCheck2) {
            pro++;
        }
        if (isCheck3) {
            pro++;
        }
        if (isCheck4) {
            pro++;
        }
        if (isCheck5) {
            pro++;
        }
        return pro;
    }
}

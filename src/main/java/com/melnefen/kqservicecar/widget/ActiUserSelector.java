/*
 * Shows a grid of adviser name chips, four per row, with a "全部" entry first and an arrow that
 * expands or collapses the grid, and reports the tapped adviser through UserSelectListener.
 * setData rebuilds all rows, and the first chip starts out selected. A tap moves the selection,
 * collapses the panel and notifies the listener. Collapsing measures the view at 44dp, the height
 * of one row, while expanding uses the full exact height the parent gives. selectedView,
 * switchView and adviserList are shared by setData, the click handlers and onMeasure.
 */
package com.melnefen.kqservicecar.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.AdviserBean;
import com.melnefen.kqservicecar.utils.DensityUtils;

import java.util.List;

/**
 * 活动 顾问选择控件
 */
public class ActiUserSelector extends LinearLayout implements View.OnClickListener {
    /**
     * This is the same list passed to setData, including the "全部" entry inserted at index 0; the
     * chip tags index into it.
     */
    private List<AdviserBean> adviserList;
    /**
     * The chip currently highlighted; onClick deselects it before selecting the new one.
     */
    private View selectedView;
    private ImageView switchView;

    public void setListener(UserSelectListener listener) {
        this.listener = listener;
    }

    public interface UserSelectListener {
        void onAdviserSelected(AdviserBean adviser);
    }

    private UserSelectListener listener;

    public ActiUserSelector(Context context) {
        this(context, null);
    }

    public ActiUserSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActiUserSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Fits exactly four chips plus the arrow into one row: screen width minus 16dp of row
        // padding on each side, the 28dp arrow and four 12dp right margins, divided by four. At
        // density 3 on a 1080px screen this is (1080 - 96 - 84 - 144) / 4 = 189px.
        itemWidth = (DensityUtils.getScreenWidth(context) - dp(32) - dp(28) - dp(12) * 4) / 4;
        resetView();
    }

    private void resetView() {
        removeAllViews();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.half_trans_bg));
        setData(null);
    }

    public void setData(List<AdviserBean> adviserList) {
        this.adviserList = adviserList;
        removeAllViews();

        // With no data the view has no children and only the row background color, so nothing can
        // be selected.
        if (adviserList == null || adviserList.size() == 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.title_state_clolor));
            return;
        }

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.half_trans_bg));
        //添加  全部
        AdviserBean adviserBean = new AdviserBean();
        adviserBean.id = null;
        adviserBean.realname = "全部";
        // The entry is inserted into the list object the caller passed, which grows by one; this
        // "全部" bean has a null id.
        adviserList.add(0, adviserBean);

        // The row count is the ceiling of size / 4: seven entries give 7 / 4 = 1, plus 1 for the
        // remainder, so two rows.
        int layoutNum = adviserList.size() / 4;
        if (adviserList.size() % 4 > 0) {
            layoutNum++;
        }

        for (int j = 0; j < layoutNum; j++) {
            LinearLayout linearLayout = getNewLinearLayout();
            for (int i = 0; i < 4; i++) {
                int index = j * 4 + i;
                if (index >= adviserList.size()) {
                    break;
                }
                AdviserBean adviser = adviserList.get(index);
                TextView adviserView = createAdviserView(adviser, index);
                linearLayout.addView(adviserView);
                if (index == 0) {
                    adviserView.setSelected(true);
                    selectedView = adviserView;
                }
                // The arrow goes only after the fourth chip of the first row, and only when there
                // is a second row to reveal. With exactly four entries no arrow is added.
                if (j == 0 && i == 3 && adviserList.size() > 4) {
                    switchView = getSwitch();
                    linearLayout.addView(switchView);
                }
            }
            addView(linearLayout);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are measured against the parent's specs first; only this view's own size is
        // overridden afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any width or height spec that is not EXACTLY, such as one produced by wrap_content,
        // throws here.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ActiUserSelector 宽度要设为固定的！");
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("ActiUserSelector 高度要设为固定的！");
        }

        // 44dp is one row: a 28dp chip plus 8dp of top and bottom padding. When collapsed, only
        // the first row and its arrow are visible.
        if (!expanded) {
            setMeasuredDimension(widthSize, dp(44));
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    private boolean expanded;

    /**
     * requestLayout makes onMeasure pick the new height. The short alpha fade from 0.8 to 1 over
     * 200ms softens the jump, and fillAfter keeps the final alpha.
     */
    public void setExpanded(boolean expand) {
        this.expanded = expand;
        requestLayout();
        AlphaAnimation animation = new AlphaAnimation(0.8f, 1f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        startAnimation(animationSet);

    }

    private int itemWidth;

    private int dp(int dp) {
        return DensityUtils.dip2px(getContext(), dp);
    }

    private LinearLayout getNewLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(dp(16), dp(8), dp(16), dp(8));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.title_state_clolor));
        return linearLayout;
    }

    private TextView createAdviserView(AdviserBean adviser, int index) {
        TextView adviserView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(itemWidth, dp(28));
        layoutParams.setMargins(0, 0, dp(12), 0);
        adviserView.setLayoutParams(layoutParams);
        adviserView.setPadding(dp(4), dp(2), dp(4), dp(2));
        adviserView.setGravity(Gravity.CENTER);
        adviserView.setMaxLines(1);
        adviserView.setTextSize(12);
        adviserView.setText(adviser.realname);
        adviserView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_text_white_blue));
        adviserView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_corner_round_white));
        adviserView.setTag(index);
        adviserView.setOnClickListener(this);
        return adviserView;
    }

    @Override
    public void onClick(View view) {
        // The tag set in createAdviserView is the chip's index in adviserList, so index 0 is the
        // "全部" entry.
        int index = (int) view.getTag();
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        view.setSelected(true);
        selectedView = view;
        // Choosing an adviser always collapses the panel and clears the arrow's selected state, so
        // the next tap on the arrow expands it again.
        setExpanded(false);
        if (switchView != null) {
            switchView.setSelected(false);
        }
        if (listener != null && adviserList != null && adviserList.size() > 0) {
            listener.onAdviserSelected(adviserList.get(index));
        }
    }

    private ImageView getSwitch() {
        final ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(dp(28), dp(28));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(dp(8), dp(4), 0, dp(4));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_arrow_down_up));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's selected state doubles as the expanded flag: selected means
                // expanded, so each tap flips both.
                if (imageView.isSelected()) {
                    imageView.setSelected(false);
                    setExpanded(false);
                } else {
                    imageView.setSelected(true);
                    setExpanded(true);
                }
            }
        });
        return imageView;
    }
}

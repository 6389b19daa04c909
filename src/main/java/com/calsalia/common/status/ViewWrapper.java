/*
 * Implements ViewTarget by swapping the wrapped view in its parent. The first setView records the
 * parent, the view's child index and its layout params. Every later call replaces whatever sits at
 * that index, reusing the recorded params. A view with no parent falls back to its window's
 * content container.
 */
package com.calsalia.common.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包装View成一个ViewTarget
 */
public class ViewWrapper implements ViewTarget {
    private View view;
    private ViewGroup parent;

    private ViewGroup.LayoutParams layoutParams;
    private int index;

    private View currentView;

    public ViewWrapper(View view) {
        this.view = view;
    }

    /**
     * If the view is not found among the parent's children, as in the content-container case,
     * index keeps its default of 0.
     */
    private void captureOriginal() {
        layoutParams = this.view.getLayoutParams();
        if (view.getParent() != null) {
            parent = (ViewGroup) view.getParent();
        } else {
            parent = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }

        for (int i = 0, count = parent.getChildCount(); i < count; ++i) {
            if (view == parent.getChildAt(i)) {
                index = i;
                break;
            }
        }

        currentView = view;
    }

    @Override
    public void setView(View view) {
        if (null == parent) {
            captureOriginal();
        }

        this.currentView = view;

        // Does nothing when the view is already in the slot. Otherwise it first detaches the view
        // from any old parent, since addView rejects a view that already has one.
        if (parent.getChildAt(index) != view) {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            // Removes whatever is in the slot now, which may be the original view or an earlier
            // status layout.
            parent.removeViewAt(index);
            parent.addView(view, index, layoutParams);
        }
    }

    @Override
    public View inflate2(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(this.view.getContext());
        // A null root means the layout's own root layout attributes are dropped; setView supplies
        // the original view's params instead.
        return inflater.inflate(layoutId, null);
    }

    @Override
    public Context getContext() {
        return this.view.getContext();
    }

}

/*
 * Leaves a gap of `height` pixels under every child of the list and paints it in one colour.
 * getItemOffsets reserves the gap and onDraw fills it. The Paint gets its colour once in the
 * constructor and is reused for every child.
 */
package com.example.yinleme.zhuanzhuandashi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour under each row of a list.
 */
public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public MyRecyclerViewDivider(Context context, int orientation, int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is offset, so nothing is added above the first row. With height 2, each
        // row gets 2 px below it, which onDraw then fills.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the strip from the child's bottom edge down by height. It stops short of the
            // parent's left and right padding.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}

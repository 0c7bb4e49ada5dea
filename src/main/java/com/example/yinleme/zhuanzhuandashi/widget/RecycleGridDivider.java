/*
 * Spaces the cells of a grid evenly by insetting every cell by half the space on each side.
 */
package com.example.yinleme.zhuanzhuandashi.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An even space around the cells of a grid.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private final int space;

    public RecycleGridDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Two neighbouring cells add up to the full space between them, while the outer edges get
        // only half. Integer division drops odd remainders: space 5 gives 2 per side and 4 between
        // cells.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}

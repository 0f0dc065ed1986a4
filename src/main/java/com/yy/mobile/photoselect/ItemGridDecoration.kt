/*
 * Sets each grid item's offsets so that all columns get equal total horizontal spacing, and adds
 * top spacing to every row after the first.
 */
package com.yy.mobile.photoselect

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * @Description 照片选择器用到的GridItemDecoration
 */
class ItemGridDecoration(val mSpanCount: Int, val mSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        val position = parent?.getChildAdapterPosition(view) ?: 0
        val column = position % mSpanCount

        // With mSpanCount 3 and mSpacing 12, the left/right offsets are 0/8, 4/4 and 8/0, so each
        // item gives up 8 pixels in total.
        outRect?.left = column * mSpacing / mSpanCount
        outRect?.right = mSpacing - (column + 1) * mSpacing / mSpanCount
        if (position >= mSpanCount) {
            outRect?.top = mSpacing
        }
    }
}

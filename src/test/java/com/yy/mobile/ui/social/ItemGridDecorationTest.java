/*
 * Lays out six 50-pixel-high cells in a three-column RecyclerView grid decorated by
 * ItemGridDecoration(3, 30), then checks the offsets the decoration gives each cell and the width
 * each cell ends up with.
 */
package com.yy.mobile.ui.social;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.photoselect.ItemGridDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemGridDecorationTest extends NearbyTestBase {

    @Test
    public void cellsOfAGridShareTheSpacing() {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        ItemGridDecoration decoration = new ItemGridDecoration(3, 30);
        grid.addItemDecoration(decoration);
        activity.setContentView(grid);
        // Idling lets the grid lay out, so all six children exist and have widths before they are
        // read.
        idle(100);

        // Each row shares two 30-pixel gaps so that every cell gives up 20 pixels in all: left
        // column 0 and 20, middle 10 and 10, right 20 and 0; only the second row gets a top offset
        // of 30.
        int[][] expected = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 30}, {10, 10, 30}, {20, 0, 30}};
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            View cell = grid.getChildAt(i);
            Rect offsets = new Rect();
            decoration.getItemOffsets(offsets, cell, grid, new RecyclerView.State());
            assertEquals("left of " + i, expected[i][0], offsets.left);
            assertEquals("right of " + i, expected[i][1], offsets.right);
            assertEquals("top of " + i, expected[i][2], offsets.top);
            // Three cells losing 20 pixels each take 60 from the grid width, and the delta of 1
            // allows for integer division.
            assertEquals("cell width of " + i, (grid.getWidth() - 60) / 3, cell.getWidth(), 1);
        }
    }
}

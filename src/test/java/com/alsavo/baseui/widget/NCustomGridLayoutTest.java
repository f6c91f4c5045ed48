/*
 * Drives NCustomGridLayout through measure, layout and draw under Robolectric with native
 * graphics, so that pixels in an offscreen bitmap can be read. Children are blank views at least
 * 100 high, and dividers are 2 pixels thick. The expected numbers encode how cells share the width
 * between dividers, how rows stack, and where divider lines and their left margin fall. One more
 * test fills the grid from an adapter.
 */
package com.alsavo.baseui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NCustomGridLayoutTest {

	/**
	 * Each child asks for at least 100 pixels of height, the row height that every expected value
	 * below assumes.
	 */
	private NCustomGridLayout grid(int children) {
		NCustomGridLayout grid = new NCustomGridLayout(RuntimeEnvironment.getApplication());
		for (int i = 0; i < children; i++) {
			View child = new View(grid.getContext());
			child.setMinimumHeight(100);
			grid.addView(child);
		}
		grid.setDividerHeight(2);
		return grid;
	}

	private void measureAndLayout(NCustomGridLayout grid, int width) {
		// An exact width with unspecified height lets the grid pick its own height, and layout
		// then places the children so their bounds can be read.
		grid.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
	}

	@Test
	public void laysChildrenInRowsOfEqualCells() {
		NCustomGridLayout grid = grid(5);
		measureAndLayout(grid, 300);
		// The expected values imply two columns: (300 - 2) / 2 = 149 per cell, with the second at
		// 149 + 2 = 151; five children make three rows, 3 * 100 + 2 * 2 = 304 high, and child 4
		// opens row three at 2 * (100 + 2) = 204.
		assertEquals(304, grid.getMeasuredHeight());
		assertEquals(151, grid.getChildAt(1).getLeft());
		assertEquals(149, grid.getChildAt(1).getWidth());
		assertEquals(204, grid.getChildAt(4).getTop());
		assertEquals(100, grid.getChildAt(4).getHeight());

		// Three columns, padding and the surrounding divider.
		grid.setColumnsCount(3);
		grid.setLayoutPadding(10, 20, 10, 30);
		grid.setDividerStyle(NCustomGridLayout.DIVIDER_AROUND);
		measureAndLayout(grid, 300);
		// After padding 280 remains, three cells of 92 plus two 2-pixel dividers; the height holds
		// two rows, one divider between them, padding 20 and 30, and one further 2-pixel divider,
		// and child 3 opens row two at 20 + 100 + 2.
		assertEquals(100 * 2 + 2 + 20 + 30 + 2, grid.getMeasuredHeight());
		assertEquals(10 + 92 + 2, grid.getChildAt(1).getLeft());
		assertEquals(92, grid.getChildAt(1).getWidth());
		assertEquals(20 + 100 + 2, grid.getChildAt(3).getTop());

		// An empty grid takes the size that its parent offers.
		NCustomGridLayout empty = grid(0);
		// With no children, the AT_MOST limit of 200 becomes the height instead of zero.
		empty.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST));
		assertEquals(300, empty.getMeasuredWidth());
		assertEquals(200, empty.getMeasuredHeight());
	}

	@Test
	public void drawsDividersBetweenCells() {
		NCustomGridLayout grid = grid(5);
		grid.setDividerColor(Color.BLUE);
		grid.setDividerMarginLeft(10);
		measureAndLayout(grid, 300);
		Bitmap bitmap = Bitmap.createBitmap(300, 304, Bitmap.Config.ARGB_8888);
		grid.draw(new Canvas(bitmap));

		// Probe points follow the two-column layout: columns meet at x 149 to 151, the first row
		// ends at y 100, the margin leaves x below 10 transparent, and child 4 alone fills the
		// left half of the last row.
		assertEquals(Color.BLUE, bitmap.getPixel(150, 50));// between the columns
		assertEquals(Color.BLUE, bitmap.getPixel(50, 101));// beneath the first row
		assertEquals(0, bitmap.getPixel(5, 101));// left divider margin
		assertEquals(Color.BLUE, bitmap.getPixel(150, 250));// right edge of the incomplete row
		assertEquals(0, bitmap.getPixel(50, 50));// inside a cell
		assertEquals(0, bitmap.getPixel(250, 250));// the empty cell
	}

	@Test
	public void adapterAddsOneViewPerPosition() {
		NCustomGridLayout grid = grid(0);
		// The adapter's count decides how many children are added, and each child is the view
		// returned for its position.
		grid.setGridAdapter(adapter(3));
		assertEquals(3, grid.getChildCount());
		assertEquals("2", ((TextView) grid.getChildAt(2)).getText().toString());

		NCustomGridLayout empty = grid(0);
		empty.setGridAdapter(adapter(0));
		assertEquals(0, empty.getChildCount());
	}

	private NCustomGridLayout.GridLayoutAdapter adapter(final int count) {
		return new NCustomGridLayout.GridLayoutAdapter() {
			public View getView(ViewGroup parent, int position) {
				TextView view = new TextView(parent.getContext());
				view.setText(String.valueOf(position));
				return view;
			}

			public int getCount() {
				return count;
			}
		};
	}

}

/*
 * Lays children out as a grid of equal-sized cells and paints divider bars in the gaps between
 * them. onMeasure measures each visible child unconstrained, keeps the largest width and height,
 * and derives the height from the row count. onLayout then splits the laid-out width evenly across
 * the columns, forces each child to that cell size, and records cell left edges and row tops in
 * viewLefts and viewTops. dispatchDraw reads those lists to draw vertical and horizontal bars, so
 * lines appear only after a layout pass has filled them.
 */
package com.alsavo.baseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 类说明:以grid的形式显示子视图的布局，可在子视图之间绘制分割线
 * </p>
 */
public class NCustomGridLayout extends ViewGroup {

	/**
	 * DIVIDER_AROUND only adds one extra divider height to the measured height; drawing does not
	 * check the style.
	 */
	public static final int DIVIDER_SEPARATE = 0;// 只显示中间的线
	public static final int DIVIDER_AROUND = 1;// 显示外边框加中间线
	private static final int DEFAULT_COLUMNS = 2;

	private int style = DIVIDER_SEPARATE;

	private int mMaxChildWidth = 0;// 子视图的最大宽
	private int mMaxChildHeight = 0;// 子视图的最大高

	/**
	 * Also the gap between cells in both directions, so a value of 0 packs cells edge to edge.
	 */
	private int dividerHeight = 0;// 中间线的高度 或 宽度为0时则不显示
	private int dividerColor = Color.LTGRAY;// 中间线的颜色
	private int dividerMarginLeft;// 间隔线margin值
	private int dividerMarginRight;// 间隔线margin值
	private int dividerMarginTop;// 间隔线margin值
	private int dividerMarginBottom;// 间隔线margin值

	/**
	 * Values of 0 or less fall back to DEFAULT_COLUMNS through getColumnsCount, the only place
	 * this field is read.
	 */
	private int columns = 0;// 列数

	/**
	 * Set only by setLayoutPadding; measure and layout read these copies instead of the View's own
	 * padding, so padding set through setPadding alone is ignored by the grid math.
	 */
	private int paddingLeft;// 内边距
	private int paddingTop;// 内边距上
	private int paddingRight;// 内边距
	private int paddingBottom;// 内边距

	/**
	 * Per row, each cell's left edge followed by the last cell's right edge plus dividerHeight;
	 * drawDivider reads only the first row's entries, indexes 0 through the column count.
	 */
	private List<Integer> viewLefts;
	/**
	 * One top per row plus a final entry, so it holds rows + 1 values after layout.
	 */
	private List<Integer> viewTops;

	private Paint dividerPaint;

	public NCustomGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewLefts = new ArrayList<Integer>();
		viewTops = new ArrayList<Integer>();

		dividerPaint = new Paint();
		// Replaced by dividerColor before any bar is drawn.
		dividerPaint.setColor(Color.RED);
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStyle(Paint.Style.FILL);
	}

	public NCustomGridLayout(Context context, int mstyle) {
		this(context, null);
		style = mstyle;
	}

	public NCustomGridLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reset on each pass so a child that shrank or became GONE no longer sets the cell size.
		mMaxChildWidth = 0;
		mMaxChildHeight = 0;

		// 子视图始终以不限制的模式测量
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Children are always measured unconstrained, and the parent size is only a hint.
		if (widthMode != MeasureSpec.UNSPECIFIED) {
			// Children get the parent's size only as an UNSPECIFIED hint, so each reports its
			// natural size.
			widthMode = MeasureSpec.UNSPECIFIED;
		}

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.UNSPECIFIED) {
			heightMode = MeasureSpec.UNSPECIFIED;
		}

		int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
		int childHeightSize = MeasureSpec.getSize(heightMeasureSpec);
		int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, widthMode);
		int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, heightMode);
		int childCount = getChildCount();
		if (childCount == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int width = 0;
			int height = 0;
			for (int index = 0; index < childCount; index++) {
				View child = getChildAt(index);
				// GONE children are skipped for the maximum size but still counted in childCount
				// when rows are computed below.
				if (child.getVisibility() == View.GONE) {
					continue;
				}
				child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
				mMaxChildWidth = Math.max(mMaxChildWidth, child.getMeasuredWidth());
				mMaxChildHeight = Math.max(mMaxChildHeight, child.getMeasuredHeight());
			}

			int colums = getColumnsCount();
			// Ceiling division: 5 children in 2 columns give 5 / 2 + 1 = 3 rows.
			int rows = (childCount % colums) == 0 ? childCount / colums : childCount / colums + 1;// 计算当前行数

			// Child height 100, divider 2, 3 rows and no padding give 100 * 3 + 2 * 2 = 304, or
			// 306 with DIVIDER_AROUND.
			height = mMaxChildHeight * rows + dividerHeight * (rows - 1) + paddingTop + paddingBottom;
			if (style == DIVIDER_AROUND) {
				height += dividerHeight;
			}

			// Measured width is the widest child; resolveSize lets an EXACTLY or AT_MOST parent
			// spec decide the final width, which the columns then share.
			width = mMaxChildWidth;
			setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));

		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		if (childCount == 0) {// 如果没有子view，可以不再操作
			return;
		}

		int colums = getColumnsCount();
		int rows = (childCount % colums) == 0 ? childCount / colums : childCount / colums + 1;// 计算当前行数

		int parentWidth = r - l - paddingLeft - paddingRight;
		// Width 302, no padding, divider 2 and 2 columns give (302 - 2) / 2 = 150; remainder
		// pixels stay at the right edge.
		int itemWidth = (parentWidth - dividerHeight * (colums - 1)) / colums;
		int itemHeight = mMaxChildHeight;

		int startTop = paddingTop;

		viewLefts.clear();
		viewTops.clear();

		for (int row = 0; row < rows; row++) {
			int startLeft = paddingLeft;
			viewTops.add(startTop);
			for (int column = 0; column < colums; column++) {
				View child = getChildAt(row * colums + column);
				// A null child ends a partial final row.
				if (child == null) {
					break;
				}

				startLeft = paddingLeft + column * itemWidth + dividerHeight * column;

				// Children whose size differs are re-measured with EXACTLY specs, so every cell
				// ends up itemWidth by mMaxChildHeight.
				if (itemWidth != child.getMeasuredWidth() || itemHeight != child.getMeasuredHeight()) {
					child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
				}

				viewLefts.add(startLeft);
				child.layout(startLeft, startTop, startLeft + itemWidth, startTop + itemHeight);
			}

			// Appends the right boundary after the last placed cell of this row.
			viewLefts.add(startLeft + itemWidth + dividerHeight);
			startTop += dividerHeight + itemHeight;
		}

		// Final entry marks the bottom of the last row plus one divider.
		viewTops.add(startTop);
	}

	public void setDividerHeight(int height) {
		dividerHeight = height;
	}

	public void setDividerMarginLeft(int margin) {
		dividerMarginLeft = margin;
	}

	public void setDividerMarginRight(int margin) {
		dividerMarginRight = margin;
	}

	public void setDividerMarginTop(int margin) {
		dividerMarginTop = margin;
	}

	public void setDividerMarginBottom(int margin) {
		dividerMarginBottom = margin;
	}

	public void setDividerColor(int color) {
		dividerColor = color;
	}

	/**
	 * 设置布局列数
	 * 
	 * @param colums
	 *					列数
	 */
	public void setColumnsCount(int colums) {
		this.columns = colums;
	}

	/**
	 * 获取当前布局列数，(如果没有设置colums则默认为2.)
	 * 
	 * @return
	 */
	public int getColumnsCount() {
		return columns > 0 ? columns : DEFAULT_COLUMNS;
	}

	/**
	 * 设置当前分割线样式:DIVIDER_SEPARATE <b>or</b> DIVIDER_AROUND
	 * 
	 * @param mstyle
	 */
	public void setDividerStyle(int mstyle) {
		style = mstyle;
	}

	/**
	 * 设置内边距
	 * 
	 * @param paddingLeft
	 * @param paddingTop
	 * @param paddingRight
	 * @param paddingBottom
	 */
	public void setLayoutPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
		// Also keeps private copies, which are the only padding values measure and layout use.
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		// 为了获取pa来算以后设置的；
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingTop;
		this.paddingRight = paddingRight;
		this.paddingBottom = paddingBottom;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Bars are painted after the children, so they sit on top of them.
		super.dispatchDraw(canvas);
		// 绘制中间线
		if (viewLefts.size() > getColumnsCount()) {
			drawDivider(canvas);
		}
	}

	/**
	 * 画线
	 * 
	 * @param canvas
	 */
	private void drawDivider(Canvas canvas) {
		int childCount = getChildCount();

		int colums = getColumnsCount();
		int rows = (childCount % colums) == 0 ? childCount / colums : childCount / colums + 1;// 计算当前行数

		// At most one entry per column means no full first row was laid out, so nothing is drawn.
		if (viewLefts.size() > colums) {
			dividerPaint.setColor(dividerColor);

			int index = 0;
			for (int row = 0; row < rows; row++) {
				int orgTop = viewTops.get(row);
				// Bottom of this row's cells: the next row's top minus the gap.
				int orgBottom = (viewTops.size() > row + 1) ? (viewTops.get(row + 1) - dividerHeight) : (Collections.max(viewTops));
				for (int column = 0; column < colums; column++) {
					index += 1;
					// index counts cells across all rows; once it passes childCount, drawing ends.
					if (index > childCount) {
						return;
					}

					// Vertical bar in the gap left of each non-first cell, inset by the top and
					// bottom margins.
					if (column > 0) {
						int columnRight = viewLefts.get(column);
						int columnLeft = columnRight - dividerHeight;
						int columnTop = orgTop + dividerMarginTop;
						int columnBottom = orgBottom - dividerMarginBottom;
						// With no bottom margin the bar runs through the gap below, meeting the
						// horizontal bar.
						if (dividerMarginBottom == 0) {
							columnBottom += dividerHeight;
						}

						canvas.drawRect(columnLeft, columnTop, columnRight, columnBottom, dividerPaint);
					}

					// The last child of an incomplete row also gets a bar on its right side.
					if (index == childCount && (index % colums) != 0) {
						int columnRight = viewLefts.get(column + 1);
						int columnLeft = columnRight - dividerHeight;
						int columnTop = orgTop + dividerMarginTop;
						int columnBottom = orgBottom - dividerMarginBottom;
						if (dividerMarginBottom == 0) {
							columnBottom += dividerHeight;
						}

						canvas.drawRect(columnLeft, columnTop, columnRight, columnBottom, dividerPaint);
					}

					// Horizontal bar under every drawn cell, last row included, inset by the left
					// and right margins.
					int rowLeft = viewLefts.get(column) + dividerMarginLeft;
					int rowTop = orgBottom;
					int rowRight = viewLefts.get(column + 1) - dividerHeight - dividerMarginRight;
					int rowBottom = rowTop + dividerHeight;

					canvas.drawRect(rowLeft, rowTop, rowRight, rowBottom, dividerPaint);
				}
			}
		}
	}

	/**
	 * 设置gridView的Adapter
	 * 
	 * @param adapter
	 */
	public void setGridAdapter(GridLayoutAdapter adapter) {
		// Views are appended after existing children in position order; the adapter is not stored,
		// and calling again adds another set.
		int count = adapter.getCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				addView(adapter.getView(this, i));
			}
		}
	}

	/**
	 * getView receives this layout as parent and is called once for each position from 0 to
	 * getCount() - 1.
	 */
	public interface GridLayoutAdapter {
		public View getView(ViewGroup parent, int position);

		public int getCount();
	}

}

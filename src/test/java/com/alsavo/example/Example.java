/*
 * Fills a three-column grid with five text views through an adapter and measures it at 600 pixels
 * wide with free height. It then lays the grid out, draws it into an offscreen bitmap and prints
 * each child's bounds. Last, it parses a style JSON with Gson, maps it to the old configuration
 * and prints the title and nested layout fields.
 */
package com.alsavo.example;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.app.listui7.v3.DDStyleConfigListUI7;
import com.alsavo.baseui.widget.NCustomGridLayout;
import com.alsavo.commons.config.DDComponentCfg;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Plays the app's part under Robolectric: fills, lays out and draws a grid, then maps a list style.
 * Run it with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		NCustomGridLayout grid = new NCustomGridLayout(context);
		grid.setGridAdapter(new NCustomGridLayout.GridLayoutAdapter() {
			public View getView(ViewGroup parent, int position) {
				TextView view = new TextView(parent.getContext());
				view.setText("Item " + position);
				return view;
			}

			public int getCount() {
				return 5;
			}
		});
		grid.setColumnsCount(3);
		grid.setDividerHeight(4);
		grid.setDividerColor(Color.DKGRAY);
		grid.setDividerStyle(NCustomGridLayout.DIVIDER_AROUND);
		// The unspecified height lets the grid choose how tall five items in two rows need to be.
		grid.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
		// The bitmap is sized only after layout, since getWidth and getHeight stay zero until then
		// and createBitmap rejects a zero size.
		grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
		System.out.println("grid " + grid.getWidth() + "x" + grid.getHeight());
		for (int i = 0; i < grid.getChildCount(); i++) {
			View child = grid.getChildAt(i);
			System.out.println("child " + i + ": left " + child.getLeft() + ", top " + child.getTop() + ", right " + child.getRight() + ", bottom " + child.getBottom());
		}

		// Mixes both key spellings, title_isVisiable and titleTextSize; title_margin gives only
		// left and top, so the other edges and every padding keep their zero defaults.
		String json = "{\"style\":1,\"view\":\"4\",\"title_isVisiable\":true,\"titleTextSize\":16,"
				+ "\"titleTextColor\":{\"normal\":\"#333333\",\"selected\":\"#FF6600\"},\"title_margin\":{\"left\":8,\"top\":4},"
				+ "\"extendLayouts\":[{\"showType\":0}]}";
		DDComponentCfg cfg = new Gson().fromJson(json, DDStyleConfigListUI7.class).getMappingComponentCfg(context);
		System.out.println("style " + cfg.style + ", title visible " + cfg.title.isVisiable + ", text size " + cfg.title.textSize);
		// toHexString prints the alpha too, so #333333 shows as ff333333.
		System.out.println("title colour #" + Integer.toHexString(cfg.title.textColor.getDefaultColor()) + ", selected #"
				+ Integer.toHexString(cfg.title.textColor.getColorForState(new int[] { android.R.attr.state_selected }, 0)) + ", margin left " + cfg.title.marginLeft + ", top " + cfg.title.marginTop + ", padding left " + cfg.title.paddingLeft);
		// extendLayouts is non-null only because the JSON supplies the list; with it absent,
		// size() would throw.
		System.out.println("extend layouts " + cfg.extendLayouts.size() + ", first showType " + cfg.extendLayouts.get(0).showType);
	}

}

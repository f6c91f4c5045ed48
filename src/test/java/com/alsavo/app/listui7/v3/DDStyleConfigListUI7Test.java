/*
 * Checks that a list style parsed from JSON by Gson maps onto the old DDComponentCfg and DDText
 * fields. Two key spellings, camel-case with a title prefix and snake-case with title_, must give
 * the same title, which one shared helper checks. An empty object must give "0" edges, null
 * colours and no nested layouts. Robolectric runs the tests so that Color and ColorStateList
 * behave as they do on a device.
 */
package com.alsavo.app.listui7.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.alsavo.commons.config.DDComponentCfg;
import com.alsavo.commons.config.DDText;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DDStyleConfigListUI7Test {

	/**
	 * State set used to read the selected colour out of a ColorStateList, while getDefaultColor
	 * gives the normal one.
	 */
	private static final int[] SELECTED = { android.R.attr.state_selected };

	/**
	 * Relies on Gson's lenient parsing for the unquoted keys and single-quoted strings used below,
	 * and maps with the Robolectric application as context.
	 */
	private DDComponentCfg map(String json) {
		return new Gson().fromJson(json, DDStyleConfigListUI7.class).getMappingComponentCfg(RuntimeEnvironment.getApplication());
	}

	/**
	 * Expected title values shared by both key spellings; the fill, background and shadow colours
	 * differ between the inputs and are checked in each test.
	 */
	private void assertTitle(DDText title) {
		assertEquals(true, title.isVisiable);
		assertEquals("1", title.textAlignment);
		assertEquals(14, title.textSize);
		assertEquals(Color.RED, title.textColor.getDefaultColor());
		assertEquals(Color.BLUE, title.textColor.getColorForState(SELECTED, 0));
		assertEquals(3, title.lineNum);
		assertEquals(1.5f, title.lineSpace, 0f);
		assertEquals(true, title.bold);
		assertEquals(true, title.shadowEffect);
		assertEquals("3", title.shadowDirection);
		assertEquals(2.5f, title.shadowRadius, 0f);
		assertEquals(4f, title.hOffset, 0f);
		assertEquals(5f, title.vOffset, 0f);
		assertEquals("6", title.marginLeft);
		assertEquals("9", title.marginBottom);
		assertEquals("7", title.paddingTop);
		assertEquals("8", title.paddingRight);
	}

	@Test
	public void mapsPrimaryKeys() {
		// Numbers given for textAlignment, shadowDirection and the margin and padding edges come
		// back as strings, so 1 becomes "1" and margin left 6 becomes "6"; titleTextBg feeds
		// textBgColor, and hOffset and vOffset carry no title prefix.
		DDComponentCfg cfg = map("{style:2,showType:5,isTitleVisiable:true,titleTextAlignment:1,titleTextSize:14,"
				+ "titleTextColor:{normal:'#FF0000',selected:'#0000FF'},titleTextFillColor:{normal:'#80FFFFFF'},"
				+ "titleTextBg:{normal:'#00FF00'},titleLineNum:3,titleLineSpace:1.5,titleTextIsBold:true,"
				+ "titleShadowEffect:true,titleShadowColor:{normal:'#000000'},titleShadowDirection:3,titleShadowRadius:2.5,"
				+ "hOffset:4,vOffset:5,titleMargin:{left:6,bottom:9},titlePadding:{top:7,right:8},"
				+ "extendLayouts:[{showType:0},{showType:1}]}");
		assertEquals("2", cfg.style);
		assertEquals("5", cfg.showType);
		assertTitle(cfg.title);
		ColorStateList fill = cfg.title.textFillColor;
		assertEquals(0x80FFFFFF, fill.getColorForState(SELECTED, 0));// a missing selected takes the normal one
		assertEquals(Color.GREEN, cfg.title.textBgColor.getDefaultColor());
		assertEquals(Color.BLACK, cfg.title.shadowColor.getDefaultColor());
		// Each nested entry maps to its own DDComponentCfg, and both are expected to carry
		// showType "2".
		assertEquals(2, cfg.extendLayouts.size());
		assertEquals("2", cfg.extendLayouts.get(0).showType);
		assertEquals("2", cfg.extendLayouts.get(1).showType);
	}

	@Test
	public void mapsAlternateKeys() {
		// Same title built from snake-case keys such as title_bold and title_textBgColor, with
		// hOffset and vOffset under the title_ prefix; #FFFFFF, having no alpha, parses as opaque
		// white.
		DDComponentCfg cfg = map("{title_isVisiable:true,title_textAlignment:1,title_textSize:14,"
				+ "title_textColor:{normal:'#FF0000',selected:'#0000FF'},title_textFillColor:{normal:'#FFFFFF'},"
				+ "title_textBgColor:{normal:'#00FF00'},title_lineNum:3,title_lineSpace:1.5,title_bold:true,"
				+ "title_shadowEffect:true,title_shadowColor:{normal:'#000000'},title_shadowDirection:3,title_shadowRadius:2.5,"
				+ "title_hOffset:4,title_vOffset:5,title_margin:{left:6,bottom:9},title_padding:{top:7,right:8}}");
		assertTitle(cfg.title);
		assertEquals(Color.WHITE, cfg.title.textFillColor.getDefaultColor());
		assertEquals(Color.GREEN, cfg.title.textBgColor.getDefaultColor());
		assertEquals(Color.BLACK, cfg.title.shadowColor.getDefaultColor());
	}

	@Test
	public void absentFieldsGiveDefaults() {
		// An empty object leaves every number at zero, so style and the filled edges read "0",
		// while absent colours and extendLayouts stay null.
		DDComponentCfg cfg = map("{}");
		assertEquals("0", cfg.style);
		assertEquals("0", cfg.title.marginLeft);
		assertEquals("0", cfg.title.marginBottom);
		assertEquals("0", cfg.title.paddingTop);
		assertEquals("0", cfg.title.paddingRight);
		assertNull(cfg.title.textColor);
		assertNull(cfg.title.shadowColor);
		assertNull(cfg.extendLayouts);
	}

}

/*
 * Maps a v3 style read by Gson onto the old DDComponentCfg: showType becomes a string, and each
 * nested style is mapped recursively into extendLayouts. The result lives in the instance's own
 * componentCfg, which Gson skips because it is transient.
 */
package com.alsavo.commons.v3.config;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.alsavo.commons.config.DDComponentCfg;
import com.alsavo.commons.v3.attribute.DDColor;

import java.util.ArrayList;
import java.util.List;

/**
 * v3组件样式的基类：映射各样式共有的部分到旧版组件配置
 */
public class DDComponentStyle {

	public int showType;// 显示类型
	public List<DDComponentStyle> extendLayouts;// 扩展布局

	public transient DDComponentCfg componentCfg = new DDComponentCfg();// 映射结果，不参与JSON

	/**
	 * v3颜色转为旧版颜色：选中状态取selected，其余取normal；颜色缺省时返回null
	 */
	public ColorStateList parseColor2Color(DDColor color) {
		if (color == null) {
			return null;
		}
		int normal = Color.parseColor(color.normal);
		int selected = color.selected == null ? normal : Color.parseColor(color.selected);
		// Order matters: ColorStateList takes the first spec that matches, and the empty spec
		// matches every state, so it must come last.
		return new ColorStateList(new int[][] { { android.R.attr.state_selected }, {} }, new int[] { selected, normal });
	}

	/**
	 * Repeated calls refill and return the same componentCfg, and extendLayouts is rebuilt with a
	 * fresh list each time.
	 */
	public DDComponentCfg getMappingComponentCfg(Context context) {
		componentCfg.showType = String.valueOf(showType);
		if (extendLayouts != null) {
			componentCfg.extendLayouts = new ArrayList<DDComponentCfg>();
			for (DDComponentStyle layout : extendLayouts) {
				componentCfg.extendLayouts.add(layout.getMappingComponentCfg(context));
			}
		}
		return componentCfg;
	}

}

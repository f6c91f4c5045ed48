/*
 * Two-state colour strings, turned into a ColorStateList by parseColor2Color.
 */
package com.alsavo.commons.v3.attribute;

/**
 * v3颜色，分为普通状态和选中状态；取值为Color.parseColor可读的"#RRGGBB"或"#AARRGGBB"
 */
public class DDColor {

	public String normal;// 普通状态颜色
	public String selected;// 选中状态颜色，缺省时取普通状态颜色

}

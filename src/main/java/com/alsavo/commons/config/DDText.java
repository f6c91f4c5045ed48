package com.alsavo.commons.config;

import android.content.res.ColorStateList;

/**
 * 旧版文本配置
 */
public class DDText {

	public boolean isVisiable;// 是否可见
	public String textAlignment;// 对齐方式
	public int textSize;// 文字大小
	/**
	 * A selected-state color list, or null when the source color is absent.
	 */
	public ColorStateList textColor;// 文字颜色
	public ColorStateList textFillColor;// 文字填充色
	public ColorStateList textBgColor;// 背景颜色
	public int lineNum;// 显示行数，为0则不限制
	public float lineSpace;// 行间距
	public boolean bold;// 是否加粗
	public boolean shadowEffect;// 是否开启阴影
	public ColorStateList shadowColor;// 阴影颜色
	public String shadowDirection;// 阴影方向
	public float shadowRadius;// 阴影半径
	public float hOffset;// 横向偏移量
	public float vOffset;// 纵向偏移量
	/**
	 * Margins and paddings are numeric strings; an absent v3 value maps to "0".
	 */
	public String marginLeft;// 外边距左
	public String marginTop;// 外边距上
	public String marginRight;// 外边距右
	public String marginBottom;// 外边距下
	public String paddingLeft;// 内边距左
	public String paddingTop;// 内边距上
	public String paddingRight;// 内边距右
	public String paddingBottom;// 内边距下

}

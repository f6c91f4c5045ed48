package com.alsavo.commons.v3.attribute;

/**
 * 边距：外边距或内边距，缺省为0
 */
public class DDMargins {

	/**
	 * Plain ints, so a key missing from the JSON leaves 0.
	 */
	public int left;// 左边
	public int top;// 上边
	public int right;// 右边
	public int bottom;// 下边

}

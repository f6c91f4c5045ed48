package com.alsavo.commons.config;

import java.util.List;

/**
 * 旧版组件配置，各组件样式映射到此
 */
public class DDComponentCfg {

	public String style;// 样式
	public String showType;// 显示类型
	public DDText title;// 标题
	/**
	 * Stays null when the source style has no extend layouts.
	 */
	public List<DDComponentCfg> extendLayouts;// 扩展布局

}

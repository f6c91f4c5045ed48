/*
 * Turns a style description read from JSON by Gson into the shared component configuration. The
 * title fields are copied, mostly one to one, into a new DDText on the inherited componentCfg.
 * Numeric codes such as alignment and shadow direction become strings, and null margin or padding
 * objects are replaced before their sides are read. Only then does it call the base class mapping,
 * and afterwards it rewrites showType on every extended layout entry that call leaves in
 * componentCfg.
 */
package com.alsavo.app.listui7.v3;

import android.content.Context;

import com.alsavo.commons.config.DDComponentCfg;
import com.alsavo.commons.config.DDText;
import com.alsavo.commons.v3.attribute.DDColor;
import com.alsavo.commons.v3.attribute.DDMargins;
import com.alsavo.commons.v3.config.DDComponentStyle;
import com.google.gson.annotations.SerializedName;

public class DDStyleConfigListUI7 extends DDComponentStyle {

	// ---------------------title---------------------
	@SerializedName(value = "isTitleVisiable", alternate = "title_isVisiable")
	public boolean isTitleVisiable;// 文本标题是否可见
	/**
	 * Each field accepts either its camel-case key or the underscore alternate from incoming JSON;
	 * Gson uses the first name when writing JSON.
	 */
	@SerializedName(value = "titleTextAlignment", alternate = "title_textAlignment")
	public int titleTextAlignment;// 文本标题对齐方式
	@SerializedName(value = "titleTextSize", alternate = "title_textSize")
	public int titleTextSize;// 文本标题文字大小
	@SerializedName(value = "titleTextColor", alternate = "title_textColor")
	public DDColor titleTextColor;// 文本标题文字颜色，分为普通状态和选中状态
	@SerializedName(value = "titleTextFillColor", alternate = "title_textFillColor")
	public DDColor titleTextFillColor;// 文本标题文字填充色，分为普通状态和选中状态
	@SerializedName(value = "titleTextBg", alternate = "title_textBgColor")
	public DDColor titleTextBg;// 标题自身背景颜色
	@SerializedName(value = "titleLineNum", alternate = "title_lineNum")
	public int titleLineNum;// 文本标题显示行数，为0则不限制
	@SerializedName(value = "titleLineSpace", alternate = "title_lineSpace")
	public float titleLineSpace;// 文本标题行间距（非字符间距）
	@SerializedName(value = "titleTextIsBold", alternate = "title_bold")
	public boolean titleTextIsBold;// 文本标题是否加粗显示
	@SerializedName(value = "titleShadowEffect", alternate = "title_shadowEffect")
	public boolean titleShadowEffect;// 文本标题是否开启阴影
	@SerializedName(value = "titleShadowColor", alternate = "title_shadowColor")
	public DDColor titleShadowColor;// 文本标题阴影颜色
	@SerializedName(value = "titleShadowDirection", alternate = "title_shadowDirection")
	public int titleShadowDirection;// 标题阴影方向，取值为：0左上，1右上，2左下，3右下
	@SerializedName(value = "titleShadowRadius", alternate = "title_shadowRadius")
	public float titleShadowRadius;// 文本标题阴影半径
	/**
	 * The JSON key here is hOffset (or title_hOffset), not a title-prefixed name, even though the
	 * field is titleHOffset; vOffset below follows the same pattern.
	 */
	@SerializedName(value = "hOffset", alternate = "title_hOffset")
	public float titleHOffset;// 文本标题横向偏移量
	@SerializedName(value = "vOffset", alternate = "title_vOffset")
	public float titleVOffset;// 文本标题纵向偏移量
	@SerializedName(value = "titleMargin", alternate = "title_margin")
	public DDMargins titleMargin;// 外边距
	@SerializedName(value = "titlePadding", alternate = "title_padding")
	public DDMargins titlePadding;// 内边距

	// ---------------------title---------------------
	public int listPaddingTop;// 列表项顶端距离组件边缘的距离

	// ---------------------other----------------------
	public int style;// 0-线块结合，1-纯色块，2-单排交替色，3-悬浮导航图
	public String view;// 布局方式：0-单排上下，1-单排左右，2-双排左右，3-双排上下，4-矩阵，5-三排左右，6-三排上下，7-多页上下，8-多页左右

	/**
	 * componentCfg must be non-null when this runs, since its fields are assigned directly; the
	 * title object is rebuilt on every call, so title values set earlier on componentCfg are
	 * replaced.
	 */
	@Override
	public DDComponentCfg getMappingComponentCfg(Context context) {
		// style
		componentCfg.style = String.valueOf(style);
		// title
		componentCfg.title = new DDText();
		componentCfg.title.isVisiable = isTitleVisiable;
		// Alignment and shadow direction are stored as strings, so a shadow direction of 3 arrives
		// as "3".
		componentCfg.title.textAlignment = String.valueOf(titleTextAlignment);
		componentCfg.title.textSize = titleTextSize;
		// All four colors go through the inherited parseColor2Color instead of being assigned
		// directly.
		componentCfg.title.textColor = parseColor2Color(titleTextColor);
		componentCfg.title.textFillColor = parseColor2Color(titleTextFillColor);
		componentCfg.title.textBgColor = parseColor2Color(titleTextBg);
		componentCfg.title.lineNum = titleLineNum;
		componentCfg.title.lineSpace = titleLineSpace;
		componentCfg.title.bold = titleTextIsBold;

		componentCfg.title.shadowEffect = titleShadowEffect;
		componentCfg.title.shadowColor = parseColor2Color(titleShadowColor);
		componentCfg.title.shadowDirection = String.valueOf(titleShadowDirection);
		componentCfg.title.shadowRadius = titleShadowRadius;
		componentCfg.title.hOffset = titleHOffset;
		componentCfg.title.vOffset = titleVOffset;

		// A missing margin is replaced by a default DDMargins and stored back in the field, so
		// later calls reuse that object instead of dereferencing null.
		if (titleMargin == null) {
			titleMargin = new DDMargins();
		}
		// Each side is converted with String.valueOf, whatever numeric type DDMargins declares.
		componentCfg.title.marginLeft = String.valueOf(titleMargin.left);// 左边
		componentCfg.title.marginTop = String.valueOf(titleMargin.top);// 上边
		componentCfg.title.marginRight = String.valueOf(titleMargin.right);// 右边
		componentCfg.title.marginBottom = String.valueOf(titleMargin.bottom);// 下边

		if (titlePadding == null) {
			titlePadding = new DDMargins();
		}
		componentCfg.title.paddingLeft = String.valueOf(titlePadding.left);// 左边
		componentCfg.title.paddingTop = String.valueOf(titlePadding.top);// 上边
		componentCfg.title.paddingRight = String.valueOf(titlePadding.right);// 右边
		componentCfg.title.paddingBottom = String.valueOf(titlePadding.bottom);// 下边
		// The base mapping runs after the title is filled and before the showType rewrite below.
		super.getMappingComponentCfg(context);
		// When extendLayouts is null, no entries are changed.
		if (componentCfg.extendLayouts != null) {
			for (int i = 0; i < componentCfg.extendLayouts.size(); i++) {
				// Every entry is set to showType "2", overriding any value the base mapping left.
				componentCfg.extendLayouts.get(i).showType = "2";
			}
		}
		// Returns the same inherited componentCfg instance that was filled in, not a copy.
		return componentCfg;
	}

}

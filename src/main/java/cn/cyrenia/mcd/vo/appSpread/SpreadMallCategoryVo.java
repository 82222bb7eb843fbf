/*
 * Read-only holder for a category's image and name, with getters only.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 商品分类
 */
public class SpreadMallCategoryVo {
	private String classImage;
	private String className;

	public String getClassImage() {
		return classImage;
	}

	public String getClassName() {
		return className;
	}
}

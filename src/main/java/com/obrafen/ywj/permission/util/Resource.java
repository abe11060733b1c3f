/*
 * Holds one permission entry read from resource.xml (group mark, name, page and icon), all kept as
 * strings with plain getters and setters.
 */
package com.obrafen.ywj.permission.util;

/**
 * 1.配置文件介绍：resource.xml 中每个分组节点下有若干 <item>，
 *   属性为 itemMark、itemName、itemPage、itemIcon
 * 
 * 
 * 2.本类介绍 Resource类存放itemMark:分组,itemName:权限名称，itemPage:页面,itemIcon:图标
 *   3.调用方法：ResourceReader.getResourceData(Context context, String itemKey);
 */
public class Resource {

	/**权限分组：序号,名字,页面,图标**/
	private String itemMark="0";// 分组
	/**
	 * A new Resource starts with mark "0" and empty strings; setters accept null, which
	 * ResourceReader passes when an attribute is missing.
	 */
	private String itemIcon="";// 图标
	private String itemName="";// 名称
	private String itemPage="";// 页面

	public Resource(){
		
	}
	/**
	 * Arguments run mark, icon, page, name, so icon comes second and name last.
	 */
	public Resource(String mark,String icon,String page,String name) {
		this.itemMark = mark;
		this.itemIcon = icon;
		this.itemPage = page;
		this.itemName = name;
	}

	public void setItemMark(String itemMark) {
		this.itemMark = itemMark;
	}

	public String getItemMark() {
		return itemMark;
	}
	
	public void setItemPage(String itemPage) {
		this.itemPage = itemPage;
	}

	public String getItemPage() {
		return itemPage;
	}
	
	public void setItemIcon(String itemIcon) {
		this.itemIcon = itemIcon;
	}

	public String getItemIcon() {
		return itemIcon;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}
}

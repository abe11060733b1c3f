/*
 * Builds the list of Resource entries for one group of resource.xml by walking the XML with a pull
 * parser; each item element under the start tag named itemKey becomes one Resource, and the list
 * is printed before being returned.
 */
package com.obrafen.ywj.permission.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.obrafen.ywj.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResourceReader {
	
	public static ArrayList<Resource> getResourceData(Context context,
			String itemKey) {
		ArrayList<Resource> list = new ArrayList<Resource>();
		XmlResourceParser xrp = context.getResources().getXml(R.xml.resource);
		try {
			String rootTag = null;
			while (xrp.getEventType() != XmlPullParser.END_DOCUMENT) {
				switch (xrp.getEventType()) {
				case XmlPullParser.START_TAG:
					rootTag = xrp.getName();
					System.out.println("ResourceReader!!!!!!!tagName"+rootTag);
					// Only a start tag whose name equals itemKey triggers item reading; other
					// groups are skipped event by event.
					if (rootTag.equals(itemKey)) {
						// Moves to the first child; an empty group lands on its end tag, so
						// nothing is added.
						xrp.nextTag();
						// 得到【Item】节点开头TAG的相关属性的值
						if (xrp.getEventType() == XmlPullParser.START_TAG) {
							String TagName =xrp.getName();
							while (TagName.equals("item")) {
								Resource res = new Resource();
								String itemMark = xrp.getAttributeValue(null,"itemMark");
								String itemName = xrp.getAttributeValue(null,"itemName");
								String itemPage = xrp.getAttributeValue(null,"itemPage");
								String itemIcon = xrp.getAttributeValue(null,"itemIcon");
								res.setItemMark(itemMark);
								res.setItemName(itemName);
								res.setItemPage(itemPage);
								res.setItemIcon(itemIcon);
								list.add(res);
								// The two nextTag calls pass the item's end tag and reach the next
								// start tag, or the group's end tag, which ends the loop; items
								// must therefore have no child elements.
								xrp.nextTag();
								xrp.nextTag();
								TagName=xrp.getName();
							}

						}
					}
				}
				xrp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			xrp.close();
		}
		System.out.println("~~~~~~~~~~list-start~~~~~~~~~~~~");
		for(int k=0;k<list.size();k++){
			   System.out.println("itemMark:"+list.get(k).getItemMark());
			   System.out.println("itemName:"+list.get(k).getItemName());
			   System.out.println("itemPage:"+list.get(k).getItemPage());  
			   System.out.println("itemIcon:"+list.get(k).getItemIcon()); 
			 }  
		System.out.println("~~~~~~~~~~list-end~~~~~~~~~~~~");
		return list;
	}

}

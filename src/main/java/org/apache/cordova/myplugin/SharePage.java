/*
 * Shares a page through ShareAction to the QQ, SINA or WEIXIN_CIRCLE platform for the actions
 * "QQZone", "ShareWB" and "ShareWC". Each share method wraps its work in a Runnable posted to the
 * UI thread, where it shows a Toast and opens the share screen. The argument array holds title,
 * text, image URL and target URL at indexes 0 to 3; an empty image URL selects a fixed default
 * icon.
 */
package org.apache.cordova.myplugin;

import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class SharePage extends CordovaPlugin {
	/**
	 * Reassigned by every share just before use, so it only holds the image of the latest share.
	 */
	UMImage image;

	@Override
	public boolean execute(String action, JSONArray data,
			CallbackContext callbackContext) throws JSONException {
		if (action.equals("QQZone")) {
			Share_QQzone(data, 1, callbackContext);
		} else if (action.equals("ShareWB")) {
			Share_WB(data, 1, callbackContext);
		} else if (action.equals("ShareWC")) {
			Share_WC(data, 1, callbackContext);
		} else {
			return false;
		}
		// true only means the share was queued; because setCallback(null) is used, the callback
		// later hears only of a JSONException raised inside the Runnable.
		return true;
	}

	public void Share_QQzone(final JSONArray data, int length,
			CallbackContext callbackContext) {
		final CordovaInterface cordova = this.cordova;
		Runnable runnable = new Runnable() {
			public void run() {
				try {
					// Index 2 must exist; a missing index throws JSONException, which is caught
					// below and sent as the error.
					if ("".equals(data.getString(2))) {
						image = new UMImage(
								cordova.getActivity(),
								"http://app.example:7051/www/img/icon96.png");// 网络图片
					} else {
						image = new UMImage(cordova.getActivity(),
								data.getString(2));// 网络图片
					}
					Toast.makeText(cordova.getActivity(), "QQ分享",
							Toast.LENGTH_SHORT).show();
					// Indexes 0, 1 and 3 are read only while the ShareAction is built, so the
					// toast may already be showing when a missing one raises the error.
					new ShareAction(cordova.getActivity())
							.setPlatform(SHARE_MEDIA.QQ)//传入平台
							.withTitle(data.getString(0))//分享标题
							.withText(data.getString(1))//分享内容
							.withMedia(image)//分享图片，
							.withTargetUrl(data.getString(3))//点击跳转链接
							.setCallback(null)//回调监听器
							.share();
				} catch (JSONException e) {
					e.printStackTrace();
					callbackContext.error(e.getMessage());
				}
			}
		};
		// execute returns before the Runnable runs, so any error reaches the callback later.
		this.cordova.getActivity().runOnUiThread(runnable);
	}

	/**
	 * Same steps as Share_QQzone, but with the SINA platform and its own toast text.
	 */
	public void Share_WB(final JSONArray data, int length,
			CallbackContext callbackContext) {
		final CordovaInterface cordova = this.cordova;
		Runnable runnable = new Runnable() {
			public void run() {
				try {
					if ("".equals(data.getString(2))) {
						image = new UMImage(
								cordova.getActivity(),
								"http://app.example:7051/www/img/icon96.png");// 网络图片
					} else {
						image = new UMImage(cordova.getActivity(),
								data.getString(2));// 网络图片
					}
					Toast.makeText(cordova.getActivity(), "微博分享",
							Toast.LENGTH_SHORT).show();
					new ShareAction(cordova.getActivity())
							.setPlatform(SHARE_MEDIA.SINA)//传入平台
							.withTitle(data.getString(0))//分享标题
							.withText(data.getString(1))//分享内容
							.withMedia(image)//分享图片，
							.withTargetUrl(data.getString(3))//点击跳转链接
							.setCallback(null)//回调监听器
							.share();
				} catch (JSONException e) {
					e.printStackTrace();
					callbackContext.error(e.getMessage());
				}
			}
		};
		this.cordova.getActivity().runOnUiThread(runnable);
	}

	/**
	 * Same steps as Share_QQzone, but with the WEIXIN_CIRCLE platform and its own toast text.
	 */
	public void Share_WC(final JSONArray data, int length,
			CallbackContext callbackContext) {
		final CordovaInterface cordova = this.cordova;
		Runnable runnable = new Runnable() {
			public void run() {
				try {
					if ("".equals(data.getString(2))) {
						image = new UMImage(
								cordova.getActivity(),
								"http://app.example:7051/www/img/icon96.png");// 网络图片
					} else {
						image = new UMImage(cordova.getActivity(),
								data.getString(2));// 网络图片
					}
					Toast.makeText(cordova.getActivity(), "微信分享",
							Toast.LENGTH_SHORT).show();
					new ShareAction(cordova.getActivity())
					.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
					.withTitle(data.getString(0))//分享标题
					.withText(data.getString(1))//分享内容
					.withMedia(image)//分享图片，
					.withTargetUrl(data.getString(3))//点击跳转链接
					.setCallback(null)//回调监听器
					.share();
				} catch (JSONException e) {
					e.printStackTrace();
					callbackContext.error(e.getMessage());
				}
			}
		};
		this.cordova.getActivity().runOnUiThread(runnable);
	}

	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {

		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {

		}
	};
}

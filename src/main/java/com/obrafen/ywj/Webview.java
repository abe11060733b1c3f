/*
 * Shows a web page in an activity, taking the address, a number and a type code from the launching
 * intent. On KitKat and later, the status bar is made translucent and tinted with a color
 * resource. A progress dialog opens before loading and is dismissed when a page finishes. For type
 * "SHJF", that callback then injects script that fills a field inside an iframe with the number. A
 * button closes the activity.
 */
package com.obrafen.ywj;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class Webview  extends Activity{
	private WebView show;
	ProgressDialog dialog=null;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // 透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
	        SystemBarTintManager tintManager = new SystemBarTintManager(this);
	        tintManager.setStatusBarTintEnabled(true);
	        tintManager.setStatusBarTintResource(R.color.statusBarBgColor);
	    }
		setContentView(R.layout.webview);
		// The WebViewClient below shares this dialog and dismisses it on each page finish.
		dialog=ProgressDialog.show(Webview.this, null, "页面加载中，请稍后..");	
		show=findViewById(R.id.webView1);
		Intent intent=getIntent();
		final String url=intent.getStringExtra("url");
		final String number=intent.getStringExtra("number");
		final String type=intent.getStringExtra("type");
		show.getSettings().setJavaScriptEnabled(true);
		show.getSettings().setSupportZoom(true);
		show.getSettings().setBuiltInZoomControls(true);
		show.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		show.requestFocus();
		show.setWebChromeClient(new WebChromeClient());
		show.loadUrl(url);		
		show.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				dialog.dismiss();
				// Only "SHJF" triggers autofill; "WYF" and any other type leave the page as
				// loaded.
				if (type.equals("SHJF")) {
					// the number is passed as a quoted JS string literal
					String fun1 = "javascript:function AutoFill(){var win = document.getElementById('deal_iframe');win.onload = function(){ $('#deal_iframe').contents().find('#COMM').val("+JSONObject.quote(number)+");}; }";
				     // The first javascript: load only defines AutoFill, and the second runs it;
				     // the field is set once the deal_iframe content loads, and this relies on the
				     // page providing jQuery's $.
				     show.loadUrl(fun1);
					 show.loadUrl("javascript:AutoFill();");
				
				}else if(type.equals("WYF")){
					
				}
			}
		});
		Button btn1=findViewById(R.id.button1);
		btn1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}	
	/**
	 * Sets or clears only the translucent-status bit, keeping the other window flags, and writes
	 * the params back so the change applies.
	 */
	private void setTranslucentStatus(boolean on) {
	    Window win = getWindow();
	    WindowManager.LayoutParams winParams = win.getAttributes();
	    final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	    if (on) {
	        winParams.flags |= bits;
	    } else {
	        winParams.flags &= ~bits;
	    }
	    win.setAttributes(winParams);
	}
}

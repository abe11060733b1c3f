// Stand-in for the social share SDK (it can't be had here): the screen that Weibo's share result comes
// back to; a plain Activity.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}

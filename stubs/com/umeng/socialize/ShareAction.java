// Stand-in for the social share SDK (it can't be had here): shares through the device's own ACTION_SEND,
// carrying the title, text, image url, target url and platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        intent.putExtra("platform", platform.name());
        return this;
    }

    public ShareAction withTitle(String title) {
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        return this;
    }

    public ShareAction withText(String text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        intent.putExtra("image", image.toUrl());
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        intent.putExtra("targetUrl", url);
        return this;
    }

    /**
     * The listener is ignored here; the SDK's ShareAction reports the share's result to it.
     */
    public ShareAction setCallback(UMShareListener listener) {
        return this;
    }

    public void share() {
        activity.startActivity(intent);
    }
}

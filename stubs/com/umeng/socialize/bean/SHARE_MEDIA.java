// Stand-in for the social share SDK (it can't be had here): the platforms the app shares on.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only three here; the SDK's enum has many more.
     */
    QQ, SINA, WEIXIN_CIRCLE
}

// Stand-in for the social share SDK (it can't be had here): a share's listener; the app passes none.
package com.umeng.socialize;

/**
 * Empty here; the SDK's listener declares callbacks for a share's result.
 */
public interface UMShareListener {
}

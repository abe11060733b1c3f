/*
 * Subclasses the Umeng Weibo share callback activity and adds no members.
 */
package com.obrafen.ywj;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}

/*
 * Stands in for com.umeng.socialize.bean.SHARE_MEDIA of the umeng social SDK (not served by any registry): the
 * platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}

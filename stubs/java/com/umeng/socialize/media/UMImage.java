/*
 * Stands in for com.umeng.socialize.media.UMImage of the umeng social SDK (not served by any registry): the
 * image a share carries (unused here, since no share is made).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}

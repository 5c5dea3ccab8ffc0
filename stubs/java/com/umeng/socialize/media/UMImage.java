/*
 * Stands in for com.umeng.socialize.media.UMImage of the umeng social SDK (not served by any registry): the
 * image a share carries, kept by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}

/*
 * Stand-in for the host's image source bean: one of the four sources is set.
 */
package com.bytedance.ttgame.tob.common.host.base.api.glide;

import android.net.Uri;

import java.io.File;

public class ImageSourceStruct {
    public Uri sourceUri;
    public File sourceFile;
    public Integer sourceDrawableResId;
    public String sourceUrl;
}

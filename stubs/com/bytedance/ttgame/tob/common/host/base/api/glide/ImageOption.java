/*
 * Stand-in for the host's image option bean; a field left null or false asks for nothing.
 */
package com.bytedance.ttgame.tob.common.host.base.api.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageOption {
    public ImageView.ScaleType scaleType;
    public int roundCorner;
    public boolean skipDiskCached;
    public Integer width;
    public Integer height;
    public Integer placeHolder;
    public Bitmap.Config format;
}

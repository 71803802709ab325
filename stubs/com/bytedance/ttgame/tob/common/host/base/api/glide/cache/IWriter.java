/*
 * Stand-in for the host's cache writer: fills the file of a new cache entry and says whether it
 * did.
 */
package com.bytedance.ttgame.tob.common.host.base.api.glide.cache;

import java.io.File;

public interface IWriter {
    boolean write(File file);
}

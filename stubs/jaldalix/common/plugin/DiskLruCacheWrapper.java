/*
 * Stand-in for the image library: makes a disk cache in a folder, at most maxSize bytes; an entry is a file named by the
 * SHA-256 of its key, written beside it first and kept only when its Writer says true; the least
 * recently used files go first when the folder grows past the size.
 */
package jaldalix.common.plugin;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskLruCacheWrapper {
    private DiskLruCacheWrapper() {
    }

    public static DiskCache create(File directory, long maxSize) {
        return new DiskCache() {
            private File fileOf(Key key) {
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    key.updateDiskCacheKey(digest);
                    StringBuilder name = new StringBuilder();
                    for (byte b : digest.digest()) {
                        name.append(String.format("%02x", b));
                    }
                    return new File(directory, name.toString());
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public synchronized File get(Key key) {
                File file = fileOf(key);
                if (!file.isFile()) {
                    return null;
                }
                file.setLastModified(System.currentTimeMillis());
                return file;
            }

            @Override
            public synchronized void put(Key key, Writer writer) {
                File file = fileOf(key);
                File temp = new File(directory, file.getName() + ".tmp");
                directory.mkdirs();
                if (writer.write(temp) && temp.renameTo(file)) {
                    file.setLastModified(System.currentTimeMillis());
                    trim();
                }
                temp.delete();
            }

            @Override
            public synchronized void delete(Key key) {
                fileOf(key).delete();
            }

            private void trim() {
                File[] files = directory.listFiles();
                long size = 0;
                for (File file : files) {
                    size += file.length();
                }
                Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                for (int i = 0; size > maxSize && i < files.length; i++) {
                    size -= files[i].length();
                    files[i].delete();
                }
            }
        };
    }
}

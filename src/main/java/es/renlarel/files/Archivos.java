/*
 * Static helpers that turn files and folders into display text: sizes as SI byte strings, names,
 * and an info line with resolution and size. Folder sizes are summed recursively by
 * getDirectorySizeLegacy and then formatted by getHumanReadableByteCountSI, the same formatter
 * used for single files and inside getFileInfo. Most failures give 0 or an empty string instead of
 * throwing, so callers get a value they can show directly.
 */
package es.renlarel.files;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;

public class Archivos {
    
    /**
     * Returns the last-modified time in milliseconds since the epoch; File.lastModified itself
     * gives 0 for a missing file.
     */
    public static Long getFileCreationDate(File file) {
        try {
            return file.lastModified();
        } catch (Exception e) {
            return 0L;
        }
    }

    public static long getDirectorySizeLegacy(File dir) {
        long size = 0;
        // listFiles is null when dir is not a directory or cannot be read, and that case counts as
        // 0 bytes.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else {
                    // Anything that is not a regular file is treated as a folder and recursed
                    // into.
                    size += getDirectorySizeLegacy(file);
                }
            }
        }
        return size;
    }

    public static String getFolderSizeHumanReadable(File... folders) {
        long size = 0;
        if (folders != null) {
            for (File folder : folders) {
                try {
                    if (folder != null) {
                        // A folder that throws is skipped, so the total covers only the folders
                        // that could be read.
                        size += getDirectorySizeLegacy(folder);
                    }
                } catch (Exception ignored) {}
            }
        }

        try {
            return getHumanReadableByteCountSI(size);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFileSizeHumanReadable(File file) {
        try {
            if (file != null && file.exists()) {
                return getHumanReadableByteCountSI(file.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getHumanReadableByteCountSI(long bytes) {
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The 999_950 threshold keeps rounding from printing "1000.0 kB": 999,999 becomes 999 with
        // 'M' and prints "1.0 MB", and 1,234,567 becomes 1234 with 'M' and prints "1.2 MB". Values
        // from 1000 up to 999,949 skip the loop and print in kB.
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            ci.next();
        }
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    public static String getFileName(File file) {
        
        try {
            if (file != null && file.exists()) {
                return file.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
    
    public static String getFileInfo(File file, Context context) {
        

        String fileSizeMB = "";

        try {
            fileSizeMB = getFileSizeHumanReadable(file);
        } catch (Exception ignored) {}

        int width = -1;
        int height = -1;

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try (FileInputStream input = new FileInputStream(file)) {
            mediaMetadataRetriever.setDataSource(input.getFD());
            // For a non-video file extractMetadata gives null, parseInt throws, and control moves
            // to the image fallback, which overwrites both dimensions.
            width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception ignored) {
            // Si no es un vídeo, leer las dimensiones como imagen
            try (InputStream input = context.getContentResolver().openInputStream(Uri.fromFile(file))) {
                BitmapFactory.Options firstDecodedFrame = new BitmapFactory.Options();
                // Only the bounds are decoded, so no pixels are allocated; a failed decode leaves
                // outWidth and outHeight at -1.
                firstDecodedFrame.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(input, null, firstDecodedFrame);
                height = firstDecodedFrame.outHeight;
                width = firstDecodedFrame.outWidth;
            } catch (Exception ignored1) {
            }
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }

        String MP = "";

        if (width > 0 && height > 0) {
            // A 4000 x 3000 image gives 12.0, which "#.#" prints as "12 MP"; the result is then
            // "12 MP  4000 x 3000   2.5 MB" for a 2.5 MB file.
            MP = new DecimalFormat("#.#").format(((double) width * height) / 1000000.0) + " MP";
        }

        return width > 0 && height > 0 ? 
            MP +"  "+ width + " x " +
                        height + "   " + fileSizeMB
                : fileSizeMB;
    }

}

/*
 * Decodes an image from the stream and writes it as a JPEG at quality 95 to a file with a random
 * UUID name, in the external cache directory or, when that is null, the internal cache. It returns
 * a file Uri, or null when decoding or writing fails.
 */
package com.minevex.her.util.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import timber.log.Timber;

public class FileUtils {

    public static Uri CacheDownloadedImage(Context context, InputStream inputStream) {

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        File outputDir = context.getExternalCacheDir();
        if (outputDir == null) outputDir = context.getCacheDir();
        File outputFile = new File(outputDir, UUID.randomUUID().toString());
        outputFile.deleteOnExit();

        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            // decodeStream gives null for data it cannot decode; the empty file just created is
            // then deleted and null returned.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                fos.flush();
                return Uri.fromFile(outputFile);
            }
            outputFile.delete();
            return null;
        } catch (IOException e) {
            outputFile.delete();
            e.printStackTrace();
            Timber.e(e);
            return null;
        }
    }

}

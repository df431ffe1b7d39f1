/*
 * Stand-in for Luban (top.zibin.luban, its 1.1.8 API; the served compress has another listener):
 * compresses an image to a JPEG file in the cache folder, its longer side brought to 1280 pixels
 * or less; a file under ignoreBy KB, or one the filter rejects, is passed on unchanged. Works on a
 * background thread and reports on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final Context context;
        private File file;
        private int ignoreBy = 100;
        private CompressionPredicate filter = path -> true;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            MAIN.post(listener::onStart);
            new Thread(() -> {
                try {
                    File result = compress();
                    MAIN.post(() -> listener.onSuccess(result));
                } catch (Exception e) {
                    MAIN.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress() throws IOException {
            if (!filter.apply(file.getPath()) || file.length() <= ignoreBy * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(options);
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits 1280, so a 4000-pixel side gives
            // 4 (1000 pixels). Real Luban picks its sample size by its own aspect-ratio rule and
            // rotates JPEGs by their EXIF orientation, which this stub does not.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(options);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }

        private Bitmap decode(BitmapFactory.Options options) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}

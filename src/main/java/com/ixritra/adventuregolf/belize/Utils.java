/*
 * Writes bitmaps and copied files into one images folder under the app cache, and renders views
 * into bitmaps. savePic and saveFileToInternal both find their target through imagesFolder, so a
 * name given to either lands in the same place and overwrites any file already there. The
 * RecyclerView capture binds every adapter position off screen and stacks the rows on a white
 * canvas. getScreenshotOfView copies one view's drawing cache.
 */
package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Screenshots of views and the files the leaderboard and selfie screens share, kept in the app's
 * cache folder images/, the folder the FileProvider serves.
 */
public class Utils
{
    static File imagesFolder(Context context)
    {
        File folder = new File(context.getCacheDir(), "images");
        // mkdirs does nothing when the folder already exists, so it runs on every call before a
        // write.
        folder.mkdirs();
        return folder;
    }

    public static void savePic(Bitmap b, String name, Context context)
    {
        try (FileOutputStream out = new FileOutputStream(new File(imagesFolder(context), name)))
        {
            // The output is always JPEG at quality 90, whatever extension the name has.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        catch (IOException e)
        {
            // Failures are only logged; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Unlike savePic, an IOException reaches the caller, and try-with-resources still closes both
     * streams.
     */
    public static void saveFileToInternal(File file, String name, Context context) throws IOException
    {
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(imagesFolder(context), name)))
        {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Returns null when the list has no adapter.
     */
    public static Bitmap getScreenshotFromRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            final int maxMemory = (int)(Runtime.getRuntime().maxMemory()/1024);

            // Create a LruCache for Bitmaps, so we don't run out of memory while caching the rendered Views
            final int cacheSize = maxMemory / 8;
            // sizeOf is not overridden, so the limit counts bitmaps, not kilobytes: a 262144 KB
            // heap allows 32768 rows.
            LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize);
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // The width is fixed to the list's width and the height is unspecified, so each
                // row takes its natural height; layout then gives the row those bounds so the
                // drawing cache has a size.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {

                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }

            // The height is the sum of the row heights; rows of 120, 120 and 80 px give 320.
            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            bigCanvas.drawColor(Color.WHITE);

            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();

                bitmap.recycle();
            }
        }
        return bigBitmap;
    }

    public static Bitmap getScreenshotOfView(View v)
    {
        v.setDrawingCacheEnabled(true);
        // createBitmap copies the cache, so the result outlives the cache being disabled on the
        // next line.
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

}

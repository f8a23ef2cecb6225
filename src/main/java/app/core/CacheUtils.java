/*
 * Bitmap and file helpers: tint recolors an image while keeping its transparency,
 * deleteRecursively removes a file tree depth-first, and getCacheDirectory picks the external
 * cache when it can be used and the internal cache otherwise. The directory it returns is always
 * an acme subfolder of whichever cache is chosen.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;

import java.io.File;

import annotations.StaticMember;
import kotlin.jvm.internal.Intrinsics;

public final class CacheUtils
{
    @StaticMember
    public static final Bitmap tint(Bitmap sourceBitmap, int color)
    {
        // The crop drops one pixel column and one pixel row from the right and bottom edges, so a
        // 100x80 source yields 99x79. It is then copied as mutable ARGB_8888, because a Canvas can
        // draw only into a mutable bitmap.
        sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth() - 1, sourceBitmap
                .getHeight() - 1);
        Intrinsics.checkNotNullExpressionValue(sourceBitmap, "createBitmap(sourceBitma\u2026 sourceBitmap.height - 1)");
        sourceBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // SRC_IN keeps each pixel's alpha and replaces its color with the given one, so the shape
        // keeps its outline in a single color.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        final Paint paint = new Paint();
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(sourceBitmap);
        canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, (Paint)paint);
        return sourceBitmap;
    }

    public static final boolean deleteRecursively(File directory)
    {
        // A path that is neither a directory nor a file, such as a missing one, returns false.
        if (!directory.isDirectory())
        {
            // plain files are removed directly
            return directory.isFile() && directory.delete();
        }
        String[] children = directory.list();
        // list returns null when the directory cannot be read, and that counts as failure.
        if (children == null)
        {
            return false;
        }
        for (String child : children)
        {
            // The first failing child stops the walk, and the entries not yet visited are left in
            // place.
            if (!deleteRecursively(new File(directory, child)))
            {
                return false;
            }
        }
        // The directory is deleted only after all of its children, because a directory that is not
        // empty cannot be removed.
        return directory.delete();
    }

    public static final File getCacheDirectory(Context context)
    {
        if (context == null)
        {
            return null;
        }
        if (context.getExternalCacheDir() == null)
        {
            return new File(context.getCacheDir().getPath() + File.separator + "acme");
        }
        File dir;
        // Worked example: when storage is mounted the external cache is used; the internal cache
        // is chosen only when storage is both unmounted and removable.
        if (!Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable())
        {
            dir = context.getCacheDir();
        } else
        {
            dir = context.getExternalCacheDir();
            Intrinsics.checkNotNull(dir);
        }
        final String path = dir.getPath();
        return new File(path + File.separator + "acme");
    }
}

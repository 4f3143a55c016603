/*
 * Draws one bitmap at the canvas origin with dithering and bitmap filtering, and reports the
 * bitmap's pixel size as both its intrinsic and its minimum size. Alpha and color filter changes
 * are applied to the shared Paint, so they affect every later draw.
 */
package app.crop.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BitmapDrawableWrapper extends Drawable {

    public Bitmap bitmap;

    public Paint paint;

    public int bitmapWidth, bitmapHeight;


    public BitmapDrawableWrapper( Bitmap bitmap )
    {

        this.bitmap = bitmap;

        // Size is captured once here, so the reported dimensions stay fixed even if the bitmap is
        // later recycled.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = this.bitmap.getHeight();

        paint = new Paint();
        paint.setDither( true );
        paint.setFilterBitmap( true );
    }

    @Override
    public void draw( Canvas canvas )
    {
        // A null or recycled bitmap draws nothing instead of throwing.
        if ( bitmap != null && !bitmap.isRecycled() )
            canvas.drawBitmap( bitmap, 0, 0, paint );
    }

    @Override
    public int getIntrinsicHeight()
    {
        return bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth()
    {
        return bitmapWidth;
    }

    @Override
    public int getMinimumHeight()
    {
        return bitmapHeight;
    }

    @Override
    public int getMinimumWidth()
    {
        return bitmapWidth;
    }

    @Override
    public int getOpacity()
    {
        // Always reports translucent, whatever the bitmap's pixels are, so views behind it are not
        // assumed hidden.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha( int alpha )
    {
        paint.setAlpha( alpha );
    }

    @Override
    public void setColorFilter( ColorFilter cf )
    {
        paint.setColorFilter( cf );
    }

}

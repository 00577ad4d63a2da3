/*
 * Creates one falling particle (snow, rain or meteor) with a random size, start position, speed
 * and angle, ready to be moved and drawn by FlakeView. create() sizes the flake, places it above
 * the top edge, then takes its scaled bitmap from a static cache shared by every flake. Scaled
 * bitmaps are reused for flakes with the same width and type.
 */
package com.sollevik.calendar.module.weather.view.skycon;

import android.graphics.Bitmap;

import com.sollevik.calendar.module.weather.view.skycon.FlakeView.FLAKE_TYPE;

import java.util.HashMap;

public class SkyconFlake {

    /**
     * Keyed by width followed by the type name, such as "25SNOW_BIG" for a 25 px snow flake;
     * entries are never removed.
     */
    public static HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    public float x;
    public float originX;
    public float y;
    public int width, height;

    public float rotation;
    public float tilt;
    public float speed;
    public boolean mirrored;

    public FlakeView.FLAKE_TYPE type;
    public Bitmap bitmap;

    public static SkyconFlake create(float width, Bitmap bitmap, FlakeView.FLAKE_TYPE ft) {
        SkyconFlake flake = new SkyconFlake();
        flake.type = ft;
        if (ft == FLAKE_TYPE.METEOR) {
            flake.width = bitmap.getWidth();
            flake.height = bitmap.getHeight();
        } else {
            // Non-meteor width is an int from 10 to 39, and the height keeps the source aspect
            // ratio: a 20x40 bitmap at width 25 gives height 50.
            flake.width = (int) (Math.random() * 30 + 10);
            float r = bitmap.getHeight() * 1f / bitmap.getWidth();
            flake.height = (int) (flake.width * r);
        }
        if (ft == FLAKE_TYPE.METEOR) {
            Math.random();
            // Meteors take the full bitmap size and start right of the width argument: width 1000
            // and a 200 px bitmap gives x = (2000 - 200) * 0.75 = 1350.
            flake.x = (float) (width * 2 - flake.width) * 0.75f;
        } else {
            // Rain may start anywhere across twice the width; snow stays within width minus the
            // flake's own width.
            flake.x = (float) (Math.random() * ((ft == FLAKE_TYPE.RAIN_BIG || ft == FLAKE_TYPE.RAIN_SMALL) ? (width * 2) : (width - flake.width)));
        }
        flake.originX = flake.x;
        flake.mirrored = !(Math.random() > 0.5);
        // The start y lies between minus twice the height and minus the height.
        flake.y = -(flake.height + (float) (Math.random() * flake.height));
        if (ft == FLAKE_TYPE.SNOW_BIG || ft == FLAKE_TYPE.SNOW_SMALL) {
            // Speed ranges are 50–200 for snow, 200–650 for rain and 650–800 for any other type.
            flake.speed = (float) (Math.random() * 150 + 50);
        } else if (ft == FLAKE_TYPE.RAIN_BIG || ft == FLAKE_TYPE.RAIN_SMALL) {
            flake.speed = (float) (Math.random() * 450 + 200);
        } else {
            flake.speed = (float) (Math.random() * 150 + 650);
        }
        flake.rotation = (float) (Math.random() * 180 - 90);
        flake.tilt = (float) (Math.random() * 90 - 45);
        flake.bitmap = bitmapCache.get(flake.width + flake.type.toString());
        if (flake.bitmap == null) {
            flake.bitmap = Bitmap.createScaledBitmap(bitmap, flake.width, flake.height, true);
            bitmapCache.put(flake.width + flake.type.toString(), flake.bitmap);
        }
        return flake;
    }
}

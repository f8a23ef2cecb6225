// Stand-in for Google Maps' MapStyleOptions (maps are not rebuilt; see GoogleMap): the style's JSON.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.util.Scanner;

public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId); Scanner all = new Scanner(in).useDelimiter("\\A")) {
            return new MapStyleOptions(all.hasNext() ? all.next() : "");
        } catch (java.io.IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}

package com.dravirel.module.pojos.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.ixvadex.barista.R;

/** Where the order's driver is now, as the server last heard. */
public class WorkerLocationBean {
    public Double lat;
    public Double lon;

    /** The driver's position, or null before one is known. */
    public LatLng getLatLon() {
        return lat == null || lon == null ? null : new LatLng(lat, lon);
    }

    /** The colour a vehicle's colour name or code ("red", "#FF0000") stands for; black if unknown. */
    public int getColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public Bitmap getVehicleIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.motorcycle);
    }
}

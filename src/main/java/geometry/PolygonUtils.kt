/*
 * Point-in-polygon test for map points, taking latitude and longitude as flat y and x.
 */
package geometry

import com.google.android.gms.maps.model.LatLng

object PolygonUtils {
    /** Whether a point lies inside a closed outline (even-odd rule over its edges). */
    @JvmStatic
    fun isLocationInside(point: LatLng, polygon: List<LatLng>): Boolean {
        var inside = false
        // j trails i, so the first pass checks the edge from the last vertex to the first, closing
        // the outline.
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // Only edges the point's latitude crosses pass the first test, and on those the two
            // latitudes differ, so the division is never by zero.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude) &&
                point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) inside = !inside
            j = i
        }
        return inside
    }
}

package com.dravirel.module.pojos

import com.dravirel.module.pojos.request.Coord
import com.google.android.gms.maps.model.LatLng

class MarketStoreTurf {
    var id: String? = null
    var points: List<Coord> = emptyList()

    var polygone : List<LatLng>? = null

    // Smoothed outline of the turf, built lazily from its points with a cubic B-spline
    val turfPoly : List<LatLng>?
        get() {
            // Computed once and cached in polygone; with no points the result stays null and is
            // re-checked on each call.
            if(polygone == null) {
                if(!points.isEmpty()) {
                    val _polygone = mutableListOf<LatLng>()

                    for (point in points) {
                        _polygone.add(LatLng(point.lat, point.lon))
                    }

                    // A repeated closing point is kept; otherwise the first point is appended.
                    if (_polygone[0].latitude != _polygone[_polygone.size-1].latitude || _polygone[0].longitude !=_polygone[_polygone.size-1].longitude) {
                        _polygone.add(LatLng(_polygone[0].latitude, _polygone[0].longitude))
                    }
                    // Pads both ends with wrap-around neighbours so every spline window of four
                    // points exists at the seam. For example, 4 open points become 5, then 7 after
                    // padding, giving windows j = 2..5.
                    _polygone.add(0, LatLng(_polygone[_polygone.size - 2].latitude, _polygone[_polygone.size - 2].longitude))
                    _polygone.add(LatLng(_polygone[2].latitude, _polygone[2].longitude))

                    val lats = DoubleArray(_polygone.size) //lat
                    val lngs = DoubleArray(_polygone.size) //lng

                    for (i in lats.indices) {
                        lats[i] = _polygone[i].latitude
                        lngs[i] = _polygone[i].longitude
                    }

                    val smoothed = ArrayList<LatLng>()
                    val n = lats.size
                    // Divisor of the uniform cubic B-spline basis; ad, bd, cd and dd are its
                    // cubic, quadratic, linear and constant terms.
                    val xs = 6
                    // Each segment reads points j-2..j+1; with fewer than 4 padded points the loop
                    // never runs and the result is empty.
                    for (j in 2 until n - 1) {
                        var step = 0f
                        while (step < 1) {
                            val lat0 = lats[j - 2]
                            val lat1 = lats[j - 1]
                            val lat2 = lats[j]
                            val lat3 = lats[j + 1]

                            val lng0 = lngs[j - 2]
                            val lng1 = lngs[j - 1]
                            val lng2 = lngs[j]
                            val lng3 = lngs[j + 1]

                            val ad =
                                (3 * lat1 - lat0 - 3 * lat2 + lat3) / xs

                            val bd =
                                (lat0 - 2 * lat1 + lat2) / 2

                            val cd =
                                (lat2 - lat0) / 2

                            val dd = (lat0 + 4 * lat1 + lat2) / xs

                            val bc =
                                (3 * lng1 - lng0 - 3 * lng2 + lng3) / xs

                            val bb =
                                (lng0 - 2 * lng1 + lng2) / 2

                            val bl =
                                (lng2 - lng0) / 2

                            val bk = (lng0 + 4 * lng1 + lng2) / xs

                            // The curve is sampled at t = 0.1 + step, i.e. 0.1, 0.3, 0.5..., never
                            // exactly at t = 0.
                            val bj = ad * Math.pow(
                                (0.1 + step).toDouble(),
                                3.0
                            ) + bd * Math.pow((0.1 + step).toDouble(), 2.0) + cd * (0.1 + step) + dd

                            val bi = bc * Math.pow(
                                (0.1 + step).toDouble(),
                                3.0
                            ) + bb * Math.pow((0.1 + step).toDouble(), 2.0) + bl * (0.1 + step) + bk
                            smoothed.add(LatLng(bj, bi))
                            step += 0.2f

                        }
                    }
                    polygone = smoothed
                }
            }
            return polygone
        }

}

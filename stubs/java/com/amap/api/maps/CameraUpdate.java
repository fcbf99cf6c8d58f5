/* Stand-in for the AMap 3D map SDK (a map renderer): not the real SDK. A camera change; the
 * stand-in keeps its zoom level (NaN when it keeps the zoom) and its centre (null when it keeps
 * the centre). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final float zoom;
    private final LatLng target;

    CameraUpdate(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    public float getZoom() {
        return zoom;
    }

    public LatLng getTarget() {
        return target;
    }
}

/* Stand-in for the AMap 3D map SDK (a map renderer): not the real SDK. A camera change; the
 * stand-in keeps its zoom level. */
package com.amap.api.maps;

public final class CameraUpdate {

    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }
}

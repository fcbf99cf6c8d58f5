/* Stand-in for the AMap 3D map SDK (a map renderer): not the real SDK. An icon for the map,
 * named by its resource id (nothing is decoded: the stand-in draws no map). */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

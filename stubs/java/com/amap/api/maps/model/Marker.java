/* Stand-in for the AMap 3D map SDK (a map renderer): not the real SDK. A marker added to the
 * map, holding the options it was made from. */
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}

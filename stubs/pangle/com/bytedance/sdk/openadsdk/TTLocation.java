// Stand-in for Pangle/GroMore ads (com.pangle.cn:mediation-sdk), an outside service: there is
// never an ad, so every load reports "no ad" through the caller's own callbacks.
package com.bytedance.sdk.openadsdk;

public class TTLocation implements LocationProvider {

    private double latitude;
    private double longitude;

    public TTLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

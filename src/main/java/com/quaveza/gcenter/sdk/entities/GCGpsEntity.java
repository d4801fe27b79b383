package com.quaveza.gcenter.sdk.entities;

/**
 * A location fix. Text fields start empty so each one appears in the JSON sent to the game.
 */
public class GCGpsEntity {
    public double latitude;
    public double longitude;
    public float accuracy;
    public double altitude;
    public float speed;
    public float bearing;
    public String buildingId = "";
    public String floor = "";
    public String address = "";
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String street = "";
    public String streetNum = "";
    public String cityCode = "";
    public String adCode = "";
    public String poiName = "";
    public String aoiName = "";
    public String locationDetail = "";
    /** 1 when the fix has an accuracy, else 0. */
    public int gpsStatus;
    /** 1 GPS, 2 network, 0 other provider. */
    public int locationType;
}

/*
 * Describes a port in public Serializable fields: code, names, location text, port id and
 * coordinates.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PortItemModel implements Serializable {
    public String code;
    public String name;
    public String short_name;
    public String location;
    public double latitude;
    public double longitude;
    public String port_id;
    public String portName;

    public PortItemModel() {

    }

    /**
     * Fills only code, portName and location; name, short_name and port_id stay null, and the
     * coordinates stay 0.0.
     */
    public PortItemModel(String code, String portName, String location) {
        this.code = code;
        this.portName = portName;
        this.location = location;
    }
}

/*
 * Groups the data for one port: its id and name with its sst, tide and wave containers, each
 * holding a CommonDayModel day list and has_date integers. It has only getters and setters; any of
 * the three containers is null until set, so readers must check before using them.
 */
package com.sollevik.calendar.module.tide.model;

import androidx.annotation.Keep;

@Keep
public class PortTotalModel {
    private String port_id;
    private String port_name;
    private SstTotalModel sst;
    private TideTotalModel tides;
    private WaveTotalModel wave;

    public String getPort_id() {
        return port_id;
    }

    public String getPort_name() {
        return port_name;
    }

    public SstTotalModel getSst() {
        return sst;
    }

    public TideTotalModel getTides() {
        return tides;
    }

    public WaveTotalModel getWave() {
        return wave;
    }

    public void setPort_id(String port_id) {
        this.port_id = port_id;
    }

    public void setPort_name(String port_name) {
        this.port_name = port_name;
    }

    public void setSst(SstTotalModel sst) {
        this.sst = sst;
    }

    public void setTides(TideTotalModel tides) {
        this.tides = tides;
    }

    public void setWave(WaveTotalModel wave) {
        this.wave = wave;
    }
}

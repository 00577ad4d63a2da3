/*
 * Wraps a list of TargetModel entries under the sub_data key.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class PondDetailLableModel {
    public ArrayList<TargetModel> sub_data;
}

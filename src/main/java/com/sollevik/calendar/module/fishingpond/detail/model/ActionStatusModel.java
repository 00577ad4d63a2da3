/*
 * Serializable holder for a user's action state on a pond, with favorite kept as a string flag.
 */
package com.sollevik.calendar.module.fishingpond.detail.model;

import java.io.Serializable;

public class ActionStatusModel implements Serializable {
    public String favorite; // 收藏（0:"未收藏";1:"已收藏"）
}

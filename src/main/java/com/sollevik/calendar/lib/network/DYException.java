/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package com.sollevik.calendar.lib.network;

public class DYException extends Exception {

    public DYException(String message) {
        super(message);
    }
}

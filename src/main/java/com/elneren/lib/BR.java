/*
 * Holds the single binding-property id, _all, set to zero here.
 */
package com.elneren.lib;

public class BR {
    public static final int _all = 0;
}

package com.ixderix.SeithigalTV;

/**
 * Static and shared across the app; null until assigned.
 */
public class ids {
    // YouTube channel id of the chosen channel
    public static String id;
}

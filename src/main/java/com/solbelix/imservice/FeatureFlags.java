/*
 * Holds a single compile-time boolean constant whose value is true.
 */
package com.solbelix.imservice;

public final class FeatureFlags {
    public static final boolean ENABLED = true;
}

/*
 * Holds the integer identifier of a single drawable resource.
 */
package com.solbelix.imservice;

public final class R$drawable {
    public static int ic_launcher = 2130837504;
}

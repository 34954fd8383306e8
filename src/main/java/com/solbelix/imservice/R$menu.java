/*
 * Holds the integer identifier of a single menu resource.
 */
package com.solbelix.imservice;

public final class R$menu {
    public static int main = 2131230720;
}

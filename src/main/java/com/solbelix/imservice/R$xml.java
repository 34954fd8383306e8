/*
 * Holds the identifier of the config_pa xml resource, the name ConfigManager looks up by default.
 */
package com.solbelix.imservice;

public final class R$xml {
    public static int config_pa = 2130968576;
}

/*
 * Declares a final class with no fields for attribute resources.
 */
package com.solbelix.imservice;

public final class R$attr {
}

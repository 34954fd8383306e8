/*
 * Declares a final class with no fields or methods of its own.
 */
package com.solbelix.imservice;

public final class EmptyHolder {
}

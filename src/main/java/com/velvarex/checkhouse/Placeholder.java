/*
 * Declares an empty final class with no members.
 */
package com.velvarex.checkhouse;

public final class Placeholder {

}

/*
 * Empty package-private class with no members or behavior.
 */
package com.velvarex.checkhouse.im;

class EmptyHolder {

}

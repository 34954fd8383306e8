/*
 * Empty package-private class with no fields or methods.
 */
package com.velvarex.checkhouse.ui.adapter.message;

class PlaceholderOne {
}

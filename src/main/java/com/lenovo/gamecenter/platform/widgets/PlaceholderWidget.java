/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.lenovo.gamecenter.platform.widgets;

class PlaceholderWidget {
}

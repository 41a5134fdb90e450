/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

class EmptyMarker {
}

/*
 * A package-private class with no fields or methods of its own.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

class UnusedPlaceholder {
}

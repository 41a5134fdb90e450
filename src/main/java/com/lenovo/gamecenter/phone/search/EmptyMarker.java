/*
 * Declares an empty package-private class with no members.
 */
package com.lenovo.gamecenter.phone.search;

class EmptyMarker {
}

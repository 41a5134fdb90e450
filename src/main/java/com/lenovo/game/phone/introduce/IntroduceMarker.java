/*
 * Declares an empty package-private interface that has no methods.
 */
package com.lenovo.game.phone.introduce;

interface IntroduceMarker {
}

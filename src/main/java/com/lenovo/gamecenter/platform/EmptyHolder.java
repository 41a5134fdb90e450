/*
 * Declares a package-private class with no fields or methods.
 */
package com.lenovo.gamecenter.platform;

class EmptyHolder {
    
}

/*
 * Empty class with no fields or methods.
 */
package com.lenovo.gamecenter.platform.model;

public class GGame {
}

/*
 * Subclass of Game that adds no members of its own.
 */
package com.lenovo.gamecenter.platform.model;

public class GameBasicInfo extends Game {
}

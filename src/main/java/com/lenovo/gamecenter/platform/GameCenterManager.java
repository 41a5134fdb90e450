/*
 * Declares an empty public class with no members.
 */
package com.lenovo.gamecenter.platform;

public class GameCenterManager {
}

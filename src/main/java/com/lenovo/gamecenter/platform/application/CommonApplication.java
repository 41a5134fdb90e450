/*
 * Application subclass with no members of its own, extended by GameCenterApplication.
 */
package com.lenovo.gamecenter.platform.application;

import android.app.Application;

public class CommonApplication extends Application { 

}

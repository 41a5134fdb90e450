/*
 * Inherits all push callback handling from PushReceiver unchanged, under a second receiver class
 * name.
 */
package com.lenovo.gamecenter.platform.service.newpush;

public class PushAndroidLReceiver extends PushReceiver {
}

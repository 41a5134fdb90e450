/*
 * Callback contract for a service component: onCreate, onStart and onDestroy hooks, Intent
 * handlers for actions and events, and needKeepService, which returns a long.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.Intent;

public abstract interface IGCService
{
  public abstract void onCreate();

  public abstract void onDestroy();

  public abstract void onEventSent(Intent intent);

  public abstract void onReceiveAction(Intent intent);

  public abstract void onReceiveEvent(IGCService service, Intent intent);

  public abstract void onStart();

  public abstract long needKeepService();
}

/*
 * Posted after a failed home load; it swaps the loading view for the error view only when the
 * fragment has no local home data to show.
 */
package com.lenovo.gamecenter.phone.home.ui;

class HomeLoadFailedRunnable
  implements Runnable
{
  final HomeApiCallback callback;

  HomeLoadFailedRunnable(HomeApiCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    if (!this.callback.fragment.hasHomeData)
    {
      this.callback.fragment.setLoadingVisible(false);
      this.callback.fragment.setErrorVisible(true);
    }
  }
}

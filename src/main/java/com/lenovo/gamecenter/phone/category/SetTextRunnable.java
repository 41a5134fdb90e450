/*
 * Runs on the UI thread to put the text built by DetailTextRunnable into the holder's titleText.
 */
package com.lenovo.gamecenter.phone.category;

class SetTextRunnable
  implements Runnable
{
  final DetailTextRunnable parent;
  final StringBuilder text;

  SetTextRunnable(DetailTextRunnable parent, StringBuilder text)
  {
    this.parent = parent;
    this.text = text;
  }

  @Override
  public void run()
  {
    this.parent.holder.titleText.setText(this.text.toString());
  }
}

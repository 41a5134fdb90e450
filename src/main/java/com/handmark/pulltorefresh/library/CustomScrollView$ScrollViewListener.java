package com.handmark.pulltorefresh.library;

public abstract interface CustomScrollView$ScrollViewListener
{
  public abstract void onScrollChaged(CustomScrollView paramCustomScrollView, int paramInt1, int paramInt2, int paramInt3, int paramInt4);

  public abstract void onScrollStop(int paramInt);

  public abstract void onScrolling();

  public abstract void onToBottom();

  public abstract void onToTop();
}

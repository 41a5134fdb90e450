/*
 * Plain holder grouping a list item's views, its game, action button, status text and position
 * index.
 */
package com.lenovo.gamecenter.phone.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.model.Game;

import java.util.ArrayList;

public class ItemViewHolder {
  public ArrayList<View> views;
  public ArrayList<View> otherViews;
  public Game game;
  public Button button;
  public TextView textView;
  public int index;
}

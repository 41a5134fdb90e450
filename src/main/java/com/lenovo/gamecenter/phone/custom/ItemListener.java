package com.lenovo.gamecenter.phone.custom;

/**
 * Marks a screen that GameListAdapter2.setItemListener accepts; the adapter only keeps it.
 */
public interface ItemListener {
}

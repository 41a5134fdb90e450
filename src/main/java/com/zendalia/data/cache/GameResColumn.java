/*
 * Column names of gameresupdate: a package name plus a total and a new count for each resource
 * kind.
 */
package com.zendalia.data.cache;

public enum GameResColumn {
    _id,
    pkgname,
    newscnt,
    newsnewcnt,
    strategycnt,
    strategynewcnt,
    reviewrscnt,
    reviewrsnewcnt,
    videocnt,
    videonewcnt,
    synthesizecnt,
    synthesizenewcnt,
}

/*
 * Pairs a GameBrief with its selection flag for the download grid.
 */
package com.lenovo.game.phone.introduce;

/**
 * @Description 一键下载的实体类
 */
public class SelectableGame {
	GameBrief game;
	Boolean selected;
}

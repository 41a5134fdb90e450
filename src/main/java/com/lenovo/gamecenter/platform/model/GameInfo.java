package com.lenovo.gamecenter.platform.model;

public class GameInfo {
}

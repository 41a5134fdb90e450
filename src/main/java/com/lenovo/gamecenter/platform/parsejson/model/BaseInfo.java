package com.lenovo.gamecenter.platform.parsejson.model;

import java.io.Serializable;

/**
 * Empty abstract base whose subclasses all inherit Serializable.
 */
public abstract class BaseInfo implements Serializable {


}

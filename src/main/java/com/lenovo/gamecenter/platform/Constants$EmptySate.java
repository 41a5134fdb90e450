package com.lenovo.gamecenter.platform;

/**
 * Each state carries a fixed int code, NetError 1 and NoData 2, that does not depend on
 * declaration order.
 */
public enum Constants$EmptySate {

    NetError(1),
    NoData(2);

    private int val;

    private Constants$EmptySate(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }
};

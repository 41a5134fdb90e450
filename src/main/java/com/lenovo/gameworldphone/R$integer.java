package com.lenovo.gameworldphone;

public final class R$integer {
    /**
     * ID 0x7F0B0000; read the value with Resources.getInteger.
     */
    public static final int dialog_width_major = 2131427328;
}

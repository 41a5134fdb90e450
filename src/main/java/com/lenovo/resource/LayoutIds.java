package com.lenovo.resource;

public final class LayoutIds {
    /**
     * Hard-coded layout ids. They stay valid only while the generated resources keep these
     * numbers.
     */
    public static final int layoutFirst = 0x7f0300ce;
    public static final int layoutSecond = 0x7f0300d1;
    public static final int layoutThird = 0x7f0300d2;
}

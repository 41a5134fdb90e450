package com.lenovo.gameworldphone;

/**
 * Three raw resources with type byte 0x05, entries 0 to 2 with no gaps.
 */
public final class R$raw {
	public static final int       download_complete                  = 0x7f050000;
	public static final int       lsf                                 = 0x7f050001;
    public static final int       nb                                  = 0x7f050002;
}

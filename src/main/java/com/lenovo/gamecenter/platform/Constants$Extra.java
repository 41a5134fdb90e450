package com.lenovo.gamecenter.platform;

/**
 * Intent extra keys. Each key string equals its constant name.
 */
public final class Constants$Extra {
        public static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";

        public static final String EXTRA_VERSION_CODE = "EXTRA_VERSION_CODE";

        public static final String EXTRA_SOURCE = "EXTRA_SOURCE";

        /**
         * 游戏助手的渠道记录
         */
        public static final String EXTRA_SOURCE_ASSISTANT_NATIVE = "native-game-assistant";

        public static final String EXTRA_SOURCE_ASSISTANT_THIRDPARTY = "thirdparty-game-assistant";

        /**
         * Bbs url，用于论坛。
         */
        public static final String EXTRA_BBS_URL = "EXTRA_BBS_URL";

        /**
         * 游戏管家，升级礼包
         */
        public static final String EXTRA_GIFT_INFO = "EXTRA_GIFT_INFO";

    }

/*
 * Lazily builds one Config for the process by reflection from a fixed class name, then returns
 * that cached instance on every later call.
 */
package com.lenovo.gamecenter.platform;

import java.lang.reflect.Constructor;

public final class ConfigFactory {
    private static final String LOG_TAG = "ConfigFactory";

    private static final String DEFAULFT_CONFIG_NAME = "com.lenovo.gamecenter.PhoneConfig";

    private static volatile Config sConfig;

    /**
     * The synchronized method already holds the class lock, so the inner block re-enters it; since
     * the result is never null, createConfig runs only once.
     */
    public synchronized static Config getConfig() {
        Config config = sConfig;
        if (config == null) {
            synchronized (ConfigFactory.class) {
                config = sConfig;
                if (config == null) {
                    config = createConfig();
                    sConfig = config;
                }
            }
        }
        return config;
    }

    private static Config createConfig() {
        Config config;
        try {
            Class<?> configClass = Class.forName(DEFAULFT_CONFIG_NAME);
            Constructor<?> constructor = configClass.getConstructor();
            config = (Config) constructor.newInstance();

        } catch (Throwable e) {
            // fall back to the built-in config when the named class can't be created
            config = new GameWorldConfig();
        }
        return config;
    }
}

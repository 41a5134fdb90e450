package com.zendalia.common;

/**
 * Log levels in rising verbosity: a logger set to a level prints that level and every one before
 * it. The property file names a level by its value, e.g. "logLevel=debug".
 */
public enum LogLevel {
	NONE("none"), ERROR("error"), WARN("warn"), INFO("info"), DEBUG("debug");

	private final String value;

	LogLevel(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static LogLevel fromValue(String value) {
		for (LogLevel level : values()) {
			if (level.value.equalsIgnoreCase(value == null ? "" : value.trim())) {
				return level;
			}
		}
		return NONE;
	}
}

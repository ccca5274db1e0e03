package com.hp.mw.common.util.logging;

/**
 * Stand-in for the application server's logger: writes through java.util.logging.
 */
public class Logger {

	private final java.util.logging.Logger m_logger;

	public Logger(String name) {
		m_logger = java.util.logging.Logger.getLogger(name);
	}

	public void warn(String key, String message) {
		m_logger.warning(key + ": " + message);
	}
}

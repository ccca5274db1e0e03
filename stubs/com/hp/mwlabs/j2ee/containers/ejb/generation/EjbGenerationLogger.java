package com.hp.mwlabs.j2ee.containers.ejb.generation;

import com.hp.mw.common.util.logging.Logger;

/**
 * Stand-in for the application server's logger of generated EJB classes.
 */
public class EjbGenerationLogger {

	private static final Logger s_logger = new Logger("com.hp.mwlabs.j2ee.containers.ejb.generation");

	public static Logger getLogger() {
		return s_logger;
	}
}

package com.hp.mwlabs.j2ee;

import java.io.Serializable;

/**
 * Stand-in for the application server's deployed application: known by its name.
 */
public class Application implements Serializable {

	private final String m_name;

	public Application(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}
}

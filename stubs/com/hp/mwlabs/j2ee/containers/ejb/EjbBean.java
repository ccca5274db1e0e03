package com.hp.mwlabs.j2ee.containers.ejb;

/**
 * Stand-in for the application server's base of instance containers: knows its home.
 */
public abstract class EjbBean {

	public EjbHome m_home;

	public ClassLoader getEjbClassLoader() {
		return m_home.getEjbClassLoader();
	}
}

package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the application server's registry of deployed homes, by application and EJB name.
 */
public class DeployedBeanRepository {

	private static final Map<String, EjbHome> s_homes = new ConcurrentHashMap<String, EjbHome>();

	public static void deploy(Application application, String ejbName, EjbHome home) {
		home.m_application = application;
		home.m_ejbName = ejbName;
		s_homes.put(key(application, ejbName), home);
	}

	public static void undeploy(Application application, String ejbName) {
		s_homes.remove(key(application, ejbName));
	}

	public static EjbHome getByEjbName(Application application, String ejbName) {
		return s_homes.get(key(application, ejbName));
	}

	private static String key(Application application, String ejbName) {
		return application.getName() + "/" + ejbName;
	}
}

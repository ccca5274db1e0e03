package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.Application;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stand-in for the application server's base of home delegators: serialized by application and EJB
 * name, and bound again to the home deployed under them where it is read.
 */
public class HomeSerializationController implements Serializable {

	protected transient EjbHome m_home;
	private String m_beanName;
	private Application m_application;

	public HomeSerializationController(EjbHome home) {
		m_home = home;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		m_beanName = m_home.getEjbName();
		m_application = m_home.getApplication();
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		m_home = DeployedBeanRepository.getByEjbName(m_application, m_beanName);
		if (m_home == null) {
			throw new ClassNotFoundException("Unable to reacquire home.");
		}
	}
}

package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

/**
 * Stand-in for the application server's stateless session home: one remote object for all clients,
 * and a pool of instance containers, each built from m_remoteImplClassName with its bean built from
 * m_beanInstanceClassName.
 */
public abstract class StatelessSessionEjbHome extends EjbHome {

	protected EJBObject m_remoteDelegator;
	protected EJBLocalObject m_localObjectDelegator;
	protected String m_remoteImplClassName;
	protected String m_beanInstanceClassName;
	private final Deque<StatelessSessionEjbBean> m_pool = new ArrayDeque<StatelessSessionEjbBean>();

	public EJBObject remoteCreate() {
		return m_remoteDelegator;
	}

	public StatelessSessionEjbBean getPooledContainerImplementation() throws RemoteException {
		synchronized (m_pool) {
			if (!m_pool.isEmpty()) {
				return m_pool.pop();
			}
		}
		try {
			StatelessSessionEjbBean container = (StatelessSessionEjbBean) Class.forName(m_remoteImplClassName, true, getEjbClassLoader()).getDeclaredConstructor().newInstance();
			container.m_home = this;
			container.onAfterCreate(m_beanInstanceClassName);
			return container;
		} catch (Exception e) {
			throw new RemoteException("Unable to create an instance of " + getEjbName(), e);
		}
	}

	public void returnPooledContainerImplementation(StatelessSessionEjbBean container) {
		synchronized (m_pool) {
			m_pool.push(container);
		}
	}

	public EJBMetaData getEJBMetaData() {
		return new MetaData(m_delegator, interfaceOf(m_delegator, EJBHome.class), interfaceOf(m_remoteDelegator, EJBObject.class));
	}

	public HomeHandle getHomeHandle() {
		return new HomeObjectHandle(m_delegator);
	}

	/**
	 * A stateless session object holds no state of its client, so there is nothing to destroy.
	 */
	public void remove(Handle handle) {
	}

	private static Class interfaceOf(Object object, Class base) {
		for (Class type : object.getClass().getInterfaces()) {
			if (base.isAssignableFrom(type)) {
				return type;
			}
		}
		return base;
	}

	public static class HomeObjectHandle implements HomeHandle {

		private final EJBHome m_home;

		HomeObjectHandle(EJBHome home) {
			m_home = home;
		}

		public EJBHome getEJBHome() {
			return m_home;
		}
	}

	public static class MetaData implements EJBMetaData, Serializable {

		private final EJBHome m_home;
		private final Class m_homeInterface;
		private final Class m_remoteInterface;

		MetaData(EJBHome home, Class homeInterface, Class remoteInterface) {
			m_home = home;
			m_homeInterface = homeInterface;
			m_remoteInterface = remoteInterface;
		}

		public EJBHome getEJBHome() {
			return m_home;
		}

		public Class getHomeInterfaceClass() {
			return m_homeInterface;
		}

		public Class getRemoteInterfaceClass() {
			return m_remoteInterface;
		}

		public Class getPrimaryKeyClass() {
			throw new EJBException("A session bean has no primary key");
		}

		public boolean isSession() {
			return true;
		}

		public boolean isStatelessSession() {
			return true;
		}
	}
}

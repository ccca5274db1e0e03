package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.Application;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;

/**
 * Stand-in for the application server's EJB home: its delegators, its name and application as
 * deployed, and the EJB methods that the container carries out by name on a home or instance.
 */
public abstract class EjbHome {

	public EJBHome m_delegator;
	public EJBLocalHome m_localDelegator;
	String m_ejbName;
	Application m_application;

	public String getEjbName() {
		return m_ejbName;
	}

	public Application getApplication() {
		return m_application;
	}

	public ClassLoader getEjbClassLoader() {
		return getClass().getClassLoader();
	}

	public Object invokeContainerImplMethod(Object target, String methodName, String[] paramTypeNames, Object[] args, int context) throws RemoteException {
		try {
			Class[] types = new Class[paramTypeNames.length];
			for (int i = 0; i < types.length; i++) {
				types[i] = Class.forName(paramTypeNames[i], false, getEjbClassLoader());
			}
			return target.getClass().getMethod(methodName, types).invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getTargetException() instanceof RemoteException) {
				throw (RemoteException) e.getTargetException();
			}
			throw new RemoteException(methodName, e.getTargetException());
		} catch (ReflectiveOperationException e) {
			throw new RemoteException(methodName, e);
		}
	}
}

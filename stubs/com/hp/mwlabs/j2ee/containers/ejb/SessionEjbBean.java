package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

/**
 * Stand-in for the application server's session instance container: a failure of the bean reaches
 * a remote caller as RemoteException.
 */
public abstract class SessionEjbBean extends EjbBean {

	public void onNonAppException(Throwable exception, String methodName, String[] params, int context) throws RemoteException {
		if (exception instanceof RemoteException) {
			throw (RemoteException) exception;
		}
		throw new RemoteException(methodName + " failed in " + m_home.getEjbName(), exception);
	}
}

/*
 * Remote home object for the admin controller bean: it wraps the container home passed to its
 * constructor and forwards each home call to it. create asks that home for a new remote object,
 * while metadata, the home handle and handle-based removal are invoked on the container by method
 * name with parameter type names and arguments. Removal by key object always throws
 * RemoveException.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import com.hp.mwlabs.j2ee.containers.ejb.EjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.HomeSerializationController;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class AdminClientControllerEJBStatelessHome_DelegatorImpl extends HomeSerializationController implements AdminClientControllerHome {

	public AdminClientControllerEJBStatelessHome_DelegatorImpl(EjbHome home) throws RemoteException {
		super(home);

	}

	public AdminClientController create() throws RemoteException {
		// The cast requires the wrapped home to be an AdminClientControllerEJBStatelessHome_Impl;
		// any other EjbHome fails here with ClassCastException.
		return (AdminClientController) ((AdminClientControllerEJBStatelessHome_Impl) super.m_home).remoteCreate();
	}

	public EJBMetaData getEJBMetaData() throws RemoteException {
		return (EJBMetaData) super.m_home.invokeContainerImplMethod(super.m_home, "getEJBMetaData", new String[0], new Object[0], 3);
	}

	public HomeHandle getHomeHandle() throws RemoteException {
		return (HomeHandle) super.m_home.invokeContainerImplMethod(super.m_home, "getHomeHandle", new String[0], new Object[0], 3);
	}

	public void remove(Object obj) throws RemoteException, RemoveException {
		throw new RemoveException("Method not supported");
	}

	public void remove(Handle handle) throws RemoteException, RemoveException {
			super.m_home.invokeContainerImplMethod(super.m_home, "remove", new String[] { "javax.ejb.Handle" }, new Object[] { handle }, 3);
	}
}

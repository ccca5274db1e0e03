/*
 * Home for the stateless admin controller bean; its constructor wires the remote home and remote
 * object delegators to this home, leaves both local delegators null, and names the container and
 * bean classes by string.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import com.hp.mwlabs.j2ee.containers.ejb.StatelessSessionEjbHome;

import java.rmi.RemoteException;

public class AdminClientControllerEJBStatelessHome_Impl extends StatelessSessionEjbHome {

	public AdminClientControllerEJBStatelessHome_Impl() throws RemoteException {
		m_delegator = new AdminClientControllerEJBStatelessHome_DelegatorImpl(this);
		m_remoteDelegator = new AdminClientControllerEJBStatelessRemote_DelegatorImpl(this);
		m_localDelegator = null;
		m_localObjectDelegator = null;
		m_remoteImplClassName = "com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientControllerEJBStatelessInstanceContainer_Impl";
		m_beanInstanceClassName = "com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientControllerEJB";
	}

}

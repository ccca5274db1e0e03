/*
 * Remote object that clients hold for the admin controller bean. Every method borrows a container
 * implementation from the home's pool and gives it back in a finally block, so the instance is
 * returned even when the call throws. Business methods call the matching _hpmw_ method directly
 * with binprocess false, while EJBObject methods are invoked by name through the home. The home
 * reference is transient and is found again on deserialization from the bean name and application
 * captured on write.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;
import com.hp.mwlabs.j2ee.containers.ejb.EjbNameProvider;
import com.hp.mwlabs.j2ee.containers.ejb.StatelessSessionEjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public class AdminClientControllerEJBStatelessRemote_DelegatorImpl implements
	AdminClientController, EjbNameProvider {

    protected static Logger m_logger = EjbGenerationLogger.getLogger();

    /**
     * Not serialized; readObject restores it by lookup, and every method dereferences it.
     */
    private transient StatelessSessionEjbHome m_home = null;

    /**
     * Set only in writeObject so these values travel with the stream and let readObject locate the
     * home again.
     */
    private String m_beanName;
    private Application m_application;

    public AdminClientControllerEJBStatelessRemote_DelegatorImpl(
	    StatelessSessionEjbHome home)
	    throws RemoteException {
	m_home = home;
    }

    public Collection getPendingOrders(Locale l) throws RemoteException {
	AdminClientControllerEJBStatelessInstanceContainer_Impl _hpmw_beanImpl = null;
	Collection _hpmw_return;
	// The cast matches the class name AdminClientControllerEJBStatelessHome_Impl stores as
	// m_remoteImplClassName; a pooled object of another class would fail here.
	_hpmw_beanImpl = (AdminClientControllerEJBStatelessInstanceContainer_Impl) m_home
		.getPooledContainerImplementation();
	try {
	    _hpmw_return = _hpmw_beanImpl._hpmw_getPendingOrders(
		    l, false);
	} finally {
	    // Runs even when the call throws, so a failing call does not keep the instance out of the
	    // pool.
	    m_home.returnPooledContainerImplementation(_hpmw_beanImpl);
	}
	return _hpmw_return;
    }

    public void setOrdersStatus(ArrayList ordersList) throws RemoteException {
	AdminClientControllerEJBStatelessInstanceContainer_Impl _hpmw_beanImpl = null;

	_hpmw_beanImpl = (AdminClientControllerEJBStatelessInstanceContainer_Impl) m_home
		.getPooledContainerImplementation();
	try {
	    _hpmw_beanImpl
		    ._hpmw_setOrdersStatus(
			    ordersList, false);
	} finally {
	    m_home.returnPooledContainerImplementation(_hpmw_beanImpl);
	}
    }

    public EJBHome getEJBHome() throws RemoteException {
	EJBHome _hpmw_return;
	AdminClientControllerEJBStatelessInstanceContainer_Impl _hpmw_beanImpl = (AdminClientControllerEJBStatelessInstanceContainer_Impl) m_home
		.getPooledContainerImplementation();
	try {
	    // Dispatched by name on the borrowed instance with empty parameter type and argument
	    // arrays; getHandle, getPrimaryKey and remove follow the same pattern.
	    _hpmw_return = (EJBHome) m_home
		    .invokeContainerImplMethod(_hpmw_beanImpl, "getEJBHome",
			    new String[] {}, new Object[] {},
			    1);
	} finally {
	    m_home.returnPooledContainerImplementation(_hpmw_beanImpl);
	}
	return _hpmw_return;
    }

    public Handle getHandle() throws RemoteException {
	Handle _hpmw_return;
	AdminClientControllerEJBStatelessInstanceContainer_Impl _hpmw_beanImpl = null;
	_hpmw_beanImpl = (AdminClientControllerEJBStatelessInstanceContainer_Impl) m_home
		.getPooledContainerImplementation();
	try {
	    _hpmw_return = (javax.ejb.Handle) m_home.invokeContainerImplMethod(
		    _hpmw_beanImpl, "getHandle", new String[] {},
		    new Object[] {}, 1);
	} finally {
	    m_home.returnPooledContainerImplementation(_hpmw_beanImpl);
	}
	return _hpmw_return;
    }

    public Object getPrimaryKey() throws RemoteException {
	Object _hpmw_return;
	AdminClientControllerEJBStatelessInstanceContainer_Impl _hpmw_beanImpl = (AdminClientControllerEJBStatelessInstanceContainer_Impl) m_home
		.getPooledContainerImplementation();
	try {
	    _hpmw_return = m_home.invokeContainerImplMethod(_hpmw_beanImpl,
		    "getPrimaryKey", new String[] {}, new Object[] {},
		    1);
	} finally {
	    m_home.returnPooledContainerImplementation(_hpmw_beanImpl);
	}
	return _hpmw_return;
    }

    public boolean isIdentical(EJBObject obj) throws RemoteException {
	boolean _hpmw_return;
	AdminClientControllerEJBStatelessInstanceContainer_Impl _hpmw_beanImpl = (AdminClientControllerEJBStatelessInstanceContainer_Impl) m_home
		.getPooledContainerImplementation();
	try {
	    // The container result is cast to Boolean and unwrapped; a null result would throw
	    // NullPointerException.
	    _hpmw_return = ((Boolean) m_home.invokeContainerImplMethod(
		    _hpmw_beanImpl, "isIdentical",
		    new String[] { "javax.ejb.EJBObject" },
		    new Object[] { obj }, 1))
		    .booleanValue();
	} finally {
	    m_home.returnPooledContainerImplementation(_hpmw_beanImpl);
	}
	return _hpmw_return;
    }

    public void remove() throws RemoteException, RemoveException {
	AdminClientControllerEJBStatelessInstanceContainer_Impl _hpmw_beanImpl = (AdminClientControllerEJBStatelessInstanceContainer_Impl) m_home
		.getPooledContainerImplementation();
	try {
	    m_home.invokeContainerImplMethod(_hpmw_beanImpl, "remove",
		    new String[] {}, new Object[] {}, 1);
	} finally {
	    m_home.returnPooledContainerImplementation(_hpmw_beanImpl);
	}
    }

    private void writeObject(java.io.ObjectOutputStream objectOutputStream)
	    throws java.io.IOException {
	// Captured just before defaultWriteObject so these non-transient fields hold current values
	// when written.
	m_beanName = m_home.getEjbName();
	m_application = m_home.getApplication();

	objectOutputStream.defaultWriteObject();
    }

    private void readObject(java.io.ObjectInputStream objectInputStream)
	    throws java.io.IOException, ClassNotFoundException {
	objectInputStream.defaultReadObject();

	// Looks up the deployed home by the application and bean name read from the stream; if none is
	// found, deserialization fails with ClassNotFoundException instead of leaving m_home null.
	StatelessSessionEjbHome home = (StatelessSessionEjbHome) DeployedBeanRepository
		.getByEjbName(
			m_application,
			m_beanName
		);
	
	if (home == null) {
	    throw new ClassNotFoundException("Unable to reacquire home.");
	} else {
	    m_home = home;
	}
    }

    public String hpmw_getEjbName() {
	// Reads the name live from the home rather than m_beanName, which is only filled during
	// serialization.
	return m_home.getEjbName();
    }

}

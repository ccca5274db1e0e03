package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.rmi.CORBA.Tie;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Server-side tie. Each home call is forwarded to delegate by reflection, so the delegate needs
 * public methods with matching names and parameter types, not a particular declared type.
 */
public class _AdminClientControllerHome_Tie extends com.sun.j2ee.blueprints.petstoreadmin.control.ejb._AdminClientControllerHome_Servant
    implements Tie{

    /**
     * With this constructor, delegate stays null until setTarget or _delegate is called. Calls
     * made before then hit a NullPointerException, which the methods wrap in RemoteException.
     */
    public _AdminClientControllerHome_Tie() {
    }

    public _AdminClientControllerHome_Tie(Object delegate) {
        this.delegate = delegate;
    }

    public _AdminClientControllerHome_Tie(Object delegate, POA poa) {
        this.delegate = delegate;
        this.poa = poa;
    }

    public void _delegate(Object delegate) {
        this.delegate = delegate;
    }

    public Object _delegate() {
        return delegate;
    }

    public void _poa(POA poa) {
        this.poa = poa;
    }

    /**
     * A POA set through the constructor or _poa wins; otherwise the servant's default is used.
     */
    public POA _default_POA() {
        if (poa == null) {
            return super._default_POA();
        } else {
            return poa;
        }
    }

    /**
     * If the POA cannot give a reference for this servant, for any reason, the reference comes
     * from _this() instead.
     */
    public org.omg.CORBA.Object thisObject() {
        try {
            return _poa().servant_to_reference(this);
        } catch (Exception e) {
            return _this();
        }
    }

    public void deactivate() {
        // NO OP
    }

    public ORB orb() {
        return _orb();
    }

    public void orb(ORB orb) {
        _orb(orb);
    }

    public void setTarget(java.rmi.Remote target) {
        _delegate(target);
    }

    public java.rmi.Remote getTarget() {
        // Throws ClassCastException if the object given to _delegate is not a Remote.
        return (java.rmi.Remote)_delegate();
    }

    /**
     * Forwards remove(Object) to the delegate through reflection.
     * @param object the object passed on to the delegate
     * @exception javax.ejb.RemoveException thrown by the delegate
     * @exception java.rmi.RemoteException thrown by the delegate, or wrapping
     * any other failure of the call
     */
    public void remove(java.lang.Object object)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // getMethod matches parameter types exactly, so the delegate must declare remove(Object),
        // not remove with a narrower parameter.
        Class[] parmTypes = {java.lang.Object.class};
        try {
            // The method is looked up again on every call. Nothing is cached.
            Method method = delegate.getClass().getMethod("remove", parmTypes);
            Object[] argList = new Object[1];
            argList[0] = object;
            method.invoke(delegate, argList);
        } catch (InvocationTargetException ex) {
            // The delegate's own exception is unwrapped. Declared types are rethrown as they are;
            // anything else, including unchecked exceptions and Errors, becomes a RemoteException
            // with the cause attached.
            if (ex.getTargetException() instanceof javax.ejb.RemoveException) {
                throw (javax.ejb.RemoveException)ex.getTargetException();
            } else if (ex.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex.getTargetException();
            } else {
                throw new java.rmi.RemoteException("", ex.getTargetException());
            }
        } catch (RuntimeException e) {
           // Covers failures raised inside this try, such as a null delegate or a failed cast of
           // the result.
           throw new java.rmi.RemoteException("", e);
        } catch (Exception e) {
           // Reached by reflection failures such as NoSuchMethodException or
           // IllegalAccessException, which the caller sees as RemoteException.
           if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            } else {
                throw new java.rmi.RemoteException("", e);
            }
         }
     }

    /**
     * Forwards remove(Handle) to the delegate through reflection.
     * @param handle the handle passed on to the delegate
     * @exception javax.ejb.RemoveException thrown by the delegate
     * @exception java.rmi.RemoteException thrown by the delegate, or wrapping
     * any other failure of the call
     */
    public void remove(javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // Same exact-type rule as above: the delegate must declare remove(javax.ejb.Handle).
        Class[] parmTypes = {javax.ejb.Handle.class};
        try {
            Method method = delegate.getClass().getMethod("remove", parmTypes);
            Object[] argList = new Object[1];
            argList[0] = handle;
            method.invoke(delegate, argList);
        } catch (InvocationTargetException ex) {
            if (ex.getTargetException() instanceof javax.ejb.RemoveException) {
                throw (javax.ejb.RemoveException)ex.getTargetException();
            } else if (ex.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex.getTargetException();
            } else {
                throw new java.rmi.RemoteException("", ex.getTargetException());
            }
        } catch (RuntimeException e) {
           throw new java.rmi.RemoteException("", e);
        } catch (Exception e) {
           if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            } else {
                throw new java.rmi.RemoteException("", e);
            }
         }
     }

    /**
     * Returns the EJBMetaData obtained from the delegate through reflection.
     * @return EJBMetaData the delegate's metadata
     * @exception java.rmi.RemoteException thrown by the delegate, or wrapping
     * any other failure of the call
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException {
        // An empty parameter array selects the no-argument getEJBMetaData.
        Class[] parmTypes = {};
        try {
            Method method = delegate.getClass().getMethod("getEJBMetaData", parmTypes);
            Object[] argList = new Object[0];
            return (javax.ejb.EJBMetaData)method.invoke(delegate, argList);
        } catch (InvocationTargetException ex) {
            if (ex.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex.getTargetException();
            } else {
                throw new java.rmi.RemoteException("", ex.getTargetException());
            }
        } catch (RuntimeException e) {
           throw new java.rmi.RemoteException("", e);
        } catch (Exception e) {
           if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            } else {
                throw new java.rmi.RemoteException("", e);
            }
         }
     }

    /**
     * Returns the home handle obtained from the delegate through reflection.
     * @return HomeHandle the delegate's home handle
     * @exception java.rmi.RemoteException thrown by the delegate, or wrapping
     * any other failure of the call
     */
    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException {
        Class[] parmTypes = {};
        try {
            Method method = delegate.getClass().getMethod("getHomeHandle", parmTypes);
            Object[] argList = new Object[0];
            return (javax.ejb.HomeHandle)method.invoke(delegate, argList);
        } catch (InvocationTargetException ex) {
            if (ex.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex.getTargetException();
            } else {
                throw new java.rmi.RemoteException("", ex.getTargetException());
            }
        } catch (RuntimeException e) {
           throw new java.rmi.RemoteException("", e);
        } catch (Exception e) {
           if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            } else {
                throw new java.rmi.RemoteException("", e);
            }
         }
     }

    /**
     * Creates an AdminClientController by invoking create on the delegate
     * through reflection.
     * @return AdminClientController the controller returned by the delegate
     * @exception javax.ejb.CreateException thrown by the delegate
     * @exception java.rmi.RemoteException thrown by the delegate, or wrapping
     * any other failure of the call
     */
    public AdminClientController create()
        throws javax.ejb.CreateException, java.rmi.RemoteException {
        Class[] parmTypes = {};
        try {
            Method method = delegate.getClass().getMethod("create", parmTypes);
            Object[] argList = new Object[0];
            // If the delegate's create returns something that is not an AdminClientController, the
            // cast fails and the failure is wrapped in RemoteException.
            return (AdminClientController)method.invoke(delegate, argList);
        } catch (InvocationTargetException ex) {
            // CreateException is passed through unchanged so callers can tell a creation failure
            // from a transport failure.
            if (ex.getTargetException() instanceof javax.ejb.CreateException) {
                throw (javax.ejb.CreateException)ex.getTargetException();
            } else if (ex.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)ex.getTargetException();
            } else {
                throw new java.rmi.RemoteException("", ex.getTargetException());
            }
        } catch (RuntimeException e) {
           throw new java.rmi.RemoteException("", e);
        } catch (Exception e) {
           if (e instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)e;
            } else {
                throw new java.rmi.RemoteException("", e);
            }
         }
     }

    Object delegate;
    POA poa;
    ORB orb;
}

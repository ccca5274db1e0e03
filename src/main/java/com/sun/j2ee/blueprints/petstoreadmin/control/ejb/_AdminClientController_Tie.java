/*
 * Receives dispatched IIOP calls for one controller and forwards each to the Java object given by
 * setTarget, returning its result or exception unchanged. setTarget must run before any call
 * arrives. orb(ORB) must attach the tie before thisObject can yield a reference that clients can
 * use.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import javax.rmi.CORBA.Tie;

import org.omg.CORBA.ORB;

/**
 * Server-side tie for AdminClientController: each call is passed straight to the target.
 */
public class _AdminClientController_Tie extends com.sun.j2ee.blueprints.petstoreadmin.control.ejb._AdminClientController_Servant
    implements Tie {

    AdminClientController target;

    public void setTarget(java.rmi.Remote target) {
        // The cast rejects a target that does not implement AdminClientController with a
        // ClassCastException.
        this.target = (AdminClientController)target;
    }

    public java.rmi.Remote getTarget() {
        return target;
    }

    public org.omg.CORBA.Object thisObject() {
        return _this_object();
    }

    public void deactivate() {
        // NO OP
    }

    public ORB orb() {
        return _orb();
    }

    /**
     * Setting the delegate connects this servant to the ORB, just as _orb does on the home
     * servant.
     */
    public void orb(ORB orb) {
        ((org.omg.CORBA_2_3.ORB)orb).set_delegate(this);
    }

    /**
     * The list arrives already deserialized, so the target stores the statuses carried by these
     * server-side copies.
     */
    public void setOrdersStatus(java.util.ArrayList orders) throws java.rmi.RemoteException {
        target.setOrdersStatus(orders);
    }

    public java.util.Collection getPendingOrders(java.util.Locale locale) throws java.rmi.RemoteException {
        return target.getPendingOrders(locale);
    }

    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        target.remove();
    }

    public boolean isIdentical(javax.ejb.EJBObject obj) throws java.rmi.RemoteException {
        return target.isIdentical(obj);
    }

    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        return target.getPrimaryKey();
    }

    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        return target.getHandle();
    }

    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        return target.getEJBHome();
    }
}

/*
 * Remote home interface whose create call returns a new AdminClientController reference for
 * clients.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AdminClientControllerHome extends EJBHome {

    public AdminClientController create()
    throws CreateException, RemoteException;

}

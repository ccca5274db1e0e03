/*
 * Remote business interface through which clients fetch pending orders for a locale and update
 * order statuses from a list.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.EJBObject;

public interface AdminClientController extends EJBObject {
    public Collection getPendingOrders(Locale l)
    throws RemoteException;

    public void setOrdersStatus(ArrayList ordersList)
    throws RemoteException;
}

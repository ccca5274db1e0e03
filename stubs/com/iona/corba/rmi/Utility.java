package com.iona.corba.rmi;

import java.rmi.RemoteException;

import javax.rmi.CORBA.Stub;

/**
 * Stand-in for the ORB's RMI utility, handing on to javax.rmi.CORBA.Util.
 */
public class Utility {

	public static boolean isLocal(Stub stub) {
		try {
			return javax.rmi.CORBA.Util.isLocal(stub);
		} catch (RemoteException e) {
			return false;
		}
	}
}

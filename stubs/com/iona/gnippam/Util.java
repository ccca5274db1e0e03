package com.iona.gnippam;

import java.rmi.RemoteException;

import javax.rmi.CORBA.Stub;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Stand-in for the ORB's stub and skeleton helpers, handing on to javax.rmi.CORBA.Util.
 */
public class Util {

	public static ClassLoader getStubClassLoader(Stub stub) {
		return stub.getClass().getClassLoader();
	}

	public static RemoteException mapSystemException(SystemException exception) {
		return javax.rmi.CORBA.Util.mapSystemException(exception);
	}

	/**
	 * Replies with the codebase that the stubs of the servant's class are loaded from.
	 */
	public static OutputStream getStubCodebase(Class servantClass, InputStream in, ResponseHandler handler) {
		OutputStream out = handler.createReply();
		((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(javax.rmi.CORBA.Util.getCodebase(servantClass), String.class);
		return out;
	}
}

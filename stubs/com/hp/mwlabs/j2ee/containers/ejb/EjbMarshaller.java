package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.rmi.RemoteException;

/**
 * Stand-in for the application server's marshaller: a copy passes a value by value, serialized and
 * read back through the given class loader.
 */
public class EjbMarshaller {

	public static Object get(Object value, boolean copy, final ClassLoader classLoader) throws RemoteException {
		if (!copy || value == null) {
			return value;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			InputStream in = new ByteArrayInputStream(bytes.toByteArray());
			return new ObjectInputStream(in) {
				protected Class resolveClass(ObjectStreamClass desc) throws ClassNotFoundException {
					return Class.forName(desc.getName(), false, classLoader);
				}
			}.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new RemoteException("Unable to pass " + value.getClass().getName() + " by value", e);
		}
	}
}

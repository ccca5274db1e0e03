package com.iona.gnippam;

import java.io.Serializable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Stand-in for the ORB's value helpers: values go through the CORBA 2.3 streams, and an exception
 * goes as its IDL repository id followed by the exception as a value.
 */
public class ValueHandler {

	public static void writeValue(OutputStream out, Serializable value) {
		((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(value);
	}

	public static Object readValue(InputStream in) {
		return ((org.omg.CORBA_2_3.portable.InputStream) in).read_value();
	}

	/**
	 * Reads a value whose classes are loaded through the given class loader.
	 */
	public static Object readValue(ClassLoader classLoader, InputStream in) {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(classLoader);
		try {
			return readValue(in);
		} finally {
			thread.setContextClassLoader(previous);
		}
	}

	public static void writeException(OutputStream out, Exception exception) {
		String name = exception.getClass().getName();
		if (name.endsWith("Exception")) {
			name = name.substring(0, name.length() - "ption".length());
		}
		out.write_string("IDL:" + name.replace('.', '/') + ":1.0");
		writeValue(out, exception);
	}

	public static Exception readException(ClassLoader classLoader, InputStream in) {
		in.read_string();
		return (Exception) readValue(classLoader, in);
	}
}

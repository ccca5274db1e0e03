/*
 * Dispatches incoming IIOP requests for the home interface. _invoke looks up the operation name in
 * a static table of skeleton methods and calls the match reflectively. Each skeleton reads its
 * arguments from the request stream, calls the matching abstract home method, and writes either a
 * normal reply or an exception reply. The table is built once when the class loads, so every name
 * in it must match a skeleton method here with the (InputStream, ResponseHandler) signature.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import com.iona.gnippam.ValueHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.PortableServer.POA;

/**
 * Server-side skeleton for AdminClientControllerHome, routing each operation name that
 * _AdminClientControllerHome_Stub sends to a skeleton method. Subclasses supply the home methods.
 */
public abstract class _AdminClientControllerHome_Servant extends org.omg.PortableServer.Servant implements InvokeHandler, com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientControllerHome {
  public String[] _all_interfaces(POA poa, byte[] oid) {
    return _AdminClientControllerHome_Stub._interfaces;
  }

  public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler) {
    // A name absent from the table yields BAD_OPERATION before any argument is read from the
    // stream.
    final Method m = (Method)methods.get(method);
    if (m == null)
      throw new BAD_OPERATION("no such method : " + method);
    try {
      // Reflection wraps anything the skeleton throws in InvocationTargetException. CORBA system
      // exceptions are unwrapped and rethrown unchanged so the ORB can report them, and any other
      // throwable goes back as UnknownException.
      return (OutputStream)m.invoke(this, new Object[] { _in, handler });
    }
    catch (InvocationTargetException ite) {
      if (ite.getTargetException() instanceof SystemException)
        throw (SystemException)ite.getTargetException();
      throw new UnknownException(ite.getTargetException());
    }
    catch (IllegalAccessException iae) {
      throw new BAD_OPERATION();
    }
  }

  /**
   * The two remove overloads travel under distinct operation names, with the parameter type folded
   * into the name, so the table can tell them apart.
   */
  public OutputStream remove__java_lang_Object(InputStream _in, ResponseHandler handler) {
    java.lang.Object obj = ValueHandler.readValue(_in);
    try {
      this.remove(obj);
      return handler.createReply();
    }
    catch (java.rmi.RemoteException ex) {
      // Checked exceptions declared by the home method become an exception reply carrying the
      // serialized exception, which the client stub reads back and rethrows.
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
    catch (javax.ejb.RemoveException ex1) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex1);
      return out;
    }
  }

  public OutputStream remove__javax_ejb_Handle(InputStream _in, ResponseHandler handler) {
    javax.ejb.Handle h = (javax.ejb.Handle)ValueHandler.readValue(_in);
    try {
      this.remove(h);
      return handler.createReply();
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
    catch (javax.ejb.RemoveException ex1) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex1);
      return out;
    }
  }

  public OutputStream getEJBMetaData(InputStream _in, ResponseHandler handler) {
    try {
      javax.ejb.EJBMetaData _result = this.getEJBMetaData();
      OutputStream out = handler.createReply();
      // The metadata is written as a serializable value, so the client receives a copy rather than
      // a reference.
      ValueHandler.writeValue(out, (java.io.Serializable)_result);
      return out;
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
  }

  public OutputStream getHomeHandle(InputStream _in, ResponseHandler handler) {
    try {
      javax.ejb.HomeHandle _result = this.getHomeHandle();
      OutputStream out = handler.createReply();
      ValueHandler.writeValue(out, _result);
      return out;
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
  }

  public OutputStream create(InputStream _in, ResponseHandler handler) {
    try {
      AdminClientController _result = this.create();
      OutputStream out = handler.createReply();
      // The created session object is written as an object reference, so the client calls it
      // remotely instead of receiving a copy.
      Util.writeRemoteObject(out, _result);
      return out;
    }
    catch (javax.ejb.CreateException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
    catch (java.rmi.RemoteException ex1) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex1);
      return out;
    }
  }

  public OutputStream getStubCodebase(final InputStream in, final ResponseHandler handler) {
    // Registered in the method table like the home operations, so a client can ask this servant
    // for its stub codebase.
    return com.iona.gnippam.Util.getStubCodebase(getClass(), in, handler);
  }

  public org.omg.CORBA.Object _this() {
    return (org.omg.CORBA.Object)PortableRemoteObject.narrow(_this_object(), com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientControllerHome.class);
  }

  /**
   * Attaches this servant to the given ORB.
   */
  public void _orb(ORB orb) {
    ((org.omg.CORBA_2_3.ORB)orb).set_delegate(this);
  }

  public abstract void remove(java.lang.Object obj) throws java.rmi.RemoteException, javax.ejb.RemoveException;

  public abstract void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException;

  public abstract javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException;

  public abstract javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException;

  public abstract AdminClientController create() throws javax.ejb.CreateException, java.rmi.RemoteException;

  /**
   * Maps each operation name to its skeleton method, and every entry takes (InputStream,
   * ResponseHandler).
   */
  static Map methods = new HashMap();
  static { // Method table
    // Each name must equal a skeleton method declared above. getDeclaredMethod looks only at this
    // class, which is where the skeletons live even though subclasses implement the home methods.
    String[] names = { "remove__java_lang_Object", "remove__javax_ejb_Handle", "getEJBMetaData", "getHomeHandle", "create", "getStubCodebase" };
    try {
      for (int i = 0; i < names.length; i++)
        methods.put(names[i], _AdminClientControllerHome_Servant.class.getDeclaredMethod(names[i], new Class[] { InputStream.class, ResponseHandler.class }));
    }
    catch (NoSuchMethodException nsme) {
      // Throwing here fails class initialization (surfacing as ExceptionInInitializerError), so a
      // missing skeleton stops the servant from loading at all.
      throw new BAD_OPERATION(nsme.toString());
    }
  }
}

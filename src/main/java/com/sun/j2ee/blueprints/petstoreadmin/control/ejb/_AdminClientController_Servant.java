/*
 * Receives CORBA requests for the admin client controller and routes each one by operation name to
 * a skeleton method. The skeleton unmarshals any argument from the request stream, calls the
 * matching abstract business method that a subclass implements, and writes the result or a checked
 * exception into the reply. A static table, filled once when the class loads, maps operation names
 * to these skeletons, and _invoke calls them reflectively. CORBA system exceptions raised inside a
 * skeleton reach the ORB unchanged, and any other throwable is wrapped as an unknown exception.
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

public abstract class _AdminClientController_Servant extends org.omg.PortableServer.Servant implements InvokeHandler, com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientController {
  public String[] _all_interfaces(POA poa, byte[] oid) {
    // The same interface list is returned for every POA and object id, because the arguments are
    // ignored.
    return _AdminClientController_Stub._interfaces;
  }

  public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler) {
    // Names must match the table keys exactly, so any operation not registered in the static block
    // is rejected before reflection is tried.
    final Method m = (Method)methods.get(method);
    if (m == null)
      throw new BAD_OPERATION("no such method : " + method);
    try {
      return (OutputStream)m.invoke(this, new Object[] { _in, handler });
    }
    catch (InvocationTargetException ite) {
      // Reflection wraps whatever the skeleton threw, so it is unwrapped here to let CORBA system
      // exceptions through unchanged. Unchecked non-CORBA exceptions, such as a failed cast inside
      // a skeleton, end up as UnknownException.
      if (ite.getTargetException() instanceof SystemException)
        throw (SystemException)ite.getTargetException();
      throw new UnknownException(ite.getTargetException());
    }
    catch (IllegalAccessException iae) {
      // A reflective access failure is reported to the caller as an unsupported operation rather
      // than escaping as a Java exception.
      throw new BAD_OPERATION();
    }
  }

  public OutputStream remove(InputStream _in, ResponseHandler handler) {
    try {
      // The business method returns nothing, so a normal reply carries no body, and either checked
      // exception becomes an exception reply.
      this.remove();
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

  public OutputStream getEJBHome(InputStream _in, ResponseHandler handler) {
    try {
      javax.ejb.EJBHome _result = this.getEJBHome();
      OutputStream out = handler.createReply();
      // The home is written as a remote object reference, while the handle below is serialized by
      // value.
      Util.writeRemoteObject(out, _result);
      return out;
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
  }

  public OutputStream getHandle(InputStream _in, ResponseHandler handler) {
    try {
      javax.ejb.Handle _result = this.getHandle();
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

  public OutputStream getPrimaryKey(InputStream _in, ResponseHandler handler) {
    try {
      java.lang.Object _result = this.getPrimaryKey();
      OutputStream out = handler.createReply();
      // The primary key must be Serializable, or this cast fails and _invoke reports it as an
      // unknown exception.
      ValueHandler.writeValue(out, (java.io.Serializable)_result);
      return out;
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
  }

  public OutputStream isIdentical(InputStream _in, ResponseHandler handler) {
    // The argument is read and narrowed outside the try, so a failure here is not turned into a
    // RemoteException reply and propagates through _invoke instead.
    javax.ejb.EJBObject obj = (javax.ejb.EJBObject)PortableRemoteObject.narrow(_in.read_Object(), javax.ejb.EJBObject.class);
    try {
      boolean _result = this.isIdentical(obj);
      OutputStream out = handler.createReply();
      out.write_boolean(_result);
      return out;
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
  }

  public OutputStream getPendingOrders(InputStream _in, ResponseHandler handler) {
    // The locale is unmarshalled by value before the call, and a wrong runtime type fails the cast
    // outside the RemoteException handler.
    java.util.Locale locale = (java.util.Locale)com.iona.gnippam.ValueHandler.readValue(_in);
    try {
      java.util.Collection _result = this.getPendingOrders(locale);
      OutputStream out = handler.createReply();
      // The returned collection must be Serializable for this cast to succeed.
      ValueHandler.writeValue(out, (java.io.Serializable)_result);
      return out;
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
  }

  public OutputStream setOrdersStatus(InputStream _in, ResponseHandler handler) {
    // The argument must arrive as an ArrayList, or the cast fails before the business method runs.
    java.util.ArrayList orders = (java.util.ArrayList)com.iona.gnippam.ValueHandler.readValue(_in);
    try {
      this.setOrdersStatus(orders);
      return handler.createReply();
    }
    catch (java.rmi.RemoteException ex) {
      OutputStream out = handler.createExceptionReply();
      ValueHandler.writeException(out, ex);
      return out;
    }
  }

  public OutputStream getStubCodebase(final InputStream in, final ResponseHandler handler) {
    // The codebase lookup is delegated to the helper with this servant's runtime class, so no
    // business method is involved.
    return com.iona.gnippam.Util.getStubCodebase(getClass(), in, handler);
  }

  public org.omg.CORBA.Object _this() {
    // Narrowing to the controller interface turns the activated reference into the object returned
    // to callers.
    return (org.omg.CORBA.Object)PortableRemoteObject.narrow(_this_object(), com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientController.class);
  }

  public org.omg.CORBA.Object _this(ORB orb) {
    return (org.omg.CORBA.Object)PortableRemoteObject.narrow(_this_object(orb), com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientController.class);
  }

  public abstract void setOrdersStatus(java.util.ArrayList orders) throws java.rmi.RemoteException;

  public abstract java.util.Collection getPendingOrders(java.util.Locale locale) throws java.rmi.RemoteException;

  public abstract void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException;

  public abstract boolean isIdentical(javax.ejb.EJBObject obj) throws java.rmi.RemoteException;

  public abstract java.lang.Object getPrimaryKey() throws java.rmi.RemoteException;

  public abstract javax.ejb.Handle getHandle() throws java.rmi.RemoteException;

  public abstract javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException;

  /**
   * One raw map is shared by all instances. It is written only in the static block below and only
   * read by _invoke afterward.
   */
  static Map methods = new HashMap();
  static { // Method table
    // Every skeleton takes exactly this parameter pair, which matches the two arguments _invoke
    // passes.
    Class[] types = { InputStream.class, ResponseHandler.class };

    try {
      methods.put ("remove", _AdminClientController_Servant.class.getDeclaredMethod("remove",  types));
      methods.put ("getEJBHome", _AdminClientController_Servant.class.getDeclaredMethod("getEJBHome",  types));
      methods.put ("getHandle", _AdminClientController_Servant.class.getDeclaredMethod("getHandle",  types));
      methods.put ("getPrimaryKey", _AdminClientController_Servant.class.getDeclaredMethod("getPrimaryKey",  types));
      methods.put ("isIdentical", _AdminClientController_Servant.class.getDeclaredMethod("isIdentical",  types));
      methods.put ("getPendingOrders", _AdminClientController_Servant.class.getDeclaredMethod("getPendingOrders",  types));
      methods.put ("setOrdersStatus", _AdminClientController_Servant.class.getDeclaredMethod("setOrdersStatus",  types));
      methods.put ("getStubCodebase", _AdminClientController_Servant.class.getDeclaredMethod("getStubCodebase",  types));
    }
    catch (NoSuchMethodException nsme) {
      // A skeleton missing from the class makes class initialization fail, so no instance can ever
      // dispatch with an incomplete table.
      throw new BAD_OPERATION(nsme.toString());
    }
  }
}

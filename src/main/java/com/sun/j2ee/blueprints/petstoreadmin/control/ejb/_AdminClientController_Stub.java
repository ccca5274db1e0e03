/*
 * Turns each call on the remote controller interface into an IIOP request: arguments are written
 * to the request stream, and the reply is read back with the stub's class loader. Declared
 * application exceptions arrive as an ApplicationException whose stream holds the serialized
 * exception. A RemarshalException makes the method call itself again with the same arguments, and
 * CORBA system exceptions are converted through Util.mapSystemException. The reply stream is
 * released in a finally block on every path.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.gnippam.Util;
import com.iona.gnippam.ValueHandler;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client-side IIOP stub for the remote interface, with the operation names that
 * _AdminClientController_Servant dispatches. Every method follows the pattern of
 * _AdminClientControllerHome_Stub.
 */
public class _AdminClientController_Stub extends Stub
        implements com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientController
{

    public Collection getPendingOrders(Locale l)
        throws RemoteException
    {
        // Stays null until a reply or exception stream exists, so the finally block also copes
        // with a request that failed before any reply.
        InputStream envelope = null;
        try
        {
            try
            {
                // The second argument asks for a response, which is needed because the method
                // reads either a result or an exception back.
                OutputStream out = _request("getPendingOrders", true);
                // The locale travels as a serializable value; the server-side bean queries with
                // its toString form, for example en_US for Locale.US.
                ValueHandler.writeValue(out, l);
                envelope = _invoke(out);
                // Reading with the stub's class loader lets the OrderDetails objects inside the
                // collection resolve to classes visible to the client.
                return (Collection)ValueHandler.readValue(Util.getStubClassLoader(this), envelope);
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                // This method declares only RemoteException, so any other application exception is
                // wrapped in UnexpectedException instead of being thrown as is.
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                // The ORB asked for the request to be sent again; the recursive call marshals the
                // arguments afresh and returns its result.
                return getPendingOrders(l);
            }
        }
        catch(SystemException sysEx)
        {
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            // Releases the reply stream whether the call returned, threw or was retried.
            _releaseReply(envelope);
        }
    }

    public void setOrdersStatus(ArrayList ordersList)
        throws RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("setOrdersStatus", true);
                // The list is sent as a value, so status changes made on the client's OrderDetails
                // copies reach the server. Since nothing is returned on success, a storage failure
                // shows up only as an exception.
                ValueHandler.writeValue(out, ordersList);
                envelope = _invoke(out);
                return;
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                // The retried call runs to completion before this attempt's finally block releases
                // its reply.
                setOrdersStatus(ordersList);
            }
        }
        catch(SystemException sysEx)
        {
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            _releaseReply(envelope);
        }
    }

    public EJBHome getEJBHome()
        throws RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("getEJBHome", true);
                envelope = _invoke(out);
                // The home comes back as an object reference rather than a value, so it must be
                // narrowed to EJBHome rather than simply cast.
                return (EJBHome)PortableRemoteObject.narrow(envelope.read_Object(), EJBHome.class);
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                return getEJBHome();
            }
        }
        catch(SystemException sysEx)
        {
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            _releaseReply(envelope);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("getHandle", true);
                envelope = _invoke(out);
                // The handle is a serializable value, so the client holds its own copy and can
                // later turn it back into the remote object through getEJBObject.
                return (Handle)ValueHandler.readValue(Util.getStubClassLoader(this), envelope);
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                return getHandle();
            }
        }
        catch(SystemException sysEx)
        {
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            _releaseReply(envelope);
        }
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("getPrimaryKey", true);
                envelope = _invoke(out);
                // The primary key is read as a plain value with no cast, since the declared return
                // type is Object.
                return ValueHandler.readValue(Util.getStubClassLoader(this), envelope);
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                return getPrimaryKey();
            }
        }
        catch(SystemException sysEx)
        {
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            _releaseReply(envelope);
        }
    }

    public boolean isIdentical(EJBObject obj)
        throws RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("isIdentical", true);
                // The other bean is sent as an object reference, so the server receives a
                // reference to the same remote object rather than a copy.
                javax.rmi.CORBA.Util.writeRemoteObject(out, obj);
                envelope = _invoke(out);
                return envelope.read_boolean();
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                return isIdentical(obj);
            }
        }
        catch(SystemException sysEx)
        {
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            _releaseReply(envelope);
        }
    }

    public void remove()
        throws RemoteException, RemoveException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("remove", true);
                envelope = _invoke(out);
                return;
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                // remove also declares RemoveException, so that type is rethrown as itself before
                // the fallback wrapping.
                if(exceptionType instanceof RemoveException)
                    throw (RemoveException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                remove();
            }
        }
        catch(SystemException sysEx)
        {
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            _releaseReply(envelope);
        }
    }

    public boolean _is_local()
    {
        // Delegates the in-process check to Utility.isLocal.
        return Utility.isLocal(this);
    }

    public String[] _ids()
    {
        // Returns the shared static array itself, not a copy.
        return _interfaces;
    }

    /**
     * Repository IDs reported by _ids(), with the most-derived interface first.
     */
    public static final String _interfaces[] = {
        "RMI:com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientController:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };

}

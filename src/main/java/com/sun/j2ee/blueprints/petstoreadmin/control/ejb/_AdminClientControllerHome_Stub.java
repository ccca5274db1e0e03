/*
 * Client-side proxy for the admin controller home interface: each home method marshals its
 * arguments into a CORBA request named after the operation, sends it with _invoke, and reads
 * either the result or a declared exception from the reply stream. All five remote methods share
 * one pattern: declared exceptions are rethrown as they are, any other application exception is
 * wrapped in UnexpectedException, and a remarshal request makes the method call itself again.
 * CORBA system exceptions are mapped to RMI exceptions, and the reply stream is released on every
 * exit. _ids and _interfaces tell the ORB which repository IDs the stub answers for.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.gnippam.Util;
import com.iona.gnippam.ValueHandler;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Inherits _request, _invoke and _releaseReply from the CORBA Stub base class; the stub keeps no
 * state of its own beyond the static ID list.
 */
public class _AdminClientControllerHome_Stub extends Stub
        implements com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientControllerHome
{

    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        // Stays null until a reply or exception stream exists, so the finally block releases
        // whatever was obtained, possibly nothing.
        InputStream envelope = null;
        try
        {
            try
            {
                // The operation name carries the parameter type so the server can tell this
                // overload from remove(Handle); true asks for a reply.
                OutputStream out = _request("remove__java_lang_Object", true);
                // The argument must be Serializable, otherwise the cast throws ClassCastException
                // before the request is invoked.
                ValueHandler.writeValue(out, (Serializable)obj);
                envelope = _invoke(out);
                return;
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                // The reply holds the server-side exception, which is decoded with the stub's
                // class loader so its concrete class can be resolved.
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                // Only the exceptions in the throws clause pass through; anything else becomes
                // UnexpectedException, which is itself a RemoteException.
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                if(exceptionType instanceof RemoveException)
                    throw (RemoveException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                // The ORB asked for the request to be sent again, so the whole call is repeated
                // with the same argument; the outer finally still runs, with envelope null.
                remove(obj);
            }
        }
        catch(SystemException sysEx)
        {
            // Turns CORBA-level failures into RemoteException subclasses, so callers only see RMI
            // exception types.
            throw Util.mapSystemException(sysEx);
        }
        finally
        {
            _releaseReply(envelope);
        }
    }

    public void remove(Handle h)
        throws RemoteException, RemoveException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("remove__javax_ejb_Handle", true);
                ValueHandler.writeValue(out, h);
                envelope = _invoke(out);
                return;
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                if(exceptionType instanceof RemoveException)
                    throw (RemoveException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                remove(h);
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

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("getEJBMetaData", true);
                envelope = _invoke(out);
                // The metadata arrives as a value type and is unmarshalled from the reply with the
                // stub's class loader.
                return (EJBMetaData)ValueHandler.readValue(Util.getStubClassLoader(this), envelope);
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
                // Retries by recursion; each nested call releases its own reply.
                return getEJBMetaData();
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

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("getHomeHandle", true);
                envelope = _invoke(out);
                return (HomeHandle)ValueHandler.readValue(Util.getStubClassLoader(this), envelope);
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
                return getHomeHandle();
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

    public AdminClientController create()
        throws CreateException, RemoteException
    {
        InputStream envelope = null;
        try
        {
            try
            {
                OutputStream out = _request("create", true);
                envelope = _invoke(out);
                // The controller comes back as an object reference, so it is narrowed to
                // AdminClientController rather than plainly cast, which could fail for a remote
                // reference.
                return (AdminClientController)PortableRemoteObject.narrow(envelope.read_Object(), AdminClientController.class);
            }
            catch(ApplicationException appEx)
            {
                envelope = appEx.getInputStream();
                Exception exceptionType = ValueHandler.readException(Util.getStubClassLoader(this), envelope);
                // CreateException is checked first; since it is not a RemoteException, the order
                // does not change the outcome.
                if(exceptionType instanceof CreateException)
                    throw (CreateException)exceptionType;
                if(exceptionType instanceof RemoteException)
                    throw (RemoteException)exceptionType;
                else
                    throw new UnexpectedException("", exceptionType);
            }
            catch(RemarshalException remEx)
            {
                return create();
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
        // True when the target lives in the same process, which lets callers skip marshalling.
        return Utility.isLocal(this);
    }

    public String[] _ids()
    {
        // Returns the shared static array itself, so changing an element would change the IDs that
        // every stub reports.
        return _interfaces;
    }

    /**
     * Repository IDs of the home interface and its EJBHome parent, in the RMI repository ID form
     * that the ORB matches against _ids.
     */
    public static final String _interfaces[] = {
        "RMI:com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientControllerHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };

}

/*
 * Container-side wrapper that runs business calls on an AdminClientControllerEJB instance supplied
 * by onBeforeMethod, with onAfterMethod always run in a finally block. Arguments and results pass
 * through EjbMarshaller with the inverse of binprocess as its flag, and any Throwable from the
 * hooks or the bean is logged by message and handed to onNonAppException.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.containers.ejb.EjbMarshaller;
import com.hp.mwlabs.j2ee.containers.ejb.StatelessSessionEjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.CreateException;

public class AdminClientControllerEJBStatelessInstanceContainer_Impl extends StatelessSessionEjbBean {
	  
    protected static Logger m_logger = EjbGenerationLogger.getLogger();

    public boolean onAfterCreate(String beanClassName) throws CreateException { 
        super.onAfterCreate(beanClassName);
        return true;
    }

    public Collection _hpmw_getPendingOrders(Locale l, boolean binprocess)
        throws RemoteException {

        String methodName = "getPendingOrders";
        // Method name and parameter type names identify the call to the before, after and
        // exception hooks.
        String[] params = {"java.util.Locale" };
        // The in-process flag selects context 2, otherwise 1; the remote delegator passes false,
        // so its calls run with 1.
        int context = binprocess ? 2 : 1;
        
        Collection _hpmw_result = null;
        Object _hpmw_bean = null;
        
        try {
            _hpmw_bean =  onBeforeMethod(methodName, params, context);

            _hpmw_result = ((AdminClientControllerEJB) _hpmw_bean).getPendingOrders(
            (Locale) EjbMarshaller.get(l,!binprocess, getEjbClassLoader()));
            
        } catch (Throwable _hpmw_exception0) {          
          m_logger.warn("exceptionRaised", _hpmw_exception0.getMessage());
          onNonAppException(_hpmw_exception0, methodName, params, context);
        } finally {
            onAfterMethod(methodName, params, context);
        }
        // If the bean call throws and onNonAppException returns normally, the null result still
        // goes through the marshaller; this class loader comes from m_home, not from
        // getEjbClassLoader.
        return (java.util.Collection) EjbMarshaller.get(_hpmw_result, !binprocess, m_home.getEjbClassLoader());
    }

    public void _hpmw_setOrdersStatus(ArrayList ordersList, boolean binprocess)
        throws RemoteException {

        String methodName = "setOrdersStatus";
        String[] params = {"java.util.ArrayList" };
        int context = binprocess ? 2 : 1;
        
        Object _hpmw_bean = null;
        try {
            _hpmw_bean =  onBeforeMethod(methodName, params, context);

            ((AdminClientControllerEJB) _hpmw_bean).setOrdersStatus(
            (ArrayList) EjbMarshaller.get(ordersList,!binprocess, getEjbClassLoader()));
            
        } catch (Throwable _hpmw_exception0) {
          m_logger.warn("exceptionRaised", _hpmw_exception0.getMessage());
          onNonAppException(_hpmw_exception0, methodName, params, context);
        } finally {
            onAfterMethod(methodName, params, context);
        }
    }
}

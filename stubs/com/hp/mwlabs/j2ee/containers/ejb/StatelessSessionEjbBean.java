package com.hp.mwlabs.j2ee.containers.ejb;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * Stand-in for the application server's stateless session instance container: holds one bean
 * instance, and carries out the EJBObject methods of the home's remote object.
 */
public abstract class StatelessSessionEjbBean extends SessionEjbBean {

	private Object m_bean;

	public boolean onAfterCreate(String beanClassName) throws CreateException {
		try {
			m_bean = Class.forName(beanClassName, true, getEjbClassLoader()).getDeclaredConstructor().newInstance();
			m_bean.getClass().getMethod("ejbCreate").invoke(m_bean);
			return true;
		} catch (InvocationTargetException e) {
			if (e.getTargetException() instanceof CreateException) {
				throw (CreateException) e.getTargetException();
			}
			throw new CreateException(e.getTargetException().toString());
		} catch (ReflectiveOperationException e) {
			throw new CreateException(e.toString());
		}
	}

	public Object onBeforeMethod(String methodName, String[] params, int context) {
		return m_bean;
	}

	public void onAfterMethod(String methodName, String[] params, int context) {
	}

	public EJBHome getEJBHome() {
		return m_home.m_delegator;
	}

	public Handle getHandle() {
		return new ObjectHandle(((StatelessSessionEjbHome) m_home).remoteCreate());
	}

	public Object getPrimaryKey() throws RemoteException {
		throw new RemoteException("A session object has no primary key");
	}

	/**
	 * All session objects of one stateless home are identical.
	 */
	public boolean isIdentical(EJBObject other) {
		return other instanceof EjbNameProvider && m_home.getEjbName().equals(((EjbNameProvider) other).hpmw_getEjbName());
	}

	/**
	 * A stateless session object holds no state of its client, so there is nothing to destroy.
	 */
	public void remove() {
	}

	public static class ObjectHandle implements Handle {

		private final EJBObject m_object;

		ObjectHandle(EJBObject object) {
			m_object = object;
		}

		public EJBObject getEJBObject() {
			return m_object;
		}
	}
}

package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.Serializable;

/**
 * Stand-in for the application server's type of objects that name their EJB, which travel by value.
 */
public interface EjbNameProvider extends Serializable {

	String hpmw_getEjbName();
}

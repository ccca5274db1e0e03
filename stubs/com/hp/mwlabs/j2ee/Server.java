package com.hp.mwlabs.j2ee;

import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;
import com.sun.j2ee.blueprints.petstoreadmin.control.ejb.AdminClientControllerEJBStatelessHome_Impl;
import com.sun.j2ee.blueprints.petstoreadmin.control.ejb._AdminClientControllerHome_Tie;
import com.sun.j2ee.blueprints.petstoreadmin.control.ejb._AdminClientController_Tie;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

/**
 * Stand-in for the application server's start: deploys the admin controller's home, serves the
 * home and its remote object on the ORB that the system properties set up, writes the home's IOR
 * to the file that the first argument names, and serves until stopped.
 */
public class Server {

	public static final String EJB_NAME = "AdminClientControllerEJB";

	public static String serve(ORB orb) throws Exception {
		POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
		AdminClientControllerEJBStatelessHome_Impl home = new AdminClientControllerEJBStatelessHome_Impl();
		DeployedBeanRepository.deploy(new Application("orderdesk"), EJB_NAME, home);
		_AdminClientControllerHome_Tie homeTie = new _AdminClientControllerHome_Tie();
		Util.registerTarget(homeTie, home.m_delegator);
		homeTie.orb(orb);
		_AdminClientController_Tie remoteTie = new _AdminClientController_Tie();
		Util.registerTarget(remoteTie, home.remoteCreate());
		remoteTie.orb(orb);
		return orb.object_to_string(homeTie.thisObject());
	}

	public static void main(String[] args) throws Exception {
		ORB orb = ORB.init(new String[0], System.getProperties());
		Files.write(Paths.get(args[0]), serve(orb).getBytes());
		orb.run();
	}
}

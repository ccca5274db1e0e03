/*
 * Exercises the controller against an in-memory H2 database that is reseeded with four orders
 * before each test. Calls go first through the deployed home object in the same process, then
 * through a second ORB over IIOP. Values are round-tripped through Java serialization by copy, to
 * check that handles, home handles and controller references survive being passed as bytes.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.Server;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;

import java.io.*;
import java.rmi.RemoteException;
import java.sql.*;
import java.util.*;

import javax.ejb.*;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;

/**
 * The controller's jobs through its home delegator, remote delegator and instance container, in
 * process as deployed, and over IIOP through its stubs, ties and skeletons.
 */
class AdminClientControllerTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, and
     * INIT runs orders.sql on each new connection.
     */
    static final String STORE = "jdbc:h2:mem:orders;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:orders.sql'";
    static final Application APP = new Application("orderdesk");
    static final String EJB_NAME = "AdminClientControllerEJB";

    AdminClientControllerEJBStatelessHome_Impl container;
    AdminClientControllerHome home;

    @BeforeEach
    void deployOnStore() throws Exception {
        // Set before every test because two tests point it at a missing database, and the bean
        // reads the property on each connection.
        System.setProperty(AdminClientControllerEJB.STORE_URL_PROPERTY, STORE);
        // Seeds two pending en_US orders with o2 older than o1, one pending fr_FR order o3, and an
        // approved en_US order o4. An en_US listing therefore yields o2 then o1 and leaves out o4.
        update("DELETE FROM orders");
        insert("o1", "2026-01-02 10:00:00", "en_US", "PENDING");
        insert("o2", "2026-01-01 10:00:00", "en_US", "PENDING");
        insert("o3", "2026-01-01 09:00:00", "fr_FR", "PENDING");
        insert("o4", "2025-12-31 10:00:00", "en_US", "APPROVED");
        container = new AdminClientControllerEJBStatelessHome_Impl();
        DeployedBeanRepository.deploy(APP, EJB_NAME, container);
        // The delegator is the same object that Server registers as the home tie's target.
        home = (AdminClientControllerHome) container.m_delegator;
    }

    static void update(String sql, Object... params) throws SQLException {
        try (Connection c = DriverManager.getConnection(STORE); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) s.setObject(i + 1, params[i]);
            s.executeUpdate();
        }
    }

    static void insert(String id, String date, String locale, String status) throws SQLException {
        // Values are positional, so they follow the table's column order: id, user, date, amount,
        // locale, status.
        update("INSERT INTO orders VALUES (?, 'j2ee', ?, 12.50, ?, ?)", id, Timestamp.valueOf(date), locale, status);
    }

    static String status(String id) throws SQLException {
        try (Connection c = DriverManager.getConnection(STORE);
             PreparedStatement s = c.prepareStatement("SELECT status FROM orders WHERE order_id = ?")) {
            s.setString(1, id);
            ResultSet r = s.executeQuery();
            r.next();
            return r.getString(1);
        }
    }

    static List<String> ids(Collection orders) {
        List<String> ids = new ArrayList<>();
        for (Object o : orders) ids.add(((OrderDetails) o).getOrderId());
        return ids;
    }

    static Object copy(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        // Serializing and reading back gives an independent copy, the same change a value
        // undergoes when sent between processes.
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    void createListsPendingOrdersOfOneLocaleOldestFirst() throws Exception {
        AdminClientController controller = home.create();
        assertEquals(List.of("o2", "o1"), ids(controller.getPendingOrders(Locale.US)));
        assertEquals(List.of("o3"), ids(controller.getPendingOrders(Locale.FRANCE)));
    }

    @Test
    void decidedOrdersAreStoredAndLeaveTheListing() throws Exception {
        AdminClientController controller = home.create();
        // The listing holds o2 then o1, so index 0 is approved and index 1 denied.
        ArrayList orders = new ArrayList(controller.getPendingOrders(Locale.US));
        ((OrderDetails) orders.get(0)).setStatus(OrderDetails.APPROVED);
        ((OrderDetails) orders.get(1)).setStatus(OrderDetails.DENIED);
        controller.setOrdersStatus(orders);
        assertEquals("APPROVED", status("o2"));
        assertEquals("DENIED", status("o1"));
        // Both pending en_US orders now carry decisions and o4 was never pending, so nothing is
        // left.
        assertTrue(controller.getPendingOrders(Locale.US).isEmpty());
    }

    @Test
    void homeRefusesRemoveByPrimaryKey() {
        // Session objects have no primary key, so removal by key must fail with RemoveException.
        assertThrows(RemoveException.class, () -> home.remove("o1"));
    }

    @Test
    void metadataAndHomeHandleNameTheRealInterfaces() throws Exception {
        EJBMetaData metaData = home.getEJBMetaData();
        assertEquals(AdminClientControllerHome.class, metaData.getHomeInterfaceClass());
        assertEquals(AdminClientController.class, metaData.getRemoteInterfaceClass());
        assertTrue(metaData.isStatelessSession());
        // A session bean has no primary key class, so asking for one throws.
        assertThrows(EJBException.class, metaData::getPrimaryKeyClass);
        HomeHandle homeHandle = (HomeHandle) copy(home.getHomeHandle());
        ((AdminClientControllerHome) homeHandle.getEJBHome()).remove(home.create().getHandle());
    }

    @Test
    void handlePrimaryKeyAndIdentityOfASessionObject() throws Exception {
        AdminClientController controller = home.create();
        Handle handle = (Handle) copy(controller.getHandle());
        assertEquals(2, ((AdminClientController) handle.getEJBObject()).getPendingOrders(Locale.US).size());
        assertThrows(RemoteException.class, controller::getPrimaryKey);
        // Session objects from the same stateless home are identical, so a freshly created one
        // matches this controller.
        assertTrue(controller.isIdentical(((AdminClientControllerHome) controller.getEJBHome()).create()));
        controller.remove();
    }

    @Test
    void controllerIsReadBackOnlyWhereItsHomeIsDeployed() throws Exception {
        AdminClientController controller = home.create();
        assertEquals(2, ((AdminClientController) copy(controller)).getPendingOrders(Locale.US).size());
        DeployedBeanRepository.undeploy(APP, EJB_NAME);
        // Once the home is undeployed, reading a serialized controller back cannot resolve it and
        // fails with ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, () -> copy(controller));
    }

    @Test
    void unreachableStoreFailsRemotelyAndReturnsTheInstance() throws Exception {
        AdminClientController controller = home.create();
        Object instance = container.getPooledContainerImplementation();
        // Returns the taken instance to the pool so that it is the one the failing call below
        // uses.
        container.returnPooledContainerImplementation((AdminClientControllerEJBStatelessInstanceContainer_Impl) instance);
        // IFEXISTS=TRUE makes H2 refuse to create the database, so every connection fails.
        System.setProperty(AdminClientControllerEJB.STORE_URL_PROPERTY, "jdbc:h2:mem:absent;IFEXISTS=TRUE");
        assertThrows(RemoteException.class, () -> controller.getPendingOrders(Locale.US));
        // The failed call must have handed its instance back to the pool, so the next take yields
        // the same object.
        assertSame(instance, container.getPooledContainerImplementation());
    }

    @Test
    void jobsOverIiop() throws Exception {
        Properties serverProps = new Properties();
        // Binding the server ORB to the loopback address keeps its IOR reachable from the client
        // ORB in the same process.
        serverProps.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        ORB server = ORB.init(new String[0], serverProps);
        ORB client = ORB.init(new String[0], new Properties());
        try {
            String ior = Server.serve(server);
            Thread serving = new Thread(server::run);
            serving.setDaemon(true);
            // run blocks, so serving happens on a daemon thread that does not keep the JVM alive
            // after the test.
            serving.start();
            AdminClientControllerHome remoteHome = (AdminClientControllerHome) PortableRemoteObject.narrow(
                client.string_to_object(ior), AdminClientControllerHome.class);
            AdminClientController controller = remoteHome.create();
            ArrayList orders = new ArrayList(controller.getPendingOrders(Locale.US));
            assertEquals(List.of("o2", "o1"), ids(orders));
            ((OrderDetails) orders.get(0)).setStatus(OrderDetails.APPROVED);
            ((OrderDetails) orders.get(1)).setStatus(OrderDetails.DENIED);
            controller.setOrdersStatus(orders);
            assertEquals("DENIED", status("o1"));
            AdminClientControllerHome homeAgain = (AdminClientControllerHome) PortableRemoteObject.narrow(
                controller.getEJBHome(), AdminClientControllerHome.class);
            assertEquals(List.of("o3"), ids(homeAgain.create().getPendingOrders(Locale.FRANCE)));
            AdminClientController fromHandle = (AdminClientController) PortableRemoteObject.narrow(
                controller.getHandle().getEJBObject(), AdminClientController.class);
            // The handle leads back to a controller over the same store, where both en_US orders
            // were just decided.
            assertTrue(fromHandle.getPendingOrders(Locale.US).isEmpty());
            assertEquals(AdminClientController.class, remoteHome.getEJBMetaData().getRemoteInterfaceClass());
            assertThrows(RemoveException.class, () -> remoteHome.remove("o1"));
            System.setProperty(AdminClientControllerEJB.STORE_URL_PROPERTY, "jdbc:h2:mem:absent;IFEXISTS=TRUE");
            assertThrows(RemoteException.class, () -> controller.getPendingOrders(Locale.US));
            // A tie with no target set, attached to the server ORB, shows how a call behaves when
            // no target was registered.
            _AdminClientController_Tie unbound = new _AdminClientController_Tie();
            unbound.orb(server);
            AdminClientController noTarget = (AdminClientController) PortableRemoteObject.narrow(
                client.string_to_object(server.object_to_string(unbound.thisObject())), AdminClientController.class);
            // The tie forwards to a null target, and the test expects the resulting
            // NullPointerException to reach the client.
            assertThrows(NullPointerException.class, () -> noTarget.getPendingOrders(Locale.US));
        } finally {
            // Shuts down both ORBs even when an assertion fails, without waiting for pending
            // requests to complete.
            client.shutdown(false);
            server.shutdown(false);
        }
    }
}

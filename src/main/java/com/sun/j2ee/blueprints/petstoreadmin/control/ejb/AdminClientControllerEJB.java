package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The admin's view of the orders that customers placed, kept in the table of orders.sql, which it
 * reaches through the JDBC URL named by the system property STORE_URL_PROPERTY.
 */
public class AdminClientControllerEJB implements SessionBean {

    public static final String STORE_URL_PROPERTY = "orderdesk.orders.url";

    public void ejbCreate() {
    }

    /**
     * Lists the pending orders that were placed in the given locale, oldest first.
     */
    public Collection getPendingOrders(Locale l) {
        ArrayList orders = new ArrayList();
        try (Connection connection = getConnection();
             PreparedStatement statement = connection.prepareStatement(
                 "SELECT order_id, user_id, order_date, amount, status FROM orders"
                 + " WHERE status = ? AND locale = ? ORDER BY order_date, order_id")) {
            statement.setString(1, OrderDetails.PENDING);
            statement.setString(2, l.toString());
            try (ResultSet rows = statement.executeQuery()) {
                while (rows.next()) {
                    orders.add(new OrderDetails(rows.getString(1), rows.getString(2),
                        new java.util.Date(rows.getTimestamp(3).getTime()), rows.getBigDecimal(4), rows.getString(5)));
                }
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
        return orders;
    }

    /**
     * Stores the status that each of the given orders carries, all orders or none.
     */
    public void setOrdersStatus(ArrayList ordersList) {
        try (Connection connection = getConnection();
             PreparedStatement statement = connection.prepareStatement(
                 "UPDATE orders SET status = ? WHERE order_id = ?")) {
            connection.setAutoCommit(false);
            for (Iterator it = ordersList.iterator(); it.hasNext();) {
                OrderDetails order = (OrderDetails) it.next();
                statement.setString(1, order.getStatus());
                statement.setString(2, order.getOrderId());
                statement.executeUpdate();
            }
            connection.commit();
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    private Connection getConnection() throws SQLException {
        return DriverManager.getConnection(System.getProperty(STORE_URL_PROPERTY));
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}

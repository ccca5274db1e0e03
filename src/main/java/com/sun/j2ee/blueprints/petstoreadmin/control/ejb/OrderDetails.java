/*
 * Serializable value for one order: its id, user, date, amount and status. The controller builds
 * one from each orders row it lists. A client changes only the status before sending a list back
 * to be stored.
 */
package com.sun.j2ee.blueprints.petstoreadmin.control.ejb;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An order as the admin sees it: pending when listed, carrying the admin's decision when sent back.
 */
public class OrderDetails implements Serializable {

    /**
     * Status strings kept in the orders status column; the listing matches only PENDING, and a
     * caller sets APPROVED or DENIED before saving.
     */
    public static final String PENDING = "PENDING";
    public static final String APPROVED = "APPROVED";
    public static final String DENIED = "DENIED";

    private String m_orderId;
    private String m_userId;
    private Date m_orderDate;
    private BigDecimal m_amount;
    private String m_status;

    public OrderDetails(String orderId, String userId, Date orderDate, BigDecimal amount, String status) {
        m_orderId = orderId;
        m_userId = userId;
        m_orderDate = orderDate;
        m_amount = amount;
        m_status = status;
    }

    public String getOrderId() {
        return m_orderId;
    }

    public String getUserId() {
        return m_userId;
    }

    public Date getOrderDate() {
        return m_orderDate;
    }

    public BigDecimal getAmount() {
        return m_amount;
    }

    public String getStatus() {
        return m_status;
    }

    public void setStatus(String status) {
        m_status = status;
    }
}

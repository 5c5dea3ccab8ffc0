/*
 * Holds an order list in three levels: a top-level payMoney string, a list of OrderListEntity
 * groups, and inside each group a list of OrdersEntity orders. A group carries a shop id and name
 * plus flight fields, while each order carries its own number, price, status text and trade
 * amounts. All values are Strings or lists, stored and returned by reference with no checks, so
 * nulls and empty lists pass straight through to callers.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

public class OrderListInfo {
  private String payMoney;
  /**
   * Null until setOrderList runs; getOrderList returns this same list, so callers that edit it
   * edit this object.
   */
  private List<OrderListEntity> orderList;

  public void setPayMoney(String payMoney) {
    this.payMoney = payMoney;
  }

  public void setOrderList(List<OrderListEntity> orderList) {
    this.orderList = orderList;
  }

  public String getPayMoney() {
    return payMoney;
  }

  public List<OrderListEntity> getOrderList() {
    return orderList;
  }

  /**
   * One group of orders under one shop; it is static, so it needs no outer instance.
   */
  public static class OrderListEntity {
    private String shopId;
    private String shopName;
    /**
     * Orders belonging to this group. Each OrdersEntity also holds its own flightNo, which is
     * stored apart from the group's flightNo and not kept in step with it.
     */
    private List<OrdersEntity> orders;
    private String takeoffDate;
    private String flightNo;     //航班号
    private String towCode;      //登机口
    private String depart;
    private String arrive;

    public String getShopId() {
      return shopId;
    }

    public void setShopId(String shopId) {
      this.shopId = shopId;
    }

    public void setTakeoffDate(String takeoffDate) {
      this.takeoffDate = takeoffDate;
    }

    public void setFlightNo(String flightNo) {
      this.flightNo = flightNo;
    }

    public void setTowCode(String towCode) {
      this.towCode = towCode;
    }

    public void setDepart(String depart) {
      this.depart = depart;
    }

    public void setArrive(String arrive) {
      this.arrive = arrive;
    }

    public void setShopName(String shopName) {
      this.shopName = shopName;
    }

    public void setOrders(List<OrdersEntity> orders) {
      this.orders = orders;
    }

    public String getTakeoffDate() {
      return takeoffDate;
    }

    public String getFlightNo() {
      return flightNo;
    }

    public String getTowCode() {
      return towCode;
    }

    public String getDepart() {
      return depart;
    }

    public String getArrive() {
      return arrive;
    }

    public String getShopName() {
      return shopName;
    }

    public List<OrdersEntity> getOrders() {
      return orders;
    }

    /**
     * A single order; status and statusMsg are separate fields that nothing here keeps consistent.
     */
    public static class OrdersEntity {
      private String orderId;
      private String orderNo;
      private String orderPrice;
      private String status;
      private String statusMsg;
      private String tradeCurrency;
      /**
       * tradeMoney and tradeCurrency are kept beside orderPrice; none of them is computed from
       * another.
       */
      private String tradeMoney;
      private String flightNo;

      public String getTradeMoney() {
        return tradeMoney;
      }

      public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
      }

      public String getTradeCurrency() {
        return tradeCurrency;
      }

      public void setTradeCurrency(String tradeCurrency) {
        this.tradeCurrency = tradeCurrency;
      }

      public String getFlightNo() {
        return flightNo;
      }

      public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
      }

      public void setOrderId(String orderId) {
        this.orderId = orderId;
      }

      public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
      }

      public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
      }

      public void setStatus(String status) {
        this.status = status;
      }

      public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
      }

      public String getOrderId() {
        return orderId;
      }

      public String getOrderNo() {
        return orderNo;
      }

      public String getOrderPrice() {
        return orderPrice;
      }

      public String getStatus() {
        return status;
      }

      public String getStatusMsg() {
        return statusMsg;
      }
    }
  }
}

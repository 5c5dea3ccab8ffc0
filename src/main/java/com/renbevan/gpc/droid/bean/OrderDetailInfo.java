/*
 * Holds one order's detail: a code and message pair, contact and flight fields, money and status
 * values, and a list of OrderDetailEntity lines nested in the same class. Every value is kept as a
 * String, amounts and quantities included, so any arithmetic or formatting is left to the caller.
 * Setters store what they are given and getters hand back the same references, including the line
 * list, so changes made through getOrderDetail() reach this object.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

public class OrderDetailInfo {
  /**
   * The code and message sit beside the order data in the same object; nothing in this class reads
   * or checks them.
   */
  private String code;
  private String message;
  private String phone;
  private String memberName;
  /**
   * Both amounts are text, so comparing them needs parsing first, and a null or non-numeric value
   * passes through untouched.
   */
  private String payMoney;
  private String orderMoney;
  private String orderStatus;
  private String takeoffDate;
  private String flightNo;
  private String depart;
  private String arrive;
  /**
   * status and orderStatus are two independent fields; setting one leaves the other as it was.
   */
  private String status;
  private String orderNo;
  private String towCode;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getTowCode() {
    return towCode;
  }

  public void setTowCode(String towCode) {
    this.towCode = towCode;
  }

  public String getFlightNo() {
    return flightNo;
  }

  public void setFlightNo(String flightNo) {
    this.flightNo = flightNo;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  /**
   * Stays null until setOrderDetail is called, so to callers a missing list and an empty list are
   * distinct states.
   */
  private List<OrderDetailEntity> orderDetail;

  public void setMessage(String message) {
    this.message = message;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setMemberName(String memberName) {
    this.memberName = memberName;
  }

  public void setPayMoney(String payMoney) {
    this.payMoney = payMoney;
  }

  public void setOrderMoney(String orderMoney) {
    this.orderMoney = orderMoney;
  }

  public void setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
  }

  public void setTakeoffDate(String takeoffDate) {
    this.takeoffDate = takeoffDate;
  }

  public void setDepart(String depart) {
    this.depart = depart;
  }

  public void setArrive(String arrive) {
    this.arrive = arrive;
  }

  public void setOrderDetail(List<OrderDetailEntity> orderDetail) {
    this.orderDetail = orderDetail;
  }

  public String getMessage() {
    return message;
  }

  public String getCode() {
    return code;
  }

  public String getPhone() {
    return phone;
  }

  public String getMemberName() {
    return memberName;
  }

  public String getPayMoney() {
    return payMoney;
  }

  public String getOrderMoney() {
    return orderMoney;
  }

  public String getOrderStatus() {
    return orderStatus;
  }

  public String getTakeoffDate() {
    return takeoffDate;
  }

  public String getDepart() {
    return depart;
  }

  public String getArrive() {
    return arrive;
  }

  public List<OrderDetailEntity> getOrderDetail() {
    return orderDetail;
  }

  /**
   * One line of the order; it is static, so it can be built without an OrderDetailInfo instance.
   */
  public static class OrderDetailEntity {
    private String productImg;
    private String skuId;
    private String quantity;
    private String unitPrice;
    private String productName;

    /**
     * The trade currency and price are separate from unitPrice and are never derived from it or
     * from quantity.
     */
    private String tradeCurrency;
    private String tradePrice;

    public String getTradeCurrency() {
      return tradeCurrency;
    }

    public void setTradeCurrency(String tradeCurrency) {
      this.tradeCurrency = tradeCurrency;
    }

    public void setTradePrice(String tradePrice) {
      this.tradePrice = tradePrice;
    }

    public void setProductImg(String productImg) {
      this.productImg = productImg;
    }

    public void setSkuId(String skuId) {
      this.skuId = skuId;
    }

    public void setQuantity(String quantity) {
      this.quantity = quantity;
    }

    public void setUnitPrice(String unitPrice) {
      this.unitPrice = unitPrice;
    }

    public void setProductName(String productName) {
      this.productName = productName;
    }

    public String getTradePrice() {
      return tradePrice;
    }

    public String getProductImg() {
      return productImg;
    }

    public String getSkuId() {
      return skuId;
    }

    public String getQuantity() {
      return quantity;
    }

    public String getUnitPrice() {
      return unitPrice;
    }

    public String getProductName() {
      return productName;
    }
  }
}

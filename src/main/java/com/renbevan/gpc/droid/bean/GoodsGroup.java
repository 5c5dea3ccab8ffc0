/*
 * Plain holder for a named group with an image and its list of GroupInfo entries. Each setter
 * stores the value as given and each getter returns that same reference, so every field stays null
 * until it is set.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

public class GoodsGroup {

  private String groupId;
  private String groupName;
  private String img;
  private List<GroupInfo> productList;

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public void setProductList(List<GroupInfo> productList) {
    this.productList = productList;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getGroupName() {
    return groupName;
  }

  public String getImg() {
    return img;
  }

  public List<GroupInfo> getProductList() {
    return productList;
  }
}

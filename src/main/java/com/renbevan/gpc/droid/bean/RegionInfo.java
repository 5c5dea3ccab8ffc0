/*
 * Holds a code and message pair with a list of DataInfoBean entries, each carrying a regionId, a
 * zhName and two image strings. Every value is a String or list, stored and returned by reference,
 * so dataInfo stays null until set and edits to the returned list reach this object.
 */
package com.renbevan.gpc.droid.bean;

import java.util.List;

public class RegionInfo {

  private String code;
  private String message;

  private List<DataInfoBean> dataInfo;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public List<DataInfoBean> getDataInfo() {
    return dataInfo;
  }

  public void setDataInfo(List<DataInfoBean> dataInfo) {
    this.dataInfo = dataInfo;
  }

  /**
   * One entry of the list; it is static, so it can be created without a RegionInfo.
   */
  public static class DataInfoBean {
    private String bgImg;
    private String fgImg;
    private String zhName;
    private String regionId;

    public String getFgImg() {
      return fgImg;
    }

    public void setFgImg(String fgImg) {
      this.fgImg = fgImg;
    }

    public String getZhName() {
      return zhName;
    }

    public void setZhName(String zhName) {
      this.zhName = zhName;
    }

    public String getBgImg() {
      return bgImg;
    }

    public void setBgImg(String bgImg) {
      this.bgImg = bgImg;
    }

    public String getRegionId() {
      return regionId;
    }

    public void setRegionId(String regionId) {
      this.regionId = regionId;
    }
  }

}

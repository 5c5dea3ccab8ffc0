package com.renbevan.gpc.droid.view;

import com.renbevan.gpc.droid.bean.AirportCompany;

import java.util.List;

public interface RegisterView {
//    获取授权码
    void getCodeSuccess();

    void clickAbleGetAuthBtn();

    /**
     * Takes the milliseconds left, as in PhoneVerifyView.
     */
    void unclickAbleGetAuthBtn(long millis);

    void verifySuccess();

//    请求错误
    void requestError(String errorMsg);

    void showAirportCompany(List<AirportCompany> airportCompanyList);
}

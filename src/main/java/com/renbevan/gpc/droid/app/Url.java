/*
 * Holds the server base address and the request parameter keys and endpoint URLs the app uses.
 * Each endpoint is the base concatenated with a path when the class is initialized, so the base
 * must be decided before Url is first touched; later changes to COOGOBASE do not alter endpoint
 * strings already built. Parameter keys are compile-time constants, while endpoint fields are
 * computed values, some final and some reassignable.
 */
package com.renbevan.gpc.droid.app;

public class Url {

    /**
     * Read once from the system property gpc.api.base, falling back to the built-in default when
     * the property is unset; setting the property after Url is loaded has no effect on the derived
     * URLs.
     */
    public static String COOGOBASE = System.getProperty("gpc.api.base", "http://203.0.113.10:7100/gpcapi");

    /**
     * Query key under which the member id is sent, e.g. memberId=0 from the worthy-buy screen when
     * no user id is stored.
     */
    public static final String REQ_PARAMS_COMMON_MEMBERID = "memberId";

    /**
     * Shop detail, coupon list and brand list keys all hold "shopId"; they are separate names for
     * the same query key, so editing one value does not change the others.
     */
    public static final String REQ_PARAMS_SHOPDETAIL_SHOPID = "shopId";
    public static final String REQ_PARAMS_COUPONLIST_SHOPID = "shopId";
    public static final String REQ_PARAMS_COUPONDETAIL_COUPONID = "couponId";
    public static final String REQ_PARAMS_CATEGORYLIST_CATEGORYID = "categoryId";
    public static final String REQ_PARAMS_BRANDLIST_SHOPID = "shopId";
    public static final String REQ_PARAMS_REGIONMAIN_REGIONID = "regionId";

    public static final String REQ_PARAMS_STRATEGYLIST_STATEGYTYPE = "strategyType";
    public static final String REQ_PARAMS_STRATEGYLIST_SRCID = "srcId";
    public static final String REQ_PARAMS_STRATEGYDETAIL_STRATEGYID = "strategyId";

    /**
     * Because COOGOBASE is not final, these final fields are not compile-time constants and are
     * not inlined into callers; they are evaluated in declaration order during class
     * initialization, after COOGOBASE, which is declared above them.
     */
    public static final String REQ_URL_STRATEGYLIST = COOGOBASE + "/strategy/getStrategyList.json";
    public static final String REQ_URL_STRATEGYDETAIL = COOGOBASE + "/strategy/getStrategyInfo.json";


    /**
     * These fields are public and not final, so any code can reassign an endpoint at run time and
     * callers read whatever value is current at the moment of the request.
     */
    public static String MAINBANNER = COOGOBASE + "/getMainPage.json";
    public static String MAINPAGE = COOGOBASE + "/mainPage.json";
    public static String DISCOUNTAREA = COOGOBASE + "/discountArea.json";
    public static String BRANDDETAIL = COOGOBASE + "/brand/detail.json";
    public static String LOGIN = COOGOBASE + "/login.json";
    public static String AUTHUSER = COOGOBASE + "/authIsExistUser.json";
    public static String AUTHSECURITY = COOGOBASE + "/authSecurityCode.json";
    public static String AUTHENTICATION = COOGOBASE + "/authentication.json";
    public static String PRIVILEGELIST = COOGOBASE + "/sp/getSpecPrivList.json";
    public static String OBTAINPRIVILEGE = COOGOBASE + "/sp/obtainSpecPriv.json";
    public static String SPECIALGOODS = COOGOBASE + "/activity/specialGoods.json";
    public static String TOPICGOODS = COOGOBASE + "/activity/subjectGoods.json";
    public static String POSTERGOODS = COOGOBASE + "/activity/posterGoods.json";
    public static String SUBFINDS = COOGOBASE + "/subFinds.json";
    public static String CATEGORYLIST = COOGOBASE + "/markCategoryList.json";
    public static String INVITESHARE = COOGOBASE + "/invitation/logEvent.json";
    public static String COMMENTLIST = COOGOBASE + "/comment/getCmtList.json";
    public static String COMMITCMT = COOGOBASE + "/comment/submitCmt.json";
    public static String ADDSHOPBAG = COOGOBASE + "/addShoppingCart.json";
    public static String SHOPBAGTOPGOODS = COOGOBASE + "/goods/topGoods.json";
    public static String ADDATTENTION = COOGOBASE + "/collection/saveCollection.json";
    public static String REMOVEATTENTION = COOGOBASE + "/collection/cancelCollection.json";
    /**
     * Resolves to the same path as SEARCHBYKEYWORD at the end of the class; the two are separate
     * fields, so reassigning one leaves the other unchanged.
     */
    public static String SEARCHGOODS = COOGOBASE + "/search/searchByKeyword.json";
    public static String AIRLINELIST = COOGOBASE + "/flight/airlineList.json";
    public static String CANUSECOUPON = COOGOBASE + "/user/availableCoupon.json";
    public static String SAVEORDER = COOGOBASE + "/order/saveOrder.json";
    public static String SEARCHFLIGHT = COOGOBASE + "/flight/flightInfo.json";
    public static String ADVERTISE = COOGOBASE + "/availableAdvertise.json";
    public static String GLOBAL = COOGOBASE + "/sys/globalVariable.json";
    public static String ORDERLIST = COOGOBASE + "/order/orderList.json";
    public static String DELORDER = COOGOBASE + "/order/delOrder.json";
    public static String ORDERDETAIL = COOGOBASE + "/order/orderDetail.json";

    public static String PHONESECURITYCODE = COOGOBASE + "/phoneSecurityCode.json";
    public static String PHONEREGISTER = COOGOBASE + "/user/phoneRegister.json";
    public static String MYCOLLECTIONGOODS = COOGOBASE + "/member/getCollectionProduct.json";
    public static String MYCOUPON = COOGOBASE + "/member/getMyCoupons.json";
    public static String DELETECOUPON = COOGOBASE + "/user/delCoupon.json";


    public static String ADDCOUPON = COOGOBASE + "/coupon/receiveCoupon.json";
    public static String REMOVEMYFAVORITE = COOGOBASE + "/user/removeMyFavorite.json";

    public static String MYFAVORITE = COOGOBASE + "/user/myFavorite.json";
    public static String MYFAVORITEBRANDS = COOGOBASE + "/member/getCollectionBrand.json";
    public static String MYFAVORITEDUTUFREESHOP = COOGOBASE + "/member/getCollectionShop.json";
    public static String UPLOADPHOTO = COOGOBASE + "/member/modifyPhoto.json";
    public static String FEEDBACK = COOGOBASE + "/member/feedback.json";
    public static String MSGCENTER = COOGOBASE + "/msg/msgCenter.json";
    public static String MSGREADED = COOGOBASE + "/msg/setMsgReaded.json";
    public static String BINDPHONE = COOGOBASE + "/member/bindPhone.json";
    public static String BINDWX = COOGOBASE + "/user/bindWX.json";
    public static String RESETPASSWORD = COOGOBASE + "/user/resetPassword.json";
    public static String MERGEMEMBER = COOGOBASE + "/user/mergeMember.json";
    public static String MODIFYNICKNAME = COOGOBASE + "/member/modifyNickName.json";


    public static final String REQ_URL_REGIONLIST = COOGOBASE + "/region/getRegionList.json";
    public static final String REQ_URL_RECOMMANDREGIONLIST = COOGOBASE + "/recommendRegion.json";
    public static final String REQ_URL_REGIONMAIN = COOGOBASE + "/region/getRegionInfo.json";
    public static final String REQ_URL_SHOPDETAIL = COOGOBASE + "/shop/getShopInfo.json";
    public static final String REQ_URL_RECOMMANDSHOPLIST = COOGOBASE + "/recommendShop.json";
    public static final String REQ_URL_MOREBRANDS = COOGOBASE + "/shop/moreBrands.json";
    public static final String REQ_URL_COUPONLIST = COOGOBASE + "/coupon/getCouponList.json";
    public static final String REQ_URL_COUPONDETAIL = COOGOBASE + "/coupon/getCouponInfo.json";
    /**
     * Holds a full endpoint URL built on the base, like its neighbours, not a query key.
     */
    public static final String REQ_PARAMS_BRANDLIST = COOGOBASE + "/brand/brandList.json";
    public static final String REQ_URL_CATEGORYLIST = COOGOBASE + "/category/categoryList.json";


    /***************************
     * Login
     **************************/
    public static String REQ_URL_THIRDLOGIN = COOGOBASE + "/member/thirdLogin.json";
    public static String REQ_URL_PHONELOGIN = COOGOBASE + "/member/phoneLogin.json";
    /**
     * This security-code endpoint lies under /member/, separate from PHONESECURITYCODE, whose path
     * has no /member/ segment.
     */
    public static String REQ_URL_LOGINSECURITY = COOGOBASE + "/member/phoneSecurityCode.json";

    public static String REQ_URL_MEMBERCENTER = COOGOBASE + "/member/getMemberCenter.json";

    /***************************
     * shopbag
     **************************/
    public static String REQ_URL_SHOPBAGDETAIL = COOGOBASE + "/cart/cartDetail.json";
    public static String REQ_URL_MODIFYSHOPBAG = COOGOBASE + "/cart/modifyCart.json";
    public static String REQ_URL_DELSHOPBAG = COOGOBASE + "/cart/delCart.json";
    public static String REQ_URL_SHOPADDCART = COOGOBASE + "/cart/addCart.json";
    public static String REQ_URL_CHANGEBUY = COOGOBASE + "/cart/changeBuy.json";
    public static String REQ_URL_CURRENCYLIST = COOGOBASE + "/cart/currencyExchrateList.json";

    public static String PRODUCTDETAIL = COOGOBASE + "/productsku/detail.json";
    public static String PRODUCTSKUGROUPLISTL = COOGOBASE + "/productsku/groupList.json";


    public static String CATEGORYDETAIL = COOGOBASE + "/category/detail.json";
    public static String QUERYCATOGORYLIST = COOGOBASE + "/category/list.json";

    /**
     * Requested with GET and a memberId parameter by the worthy-buy screen, which treats errCode
     * "1" as success and reads the worthbuy items from the reply.
     */
    public static String MOREWORTHYBUY = COOGOBASE + "/moreWorthBuy.json";

    /*************************************
     *search
     ***********************************/
    public static String SEARCHBYKEYWORD = COOGOBASE + "/search/searchByKeyword.json";


}

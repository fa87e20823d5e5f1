/*
 * Holds the server endpoints used by the app as string constants. Every endpoint except
 * PHONE_QUERY is baseUrl plus a path, joined once when the class loads, so changing baseUrl moves
 * all of them together. Image paths returned by the server are prefixed with baseImg, as
 * TwoFragment does for the avatar.
 */
package com.belvoro.tea.http;

public class MyUrl {
    public static final String baseUrl = "http://203.0.113.10/tea/";
    /**
     * baseImg and baseUrl are separate constants even though they hold the same value, so editing
     * baseUrl does not move image URLs.
     */
    public static final String baseImg = "http://203.0.113.10/tea/";
    public static final String baseImg1 = "http://img2.imgtn.bdimg.com/it/u=3965705221,2010595691&fm=27&gp=0.jpg";
    /**
     * Each constant is static final and built only from compile-time constants, so it is inlined
     * into its callers; changing a value means recompiling the classes that use it.
     */
    public static final String LOGIN = baseUrl + "login/login";//登录
    public static final String GET_CODE = baseUrl + "login/getCode";//获取验证码
    public static final String ABOUTS_US = baseUrl + "login/getUserAgreement";//关于我们
    public static final String REGISTER = baseUrl + "login/register";//注册
    public static final String FORGET_PWD = baseUrl + "login/forgetPwd";//忘记密码
    public static final String HOME_LIST = baseUrl + "homeCenter/home";//首页列表
    public static final String BUY_TICKET = baseUrl + "homeCenter/buyDiscount";//购买优惠券
    public static final String GOODS_LIST = baseUrl + "homeCenter/goodsList";//商品列表
    public static final String GOODS_DETAIL = baseUrl + "homeCenter/goodsDetail";//商品详情
    /**
     * An absolute URL outside baseUrl, so it stays the same when baseUrl changes.
     */
    public static final String PHONE_QUERY = "http://ws.webxml.com.cn/WebServices/MobileCodeWS.asmx/getMobileCodeInfo";//手机号归属地查询
    public static final String GET_ALL_TYPE = baseUrl + "homeCenter/getAllType";//泡茶分类
    public static final String MY_CENTER = baseUrl + "myCenter/getMineCenter";//个人中心
    public static final String SURE_TAKE_SUCCESS = baseUrl + "homeCenter/sureSuccess";//确认收货成功
    public static final String GET_PERSON_INFO = baseUrl + "myCenter/getPersonInfo";//获取个人信息
    public static final String EDIT_PERSON_INFO = baseUrl + "myCenter/editPersonInfo";//编辑个人信息
    public static final String MSG_LIST = baseUrl + "myCenter/getMsgList";//我的消息
    public static final String RECHARGE = baseUrl + "myCenter/recharge";//充值
    public static final String RECHARGE_HISTORY = baseUrl + "myCenter/rechargeHistory";//充值记录
    public static final String PHONE_ADDRESS = baseUrl + "homeCenter/phoneAddress";//手机号查归属地
    public static final String MY_TICKET = baseUrl + "myCenter/myTicketList";//我的优惠券
    public static final String MODIFY_PWD = baseUrl + "myCenter/modifyLoginPwd";//修改密码
    public static final String UPLOAD_IMAGE = baseUrl + "api/upload/upload";//图片上传

}

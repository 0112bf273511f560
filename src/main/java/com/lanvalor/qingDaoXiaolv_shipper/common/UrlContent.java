/*
 * Holds the server endpoints as constants built once, when the class loads, from one base address,
 * so every screen that posts forms or uploads pictures talks to the same host.
 */
package com.lanvalor.qingDaoXiaolv_shipper.common;

/**
 * 接口地址。The server's base address is the system property server.url, this machine by default.
 */
public class UrlContent {

    /**
     * System.getProperty uses the default only when server.url is unset; each constant below
     * appends its path directly, so the value must end with "/".
     */
    public static final String BASE_URL = System.getProperty("server.url", "http://localhost:8080/");

    // 运单列表，加 "/" + 运单号为运单详情
    public static final String WAYBILL_LIST_URL = BASE_URL + "waybill";
    // 卸货确认、驳回、延迟
    public static final String ORDER_DETAIL_FINISH = BASE_URL + "orderDetail/finish";
    // 上传图片
    public static final String UPLOAD_IMAGE_URL = BASE_URL + "image/upload";
    // 意见反馈
    public static final String FEEDBACK_URL = BASE_URL + "feedback";
    // 司机列表
    public static final String DRIVER_LIST_ULR = BASE_URL + "driver/list";
    // 承运分组
    public static final String VEHICLE_TEAM_URL = BASE_URL + "vehicleTeam/list";
    public static final String DELETE_VEHICLE_TEAM_URL = BASE_URL + "vehicleTeam/delete";
    public static final String ADD_VEHICLE_TEAM_URL = BASE_URL + "vehicleTeam/add";
    public static final String MODIFY_VEHICLE_TEAM_URL = BASE_URL + "vehicleTeam/modify";
    // 发货默认设置
    public static final String DEFAULT_SETTING_URL = BASE_URL + "defaultSetting";
    // 添加路线
    public static final String ADD_ROUTE_URL = BASE_URL + "route/add";
    // 发布货源
    public static final String RELEASE_SOURCE_URL = BASE_URL + "order/release";
}

package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class YuYueBean implements Serializable {

    /**
     * id : 主键id
     * cancelTime : 取消时间
     * ratingDetail : 评级详情
     * orderPic : 美容预约单图片
     * createTime : 创建时间
     * payAmount : 服务总金额(工时费+材料费)
     * ratingEfficiency : 效率需要提升的地方
     * arrivalTime : 到店时间
     * consultantAvatar : 顾问头像
     * userName : 用户名
     * payType : 支付类型
     * amount : 项目材料等
     * isComment : 是否评论(0未评论，1已评论)
     * ratingContent : 评级内容
     * shopName : 门店名称
     * payDiscount : 第三方支付金额
     * fee : 工时费
     * ratingCondition : 美容的状况
     * saId : 接待美容顾问id
     * carNumber : 车牌号
     * ratingQuality : 品质需要提升的地方
     * shopId : 门店id
     * ratingProfession : 专业度需要提升的地方
     * userRedPackerId : 服务编号
     * serStartTime : 服务开始时间
     * userId : 用户id
     * ratingTime : 评价时间
     * remarkImgs : 美容开始新增的照片
     * remark : 美容时户主反映的问题
     * consultantMobile : 顾问电话
     * shopPhone : 门店电话
     * carId : 用户车辆id
     * state : 订单状态（1：预约状态，2：来店，3：等待【美容中】，4：作业中，5：结算，6：完成，7：取消）
     * ratingScore : 评分 1~5
     * ratingPrice : 价格需要提升的地方
     * shopCoordinate : 门店经纬度
     * saName : 接待美容顾问名称
     * userAvatar : 用户头像
     * serviceTypeId : 服务类型id
     * appointmentTime : 预约时间
     * serviceTypeName : 服务类型名称
     * ratingAttitude : 态度需要提升的地方
     * payTime : 支付时间
     * serEndTime : 服务结束时间
     * carMileage : 行驶里程数
     * shopPic : 门店图片
     * serEstimateTime : 预计美容时间
     * shopAddress : 门店地址
     * carModel : 车品牌
     */

    public String id;
    public String cancelTime;
    public String ratingDetail;
    public String orderPic;
    public String createTime;
    public String payAmount;
    public String ratingEfficiency;
    public String arrivalTime;
    public String consultantAvatar;
    public String userName;
    public String payType;
    public String amount;
    public String isComment;
    public String ratingContent;
    public String shopName;
    public String payDiscount;
    public String fee;
    public String ratingCondition;
    public String saId;
    public String carNumber;
    public String ratingQuality;
    public String shopId;
    public String ratingProfession;
    public String userRedPackerId;
    public String serStartTime;
    public String userId;
    public String ratingTime;
    public String remarkImgs;
    public String remark;
    public String consultantMobile;
    public String shopPhone;
    public String carId;
    public String state;
    public String ratingScore;
    public String ratingPrice;
    public String shopCoordinate;
    public String saName;
    public String userAvatar;
    public String serviceTypeId;
    public String appointmentTime;
    public String serviceTypeName;
    public String ratingAttitude;
    public String payTime;
    public String serEndTime;
    public String carMileage;
    public String shopPic;
    public String serEstimateTime;
    public String shopAddress;
    public String carModel;

}

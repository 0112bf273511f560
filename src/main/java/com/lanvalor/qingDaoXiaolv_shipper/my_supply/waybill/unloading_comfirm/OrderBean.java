/*
 * Holds one order's unloading-confirmation data as plain fields with a getter and setter for each
 * and no logic of its own. Implementing Serializable lets whole instances go through Java
 * serialization. Each field is read and written on its own, so nothing keeps related fields
 * consistent, such as a single-string image field and its list counterpart.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill.unloading_comfirm;

import java.io.Serializable;
import java.util.List;

public  class OrderBean implements Serializable {
    /**
     * Fees are kept as strings exactly as set; no parsing or arithmetic happens here, so callers
     * must convert them before summing.
     */
    private String abnormalFee;
    private String abnormalImg;
    private String abnormalRemark;
    private String code;
    private String createdBy;
    /**
     * Int flags default to 0 when never set, so an unset flag reads the same as an explicit 0.
     */
    private int deleted;
    private String extraFee;
    private String gmtModified;
    private int isAbnormal;
    private int isReceiptReturn;
    private int isUnloadingConfirm;
    /**
     * Stored as one string despite the name; the bean does not split or parse it.
     */
    private String orderExtraFeeList;
    private String receiptImg;
    private String receiptNum;

    private String rejectReason;

    /**
     * These lists are separate from abnormalImg and receiptImg; setting one does not update the
     * other, and either list stays null until its setter is called.
     */
    private List<String> abnormalImgList;
    private List<String> receiptImgList;


    public String getAbnormalFee() {
        return abnormalFee;
    }

    public void setAbnormalFee(String abnormalFee) {
        this.abnormalFee = abnormalFee;
    }

    public String getAbnormalImg() {
        return abnormalImg;
    }

    public void setAbnormalImg(String abnormalImg) {
        this.abnormalImg = abnormalImg;
    }

    public String getAbnormalRemark() {
        return abnormalRemark;
    }

    public void setAbnormalRemark(String abnormalRemark) {
        this.abnormalRemark = abnormalRemark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(String extraFee) {
        this.extraFee = extraFee;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public int getIsReceiptReturn() {
        return isReceiptReturn;
    }

    public void setIsReceiptReturn(int isReceiptReturn) {
        this.isReceiptReturn = isReceiptReturn;
    }

    public int getIsUnloadingConfirm() {
        return isUnloadingConfirm;
    }

    public void setIsUnloadingConfirm(int isUnloadingConfirm) {
        this.isUnloadingConfirm = isUnloadingConfirm;
    }

    public String getOrderExtraFeeList() {
        return orderExtraFeeList;
    }

    public void setOrderExtraFeeList(String orderExtraFeeList) {
        this.orderExtraFeeList = orderExtraFeeList;
    }

    public String getReceiptImg() {
        return receiptImg;
    }

    public void setReceiptImg(String receiptImg) {
        this.receiptImg = receiptImg;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it also
     * change this bean.
     */
    public List<String> getAbnormalImgList() {
        return abnormalImgList;
    }

    /**
     * Keeps the caller's reference, so later changes to the passed list show up here as well.
     */
    public void setAbnormalImgList(List<String> abnormalImgList) {
        this.abnormalImgList = abnormalImgList;
    }

    public List<String> getReceiptImgList() {
        return receiptImgList;
    }

    public void setReceiptImgList(List<String> receiptImgList) {
        this.receiptImgList = receiptImgList;
    }
}

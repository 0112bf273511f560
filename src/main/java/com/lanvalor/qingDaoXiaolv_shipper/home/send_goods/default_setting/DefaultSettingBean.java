/*
 * Holds a response made of a status, a message and a DataBean payload of default sending settings,
 * with plain getters and setters and no validation. DataBean keeps every scalar value as a String,
 * including prices, amounts, weight and the is-prefixed flags. Any caller doing arithmetic or
 * comparisons must therefore parse those values and handle null or malformed text. Many values
 * come in pairs of a code and a matching ...Name field, such as coalType with coalTypeName, or
 * billingType with billingTypeName. The two halves of each pair are stored independently, and
 * nothing here keeps them consistent.
 */
package com.lanvalor.qingDaoXiaolv_shipper.home.send_goods.default_setting;

import java.io.Serializable;
import java.util.List;

public class DefaultSettingBean implements Serializable {

    /**
     * Null until setData is called; getData returns whatever was last stored, null included.
     */
    private DataBean data;
    /**
     * Like data, msg starts as null and is never checked or defaulted by this class.
     */
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * status is a primitive int, so a bean whose status was never set reads 0, which cannot be
     * told apart from a real 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so a DataBean can be created without any enclosing DefaultSettingBean.
     * Every field starts as null, and no setter rejects null or empty values.
     */
    public static class DataBean {

        // 货物名字
        private String coalName;

        /**
         * Codes such as branchCode, code and shipmentPartyCode are kept as Strings, so leading
         * zeros or non-digit characters survive unchanged.
         */
        private String branchCode;
        private String code;
        /**
         * coalPrice, price and maxPrice are text. A caller must parse them, for example "12.5"
         * into 12.5, and decide what an empty or null value means.
         */
        private String coalPrice;
        private String coalType;
        private String coalTypeName;
        private String createdByName;
        private String createdByPhone;
        private String insuranceAmount;
        private String insuranceNumber;
        /**
         * isInsure, isQuote, isTrunk and isTeam are Strings rather than booleans. Callers compare
         * them with whatever values they expect, and each may be null.
         */
        private String isInsure;
        private String isQuote;
        private String isTrunk;
        private String isTrunkName;
        /**
         * limitWastageAmount is paired with limitWastageType and its display text
         * limitWastageTypeName. As with the prices, the amount must be parsed before any
         * arithmetic.
         */
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String maxPrice;
        private String price;
        private String shipmentName;
        private String shipmentPartyCode;
        private String shipmentPhone;

        /**
         * pushTarget and pushTargetName are another code-and-name pair; setting one does not
         * update the other.
         */
        private String pushTarget;
        private String pushTargetName;

        private String coalBigType;
        private String coalBigTypeName;
        private String isTeam;
        private String insuranceCode;

        /**
         * billingType holds the code and billingTypeName its readable form; each is read and
         * written separately.
         */
        private String billingType;
        private String billingTypeName;

        /**
         * insuranceFee and insuranceFeeName follow the same code-and-name pattern, separate from
         * insuranceAmount and insuranceNumber above.
         */
        private String insuranceFee;
        private String insuranceFeeName;

        private String pushVehicleUse;

        /**
         * weight is text like the prices, so a caller converts it itself before any calculation.
         */
        private String weight;

        /**
         * A list of lists of Strings. This class fixes no length or meaning for the inner lists,
         * and the outer list, an inner list or an entry may each be null.
         */
        private List<List<String>> coalTypeList;

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getPushTarget() {
            return pushTarget;
        }

        public void setPushTarget(String pushTarget) {
            this.pushTarget = pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public void setPushTargetName(String pushTargetName) {
            this.pushTargetName = pushTargetName;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public void setInsuranceFeeName(String insuranceFeeName) {
            this.insuranceFeeName = insuranceFeeName;
        }

        public String getBillingType() {
            return billingType;
        }

        public void setBillingType(String billingType) {
            this.billingType = billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public void setBillingTypeName(String billingTypeName) {
            this.billingTypeName = billingTypeName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public void setCoalBigType(String coalBigType) {
            this.coalBigType = coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public void setCoalBigTypeName(String coalBigTypeName) {
            this.coalBigTypeName = coalBigTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public void setCoalName(String coalName) {
            this.coalName = coalName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public void setCoalPrice(String coalPrice) {
            this.coalPrice = coalPrice;
        }

        public String getCoalType() {
            return coalType;
        }

        public void setCoalType(String coalType) {
            this.coalType = coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        /**
         * coalUnit and coalUnitName are declared further down, after these accessors. Field order
         * in a Java class does not affect the accessors.
         */
        public String getCoalUnit() {
            return coalUnit;
        }

        public void setCoalUnit(String coalUnit) {
            this.coalUnit = coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public void setCoalUnitName(String coalUnitName) {
            this.coalUnitName = coalUnitName;
        }

        /**
         * Declared after their accessors, but they behave like every other field and start as
         * null.
         */
        private String coalUnit;
        private String coalUnitName;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedByPhone() {
            return createdByPhone;
        }

        public void setCreatedByPhone(String createdByPhone) {
            this.createdByPhone = createdByPhone;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getInsuranceNumber() {
            return insuranceNumber;
        }

        public void setInsuranceNumber(String insuranceNumber) {
            this.insuranceNumber = insuranceNumber;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public void setIsInsure(String isInsure) {
            this.isInsure = isInsure;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public void setIsQuote(String isQuote) {
            this.isQuote = isQuote;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public void setIsTrunk(String isTrunk) {
            this.isTrunk = isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public void setLimitWastageAmount(String limitWastageAmount) {
            this.limitWastageAmount = limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public void setLimitWastageType(String limitWastageType) {
            this.limitWastageType = limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public void setLimitWastageTypeName(String limitWastageTypeName) {
            this.limitWastageTypeName = limitWastageTypeName;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public void setPushVehicleUse(String pushVehicleUse) {
            this.pushVehicleUse = pushVehicleUse;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getShipmentPartyCode() {
            return shipmentPartyCode;
        }

        public void setShipmentPartyCode(String shipmentPartyCode) {
            this.shipmentPartyCode = shipmentPartyCode;
        }

        public String getShipmentPhone() {
            return shipmentPhone;
        }

        public void setShipmentPhone(String shipmentPhone) {
            this.shipmentPhone = shipmentPhone;
        }

        /**
         * Returns the raw text as stored, with no trimming or unit conversion.
         */
        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataBean.
         */
        public List<List<String>> getCoalTypeList() {
            return coalTypeList;
        }

        /**
         * Stores the caller's list reference as is; later changes the caller makes to that list
         * show through getCoalTypeList.
         */
        public void setCoalTypeList(List<List<String>> coalTypeList) {
            this.coalTypeList = coalTypeList;
        }
    }
}

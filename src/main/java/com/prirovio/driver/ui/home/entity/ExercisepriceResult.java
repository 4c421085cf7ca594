/*
 * Models a server reply whose nested Data holds a trip estimate: predicted time, discount, mileage
 * and distance costs, and a total. It has the same shape as ArriveDestanationResult, but Data adds
 * predict_time and discountPrice and lacks get_to_time and km.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;

public class ExercisepriceResult extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Data is a non-static inner class, so each instance is bound to an enclosing
     * ExercisepriceResult instance.
     */
    public class Data  implements Serializable {
        /**
         * Every value is kept as a string, so any arithmetic or formatting is left to the caller.
         */
        private String predict_time;
        private String  discountPrice;
        private String  mileagePrice;
        private String  costDistance;
        private   String   countPrice;//总费用

        public String getPredict_time() {
            return predict_time;
        }

        public void setPredict_time(String predict_time) {
            this.predict_time = predict_time;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getMileagePrice() {
            return mileagePrice;
        }

        public void setMileagePrice(String mileagePrice) {
            this.mileagePrice = mileagePrice;
        }

        public String getCostDistance() {
            return costDistance;
        }

        public void setCostDistance(String costDistance) {
            this.costDistance = costDistance;
        }

        public String getCountPrice() {
            return countPrice;
        }

        public void setCountPrice(String countPrice) {
            this.countPrice = countPrice;
        }
    }
}

/*
 * Models the server reply to the arrival request: BaseResult supplies the status code and message,
 * and the nested Data carries the fare figures. DestinationRelativeLayout reads all five Data
 * getters after a "200" code and forwards each value as an Intent extra.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;

public class ArriveDestanationResult extends BaseResult{
    private  Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance is bound to an enclosing
     * ArriveDestanationResult instance.
     */
    public class Data  implements Serializable {
        /**
         * All fare fields are kept as strings, so no number parsing or rounding happens here;
         * callers get the text as it was sent.
         */
        private String countPrice;//总费用
        private String mileagePrice;
        private String costDistance;
        private String get_to_time;
        private String km;

        public String getCountPrice() {
            return countPrice;
        }

        public void setCountPrice(String countPrice) {
            this.countPrice = countPrice;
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

        public String getGet_to_time() {
            return get_to_time;
        }

        public void setGet_to_time(String get_to_time) {
            this.get_to_time = get_to_time;
        }

        public String getKm() {
            return km;
        }

        public void setKm(String km) {
            this.km = km;
        }
    }
}

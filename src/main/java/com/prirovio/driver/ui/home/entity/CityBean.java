package com.prirovio.driver.ui.home.entity;

/**
 * A city of the city picker.
 */
public class CityBean {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

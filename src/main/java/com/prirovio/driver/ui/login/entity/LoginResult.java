/*
 * Holds the signed-in driver's record from a login answer: id, state flags, profile text and a
 * push password on the inner Serializable Data. Only is_authentication, state and phone have
 * setters, so only these three can be changed on the parsed object in place, while the other
 * fields stay as parsed.
 */
package com.prirovio.driver.ui.login.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;

/**
 * Answer of the login requests; cached whole under "login_data".
 */
public class LoginResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        /**
         * The int flags read 0 when they were never set, so a missing flag looks the same as a
         * flag of 0.
         */
        private int id;
        private int is_authentication;
        private int state;
        private String avatar;
        private String name;
        private String phone;
        private String jpush_password;

        public int getId() {
            return id;
        }

        public int getIs_authentication() {
            return is_authentication;
        }

        public void setIs_authentication(int is_authentication) {
            this.is_authentication = is_authentication;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getJpush_password() {
            return jpush_password;
        }
    }
}

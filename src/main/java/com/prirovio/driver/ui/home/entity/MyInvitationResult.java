/*
 * Holds the invitation list answer as data.data: a list of ListData entries, each with an avatar,
 * name, phone and creation time as strings.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The drivers this driver invited.
 */
public class MyInvitationResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        /**
         * If nothing fills this field it stays null, so getData then returns null, not an empty
         * list.
         */
        private List<ListData> data;

        public List<ListData> getData() {
            return data;
        }

        public class ListData implements Serializable {
            private String avatar;
            private String name;
            private String phone;
            private String created_at;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}

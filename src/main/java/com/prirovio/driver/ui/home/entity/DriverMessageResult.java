/*
 * Holds the message list answer, with the messages one level down as data.data. Each Message keeps
 * its id, the driver id, a title and content, all as strings with getters only.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The driver's messages.
 */
public class DriverMessageResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private List<Message> data;

        public List<Message> getData() {
            return data;
        }

        /**
         * No setters exist here, so values come only from whatever populates the object, such as
         * parsing the response.
         */
        public class Message implements Serializable {
            private String id;
            private String drivers_id;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public String getDrivers_id() {
                return drivers_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

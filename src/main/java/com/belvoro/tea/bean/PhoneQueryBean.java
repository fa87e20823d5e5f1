/*
 * Mirrors a phone-number lookup reply as nested public fields. responseHeader carries an integer
 * status, and response.Data.detail carries a province plus a list of areas, each naming a city.
 * The class does not extend BaseBean, so its status comes only from responseHeader.
 */
package com.belvoro.tea.bean;

import java.util.List;

public class PhoneQueryBean {
    public ResponseBean response;
    public ResponseHeaderBean responseHeader;

    public ResponseBean getResponse() {
        return response;
    }

    public ResponseHeaderBean getResponseHeader() {
        return responseHeader;
    }

    public static class ResponseBean {
        public DataBean Data;

        public DataBean getData() {
            return Data;
        }

        public static class DataBean {
            public DetailBean detail;

            public DetailBean getDetail() {
                return detail;
            }

            public static class DetailBean {
                public String province;
                /**
                 * Reaching a city takes
                 * getResponse().getData().getDetail().getArea().get(0).getCity(); any link in that
                 * chain can be null, and the list can be empty.
                 */
                public List<AreaBean> area;

                public String getProvince() {
                    return province;
                }

                public List<AreaBean> getArea() {
                    return area;
                }

                public static class AreaBean {
                    public String city;

                    public String getCity() {
                        return city;
                    }
                }
            }
        }
    }

    public static class ResponseHeaderBean {
        public int status;

        public int getStatus() {
            return status;
        }
    }
}

/*
 * Models a reply whose data object wraps a list of type entries, each with an id, image, type name
 * and typeId; code and msg come from BaseBean. HomeBean reuses the entry class for its typeList.
 */
package com.belvoro.tea.bean;

import java.util.List;

public class AllTypeBean extends BaseBean {
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The list sits one level down, so callers reach it as getData().getData().
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Unlike most beans here, the fields are private and have setters, so outside code writes
         * them only through these methods.
         */
        public static class DataBean {
            private int id;
            private String image;
            private String type;
            private int typeId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}

/*
 * Typed answer of the category endpoint: a list of top categories, each with its banner, its jump
 * target and its sub-class cells.
 */
package com.quadeza.shoppingguide.page.index.category.bean;

import com.quadeza.shoppingguide.network.ApiResponse;

import java.util.List;

public class ResponseCategoryPro extends ApiResponse<List<ResponseCategoryPro.DataBean>> {

    /**
     * Nothing here assigns these fields, so each keeps Java's default, null or 0, unless the
     * deserializer sets it.
     */
    public static class DataBean {
        private String cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * Null when the answer has no sub-class key, so code that iterates it needs a check.
         */
        private List<SubClassBean> sub_class;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * A sub-class cell with its own name, icon and jump target, separate from the parent's.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}

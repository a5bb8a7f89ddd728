/*
 * Holds a result String plus a list of DataEntity records, each with three top-level Strings, one
 * DataArrayEntity and one MDataEntity. All leaf values are Strings, and every method only stores
 * or returns them, with no parsing, validation or default beyond null. The list and the nested
 * entities are held by reference. A reader goes from getData() to each element, then to
 * getData_array() or getM_data(), and must check for null at every level.
 */
package vc.cn.bean;

import java.util.List;

public class testsss {

    /**
     * result is free text; no allowed values are checked, and it is null until setResult runs.
     */
    private String result;
    /**
     * Null until setData runs, which is a different state from an empty list; the stored list is
     * the one returned by getData().
     */
    private List<DataEntity> data;

    public void setResult(String result) {
        this.result = result;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getResult() {
        return result;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static nested, so elements can be built as new testsss.DataEntity() without a testsss
     * instance.
     */
    public static class DataEntity {

        private String c_data_tm;
        private String c_point_cde;
        /**
         * c_sum_value is a stored String and is not computed from the data_array values; changing
         * those fields leaves it as it was.
         */
        private String c_sum_value;
        /**
         * data_array and m_data stay null until their setters run, so nested reads need a null
         * check first.
         */
        private DataArrayEntity data_array;
        private MDataEntity m_data;

        public void setC_data_tm(String c_data_tm) {
            this.c_data_tm = c_data_tm;
        }

        public void setC_point_cde(String c_point_cde) {
            this.c_point_cde = c_point_cde;
        }

        public void setC_sum_value(String c_sum_value) {
            this.c_sum_value = c_sum_value;
        }

        public void setData_array(DataArrayEntity data_array) {
            this.data_array = data_array;
        }

        public void setM_data(MDataEntity m_data) {
            this.m_data = m_data;
        }

        public String getC_data_tm() {
            return c_data_tm;
        }

        public String getC_point_cde() {
            return c_point_cde;
        }

        public String getC_sum_value() {
            return c_sum_value;
        }

        public DataArrayEntity getData_array() {
            return data_array;
        }

        public MDataEntity getM_data() {
            return m_data;
        }

        /**
         * Holds exactly fifteen String fields, each with one setter and one getter and nothing
         * else; any missing value stays null.
         */
        public static class DataArrayEntity {

            private String a00101;
            private String a00102;
            private String a00103;
            private String a00104;
            private String a00105;
            private String a00106;
            private String a00107;
            private String a00108;
            private String p001;
            private String p002;
            private String p003;
            private String p004;
            private String p005;
            private String p006;
            private String p007;

            /**
             * Each setter here only overwrites its one field, so setting one value never clears or
             * changes another.
             */
            public void setA00101(String a00101) {
                this.a00101 = a00101;
            }

            public void setA00102(String a00102) {
                this.a00102 = a00102;
            }

            public void setA00103(String a00103) {
                this.a00103 = a00103;
            }

            public void setA00104(String a00104) {
                this.a00104 = a00104;
            }

            public void setA00105(String a00105) {
                this.a00105 = a00105;
            }

            public void setA00106(String a00106) {
                this.a00106 = a00106;
            }

            public void setA00107(String a00107) {
                this.a00107 = a00107;
            }

            public void setA00108(String a00108) {
                this.a00108 = a00108;
            }

            public void setP001(String p001) {
                this.p001 = p001;
            }

            public void setP002(String p002) {
                this.p002 = p002;
            }

            public void setP003(String p003) {
                this.p003 = p003;
            }

            public void setP004(String p004) {
                this.p004 = p004;
            }

            public void setP005(String p005) {
                this.p005 = p005;
            }

            public void setP006(String p006) {
                this.p006 = p006;
            }

            public void setP007(String p007) {
                this.p007 = p007;
            }

            public String getA00101() {
                return a00101;
            }

            public String getA00102() {
                return a00102;
            }

            public String getA00103() {
                return a00103;
            }

            public String getA00104() {
                return a00104;
            }

            public String getA00105() {
                return a00105;
            }

            public String getA00106() {
                return a00106;
            }

            public String getA00107() {
                return a00107;
            }

            public String getA00108() {
                return a00108;
            }

            public String getP001() {
                return p001;
            }

            public String getP002() {
                return p002;
            }

            public String getP003() {
                return p003;
            }

            public String getP004() {
                return p004;
            }

            public String getP005() {
                return p005;
            }

            public String getP006() {
                return p006;
            }

            public String getP007() {
                return p007;
            }
        }

        /**
         * Holds a single String field with one setter and one getter.
         */
        public static class MDataEntity {

            private String me0003;

            public void setMe0003(String me0003) {
                this.me0003 = me0003;
            }

            /**
             * Returns null until setMe0003 runs.
             */
            public String getMe0003() {
                return me0003;
            }
        }
    }
}

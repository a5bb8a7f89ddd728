/*
 * Mirrors the whole reservation-orders response in three nesting levels. The top level holds a
 * status code and a DataEntity, DataEntity holds the list of orders, and each order carries one
 * CrowdEntity for the project it belongs to. Every class is a plain holder with setters and
 * getters and no validation, so any level may be null when it was not set. Reading a project name
 * means walking getData, getOrders, an element and then getCrowd, checking each step for null.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 众筹预约订单 crowds/reservations，整个返回体
 */
public class PayProgramBean {

    /**
     * Primitive int, so an unset code reads 0; which values mean success is left to callers.
     */
    private int code;
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<OrdersEntity> orders;

        public void setOrders(List<OrdersEntity> orders) {
            this.orders = orders;
        }

        public List<OrdersEntity> getOrders() {
            return orders;
        }

        public static class OrdersEntity {

            private int order_no;
            /**
             * slice, per_finance and reservation_fee are whole numbers with no unit recorded here;
             * money formatting is left to whoever reads them.
             */
            private int slice;
            private int per_finance;
            private int reservation_fee;
            /**
             * paid is an int rather than a boolean and reads 0 when unset.
             */
            private int paid;
            /**
             * paid_at and created are longs; this class does not fix their time unit, so confirm
             * it before turning them into dates.
             */
            private long paid_at;
            private long created;
            /**
             * Null when the order has no project object; check it before calling any CrowdEntity
             * getter.
             */
            private CrowdEntity crowd;

            public void setOrder_no(int order_no) {
                this.order_no = order_no;
            }

            public void setSlice(int slice) {
                this.slice = slice;
            }

            public void setPer_finance(int per_finance) {
                this.per_finance = per_finance;
            }

            public void setReservation_fee(int reservation_fee) {
                this.reservation_fee = reservation_fee;
            }

            public void setPaid(int paid) {
                this.paid = paid;
            }

            public void setPaid_at(long paid_at) {
                this.paid_at = paid_at;
            }

            public void setCreated(long created) {
                this.created = created;
            }

            public void setCrowd(CrowdEntity crowd) {
                this.crowd = crowd;
            }

            public int getOrder_no() {
                return order_no;
            }

            public int getSlice() {
                return slice;
            }

            public int getPer_finance() {
                return per_finance;
            }

            public int getReservation_fee() {
                return reservation_fee;
            }

            public int getPaid() {
                return paid;
            }

            public long getPaid_at() {
                return paid_at;
            }

            public long getCreated() {
                return created;
            }

            public CrowdEntity getCrowd() {
                return crowd;
            }

            public static class CrowdEntity {

                private int id;
                private String name;
                private String pitch;
                private String avatar;
                /**
                 * status is text here, unlike the int code and paid fields above.
                 */
                private String status;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPitch(String pitch) {
                    this.pitch = pitch;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPitch() {
                    return pitch;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}

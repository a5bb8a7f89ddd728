/*
 * Wraps one meeting record in the response fields code, message and webview_token around a
 * DataEntity. DataEntity combines meeting details, rating and note fields, a flat set of person
 * fields, and a nested StartupEntity that repeats founder data. All fields are mutable and
 * independent: no method computes, checks or syncs anything. A caller reads getData() and then
 * getStartup(), checking for null at each step.
 */
package vc.cn.bean;

import java.util.List;

public class MeetingBean {

    private DataEntity data;
    /**
     * Kept beside data rather than inside it, so it is available even when data is null.
     */
    private String webview_token;
    /**
     * An int defaulting to 0, so a bean whose code was never set reports 0, just like one
     * explicitly given 0.
     */
    private int code;
    private String message;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWebview_token(String webview_token) {
        this.webview_token = webview_token;
    }

    public DataEntity getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getWebview_token() {
        return webview_token;
    }

    /**
     * Each field has one setter and one getter, and none is derived from another. Setting the
     * nested startup therefore fills neither startup_id nor name nor avatar.
     */
    public static class DataEntity {

        private int id;
        private String place;
        /**
         * start_at and created_at are raw Strings that nothing here parses, orders or validates.
         * duration is a bare int, and the code states no unit for it.
         */
        private String start_at;
        private int duration;
        /**
         * The score ints entre_appraisal, professional, help and efficiency have no range checks.
         * Any int, including negatives, is stored as given, and unset ones read 0.
         */
        private int entre_appraisal;
        private int professional;
        private int help;
        private int efficiency;
        private String entre_note;
        private String created_at;
        /**
         * An int, not a boolean, whereas is_investor_noted below is a boolean, so callers must
         * test this one against a number.
         */
        private int appraised;
        private int investor_note_product;
        private int investor_note_team;
        private int investor_note_market;
        private String investor_note_content;
        /**
         * Read through isIs_investor_noted, the JavaBeans form for booleans. It is false both when
         * never set and when set to false.
         */
        private boolean is_investor_noted;

        /**
         * Null until setStartup runs. startup_id below is a separate int, and nothing makes it
         * equal startup.getId(), so the two can disagree, e.g. startup_id 7 with a startup whose
         * id is 0.
         */
        private StartupEntity startup;
        /**
         * user_id, name, avatar, title, phone, pitch and keywords sit directly on DataEntity,
         * apart from the founder fields inside StartupEntity. The code keeps both sets without
         * relating them.
         */
        private int user_id;
        private String name;
        private String avatar;
        private String title;
        private String phone;
        private String pitch;
        private String keywords;
        private int startup_id;

        public void setId(int id) {
            this.id = id;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStartup(StartupEntity startup) {
            this.startup = startup;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setStartup_id(int startup_id) {
            this.startup_id = startup_id;
        }

        public void setEntre_appraisal(int entre_appraisal) {
            this.entre_appraisal = entre_appraisal;
        }

        public void setProfessional(int professional) {
            this.professional = professional;
        }

        public void setHelp(int help) {
            this.help = help;
        }

        public void setEfficiency(int efficiency) {
            this.efficiency = efficiency;
        }

        public void setEntre_note(String entre_note) {
            this.entre_note = entre_note;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setAppraised(int appraised) {
            this.appraised = appraised;
        }

        public void setInvestor_note_product(int investor_note_product) {
            this.investor_note_product = investor_note_product;
        }

        public void setInvestor_note_team(int investor_note_team) {
            this.investor_note_team = investor_note_team;
        }

        public void setInvestor_note_market(int investor_note_market) {
            this.investor_note_market = investor_note_market;
        }

        public void setInvestor_note_content(String investor_note_content) {
            this.investor_note_content = investor_note_content;
        }

        public void setIs_investor_noted(boolean is_investor_noted) {
            this.is_investor_noted = is_investor_noted;
        }

        public int getId() {
            return id;
        }

        public String getPlace() {
            return place;
        }

        public String getStart_at() {
            return start_at;
        }

        public int getDuration() {
            return duration;
        }

        public StartupEntity getStartup() {
            return startup;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getPhone() {
            return phone;
        }

        public String getPitch() {
            return pitch;
        }

        public String getKeywords() {
            return keywords;
        }

        public int getStartup_id() {
            return startup_id;
        }

        public int getEntre_appraisal() {
            return entre_appraisal;
        }

        public int getProfessional() {
            return professional;
        }

        public int getHelp() {
            return help;
        }

        public int getEfficiency() {
            return efficiency;
        }

        public String getEntre_note() {
            return entre_note;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getAppraised() {
            return appraised;
        }

        public int getInvestor_note_product() {
            return investor_note_product;
        }

        public int getInvestor_note_team() {
            return investor_note_team;
        }

        public int getInvestor_note_market() {
            return investor_note_market;
        }

        public String getInvestor_note_content() {
            return investor_note_content;
        }

        public boolean isIs_investor_noted() {
            return is_investor_noted;
        }

        /**
         * Static nested inside DataEntity, so it is created as new
         * MeetingBean.DataEntity.StartupEntity() without any outer instance.
         */
        public static class StartupEntity {
            private String avatar;
            private int id;
            private String name;
            private String pitch;
            private String founder;
            private String founder_pitch;
            private String founder_avatar;
            /**
             * keywords and founder_keywords are single Strings, whereas industry_list is a
             * List<String>; nothing here splits the keyword strings.
             */
            private String founder_keywords;
            private int founder_id;
            private String keywords;
            /**
             * Returned by reference from getIndustry_list, so changes made through the returned
             * list change this object. It is null when never set.
             */
            private List<String> industry_list;

            public List<String> getIndustry_list() {
                return industry_list;
            }

            public void setIndustry_list(List<String> industry_list) {
                this.industry_list = industry_list;
            }

            public int getFounder_id() {
                return founder_id;
            }

            public void setFounder_id(int founder_id) {
                this.founder_id = founder_id;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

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

            public void setFounder(String founder) {
                this.founder = founder;
            }

            public void setFounder_pitch(String founder_pitch) {
                this.founder_pitch = founder_pitch;
            }

            public void setFounder_avatar(String founder_avatar) {
                this.founder_avatar = founder_avatar;
            }

            public void setFounder_keywords(String founder_keywords) {
                this.founder_keywords = founder_keywords;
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

            public String getFounder() {
                return founder;
            }

            public String getFounder_pitch() {
                return founder_pitch;
            }

            public String getFounder_avatar() {
                return founder_avatar;
            }

            public String getFounder_keywords() {
                return founder_keywords;
            }
        }
    }
}

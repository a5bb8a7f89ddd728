/*
 * Holds one entry of a meeting list: plain int, String and boolean fields with getters and
 * setters, a nested StartupEntity record, and two flags, calendar and no_data. No method computes
 * anything; each one reads or writes a single field, and unset fields keep their Java defaults.
 * Unlike MineCommentItem, neither this class nor its nested record implements Serializable, so
 * passing either through Java object serialization fails with NotSerializableException.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 创业者中心 我的约见
 */
public class MineMeet {

    /**
     * Ints such as this id default to 0, so a bare entry built only to carry the calendar or
     * no_data flag reports id 0.
     */
    private int id;
    private String place;
    private String start_at;
    /**
     * The duration is stored as a raw int, with no unit conversion or lower bound applied here.
     */
    private int duration;
    /**
     * The type here is MineMeet.StartupEntity, not the class of the same simple name nested in
     * MineCommentItem. Code that imports both must qualify them, because the two are not
     * interchangeable.
     */
    private StartupEntity startup;
    private int user_id;
    private String name;
    private String avatar;
    private String title;
    private String phone;
    private String pitch;
    private String identity;
    private String keywords;
    private int startup_id;
    /**
     * These four scores are plain ints with no range check. Any value, including 0 or a negative
     * number, is stored and returned unchanged.
     */
    private int entre_appraisal;
    private int professional;
    private int help;
    private int efficiency;
    private String entre_note;
    private String created_at;
    /**
     * This field is an int rather than a boolean, so callers decide which values count as
     * appraised. The class itself gives no meaning to any number.
     */
    private int appraised;
    private int investor_note_product;
    private int investor_note_team;
    private int investor_note_market;
    private String investor_note_content;
    /**
     * The getter for this flag uses the get prefix (getIs_investor_noted), which JavaBeans allows
     * for booleans. The bean property is therefore named is_investor_noted, the same as the field.
     */
    private boolean is_investor_noted;

    /**
     * The explicit false initialisers match the boolean default. These flags are changed only
     * through their setters, and nothing links them to the other fields: setting no_data does not
     * clear id or name.
     */
    private boolean calendar = false;//标记类型  true日历 false有数据
    private boolean no_data = false;//是否加载到底   无数据

    /**
     * Returns false for any entry that never had setCalendar(true) called.
     */
    public boolean isCalendar() {
        return calendar;
    }

    public void setCalendar(boolean calendar) {
        this.calendar = calendar;
    }

    public boolean isNo_data() {
        return no_data;
    }

    public void setNo_data(boolean no_data) {
        this.no_data = no_data;
    }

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

    /**
     * Stores the given record by reference. Later changes to that record are visible through
     * getStartup().
     */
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

    public void setIdentity(String identity) {
        this.identity = identity;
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

    /**
     * Returns null when no startup record was attached.
     */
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

    public String getIdentity() {
        return identity;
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

    /**
     * Returns false by default. This is the only boolean read here that uses a get prefix rather
     * than is.
     */
    public boolean getIs_investor_noted() {
        return is_investor_noted;
    }

    /**
     * This record flattens the founder's details (founder_id, founder, founder_pitch,
     * founder_avatar, founder_keywords) next to the startup's own fields. Nothing keeps these
     * values consistent with the outer entry's user_id, name or avatar.
     */
    public static class StartupEntity {
        private int id;
        private String name;
        private String pitch;
        private String avatar;
        private String keywords;
        /**
         * The founder's id is an int and the founder itself a String, kept in separate fields.
         * Setting one does not change the other.
         */
        private int founder_id;
        private String founder_identity;
        private String founder;
        private String founder_pitch;
        private String founder_avatar;
        private String founder_keywords;
        /**
         * This list may be null or empty, and those are distinct states here. A caller that
         * iterates it must check for null first.
         */
        private List<String> industry_list;

        /**
         * Returns the same list object that was set, so edits made through it change this record.
         */
        public List<String> getIndustry_list() {
            return industry_list;
        }

        public void setIndustry_list(List<String> industry_list) {
            this.industry_list = industry_list;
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

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setFounder_id(int founder_id) {
            this.founder_id = founder_id;
        }

        public void setFounder_identity(String founder_identity) {
            this.founder_identity = founder_identity;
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

        public String getKeywords() {
            return keywords;
        }

        public int getFounder_id() {
            return founder_id;
        }

        public String getFounder_identity() {
            return founder_identity;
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

/*
 * Holds a nested, mutable record: an outer object with a status code, a message and a token string
 * wraps a DataEntity, which wraps one InnerDataEntity carrying many scalar fields plus a style
 * object and lists of work, education, comment and case entries. Every class here only stores and
 * returns values through paired setters and getters, with no checks, copies or derived values.
 * Each nested class is static and declares no constructor, so each has an implicit public
 * no-argument constructor and can be created alone, then filled by setters in any order. Reading a
 * profile field goes through getData().getData(), and either step can yield null.
 */
package vc.cn.bean;

import java.util.List;

/**
 * Bean-style tools derive property names from the accessors, so setWebview_token and
 * getWebview_token give the property webview_token, the same spelling as the field; renaming a
 * field or only one of its accessors splits or changes that name.
 */
public class NewInvestorsBean {

    /**
     * Stays null until setData is called and is the sole path to the inner record, so a reader
     * must null-check it before chaining into getData() again.
     */
    private DataEntity data;

    /**
     * A primitive int, so a bean whose setCode was never called reports 0, which cannot be told
     * apart from a code explicitly set to 0.
     */
    private int code;
    /**
     * message and webview_token start as null and take whatever reference the setter receives,
     * null included; nothing here trims or checks them.
     */
    private String message;
    private String webview_token;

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

    /**
     * Returns the stored reference itself, so changes made through the returned DataEntity are
     * seen by every other holder of this bean.
     */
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
     * Adds one level between the outer object and the record and holds nothing else; because it is
     * static it can be built without an enclosing NewInvestorsBean, for example when code fills
     * the tree from the inside out.
     */
    public static class DataEntity {

        private InnerDataEntity data;

        public void setData(InnerDataEntity data) {
            this.data = data;
        }

        /**
         * Returns null until setData has run, so bean.getData().getData() can be null even when
         * bean.getData() is not; both steps need a check before calling a getter on the result.
         */
        public InnerDataEntity getData() {
            return data;
        }

        /**
         * Stores three kinds of value: int fields that default to 0, String fields that default to
         * null, and references to InvestStyleEntity or to lists that also default to null. No
         * method reads one field to set another, so each value reads back exactly as last set, and
         * an unset int cannot be told apart from an explicit 0.
         */
        public static class InnerDataEntity {
            /**
             * id is an int, so a record that was never given an id reports 0 rather than
             * signalling absence.
             */
            private int id;
            private String name;
            private String email;
            /**
             * influence, profile_completion and the count fields are unbounded ints; the setters
             * accept negatives or values past any range a display may expect, so range checks
             * belong to the caller.
             */
            private int influence;
            private String avatar;
            private String location;
            private int profile_completion;
            private String title;
            /**
             * gender is an int code; this class gives its values no meaning and accepts any int,
             * with 0 when unset.
             */
            private int gender;
            private String phone;
            private String pitch;
            private String company;
            /**
             * is_entre, is_investor, is_authenticated and has_startup are ints rather than
             * booleans, so callers test them by comparing numbers; any int is accepted, and an
             * unset flag reads as 0.
             */
            private int is_entre;
            private int is_investor;
            private int is_authenticated;
            private int has_startup;
            private int meets_count;
            private int follow_startups_count;
            private int dynamic_count;
            private int invite_comments_count;
            private String app_cover;
            private String consulting_title;
            private String bp_title;
            private String bp_desc;
            /**
             * bp_fee and consulting_fee are ints, while balance and price_range below are Strings,
             * so numeric work on those two needs parsing first; new BigDecimal(balance) throws
             * NumberFormatException on non-numeric text and NullPointerException when balance is
             * null.
             */
            private int bp_fee;
            private int follows_count;
            /**
             * Holds a single InvestStyleEntity or null; getInvest_style returns the same object,
             * so edits made through it change this record.
             */
            private InvestStyleEntity invest_style;
            private String balance;
            private int expert;
            private int consulting_fee;
            private String consulting_desc;
            private String price_range;
            private int consulting_comments_count;
            /**
             * location_list is one String, unlike industry_list and invest_rounds, which are
             * lists; turning it into separate items is left to the caller.
             */
            private String location_list;
            /**
             * last_status, invite_comment_status and identity are free Strings, while relationship
             * is an int; none of them is checked against a set of allowed values here.
             */
            private String last_status;
            /**
             * Each list field is null until set and is held by reference; the getters hand back
             * that same list, so adding to or clearing it through a getter changes this record's
             * contents.
             */
            private List<WorkExperiencesEntity> work_experiences;
            private List<EduExperiencesEntity> edu_experiences;
            /**
             * top_comments holds TopCommentsEntity objects in whatever order the list was given;
             * nothing here sorts or limits them.
             */
            private List<TopCommentsEntity> top_comments;
            /**
             * invest_rounds and industry_list are plain String lists, so their items carry no ids;
             * duplicates and nulls are kept as given.
             */
            private List<String> invest_rounds;
            private List<InvestCasesEntity> invest_cases;
            private List<String> industry_list;
            private int relationship;
            private String invite_comment_status;
            private String identity;
            private String preferred_title;
            /**
             * resume, tip and preferred_title are Strings stored beside title, company and pitch;
             * no rule here chooses among them, so a caller picking a display line must decide
             * which one wins and handle null.
             */
            private String resume;
            private String tip;

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getPreferred_title() {
                return preferred_title;
            }

            public void setPreferred_title(String preferred_title) {
                this.preferred_title = preferred_title;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public int getRelationship() {
                return relationship;
            }

            public void setRelationship(int relationship) {
                this.relationship = relationship;
            }

            public String getInvite_comment_status() {
                return invite_comment_status;
            }

            public void setInvite_comment_status(String invite_comment_status) {
                this.invite_comment_status = invite_comment_status;
            }

            /**
             * Stores the reference as given; identity has no checks and can be set to null to
             * clear it.
             */
            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setInfluence(int influence) {
                this.influence = influence;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setProfile_completion(int profile_completion) {
                this.profile_completion = profile_completion;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setIs_entre(int is_entre) {
                this.is_entre = is_entre;
            }

            public void setIs_investor(int is_investor) {
                this.is_investor = is_investor;
            }

            public void setIs_authenticated(int is_authenticated) {
                this.is_authenticated = is_authenticated;
            }

            public void setHas_startup(int has_startup) {
                this.has_startup = has_startup;
            }

            public void setMeets_count(int meets_count) {
                this.meets_count = meets_count;
            }

            public void setFollow_startups_count(int follow_startups_count) {
                this.follow_startups_count = follow_startups_count;
            }

            public void setDynamic_count(int dynamic_count) {
                this.dynamic_count = dynamic_count;
            }

            public void setInvite_comments_count(int invite_comments_count) {
                this.invite_comments_count = invite_comments_count;
            }

            public void setApp_cover(String app_cover) {
                this.app_cover = app_cover;
            }

            public void setConsulting_title(String consulting_title) {
                this.consulting_title = consulting_title;
            }

            public void setBp_title(String bp_title) {
                this.bp_title = bp_title;
            }

            public void setBp_desc(String bp_desc) {
                this.bp_desc = bp_desc;
            }

            public void setBp_fee(int bp_fee) {
                this.bp_fee = bp_fee;
            }

            public void setFollows_count(int follows_count) {
                this.follows_count = follows_count;
            }

            /**
             * Keeps the caller's object rather than a copy, so later changes the caller makes to
             * that InvestStyleEntity show up here too.
             */
            public void setInvest_style(InvestStyleEntity invest_style) {
                this.invest_style = invest_style;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setExpert(int expert) {
                this.expert = expert;
            }

            public void setConsulting_fee(int consulting_fee) {
                this.consulting_fee = consulting_fee;
            }

            public void setConsulting_desc(String consulting_desc) {
                this.consulting_desc = consulting_desc;
            }

            public void setPrice_range(String price_range) {
                this.price_range = price_range;
            }

            public void setConsulting_comments_count(int consulting_comments_count) {
                this.consulting_comments_count = consulting_comments_count;
            }

            public void setLocation_list(String location_list) {
                this.location_list = location_list;
            }

            public void setLast_status(String last_status) {
                this.last_status = last_status;
            }

            /**
             * Keeps the caller's list rather than a copy, so later changes to that list by the
             * caller are visible here, and passing null clears the field.
             */
            public void setWork_experiences(List<WorkExperiencesEntity> work_experiences) {
                this.work_experiences = work_experiences;
            }

            public void setEdu_experiences(List<EduExperiencesEntity> edu_experiences) {
                this.edu_experiences = edu_experiences;
            }

            public void setTop_comments(List<TopCommentsEntity> top_comments) {
                this.top_comments = top_comments;
            }

            /**
             * Takes any List of Strings, including an immutable one; if so, later attempts to add
             * through getInvest_rounds throw UnsupportedOperationException.
             */
            public void setInvest_rounds(List<String> invest_rounds) {
                this.invest_rounds = invest_rounds;
            }

            public void setInvest_cases(List<InvestCasesEntity> invest_cases) {
                this.invest_cases = invest_cases;
            }

            public void setIndustry_list(List<String> industry_list) {
                this.industry_list = industry_list;
            }

            public String getIdentity() {
                return identity;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getEmail() {
                return email;
            }

            public int getInfluence() {
                return influence;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLocation() {
                return location;
            }

            public int getProfile_completion() {
                return profile_completion;
            }

            public String getTitle() {
                return title;
            }

            public int getGender() {
                return gender;
            }

            public String getPhone() {
                return phone;
            }

            public String getPitch() {
                return pitch;
            }

            public String getCompany() {
                return company;
            }

            public int getIs_entre() {
                return is_entre;
            }

            public int getIs_investor() {
                return is_investor;
            }

            public int getIs_authenticated() {
                return is_authenticated;
            }

            public int getHas_startup() {
                return has_startup;
            }

            public int getMeets_count() {
                return meets_count;
            }

            public int getFollow_startups_count() {
                return follow_startups_count;
            }

            public int getDynamic_count() {
                return dynamic_count;
            }

            public int getInvite_comments_count() {
                return invite_comments_count;
            }

            public String getApp_cover() {
                return app_cover;
            }

            public String getConsulting_title() {
                return consulting_title;
            }

            public String getBp_title() {
                return bp_title;
            }

            public String getBp_desc() {
                return bp_desc;
            }

            public int getBp_fee() {
                return bp_fee;
            }

            public int getFollows_count() {
                return follows_count;
            }

            /**
             * Returns null when no style was set, so code reading its fields must check first.
             */
            public InvestStyleEntity getInvest_style() {
                return invest_style;
            }

            /**
             * Returns the raw text stored by setBalance; no formatting or rounding happens on the
             * way out.
             */
            public String getBalance() {
                return balance;
            }

            public int getExpert() {
                return expert;
            }

            public int getConsulting_fee() {
                return consulting_fee;
            }

            public String getConsulting_desc() {
                return consulting_desc;
            }

            public String getPrice_range() {
                return price_range;
            }

            public int getConsulting_comments_count() {
                return consulting_comments_count;
            }

            public String getLocation_list() {
                return location_list;
            }

            public String getLast_status() {
                return last_status;
            }

            /**
             * Returns null rather than an empty list when nothing was set; for example, a record
             * built with no call to setWork_experiences makes a for-each loop over this result
             * throw NullPointerException.
             */
            public List<WorkExperiencesEntity> getWork_experiences() {
                return work_experiences;
            }

            public List<EduExperiencesEntity> getEdu_experiences() {
                return edu_experiences;
            }

            /**
             * Returns the stored list, which can hold any number of entries; callers showing a few
             * must cut it themselves.
             */
            public List<TopCommentsEntity> getTop_comments() {
                return top_comments;
            }

            public List<String> getInvest_rounds() {
                return invest_rounds;
            }

            public List<InvestCasesEntity> getInvest_cases() {
                return invest_cases;
            }

            public List<String> getIndustry_list() {
                return industry_list;
            }

            /**
             * Keeps company_per_year, fund_per_company and unit as separate Strings; nothing here
             * joins them, so a label made of fund_per_company followed by unit has to be assembled
             * by the caller, with each part possibly null.
             */
            public static class InvestStyleEntity {

                /**
                 * id is an int and reads 0 when unset, as in the other nested classes.
                 */
                private int id;
                private String company_per_year;
                private String fund_per_company;
                private String unit;
                /**
                 * content is stored as given and is not built from the other fields of this class.
                 */
                private String content;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCompany_per_year(String company_per_year) {
                    this.company_per_year = company_per_year;
                }

                public void setFund_per_company(String fund_per_company) {
                    this.fund_per_company = fund_per_company;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getId() {
                    return id;
                }

                public String getCompany_per_year() {
                    return company_per_year;
                }

                public String getFund_per_company() {
                    return fund_per_company;
                }

                public String getUnit() {
                    return unit;
                }

                public String getContent() {
                    return content;
                }
            }

            /**
             * from_date and to_date are raw Strings with no parsing or ordering check, so a
             * to_date earlier than from_date, or a null to_date, is stored and returned unchanged.
             */
            public static class WorkExperiencesEntity {

                private int id;
                private String company;
                private String title;
                private String from_date;
                private String to_date;
                /**
                 * desc is free text; the same field name appears in EduExperiencesEntity, but the
                 * two classes share no base type.
                 */
                private String desc;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setFrom_date(String from_date) {
                    this.from_date = from_date;
                }

                public void setTo_date(String to_date) {
                    this.to_date = to_date;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getId() {
                    return id;
                }

                public String getCompany() {
                    return company;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Returns the stored text as it was set; comparing two dates needs the caller to
                 * parse them in a format it knows.
                 */
                public String getFrom_date() {
                    return from_date;
                }

                public String getTo_date() {
                    return to_date;
                }

                public String getDesc() {
                    return desc;
                }
            }

            /**
             * Uses the same date handling as WorkExperiencesEntity, with school, degree and major
             * in place of company and title; since the two classes share no base type, code
             * handling both must treat them separately.
             */
            public static class EduExperiencesEntity {

                private int id;
                private String school;
                private String degree;
                private String major;
                private String from_date;
                private String to_date;
                private String desc;

                public void setId(int id) {
                    this.id = id;
                }

                public void setSchool(String school) {
                    this.school = school;
                }

                public void setDegree(String degree) {
                    this.degree = degree;
                }

                public void setMajor(String major) {
                    this.major = major;
                }

                public void setFrom_date(String from_date) {
                    this.from_date = from_date;
                }

                public void setTo_date(String to_date) {
                    this.to_date = to_date;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getId() {
                    return id;
                }

                public String getSchool() {
                    return school;
                }

                public String getDegree() {
                    return degree;
                }

                public String getMajor() {
                    return major;
                }

                public String getFrom_date() {
                    return from_date;
                }

                public String getTo_date() {
                    return to_date;
                }

                public String getDesc() {
                    return desc;
                }
            }

            /**
             * Counts and price are ints here, while created_at is a String with created_at_text
             * kept alongside; neither text value is derived from the other in this class, so
             * setting one leaves the other unchanged.
             */
            public static class TopCommentsEntity {

                private int id;
                private String comment;
                private String startup_name;
                private int founder_id;
                private int startup_id;
                /**
                 * praised_count and opposed_count are ints in this class, while the similar fields
                 * in OpinionBean and ReplyBean are Strings, so moving values between these beans
                 * needs conversion.
                 */
                private int praised_count;
                private int opposed_count;
                private int price;
                /**
                 * A primitive boolean, so an unset value reads as false; its getter is
                 * isIs_praised, which bean-style naming maps back to the property is_praised.
                 */
                private boolean is_praised;
                /**
                 * evaluate_score is an unbounded int and evaluate_desc a separate String; nothing
                 * here ties a score to a description.
                 */
                private int evaluate_score;
                private String evaluate_desc;
                private String founder_name;
                private int comments_count;
                private String created_at;
                private String created_at_text;
                /**
                 * Has an unknown element type, so elements can only be read as Object and the
                 * setter accepts a list of any element type; callers casting an element must check
                 * its runtime type first, or a wrong cast throws ClassCastException.
                 */
                private List<?> tag_list;

                public int getFounder_id() {
                    return founder_id;
                }

                public void setFounder_id(int founder_id) {
                    this.founder_id = founder_id;
                }

                public int getStartup_id() {
                    return startup_id;
                }

                public void setStartup_id(int startup_id) {
                    this.startup_id = startup_id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setStartup_name(String startup_name) {
                    this.startup_name = startup_name;
                }

                public void setPraised_count(int praised_count) {
                    this.praised_count = praised_count;
                }

                public void setOpposed_count(int opposed_count) {
                    this.opposed_count = opposed_count;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setIs_praised(boolean is_praised) {
                    this.is_praised = is_praised;
                }

                public void setEvaluate_score(int evaluate_score) {
                    this.evaluate_score = evaluate_score;
                }

                public void setEvaluate_desc(String evaluate_desc) {
                    this.evaluate_desc = evaluate_desc;
                }

                public void setFounder_name(String founder_name) {
                    this.founder_name = founder_name;
                }

                public void setComments_count(int comments_count) {
                    this.comments_count = comments_count;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setCreated_at_text(String created_at_text) {
                    this.created_at_text = created_at_text;
                }

                public void setTag_list(List<?> tag_list) {
                    this.tag_list = tag_list;
                }

                public int getId() {
                    return id;
                }

                public String getComment() {
                    return comment;
                }

                public String getStartup_name() {
                    return startup_name;
                }

                public int getPraised_count() {
                    return praised_count;
                }

                public int getOpposed_count() {
                    return opposed_count;
                }

                public int getPrice() {
                    return price;
                }

                /**
                 * The doubled prefix comes from the field name is_praised plus the boolean getter
                 * prefix is.
                 */
                public boolean isIs_praised() {
                    return is_praised;
                }

                public int getEvaluate_score() {
                    return evaluate_score;
                }

                public String getEvaluate_desc() {
                    return evaluate_desc;
                }

                public String getFounder_name() {
                    return founder_name;
                }

                public int getComments_count() {
                    return comments_count;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getCreated_at_text() {
                    return created_at_text;
                }

                public List<?> getTag_list() {
                    return tag_list;
                }
            }

            /**
             * amount is a String while unit is an int, unlike InvestStyleEntity where unit is a
             * String; invest_date is a list of Strings rather than one value, so it may be null,
             * empty or hold several entries.
             */
            public static class InvestCasesEntity {

                private int id;
                private String name;
                private String avatar;
                private String resume;
                private String round;
                /**
                 * Stored as text, so summing amounts needs parsing; new BigDecimal(amount) throws
                 * NumberFormatException on non-numeric text and NullPointerException on null.
                 */
                private String amount;
                /**
                 * unit is an int kept apart from amount; this class applies no scaling, so
                 * combining the two is up to the caller.
                 */
                private int unit;
                private List<String> invest_date;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public void setRound(String round) {
                    this.round = round;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setUnit(int unit) {
                    this.unit = unit;
                }

                public void setInvest_date(List<String> invest_date) {
                    this.invest_date = invest_date;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getResume() {
                    return resume;
                }

                public String getRound() {
                    return round;
                }

                public String getAmount() {
                    return amount;
                }

                public int getUnit() {
                    return unit;
                }

                /**
                 * Returns the stored list or null; for one displayed date a caller must check for
                 * null and an empty list before taking element 0, or get NullPointerException or
                 * IndexOutOfBoundsException.
                 */
                public List<String> getInvest_date() {
                    return invest_date;
                }
            }
        }
    }
}

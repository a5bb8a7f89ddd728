/*
 * Holds one response as a tree of plain serializable objects: an outer object with an int code, a
 * message, a token and one DataEntity, which carries profile values plus single instances and
 * lists of five nested entity types. No method computes anything; each setter stores the reference
 * or value it is given and each getter returns it, so the fields are the only state and calls may
 * come in any order. Fields never set keep Java defaults: 0 for int, false for boolean, and null
 * for String, List and entity references. Callers must null-check nested objects and lists before
 * reaching into them.
 */
package vc.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class structure. None of the
 * nested classes declares one either. Adding, removing or retyping a field in any class changes
 * that class's derived value, and reading a stream written with the older shape then throws
 * InvalidClassException.
 */
public class Mine implements Serializable {

    /**
     * Stored and returned exactly as given with no checks, so an envelope built without it returns
     * null from getWebview_token.
     */
    private String webview_token;
    /**
     * A primitive int, so an envelope where setCode was never called reads back 0, and callers
     * cannot tell that apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * The only link from the envelope to the payload. It stays null until setData runs, so a chain
     * such as getData().getName() throws NullPointerException on an envelope built without data.
     */
    private DataEntity data;

    /**
     * Accessor names copy the field name after get or set, underscore included. For example,
     * webview_token gives getWebview_token. Every class in this tree follows the same pattern, so
     * renaming a field without its accessors breaks the pairing.
     */
    public String getWebview_token() {
        return webview_token;
    }

    public void setWebview_token(String webview_token) {
        this.webview_token = webview_token;
    }

    /**
     * Takes any int without a range check; no value is rejected or adjusted anywhere in this tree.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the caller's DataEntity object itself, not a copy, so later changes the caller makes
     * to that object show through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same DataEntity reference that was stored, so changes made through the returned
     * object alter this envelope's payload.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * A static nested class, so it keeps no hidden reference to an enclosing Mine and can be
     * created, stored or serialized on its own. The same holds for every entity class nested
     * inside it.
     */
    public static class DataEntity implements Serializable {

        /**
         * expert, gender and the is_ and has_ fields are plain ints with no range check, so any
         * value passed to a setter is kept. The only boolean in the whole tree is
         * TopCommentsEntity.is_praised.
         */
        private int expert;
        private int id;
        private int dynamic_count;
        private String identity;
        private String name;
        private String email;
        private int influence;
        private String avatar;
        private String location;
        private int profile_completion;
        private int gender;
        private String phone;
        private String pitch;
        private String title;
        private String company;
        private int is_investor;
        private int is_authenticated;
        private int is_entre;
        /**
         * A single nested object, unlike the list fields below. It stays null until setStartup
         * runs, and nothing ties it to the has_startup int, so the two can disagree.
         */
        private StartupEntity startup;
        /**
         * balance and price_range are Strings, while bp_fee and consulting_fee are ints. Numeric
         * work on the String ones is left to callers, who must handle null and text that is not a
         * number.
         */
        private String balance;
        private int bp_fee;
        private String price_range;
        private int has_startup;
        private int meets_count;
        /**
         * The count fields are stored as given and never derived here. For example,
         * consulting_comments_count is not computed from any list size, so it may differ from what
         * a list holds.
         */
        private int follow_startups_count;
        private int consulting_comments_count;
        private String withdraw_weixin_avatar;
        private String withdraw_weixin_nickname;
        /**
         * Lists are held by reference, and both setter and getter pass the same List object
         * through. Adding to the list from getWork_experiences changes this bean, and a null list
         * stays null rather than becoming empty.
         */
        private List<WorkExperiencesEntity> work_experiences;
        private List<EduExperiencesEntity> edu_experiences;

        private String resume;
        /**
         * Declared here, while its neighbours invest_cases, industry_list and invest_style come
         * further down among the methods. Methods may use fields declared below them, so this
         * layout has no effect on behaviour or on serialization.
         */
        private List<String> invest_rounds;

        /**
         * Returns the stored list itself; modifying the returned list modifies this object's
         * state.
         */
        public List<String> getInvest_rounds() {
            return invest_rounds;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * here too.
         */
        public void setInvest_rounds(List<String> invest_rounds) {
            this.invest_rounds = invest_rounds;
        }

        public List<InvestCasesEntity> getInvest_cases() {
            return invest_cases;
        }

        public void setInvest_cases(List<InvestCasesEntity> invest_cases) {
            this.invest_cases = invest_cases;
        }

        public List<String> getIndustry_list() {
            return industry_list;
        }

        public void setIndustry_list(List<String> industry_list) {
            this.industry_list = industry_list;
        }

        public InvestStyleEntity getInvest_style() {
            return invest_style;
        }

        public void setInvest_style(InvestStyleEntity invest_style) {
            this.invest_style = invest_style;
        }

        private List<InvestCasesEntity> invest_cases;
        private List<String> industry_list;

        /**
         * A single InvestStyleEntity, not a list, and null until setInvest_style is called.
         */
        private InvestStyleEntity invest_style;

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public String getConsulting_title() {
            return consulting_title;
        }

        public void setConsulting_title(String consulting_title) {
            this.consulting_title = consulting_title;
        }

        public String getBp_title() {
            return bp_title;
        }

        public void setBp_title(String bp_title) {
            this.bp_title = bp_title;
        }

        public String getBp_desc() {
            return bp_desc;
        }

        public void setBp_desc(String bp_desc) {
            this.bp_desc = bp_desc;
        }

        /**
         * Returns 0 when setBp_fee was never called, the same as an explicit zero.
         */
        public int getBp_fee() {
            return bp_fee;
        }

        public void setBp_fee(int bp_fee) {
            this.bp_fee = bp_fee;
        }

        private String consulting_title;

        public String getPrice_range() {
            return price_range;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }

        public int getDynamic_count() {
            return dynamic_count;
        }

        public void setDynamic_count(int dynamic_count) {
            this.dynamic_count = dynamic_count;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        /**
         * Returns the text unchanged; no parsing, rounding or formatting happens in this class.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getExpert() {
            return expert;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        /**
         * Reads an int field declared further down; like bp_fee, an unset value reads 0.
         */
        public int getConsulting_fee() {
            return consulting_fee;
        }

        public void setConsulting_fee(int consulting_fee) {
            this.consulting_fee = consulting_fee;
        }

        public String getConsulting_desc() {
            return consulting_desc;
        }

        public void setConsulting_desc(String consulting_desc) {
            this.consulting_desc = consulting_desc;
        }


        private String bp_title;
        private String bp_desc;

        private int consulting_fee;

        /**
         * Returns the stored int only; it is not kept in step with any other field by this code.
         */
        public int getConsulting_comments_count() {
            return consulting_comments_count;
        }

        public void setConsulting_comments_count(int consulting_comments_count) {
            this.consulting_comments_count = consulting_comments_count;
        }

        private String consulting_desc;

        private List<TopCommentsEntity> top_comments;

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

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setIs_investor(int is_investor) {
            this.is_investor = is_investor;
        }

        public void setIs_authenticated(int is_authenticated) {
            this.is_authenticated = is_authenticated;
        }

        public void setIs_entre(int is_entre) {
            this.is_entre = is_entre;
        }

        /**
         * Replaces the startup reference but leaves has_startup alone, so callers that rely on
         * both must set both.
         */
        public void setStartup(StartupEntity startup) {
            this.startup = startup;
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

        /**
         * Keeps the list reference given; passing null clears the field to null rather than to an
         * empty list.
         */
        public void setWork_experiences(List<WorkExperiencesEntity> work_experiences) {
            this.work_experiences = work_experiences;
        }

        public void setEdu_experiences(List<EduExperiencesEntity> edu_experiences) {
            this.edu_experiences = edu_experiences;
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

        public int getGender() {
            return gender;
        }

        public String getPhone() {
            return phone;
        }

        public String getPitch() {
            return pitch;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany() {
            return company;
        }

        public int getIs_investor() {
            return is_investor;
        }

        public int getIs_authenticated() {
            return is_authenticated;
        }

        public int getIs_entre() {
            return is_entre;
        }

        public StartupEntity getStartup() {
            return startup;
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

        /**
         * Returns the stored list or null; callers iterating it must check for null first.
         */
        public List<WorkExperiencesEntity> getWork_experiences() {
            return work_experiences;
        }

        public List<EduExperiencesEntity> getEdu_experiences() {
            return edu_experiences;
        }

        /**
         * The two withdraw_ strings are independent fields; setting one does not set or clear the
         * other.
         */
        public String getWithdraw_weixin_avatar() {
            return withdraw_weixin_avatar;
        }

        public void setWithdraw_weixin_avatar(String withdraw_weixin_avatar) {
            this.withdraw_weixin_avatar = withdraw_weixin_avatar;
        }

        public String getWithdraw_weixin_nickname() {
            return withdraw_weixin_nickname;
        }

        public void setWithdraw_weixin_nickname(String withdraw_weixin_nickname) {
            this.withdraw_weixin_nickname = withdraw_weixin_nickname;
        }

        /**
         * The element type of invest_cases. Like the other nested entities, it only holds values,
         * and its serialVersionUID is derived from its own fields.
         */
        public static class InvestCasesEntity implements Serializable{

            private int id;
            private String name;
            private String avatar;
            private String resume;
            private String round;
            /**
             * amount is text and unit is a separate int. Nothing here combines them, so a caller
             * producing one figure must read both.
             */
            private String amount;
            private int unit;
            /**
             * Held as a list of strings, not as a single value. An empty list and null are
             * different states, and no date parsing happens here.
             */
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

            /**
             * Stores the list reference as given, with no copy or check on its elements.
             */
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

            public List<String> getInvest_date() {
                return invest_date;
            }
        }

        /**
         * The element type of the top_comments list declared in DataEntity, holding one comment's
         * values.
         */
        public static class TopCommentsEntity implements Serializable {

            private int id;
            private String comment;
            private String startup_name;
            private int opposed_count;
            private int price;
            private int praised_count;
            /**
             * The one boolean field in this tree; when never set it reads false.
             */
            private boolean is_praised;
            private int evaluate_score;
            private String evaluate_desc;
            private String founder_name;
            private int founder_id;
            private int startup_id;
            /**
             * A String, while opposed_count and praised_count in the same class are ints, so it
             * cannot be combined with them without parsing.
             */
            private String comments_count;
            private String created_at_text;
            /**
             * The wildcard element type fixes no element class, so readers get Object elements and
             * must cast. Serializing the tree throws NotSerializableException if any element is
             * not serializable.
             */
            private List<?> tag_list;

            public void setId(int id) {
                this.id = id;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setStartup_name(String startup_name) {
                this.startup_name = startup_name;
            }

            public void setOpposed_count(int opposed_count) {
                this.opposed_count = opposed_count;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPraised_count(int praised_count) {
                this.praised_count = praised_count;
            }

            /**
             * Accepts the primitive boolean, so this setter cannot store an absent value; the
             * field is either true or false.
             */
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

            public void setFounder_id(int founder_id) {
                this.founder_id = founder_id;
            }

            public void setStartup_id(int startup_id) {
                this.startup_id = startup_id;
            }

            public void setComments_count(String comments_count) {
                this.comments_count = comments_count;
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

            public int getOpposed_count() {
                return opposed_count;
            }

            public int getPrice() {
                return price;
            }

            public int getPraised_count() {
                return praised_count;
            }

            /**
             * A boolean getter uses the is prefix in front of the field name, which yields
             * isIs_praised. Callers must use this exact name.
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

            public int getFounder_id() {
                return founder_id;
            }

            public int getStartup_id() {
                return startup_id;
            }

            public String getComments_count() {
                return comments_count;
            }

            public String getCreated_at_text() {
                return created_at_text;
            }

            /**
             * Returns the stored wildcard list itself, so callers can read elements but cannot add
             * typed ones without an unchecked cast.
             */
            public List<?> getTag_list() {
                return tag_list;
            }
        }

        /**
         * Held as a single object in DataEntity.invest_style, not as a list like invest_cases.
         */
        public static class InvestStyleEntity implements Serializable {

            private int id;
            /**
             * company_per_year and fund_per_company are text. unit is also text in this class, but
             * an int in InvestCasesEntity, so code handling both must convert between them.
             */
            private String company_per_year;
            private String fund_per_company;
            private String unit;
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
         * The element type of edu_experiences. It shares no superclass with WorkExperiencesEntity,
         * so code handling both lists must handle each type separately.
         */
        public static class EduExperiencesEntity implements Serializable {

            private int id;
            private String school;
            private String degree;
            private String major;
            /**
             * from_date and to_date are unparsed Strings. Nothing checks that either is present or
             * that from_date comes before to_date.
             */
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
         * The element type of work_experiences, with the same id, date pair and desc shape as
         * EduExperiencesEntity, but company and title in place of school, degree and major.
         */
        public static class WorkExperiencesEntity implements Serializable {

            private int id;
            private String company;
            private String title;
            private String from_date;
            private String to_date;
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

            /**
             * Stores the text as given; no format or ordering against to_date is enforced.
             */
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
         * The type of the single DataEntity.startup reference. Its meets_count field is separate
         * from DataEntity.meets_count, and neither updates the other.
         */
        public static class StartupEntity implements Serializable {

            private int id;
            private String name;
            private String avatar;
            private String pitch;
            private int meets_count;
            private int follows_count;
            /**
             * Like the other counts, this is a plain int set only through its setter; it is never
             * incremented or derived in this class.
             */
            private int visits_count;

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public void setMeets_count(int meets_count) {
                this.meets_count = meets_count;
            }

            public void setFollows_count(int follows_count) {
                this.follows_count = follows_count;
            }

            public void setVisits_count(int visits_count) {
                this.visits_count = visits_count;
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

            public String getPitch() {
                return pitch;
            }

            public int getMeets_count() {
                return meets_count;
            }

            public int getFollows_count() {
                return follows_count;
            }

            public int getVisits_count() {
                return visits_count;
            }
        }
    }
}

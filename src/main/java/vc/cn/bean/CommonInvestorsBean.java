/*
 * Holds one investor profile as a plain data object. The outer class keeps scalar profile fields,
 * counters and int flags, one nested InvestStyleBean, and lists of nested records for investment
 * cases, work history, education history and top comments. Every field is private and reached
 * through a get/set pair whose name keeps the field's snake_case spelling, so JavaBean property
 * names match the field names. No method computes, checks or links values: each setter stores what
 * it receives and each getter returns it unchanged. The outer class and every nested class
 * implement Serializable, so Java object serialization can walk the whole graph, provided the list
 * elements, including the EvaluationBean items, are serializable too.
 */
package vc.cn.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-arg constructor exists. A new instance therefore holds 0 in every int field
 * and null in every String, List and nested-bean field until a setter runs.
 */
public class CommonInvestorsBean implements Serializable {

    /**
     * An int that defaults to 0, so a count that was never set cannot be told apart from a real
     * count of zero.
     */
    private int visitors_count;
    /**
     * Not derived from the evaluations list and never reconciled with it. For example, setting it
     * to 5 while the list holds 2 items leaves both values as given.
     */
    private int evaluations_count;
    /**
     * A single nested record rather than a list; it stays null until setInvest_style is called, so
     * readers must null-check it before calling its getters.
     */
    private InvestStyleBean invest_style;
    private int follow_startups_count;
    /**
     * Stored as an int, not a boolean, and the bean accepts any int value; the meaning of each
     * value is left to callers.
     */
    private int expert;
    private List<InvestCasesBean> invest_cases;
    private List<WorkExperiencesBean> work_experiences;
    private List<TopCommentsBean> top_comments;
    private List<String> industry_list;
    private List<String> invest_rounds;
    /**
     * The wildcard type leaves the element type open. Readers get elements only as Object, and
     * nothing but null can be added through this reference.
     */
    private List<?> opinions;
    private List<EduExperiencesBean> edu_experiences;
    /**
     * Declared as the concrete ArrayList, unlike the other list fields. A list built by
     * Arrays.asList or List.of must be copied into an ArrayList before it can be passed to
     * setEvaluations.
     */
    private ArrayList<EvaluationBean> evaluations;
    private String invite_comment_detail_status;
    private int influence;
    /**
     * Kept separately from industry_list. Setting either one leaves the other unchanged, so a
     * caller that updates one must update both for the two to agree.
     */
    private String industry_list_text;
    /**
     * Stored as a String, although most other counters are ints. Arithmetic needs Integer.parseInt
     * first, which throws NumberFormatException on null or non-numeric text.
     */
    private String follows_count;
    /**
     * This flag and is_investor, is_authenticated and has_startup are ints with no range check;
     * any int is stored as given.
     */
    private int is_entre;
    private int id;
    private int invite_comments_count;
    /**
     * A single String, not a List like industry_list, so any splitting into separate entries is up
     * to the reader.
     */
    private String location_list;
    private String invite_comment_status;
    private String pitch;
    private String consulting_title;
    /**
     * Separate from the invest_rounds list, with no link between them, the same pairing as
     * industry_list and industry_list_text.
     */
    private String invest_rounds_text;
    private int is_investor;
    private int meets_count;
    private String consulting_desc;
    /**
     * Both fees are whole-number ints, while balance below is a String. Mixing the two in a
     * calculation therefore needs an explicit parse.
     */
    private int consulting_fee;
    private int bp_fee;
    private String email;
    private String last_status;
    private int consulting_comments_count;
    private String preferred_title;
    /**
     * An int with no bounds check, so the bean keeps values below 0 or above 100 unchanged.
     */
    private int profile_completion;
    private int has_startup;
    private String location;
    private String name;
    private String tip;
    private String bp_desc;
    private int is_authenticated;
    private String phone;
    /**
     * Kept as a raw int; this class has no mapping from the number to any label.
     */
    private int gender;
    private String identity;
    private String company;
    private int dynamic_count;
    private int relationship;
    private String title;
    /**
     * A String, so no rounding or numeric formatting happens here; callers parse it if they need a
     * number.
     */
    private String balance;
    private String avatar;
    private String app_cover;
    private String resume;
    private String price_range;
    /**
     * Independent of the opinions list, so it may differ from opinions.size().
     */
    private int opinions_count;
    private String bp_title;

    public int getVisitors_count() {
        return visitors_count;
    }

    public void setVisitors_count(int visitors_count) {
        this.visitors_count = visitors_count;
    }

    public int getEvaluations_count() {
        return evaluations_count;
    }

    public void setEvaluations_count(int evaluations_count) {
        this.evaluations_count = evaluations_count;
    }

    /**
     * Returns the stored ArrayList itself, not a copy. Adding or removing items through the result
     * changes this bean's contents.
     */
    public ArrayList<EvaluationBean> getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(ArrayList<EvaluationBean> evaluations) {
        this.evaluations = evaluations;
    }

    public String getInvite_comment_detail_status() {
        return invite_comment_detail_status;
    }

    public void setInvite_comment_detail_status(String invite_comment_detail_status) {
        this.invite_comment_detail_status = invite_comment_detail_status;
    }

    public int getInfluence() {
        return influence;
    }

    public void setInfluence(int influence) {
        this.influence = influence;
    }

    public String getIndustry_list_text() {
        return industry_list_text;
    }

    public void setIndustry_list_text(String industry_list_text) {
        this.industry_list_text = industry_list_text;
    }

    public String getFollows_count() {
        return follows_count;
    }

    /**
     * Accepts any string, including null or non-numeric text.
     */
    public void setFollows_count(String follows_count) {
        this.follows_count = follows_count;
    }

    public int getIs_entre() {
        return is_entre;
    }

    public void setIs_entre(int is_entre) {
        this.is_entre = is_entre;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvite_comments_count() {
        return invite_comments_count;
    }

    public void setInvite_comments_count(int invite_comments_count) {
        this.invite_comments_count = invite_comments_count;
    }

    public String getLocation_list() {
        return location_list;
    }

    public void setLocation_list(String location_list) {
        this.location_list = location_list;
    }

    public String getInvite_comment_status() {
        return invite_comment_status;
    }

    public void setInvite_comment_status(String invite_comment_status) {
        this.invite_comment_status = invite_comment_status;
    }

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public String getConsulting_title() {
        return consulting_title;
    }

    public void setConsulting_title(String consulting_title) {
        this.consulting_title = consulting_title;
    }

    public String getInvest_rounds_text() {
        return invest_rounds_text;
    }

    public void setInvest_rounds_text(String invest_rounds_text) {
        this.invest_rounds_text = invest_rounds_text;
    }

    public int getIs_investor() {
        return is_investor;
    }

    public void setIs_investor(int is_investor) {
        this.is_investor = is_investor;
    }

    public int getMeets_count() {
        return meets_count;
    }

    public void setMeets_count(int meets_count) {
        this.meets_count = meets_count;
    }

    public String getConsulting_desc() {
        return consulting_desc;
    }

    public void setConsulting_desc(String consulting_desc) {
        this.consulting_desc = consulting_desc;
    }

    public int getConsulting_fee() {
        return consulting_fee;
    }

    public void setConsulting_fee(int consulting_fee) {
        this.consulting_fee = consulting_fee;
    }

    public int getBp_fee() {
        return bp_fee;
    }

    public void setBp_fee(int bp_fee) {
        this.bp_fee = bp_fee;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLast_status() {
        return last_status;
    }

    public void setLast_status(String last_status) {
        this.last_status = last_status;
    }

    public int getConsulting_comments_count() {
        return consulting_comments_count;
    }

    public void setConsulting_comments_count(int consulting_comments_count) {
        this.consulting_comments_count = consulting_comments_count;
    }

    public String getPreferred_title() {
        return preferred_title;
    }

    public void setPreferred_title(String preferred_title) {
        this.preferred_title = preferred_title;
    }

    public int getProfile_completion() {
        return profile_completion;
    }

    public void setProfile_completion(int profile_completion) {
        this.profile_completion = profile_completion;
    }

    public int getHas_startup() {
        return has_startup;
    }

    public void setHas_startup(int has_startup) {
        this.has_startup = has_startup;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getBp_desc() {
        return bp_desc;
    }

    public void setBp_desc(String bp_desc) {
        this.bp_desc = bp_desc;
    }

    public int getIs_authenticated() {
        return is_authenticated;
    }

    public void setIs_authenticated(int is_authenticated) {
        this.is_authenticated = is_authenticated;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public InvestStyleBean getInvest_style() {
        return invest_style;
    }

    public void setInvest_style(InvestStyleBean invest_style) {
        this.invest_style = invest_style;
    }

    public int getFollow_startups_count() {
        return follow_startups_count;
    }

    public void setFollow_startups_count(int follow_startups_count) {
        this.follow_startups_count = follow_startups_count;
    }

    public String getPrice_range() {
        return price_range;
    }

    public void setPrice_range(String price_range) {
        this.price_range = price_range;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getApp_cover() {
        return app_cover;
    }

    public void setApp_cover(String app_cover) {
        this.app_cover = app_cover;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getOpinions_count() {
        return opinions_count;
    }

    public void setOpinions_count(int opinions_count) {
        this.opinions_count = opinions_count;
    }

    public String getBp_title() {
        return bp_title;
    }

    public void setBp_title(String bp_title) {
        this.bp_title = bp_title;
    }

    public int getDynamic_count() {
        return dynamic_count;
    }

    public void setDynamic_count(int dynamic_count) {
        this.dynamic_count = dynamic_count;
    }

    public int getExpert() {
        return expert;
    }

    public void setExpert(int expert) {
        this.expert = expert;
    }

    /**
     * Returns the live list reference, or null if the setter was never called. Callers must
     * null-check before iterating.
     */
    public List<InvestCasesBean> getInvest_cases() {
        return invest_cases;
    }

    public void setInvest_cases(List<InvestCasesBean> invest_cases) {
        this.invest_cases = invest_cases;
    }

    public List<WorkExperiencesBean> getWork_experiences() {
        return work_experiences;
    }

    public void setWork_experiences(List<WorkExperiencesBean> work_experiences) {
        this.work_experiences = work_experiences;
    }

    public List<TopCommentsBean> getTop_comments() {
        return top_comments;
    }

    public void setTop_comments(List<TopCommentsBean> top_comments) {
        this.top_comments = top_comments;
    }

    public List<String> getIndustry_list() {
        return industry_list;
    }

    public void setIndustry_list(List<String> industry_list) {
        this.industry_list = industry_list;
    }

    public List<String> getInvest_rounds() {
        return invest_rounds;
    }

    public void setInvest_rounds(List<String> invest_rounds) {
        this.invest_rounds = invest_rounds;
    }



    /**
     * Elements come back typed as Object, so callers must cast them to whatever type they expect.
     */
    public List<?> getOpinions() {
        return opinions;
    }

    /**
     * Accepts a list with any element type, so the stored elements can be of any class.
     */
    public void setOpinions(List<?> opinions) {
        this.opinions = opinions;
    }

    public List<EduExperiencesBean> getEdu_experiences() {
        return edu_experiences;
    }

    public void setEdu_experiences(List<EduExperiencesBean> edu_experiences) {
        this.edu_experiences = edu_experiences;
    }



    /**
     * Investment-style record with an int id and three Strings. fund_per_company and
     * company_per_year are kept as text next to a separate unit String; nothing here combines or
     * parses them.
     */
    public static class InvestStyleBean implements Serializable {

        private int id;
        /**
         * A String here, whereas InvestCasesBean.unit is an int, so the two unit fields cannot be
         * compared without a conversion.
         */
        private String unit;
        private String fund_per_company;
        private String company_per_year;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFund_per_company() {
            return fund_per_company;
        }

        public void setFund_per_company(String fund_per_company) {
            this.fund_per_company = fund_per_company;
        }

        public String getCompany_per_year() {
            return company_per_year;
        }

        public void setCompany_per_year(String company_per_year) {
            this.company_per_year = company_per_year;
        }
    }

    /**
     * One investment case: a target name, avatar and resume, the round, the amount with its unit,
     * and the invest dates.
     */
    public static class InvestCasesBean implements Serializable {

        /**
         * The amount is text, so its numeric value and the meaning of unit are left to whoever
         * reads it.
         */
        private String amount;
        private String avatar;
        private int id;
        private String name;
        /**
         * An int, unlike the String unit in InvestStyleBean; it defaults to 0 when never set.
         */
        private int unit;
        private String round;
        /**
         * A list of date strings rather than one date. It may be null, empty or hold several
         * entries, and no order or format is enforced.
         */
        private List<String> invest_date;
        private String resume;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public String getRound() {
            return round;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public List<String> getInvest_date() {
            return invest_date;
        }

        public void setInvest_date(List<String> invest_date) {
            this.invest_date = invest_date;
        }
    }

    /**
     * One work-history entry. Both dates are Strings that are never parsed, so the bean keeps a
     * from_date that falls after to_date, or a missing to_date, unchanged.
     */
    public static class WorkExperiencesBean implements Serializable {

        private String title;
        private int id;
        private String from_date;
        /**
         * Free text with no length limit in this class.
         */
        private String desc;
        private String to_date;
        private String company;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFrom_date() {
            return from_date;
        }

        public void setFrom_date(String from_date) {
            this.from_date = from_date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTo_date() {
            return to_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }

    /**
     * One comment record with counters, a score, a price, a praise flag and a tag list. The ids
     * link the comment to a founder and a startup only by number; no object references are held.
     */
    public static class TopCommentsBean implements Serializable {

        private String created_at_text;
        private String founder_name;
        private String evaluate_desc;
        private int founder_id;
        private int startup_id;
        private int praised_count;
        /**
         * An int score with no range check; the bean stores any value it is given.
         */
        private int evaluate_score;
        /**
         * A whole-number int, the same as the fee fields on the outer class.
         */
        private int price;
        private int opposed_count;
        private int id;
        private String startup_name;
        private String comment;
        /**
         * A String, while praised_count and opposed_count are ints, so summing these counters
         * needs a parse step first.
         */
        private String comments_count;
        /**
         * The only boolean field in the file. It defaults to false, so an unset flag reads the
         * same as an explicit false.
         */
        private boolean is_praised;
        /**
         * Untyped like opinions, so tags come back as Object.
         */
        private List<?> tag_list;

        public String getCreated_at_text() {
            return created_at_text;
        }

        public void setCreated_at_text(String created_at_text) {
            this.created_at_text = created_at_text;
        }

        public String getFounder_name() {
            return founder_name;
        }

        public void setFounder_name(String founder_name) {
            this.founder_name = founder_name;
        }

        public int getFounder_id() {
            return founder_id;
        }

        public void setFounder_id(int founder_id) {
            this.founder_id = founder_id;
        }

        public String getEvaluate_desc() {
            return evaluate_desc;
        }

        public void setEvaluate_desc(String evaluate_desc) {
            this.evaluate_desc = evaluate_desc;
        }

        public int getStartup_id() {
            return startup_id;
        }

        public void setStartup_id(int startup_id) {
            this.startup_id = startup_id;
        }

        public int getPraised_count() {
            return praised_count;
        }

        public void setPraised_count(int praised_count) {
            this.praised_count = praised_count;
        }

        public int getEvaluate_score() {
            return evaluate_score;
        }

        public void setEvaluate_score(int evaluate_score) {
            this.evaluate_score = evaluate_score;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getOpposed_count() {
            return opposed_count;
        }

        public void setOpposed_count(int opposed_count) {
            this.opposed_count = opposed_count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStartup_name() {
            return startup_name;
        }

        public void setStartup_name(String startup_name) {
            this.startup_name = startup_name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        /**
         * Uses the "is" prefix that JavaBean rules allow for boolean getters, which keeps the
         * property name "is_praised" in line with the field.
         */
        public boolean isIs_praised() {
            return is_praised;
        }

        public void setIs_praised(boolean is_praised) {
            this.is_praised = is_praised;
        }

        public List<?> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<?> tag_list) {
            this.tag_list = tag_list;
        }
    }

    /**
     * One education entry. It follows the same pattern as WorkExperiencesBean: unparsed String
     * dates with no ordering check, plus major, degree and school text.
     */
    public static class EduExperiencesBean implements Serializable {

        private int id;
        private String from_date;
        private String major;
        private String desc;
        private String school;
        private String to_date;
        private String degree;

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFrom_date() {
            return from_date;
        }

        public void setFrom_date(String from_date) {
            this.from_date = from_date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getTo_date() {
            return to_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }
    }
}

/*
 * Holds the parsed result of a startup-detail response as plain mutable objects, with no parsing,
 * validation or logic of its own. The top level is an envelope of an int code, a message string
 * and one DataEntity payload. The payload carries the startup's scalar fields plus nested objects
 * (founder, proposal) and lists (members, photos, statuses, comments, similar startups), each
 * modelled by a static nested class. Every setter stores the value it is given and every getter
 * returns the stored reference, so lists and nested objects are shared with whoever set or read
 * them. Unset reference fields stay null and unset primitives keep Java defaults (0 or false), so
 * callers must handle both.
 */
package vc.cn.bean;

import java.util.List;

/**
 * Top-level envelope: a consumer reads getCode and getMessage for the outcome and getData for the
 * payload; nothing here ties the three together or checks that they agree.
 */
public class StartupDetails {

    /**
     * Primitive, so an envelope that never had setCode called reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so any chain such as getData().getFounder() must check
     * for null at each step.
     */
    private DataEntity data;
    /**
     * Free-form text; the class never reads or compares it.
     */
    private String message;

    /**
     * Stores the value as given, with no range check; any meaning of particular codes lives with
     * the caller.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the passed reference itself, so later changes to that DataEntity by the caller show up
     * through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference, not a copy; mutating the result mutates this envelope's
     * payload.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Payload for one startup; static, so it can be created and filled without a StartupDetails
     * instance. Fields mix primitives (default 0/false), boxed and String values (default null),
     * and lists that stay null rather than empty when absent.
     */
    public static class DataEntity {

        private String address;
        private String android_link;
        private String avatar;
        /**
         * An int flag, unlike the boolean flags beside it; 0 is both the default and a possible
         * explicit value.
         */
        private int can_create_meet;
        /**
         * Read by both isCan_see and getCan_see, which always return the same value.
         */
        private boolean can_see;
        private String competitor;
        private String created_at;
        private String experience_link;
        private String finance;
        /**
         * Primitive count; a missing value reads as 0.
         */
        private int follows_count;
        /**
         * Null until setFounder; FounderEntity carries only avatar, name, pitch and resume
         * strings.
         */
        private FounderEntity founder;
        private boolean has_invite_comment;
        /**
         * Primitive id, so an entity never filled in reports id 0.
         */
        private int id;
        private String industry;
        private String invite_comment_detail_status;
        /**
         * Primitive; 0 when unset.
         */
        private int invite_comment_id;
        /**
         * Plain int with no unit or scale applied anywhere in this class.
         */
        private int invite_comment_price;
        private String invite_comment_tip;
        private String investor_highlight;
        /**
         * Its getter is named getIs_public rather than isIs_public, while its setter is
         * setIs_public.
         */
        private boolean is_public;
        private String itunes_link;
        private String location;
        private int meets_count;
        private String model_type;
        private String name;
        private String phone;
        private String pitch;
        private String profit_model;
        /**
         * Null until setProposal; ProposalEntity holds a content type, a boxed size and a url.
         */
        private ProposalEntity proposal;
        private String resource;
        private String resume;
        private String round;
        private String show_type;
        /**
         * Boxed Integer, so it can be null; in SimilarStartupsBean the same name is a primitive
         * int that falls back to 0.
         */
        private Integer star;
        private String stock;
        private String target_market;
        private String team_highlight;
        private String traction;
        private String traction_highlight;
        private int user_id;
        private String visit_status;
        /**
         * Held as a String here, whereas SimilarStartupsBean keeps visits_count as an int; values
         * cannot be copied across without conversion.
         */
        private String visits_count;
        private String web;
        /**
         * Top-level comments for this startup; each CommentsEntity may point at one
         * ParentCommentBean. Null, not empty, until set.
         */
        private List<CommentsEntity> comments;
        /**
         * Null until setMembers; callers iterating it must check first.
         */
        private List<MembersEntity> members;
        /**
         * Photo entries kept as raw strings; nothing here checks their format.
         */
        private List<String> photos;
        /**
         * Status entries, each with a body, two int codes and a list of date strings.
         */
        private List<StartupStatusesEntity> startup_statuses;
        /**
         * List form of industry, kept separately from the single industry string; the class does
         * not keep the two in step.
         */
        private List<String> industry_list;

        /**
         * Reads the meet field declared further down the class; getMeet returns the same field, so
         * either accessor works. Declaration order in the source has no effect.
         */
        public boolean isMeet() {
            return meet;
        }

        /**
         * Returns the raw int; callers decide how to read non-zero values.
         */
        public int getCan_create_meet() {
            return can_create_meet;
        }

        public void setCan_create_meet(int can_create_meet) {
            this.can_create_meet = can_create_meet;
        }

        /**
         * Same field as getCan_see; both exist, so a change to one accessor's logic would not
         * affect the other.
         */
        public boolean isCan_see() {
            return can_see;
        }

        /**
         * Returns the stored list itself; callers can add or remove entries and the change is seen
         * by every later reader.
         */
        public List<String> getIndustry_list() {
            return industry_list;
        }

        /**
         * Stores the reference; passing null clears the list, with no empty-list substitute.
         */
        public void setIndustry_list(List<String> industry_list) {
            this.industry_list = industry_list;
        }

        public String getAndroid_link() {
            return android_link;
        }

        public void setAndroid_link(String android_link) {
            this.android_link = android_link;
        }

        public String getInvite_comment_detail_status() {
            return invite_comment_detail_status;
        }

        public void setInvite_comment_detail_status(String invite_comment_detail_status) {
            this.invite_comment_detail_status = invite_comment_detail_status;
        }

        public String getInvite_comment_tip() {
            return invite_comment_tip;
        }

        public void setInvite_comment_tip(String invite_comment_tip) {
            this.invite_comment_tip = invite_comment_tip;
        }

        public int getInvite_comment_id() {
            return invite_comment_id;
        }

        public void setInvite_comment_id(int invite_comment_id) {
            this.invite_comment_id = invite_comment_id;
        }

        /**
         * Returns the live comments list or null if never set.
         */
        public List<CommentsEntity> getComments() {
            return comments;
        }

        /**
         * Replaces the whole list reference; it does not merge with earlier entries.
         */
        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }

        /**
         * Returns the list held in similar_startups, which is declared after this accessor; null
         * until set.
         */
        public List<SimilarStartupsBean> getSimilar_startups() {
            return similar_startups;
        }

        public void setSimilar_startups(List<SimilarStartupsBean> similar_startups) {
            this.similar_startups = similar_startups;
        }

        /**
         * Entries use SimilarStartupsBean, whose field types differ from DataEntity's for star,
         * meet and visits_count.
         */
        private List<SimilarStartupsBean> similar_startups;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        /**
         * Null until setTip; the class never reads it itself.
         */
        private String tip;

        /**
         * Named with the get prefix for a boolean, unlike the is-prefixed accessors used for
         * can_see and has_invite_comment.
         */
        public boolean getIs_public() {
            return is_public;
        }

        /**
         * Returns the primitive flag; false both when unset and when set to false.
         */
        public boolean isHas_invite_comment() {
            return has_invite_comment;
        }

        public void setHas_invite_comment(boolean has_invite_comment) {
            this.has_invite_comment = has_invite_comment;
        }

        /**
         * Paired with getIs_public; both use the is_public field name in their method names.
         */
        public void setIs_public(boolean is_public) {
            this.is_public = is_public;
        }

        /**
         * Duplicate reader of can_see alongside isCan_see; they cannot diverge while both just
         * return the field.
         */
        public boolean getCan_see() {
            return can_see;
        }

        /**
         * Only writer of can_see.
         */
        public void setCan_see(boolean can_see) {
            this.can_see = can_see;
        }

        /**
         * Returns the stored int unchanged; 0 if never set.
         */
        public int getInvite_comment_price() {
            return invite_comment_price;
        }

        public void setInvite_comment_price(int invite_comment_price) {
            this.invite_comment_price = invite_comment_price;
        }

        public String getInvestor_highlight() {
            return investor_highlight;
        }

        public void setInvestor_highlight(String investor_highlight) {
            this.investor_highlight = investor_highlight;
        }

        /**
         * Written only by setMeet and read by both isMeet and getMeet. Primitive boolean here, but
         * an int in SimilarStartupsBean.
         */
        private boolean meet;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCompetitor(String competitor) {
            this.competitor = competitor;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExperience_link(String experience_link) {
            this.experience_link = experience_link;
        }

        public void setFinance(String finance) {
            this.finance = finance;
        }

        public void setFollows_count(int follows_count) {
            this.follows_count = follows_count;
        }

        /**
         * Stores the reference as given; null is accepted and leaves getFounder returning null.
         */
        public void setFounder(FounderEntity founder) {
            this.founder = founder;
        }

        /**
         * No uniqueness or positivity check is made on the id.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setItunes_link(String itunes_link) {
            this.itunes_link = itunes_link;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Only writer of the meet field shared by isMeet and getMeet.
         */
        public void setMeet(boolean meet) {
            this.meet = meet;
        }

        public void setMeets_count(int meets_count) {
            this.meets_count = meets_count;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public void setProfit_model(String profit_model) {
            this.profit_model = profit_model;
        }

        /**
         * Stores the reference; the ProposalEntity stays shared with the caller.
         */
        public void setProposal(ProposalEntity proposal) {
            this.proposal = proposal;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        /**
         * Accepts null, which the primitive-typed fields elsewhere could not hold.
         */
        public void setStar(Integer star) {
            this.star = star;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setTarget_market(String target_market) {
            this.target_market = target_market;
        }

        public void setTeam_highlight(String team_highlight) {
            this.team_highlight = team_highlight;
        }

        public void setTraction(String traction) {
            this.traction = traction;
        }

        public void setTraction_highlight(String traction_highlight) {
            this.traction_highlight = traction_highlight;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVisit_status(String visit_status) {
            this.visit_status = visit_status;
        }

        /**
         * Takes a String, so non-numeric text is stored without complaint.
         */
        public void setVisits_count(String visits_count) {
            this.visits_count = visits_count;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        /**
         * Keeps the caller's list object, so later changes to it by the caller are visible through
         * getMembers.
         */
        public void setMembers(List<MembersEntity> members) {
            this.members = members;
        }

        /**
         * Stores the reference as given; no copy is made.
         */
        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        /**
         * Same reference-keeping behaviour as the other list setters.
         */
        public void setStartup_statuses(List<StartupStatusesEntity> startup_statuses) {
            this.startup_statuses = startup_statuses;
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompetitor() {
            return competitor;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getExperience_link() {
            return experience_link;
        }

        public String getFinance() {
            return finance;
        }

        public int getFollows_count() {
            return follows_count;
        }

        /**
         * Returns null if setFounder was never called, so dereferencing needs a check.
         */
        public FounderEntity getFounder() {
            return founder;
        }

        public int getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getItunes_link() {
            return itunes_link;
        }

        public String getLocation() {
            return location;
        }

        /**
         * Returns the same meet field as isMeet.
         */
        public boolean getMeet() {
            return meet;
        }

        public int getMeets_count() {
            return meets_count;
        }

        public String getModel_type() {
            return model_type;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPitch() {
            return pitch;
        }

        public String getProfit_model() {
            return profit_model;
        }

        /**
         * Null until set; getProposal().getUrl() fails on a payload without a proposal.
         */
        public ProposalEntity getProposal() {
            return proposal;
        }

        public String getResource() {
            return resource;
        }

        public String getResume() {
            return resume;
        }

        public String getRound() {
            return round;
        }

        public String getShow_type() {
            return show_type;
        }

        /**
         * Returns the boxed value; assigning it to an int unboxes it and throws
         * NullPointerException when star is null.
         */
        public Integer getStar() {
            return star;
        }

        public String getStock() {
            return stock;
        }

        public String getTarget_market() {
            return target_market;
        }

        public String getTeam_highlight() {
            return team_highlight;
        }

        public String getTraction() {
            return traction;
        }

        public String getTraction_highlight() {
            return traction_highlight;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getVisit_status() {
            return visit_status;
        }

        /**
         * Returns text, not a number; numeric use needs parsing by the caller.
         */
        public String getVisits_count() {
            return visits_count;
        }

        public String getWeb() {
            return web;
        }

        /**
         * Returns the live list or null.
         */
        public List<MembersEntity> getMembers() {
            return members;
        }

        public List<String> getPhotos() {
            return photos;
        }

        /**
         * Returns the live list or null.
         */
        public List<StartupStatusesEntity> getStartup_statuses() {
            return startup_statuses;
        }

        /**
         * Founder summary: four independent strings, each null until its setter runs.
         */
        public static class FounderEntity {

            private String avatar;
            private String name;
            private String pitch;
            private String resume;

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getPitch() {
                return pitch;
            }

            public String getResume() {
                return resume;
            }
        }

        /**
         * File-like attachment description; the class does not fetch or check the url.
         */
        public static class ProposalEntity {

            private String content_type;
            /**
             * Boxed, so a missing size is null rather than 0.
             */
            private Integer size;
            private String url;

            public void setContent_type(String content_type) {
                this.content_type = content_type;
            }

            public void setSize(Integer size) {
                this.size = size;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent_type() {
                return content_type;
            }

            /**
             * Unboxing this into an int throws NullPointerException when size is null.
             */
            public Integer getSize() {
                return size;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One status entry attached to the startup.
         */
        public static class StartupStatusesEntity {

            private String body;
            /**
             * Primitive ids and type codes; both read 0 when unset, and no mapping of codes to
             * meanings exists here.
             */
            private int status_id;
            private int status_type;
            /**
             * A list of strings rather than one date value; nothing here parses or orders them.
             */
            private List<String> date;

            public void setBody(String body) {
                this.body = body;
            }

            public void setStatus_id(int status_id) {
                this.status_id = status_id;
            }

            public void setStatus_type(int status_type) {
                this.status_type = status_type;
            }

            public void setDate(List<String> date) {
                this.date = date;
            }

            public String getBody() {
                return body;
            }

            public int getStatus_id() {
                return status_id;
            }

            public int getStatus_type() {
                return status_type;
            }

            /**
             * Returns the stored list reference or null.
             */
            public List<String> getDate() {
                return date;
            }
        }

        /**
         * Team member entry; startup_id and member_id are plain ints with no link checked against
         * the enclosing DataEntity's id.
         */
        public static class MembersEntity {

            private String avatar;
            private int member_id;
            private String name;
            private String profession;
            private String resume;
            /**
             * Not compared with DataEntity's id anywhere in this class.
             */
            private int startup_id;

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public void setStartup_id(int startup_id) {
                this.startup_id = startup_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getMember_id() {
                return member_id;
            }

            public String getName() {
                return name;
            }

            public String getProfession() {
                return profession;
            }

            public String getResume() {
                return resume;
            }

            public int getStartup_id() {
                return startup_id;
            }
        }

        /**
         * Summary of another startup listed alongside this one. It shares many field names with
         * DataEntity but uses int for visits_count, star and meet, so absent values read as 0.
         */
        public static class SimilarStartupsBean {

            private int id;
            /**
             * Null until setCrowd; CrowdBean holds only an int id.
             */
            private CrowdBean crowd;
            private int user_id;
            private String avatar;
            private String name;
            private String features;
            private String resume;
            private String pitch;
            private String round;
            private String team_highlight;
            private String traction;
            private String traction_highlight;
            private String created_at;
            private String industry;
            private String location;
            private int meets_count;
            private int follows_count;
            /**
             * Int here versus String in DataEntity.
             */
            private int visits_count;
            private String visit_status;
            /**
             * Plain int; 0 when unset.
             */
            private int daily_recommend;
            /**
             * Primitive, so a missing star reads as 0, unlike the nullable Integer in DataEntity.
             */
            private int star;
            /**
             * Int here while DataEntity's meet is boolean; code moving values between them must
             * convert.
             */
            private int meet;
            private String model_type;
            /**
             * Null until set; returned and stored by reference.
             */
            private List<String> industry_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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

            public String getFeatures() {
                return features;
            }

            public void setFeatures(String features) {
                this.features = features;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getPitch() {
                return pitch;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public String getRound() {
                return round;
            }

            public void setRound(String round) {
                this.round = round;
            }

            public String getTeam_highlight() {
                return team_highlight;
            }

            public void setTeam_highlight(String team_highlight) {
                this.team_highlight = team_highlight;
            }

            public String getTraction() {
                return traction;
            }

            public void setTraction(String traction) {
                this.traction = traction;
            }

            public String getTraction_highlight() {
                return traction_highlight;
            }

            public void setTraction_highlight(String traction_highlight) {
                this.traction_highlight = traction_highlight;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getMeets_count() {
                return meets_count;
            }

            public void setMeets_count(int meets_count) {
                this.meets_count = meets_count;
            }

            public int getFollows_count() {
                return follows_count;
            }

            public void setFollows_count(int follows_count) {
                this.follows_count = follows_count;
            }

            public int getVisits_count() {
                return visits_count;
            }

            public void setVisits_count(int visits_count) {
                this.visits_count = visits_count;
            }

            public String getVisit_status() {
                return visit_status;
            }

            public void setVisit_status(String visit_status) {
                this.visit_status = visit_status;
            }

            public int getDaily_recommend() {
                return daily_recommend;
            }

            public void setDaily_recommend(int daily_recommend) {
                this.daily_recommend = daily_recommend;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            /**
             * Returns an int, not a boolean, for the same property name DataEntity exposes as
             * boolean.
             */
            public int getMeet() {
                return meet;
            }

            public void setMeet(int meet) {
                this.meet = meet;
            }

            public String getModel_type() {
                return model_type;
            }

            public void setModel_type(String model_type) {
                this.model_type = model_type;
            }

            /**
             * Returns null when no crowd was set.
             */
            public CrowdBean getCrowd() {
                return crowd;
            }

            public void setCrowd(CrowdBean crowd) {
                this.crowd = crowd;
            }

            public List<String> getIndustry_list() {
                return industry_list;
            }

            public void setIndustry_list(List<String> industry_list) {
                this.industry_list = industry_list;
            }

            /**
             * Wrapper carrying a single int id; 0 when unset.
             */
            public static class CrowdBean {

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * One comment on the startup with its counters, author and rewarders. It may point at one
         * ParentCommentBean; a reader following the reply chain must check parent_comment for
         * null.
         */
        public static class CommentsEntity {

            private int id;
            private String comment;
            private String startup_name;
            private int opposed_count;
            private int price;
            private int praised_count;
            private boolean is_praised;
            private int evaluate_score;
            private String evaluate_desc;
            private String founder_name;
            private int founder_id;
            private int startup_id;
            /**
             * Held as a String, while the other counters here are ints.
             */
            private String comments_count;
            private String created_at_text;
            /**
             * Resolves to CommentsEntity.UserBean, not the same-named class inside
             * ParentCommentBean; the two are distinct types with the same fields, so one cannot be
             * assigned to the other.
             */
            private UserBean user;
            /**
             * Int here, while ParentCommentBean keeps rewarded_count as a String.
             */
            private int rewarded_count;
            /**
             * Null for a comment without a parent; ParentCommentBean has no parent_comment field,
             * so the reply chain stops after one level.
             */
            private ParentCommentBean parent_comment;
            /**
             * Element type is unknown (List<?>), so entries can only be read as Object and nothing
             * can be added through this reference except null.
             */
            private List<?> tag_list;
            /**
             * Uses RewardUsers, which has an identity field that the parent comment's
             * RewardUsersBean lacks.
             */
            private List<RewardUsers> reward_users;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getStartup_name() {
                return startup_name;
            }

            public void setStartup_name(String startup_name) {
                this.startup_name = startup_name;
            }

            public int getOpposed_count() {
                return opposed_count;
            }

            public void setOpposed_count(int opposed_count) {
                this.opposed_count = opposed_count;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getPraised_count() {
                return praised_count;
            }

            public void setPraised_count(int praised_count) {
                this.praised_count = praised_count;
            }

            /**
             * Returns false both when unset and when the comment is not praised.
             */
            public boolean isIs_praised() {
                return is_praised;
            }

            public void setIs_praised(boolean is_praised) {
                this.is_praised = is_praised;
            }

            public int getEvaluate_score() {
                return evaluate_score;
            }

            public void setEvaluate_score(int evaluate_score) {
                this.evaluate_score = evaluate_score;
            }

            public String getEvaluate_desc() {
                return evaluate_desc;
            }

            public void setEvaluate_desc(String evaluate_desc) {
                this.evaluate_desc = evaluate_desc;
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

            public int getStartup_id() {
                return startup_id;
            }

            public void setStartup_id(int startup_id) {
                this.startup_id = startup_id;
            }

            public String getComments_count() {
                return comments_count;
            }

            public void setComments_count(String comments_count) {
                this.comments_count = comments_count;
            }

            public String getCreated_at_text() {
                return created_at_text;
            }

            public void setCreated_at_text(String created_at_text) {
                this.created_at_text = created_at_text;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public int getRewarded_count() {
                return rewarded_count;
            }

            public void setRewarded_count(int rewarded_count) {
                this.rewarded_count = rewarded_count;
            }

            public ParentCommentBean getParent_comment() {
                return parent_comment;
            }

            public void setParent_comment(ParentCommentBean parent_comment) {
                this.parent_comment = parent_comment;
            }

            /**
             * Callers get elements as Object and must cast to whatever type they expect.
             */
            public List<?> getTag_list() {
                return tag_list;
            }

            /**
             * Accepts a list of any element type, so the stored contents are not checked.
             */
            public void setTag_list(List<?> tag_list) {
                this.tag_list = tag_list;
            }

            public List<RewardUsers> getReward_users() {
                return reward_users;
            }

            public void setReward_users(List<RewardUsers> reward_users) {
                this.reward_users = reward_users;
            }

            /**
             * Same shape as CommentsEntity except rewarded_count is a String, reward_users holds
             * RewardUsersBean and there is no further parent link. Its nested UserBean and
             * RewardUsersBean shadow the names used by CommentsEntity.
             */
            public static class ParentCommentBean {

                private int id;
                private String comment;
                private String startup_name;
                private int opposed_count;
                private int price;
                private int praised_count;
                private boolean is_praised;
                private int evaluate_score;
                private String evaluate_desc;
                private String founder_name;
                private int founder_id;
                private int startup_id;
                private String comments_count;
                private String created_at_text;
                /**
                 * Resolves to ParentCommentBean.UserBean because the inner class name shadows
                 * CommentsEntity.UserBean within this body.
                 */
                private UserBean user;
                /**
                 * String, unlike the int of the same name in CommentsEntity, so values need
                 * conversion when moved between them.
                 */
                private String rewarded_count;
                /**
                 * Same unchecked List<?> handling as in CommentsEntity.
                 */
                private List<?> tag_list;
                /**
                 * RewardUsersBean elements have no identity field.
                 */
                private List<RewardUsersBean> reward_users;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public String getStartup_name() {
                    return startup_name;
                }

                public void setStartup_name(String startup_name) {
                    this.startup_name = startup_name;
                }

                public int getOpposed_count() {
                    return opposed_count;
                }

                public void setOpposed_count(int opposed_count) {
                    this.opposed_count = opposed_count;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getPraised_count() {
                    return praised_count;
                }

                public void setPraised_count(int praised_count) {
                    this.praised_count = praised_count;
                }

                public boolean isIs_praised() {
                    return is_praised;
                }

                public void setIs_praised(boolean is_praised) {
                    this.is_praised = is_praised;
                }

                public int getEvaluate_score() {
                    return evaluate_score;
                }

                public void setEvaluate_score(int evaluate_score) {
                    this.evaluate_score = evaluate_score;
                }

                public String getEvaluate_desc() {
                    return evaluate_desc;
                }

                public void setEvaluate_desc(String evaluate_desc) {
                    this.evaluate_desc = evaluate_desc;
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

                public int getStartup_id() {
                    return startup_id;
                }

                public void setStartup_id(int startup_id) {
                    this.startup_id = startup_id;
                }

                public String getComments_count() {
                    return comments_count;
                }

                public void setComments_count(String comments_count) {
                    this.comments_count = comments_count;
                }

                public String getCreated_at_text() {
                    return created_at_text;
                }

                public void setCreated_at_text(String created_at_text) {
                    this.created_at_text = created_at_text;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                /**
                 * Returns text; numeric use needs parsing by the caller.
                 */
                public String getRewarded_count() {
                    return rewarded_count;
                }

                public void setRewarded_count(String rewarded_count) {
                    this.rewarded_count = rewarded_count;
                }

                public List<?> getTag_list() {
                    return tag_list;
                }

                public void setTag_list(List<?> tag_list) {
                    this.tag_list = tag_list;
                }

                public List<RewardUsersBean> getReward_users() {
                    return reward_users;
                }

                public void setReward_users(List<RewardUsersBean> reward_users) {
                    this.reward_users = reward_users;
                }

                /**
                 * Author of a parent comment; a separate type from CommentsEntity.UserBean despite
                 * identical fields.
                 */
                public static class UserBean {

                    private int id;
                    private String email;
                    private String bp_email;
                    private String name;
                    private String phone;
                    private String pitch;
                    private String resume;
                    /**
                     * Primitive, so an unset author reads as not approved.
                     */
                    private boolean approved;
                    private String joined_title;
                    private String preferred_title;
                    private String avatar;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public String getBp_email() {
                        return bp_email;
                    }

                    public void setBp_email(String bp_email) {
                        this.bp_email = bp_email;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getPitch() {
                        return pitch;
                    }

                    public void setPitch(String pitch) {
                        this.pitch = pitch;
                    }

                    public String getResume() {
                        return resume;
                    }

                    public void setResume(String resume) {
                        this.resume = resume;
                    }

                    public boolean isApproved() {
                        return approved;
                    }

                    public void setApproved(boolean approved) {
                        this.approved = approved;
                    }

                    public String getJoined_title() {
                        return joined_title;
                    }

                    public void setJoined_title(String joined_title) {
                        this.joined_title = joined_title;
                    }

                    public String getPreferred_title() {
                        return preferred_title;
                    }

                    public void setPreferred_title(String preferred_title) {
                        this.preferred_title = preferred_title;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }

                /**
                 * Rewarder of a parent comment; same fields as RewardUsers minus identity.
                 */
                public static class RewardUsersBean {

                    private int id;
                    private String email;
                    private String bp_email;
                    private String name;
                    private String phone;
                    private String pitch;
                    private String resume;
                    private boolean approved;
                    private String joined_title;
                    private String preferred_title;
                    private String avatar;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public String getBp_email() {
                        return bp_email;
                    }

                    public void setBp_email(String bp_email) {
                        this.bp_email = bp_email;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getPitch() {
                        return pitch;
                    }

                    public void setPitch(String pitch) {
                        this.pitch = pitch;
                    }

                    public String getResume() {
                        return resume;
                    }

                    public void setResume(String resume) {
                        this.resume = resume;
                    }

                    public boolean isApproved() {
                        return approved;
                    }

                    public void setApproved(boolean approved) {
                        this.approved = approved;
                    }

                    public String getJoined_title() {
                        return joined_title;
                    }

                    public void setJoined_title(String joined_title) {
                        this.joined_title = joined_title;
                    }

                    public String getPreferred_title() {
                        return preferred_title;
                    }

                    public void setPreferred_title(String preferred_title) {
                        this.preferred_title = preferred_title;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }
            }

            /**
             * Author of a top-level comment; identical fields to ParentCommentBean.UserBean but
             * not interchangeable with it.
             */
            public static class UserBean {

                private int id;
                private String email;
                private String bp_email;
                private String name;
                private String phone;
                private String pitch;
                private String resume;
                /**
                 * False until setApproved(true) is called.
                 */
                private boolean approved;
                private String joined_title;
                private String preferred_title;
                private String avatar;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getBp_email() {
                    return bp_email;
                }

                public void setBp_email(String bp_email) {
                    this.bp_email = bp_email;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getPitch() {
                    return pitch;
                }

                public void setPitch(String pitch) {
                    this.pitch = pitch;
                }

                public String getResume() {
                    return resume;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public boolean isApproved() {
                    return approved;
                }

                public void setApproved(boolean approved) {
                    this.approved = approved;
                }

                public String getJoined_title() {
                    return joined_title;
                }

                public void setJoined_title(String joined_title) {
                    this.joined_title = joined_title;
                }

                public String getPreferred_title() {
                    return preferred_title;
                }

                public void setPreferred_title(String preferred_title) {
                    this.preferred_title = preferred_title;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }

            /**
             * Rewarder of a top-level comment; carries identity in addition to the user fields
             * shared with UserBean.
             */
            public static class RewardUsers {

                /**
                 * Only present on this rewarder type; null until setIdentity.
                 */
                private String identity;
                private int id;
                private String email;
                private String bp_email;
                private String name;
                private String phone;
                private String pitch;
                private String resume;
                private boolean approved;
                private String joined_title;
                private String preferred_title;
                private String avatar;

                public String getIdentity() {
                    return identity;
                }

                public void setIdentity(String identity) {
                    this.identity = identity;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getBp_email() {
                    return bp_email;
                }

                public void setBp_email(String bp_email) {
                    this.bp_email = bp_email;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getPitch() {
                    return pitch;
                }

                public void setPitch(String pitch) {
                    this.pitch = pitch;
                }

                public String getResume() {
                    return resume;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public boolean isApproved() {
                    return approved;
                }

                public void setApproved(boolean approved) {
                    this.approved = approved;
                }

                public String getJoined_title() {
                    return joined_title;
                }

                public void setJoined_title(String joined_title) {
                    this.joined_title = joined_title;
                }

                public String getPreferred_title() {
                    return preferred_title;
                }

                public void setPreferred_title(String preferred_title) {
                    this.preferred_title = preferred_title;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}

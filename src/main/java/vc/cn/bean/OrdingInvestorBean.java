/*
 * Holds a parsed response as a tree of mutable objects whose only code is field access. The root
 * has three independent branches: an invite record, a standalone comment and an evaluation. The
 * invite branch nests further: its startup holds comments, each comment holds a user and a
 * reward-user list, and the startup also holds a list of similar startups. Nothing here allocates
 * nested objects or lists, so every reference starts null until a setter or an outside filler
 * assigns it, while int and boolean fields start at 0 and false. Callers walk the tree top-down
 * and must null-check each level before descending.
 */
package vc.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约投资人下面接口数据解析对象
 */

public class OrdingInvestorBean {

    /**
     * Root branch for the invite. Of the three root fields, only this one leads to deeper nesting
     * (startup, comments, users). It is null until set, so getInvite_comment() can return null on
     * a fresh instance.
     */
    private InviteCommentBean invite_comment;

    /**
     * Holds only a score, a description and a tag list. CommentBean and CommentsBean repeat these
     * same evaluate_ names, but the classes share no type, so moving values between them means
     * copying field by field.
     */
    private EvaluateBean evaluate;

    /**
     * Has the same fields as the startup's CommentsBean entries, minus user, rewarded_count and
     * reward_users. The two classes share no supertype, so one cannot be passed where the other is
     * expected.
     */
    private CommentBean comment;

    /**
     * Returns the stored reference itself, so any change made through the returned object shows up
     * in this bean as well.
     */
    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    /**
     * Accepts null and does no validation or copying, so the caller and this bean end up sharing
     * one EvaluateBean instance.
     */
    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Accessor names keep the underscore spelling of their fields. Under JavaBeans naming,
     * getInvite_comment drops "get" to leave Invite_comment, then lower-cases the first letter to
     * give the property invite_comment, which is exactly the field name. Introspection-based tools
     * therefore see the same names as the fields.
     */
    public InviteCommentBean getInvite_comment() {
        return invite_comment;
    }

    /**
     * Replaces the whole invite branch at once. Any earlier InviteCommentBean held here is simply
     * dropped from the tree, along with its startup, inviter and invitee.
     */
    public void setInvite_comment(InviteCommentBean invite_comment) {
        this.invite_comment = invite_comment;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * One invite record: scalar fields about the meeting and its status, three nested objects
     * (startup, inviter, invitee) and two string lists. Because the class is static nested, it can
     * be built without a root instance, as new OrdingInvestorBean.InviteCommentBean(), through the
     * implicit public no-argument constructor.
     */
    public static class InviteCommentBean {
        /**
         * Both flags are primitive booleans. A value that was never set and one explicitly set to
         * false both read as false, so the two cases cannot be told apart afterwards.
         */
        private boolean auto_rejected;
        private boolean can_comment;
        /**
         * meet_at is a String, while expire_at and invited_at are ints. Comparing them needs a
         * conversion, and none is provided here.
         */
        private String meet_at;
        /**
         * An int holds at most 2147483647, so a larger number cannot be stored in this field. A
         * field that was never set reads 0.
         */
        private int expire_at;
        private String invite_type_title;

        private InviterBean inviter;

        /**
         * An invite whose id was never set reports 0, the same as one explicitly set to 0.
         */
        private int id;
        private String invite_type;
        private String comment_content;
        private String meet_address;
        private StartupBean startup;
        /**
         * inviter_list_status and invitee_list_status are Strings while status is an int. Status
         * checks therefore compare numbers, and list-status checks compare text with equals rather
         * than ==.
         */
        private String inviter_list_status;
        /**
         * Holds whole numbers only; no fractional part can be kept in an int.
         */
        private int price;
        private int status;
        private String created_at;
        /**
         * Both lists are stored by reference and may be null. The getters hand back that same
         * list, so adding to it changes this bean's contents.
         */
        private List<String> dimensions;
        private List<String> tag_list;

        /**
         * meet_location and meet_type default to null, not to empty text. Code that displays them
         * must handle null, just as it must for meet_address and the other String fields.
         */
        private String meet_location;
        private String meet_type;

        private int invited_at;

        private InviteeBean invitee;
        private String invitee_list_status;

        public String getMeet_location() {
            return meet_location;
        }

        public void setMeet_location(String meet_location) {
            this.meet_location = meet_location;
        }

        public String getMeet_type() {
            return meet_type;
        }

        public void setMeet_type(String meet_type) {
            this.meet_type = meet_type;
        }

        /**
         * Returns the raw int as stored, with no conversion. A value that was never set reads 0.
         */
        public int getInvited_at() {
            return invited_at;
        }

        public void setInvited_at(int invited_at) {
            this.invited_at = invited_at;
        }

        public String getInvitee_list_status() {
            return invitee_list_status;
        }

        public void setInvitee_list_status(String invitee_list_status) {
            this.invitee_list_status = invitee_list_status;
        }

        /**
         * The invitee has its own class even though its fields match InviterBean's. This getter's
         * result cannot be assigned to an InviterBean variable.
         */
        public InviteeBean getInvitee() {
            return invitee;
        }

        public void setInvitee(InviteeBean invitee) {
            this.invitee = invitee;
        }

        public String getInvite_type() {
            return invite_type;
        }

        public void setInvite_type(String invite_type) {
            this.invite_type = invite_type;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getMeet_address() {
            return meet_address;
        }

        public void setMeet_address(String meet_address) {
            this.meet_address = meet_address;
        }

        public StartupBean getStartup() {
            return startup;
        }

        public void setStartup(StartupBean startup) {
            this.startup = startup;
        }

        public String getInviter_list_status() {
            return inviter_list_status;
        }

        public void setInviter_list_status(String inviter_list_status) {
            this.inviter_list_status = inviter_list_status;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Returns the numeric status. Unlike the two list-status Strings, it can never be null.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public InviterBean getInviter() {
            return inviter;
        }

        public void setInviter(InviterBean inviter) {
            this.inviter = inviter;
        }

        /**
         * Boolean accessors use the "is" prefix. isAuto_rejected maps to the property
         * auto_rejected, and isCan_comment to can_comment, matching the field names.
         */
        public boolean isAuto_rejected() {
            return auto_rejected;
        }

        public void setAuto_rejected(boolean auto_rejected) {
            this.auto_rejected = auto_rejected;
        }

        public boolean isCan_comment() {
            return can_comment;
        }

        public void setCan_comment(boolean can_comment) {
            this.can_comment = can_comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getMeet_at() {
            return meet_at;
        }

        public void setMeet_at(String meet_at) {
            this.meet_at = meet_at;
        }

        public int getExpire_at() {
            return expire_at;
        }

        public void setExpire_at(int expire_at) {
            this.expire_at = expire_at;
        }

        public String getInvite_type_title() {
            return invite_type_title;
        }

        public void setInvite_type_title(String invite_type_title) {
            this.invite_type_title = invite_type_title;
        }

        /**
         * Returns the live list or null. No empty-list default is ever created, so iterate only
         * after a null check.
         */
        public List<String> getDimensions() {
            return dimensions;
        }

        /**
         * Stores the passed list as is, so later changes the caller makes to that list show up
         * here too.
         */
        public void setDimensions(List<String> dimensions) {
            this.dimensions = dimensions;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }

        /**
         * Full startup profile nested in the invite, with scalar profile fields and three lists
         * (comments, similar startups, industry tags). Code outside must name it
         * OrdingInvestorBean.InviteCommentBean.StartupBean.
         */
        public static class StartupBean {
            /**
             * is_public is a boolean but can_create_meet is an int. The first reads true or false,
             * while the second must be compared numerically; a value that was never set reads 0.
             */
            private boolean is_public;
            private int can_create_meet;
            private String pitch;
            private String web;
            private String resource;
            private String finance;
            private String address;
            private String features;
            private String resume;
            private String tip;
            private String traction_highlight;
            private String team_highlight;
            private String android_link;
            private String avatar;
            private String model_type;
            private String profit_model;
            private String experience_link;
            private String phone;
            /**
             * profile_completion is a String, so any numeric use must parse it and cope with null
             * or non-numeric text.
             */
            private String profile_completion;
            private int visits_count;
            private String competitor;
            private String location;
            private String name;
            private String created_at;

            /**
             * comments_count is an int here, but the fields of the same name in CommentsBean and
             * CommentBean are Strings. Moving a value across needs conversion: String.valueOf(5)
             * gives "5", and Integer.parseInt("5") gives 5 back.
             */
            private int comments_count;
            private int user_id;
            private int id;

            /**
             * Each element carries its own UserBean and reward-user list. comments_count is stored
             * separately, and nothing here keeps it equal to comments.size().
             */
            private List<CommentsBean> comments;

            private List<SimilarStartupsBean> similar_startups;

            /**
             * The industry tags are held twice, once as this list and once as the single industry
             * String declared further down. Nothing keeps the two consistent.
             */
            private List<String> industry_list;

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            /**
             * In this class, field declarations are mixed in among the accessors; industry, stock,
             * target_market, investor_highlight, follows_count, itunes_link, traction, round and
             * meets_count all follow their getters. Java resolves fields regardless of their
             * order, so moving these declarations changes nothing.
             */
            private String industry;

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            private String stock;

            public String getTarget_market() {
                return target_market;
            }

            public void setTarget_market(String target_market) {
                this.target_market = target_market;
            }

            private String target_market;

            /**
             * phone is a plain String with no format checking, and the setter accepts any text or
             * null.
             */
            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getInvestor_highlight() {
                return investor_highlight;
            }

            public void setInvestor_highlight(String investor_highlight) {
                this.investor_highlight = investor_highlight;
            }

            private String investor_highlight;

            public String getResource() {
                return resource;
            }

            public void setResource(String resource) {
                this.resource = resource;
            }

            public String getFinance() {
                return finance;
            }

            public void setFinance(String finance) {
                this.finance = finance;
            }

            public int getFollows_count() {
                return follows_count;
            }

            public void setFollows_count(int follows_count) {
                this.follows_count = follows_count;
            }

            private int follows_count;

            public String getItunes_link() {
                return itunes_link;
            }

            public void setItunes_link(String itunes_link) {
                this.itunes_link = itunes_link;
            }

            private String itunes_link;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public String getPitch() {
                return pitch;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public String getTraction() {
                return traction;
            }

            public void setTraction(String traction) {
                this.traction = traction;
            }

            public String getRound() {
                return round;
            }

            public void setRound(String round) {
                this.round = round;
            }

            private String traction;
            private String round;

            public String getWeb() {
                return web;
            }

            public void setWeb(String web) {
                this.web = web;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFeatures() {
                return features;
            }

            public void setFeatures(String features) {
                this.features = features;
            }

            /**
             * Returns an int rather than a boolean, so a caller testing whether meets can be
             * created has to choose a numeric comparison.
             */
            public int getCan_create_meet() {
                return can_create_meet;
            }

            public void setCan_create_meet(int can_create_meet) {
                this.can_create_meet = can_create_meet;
            }

            public int getMeets_count() {
                return meets_count;
            }

            public void setMeets_count(int meets_count) {
                this.meets_count = meets_count;
            }

            private int meets_count;

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getTraction_highlight() {
                return traction_highlight;
            }

            public void setTraction_highlight(String traction_highlight) {
                this.traction_highlight = traction_highlight;
            }

            public String getTeam_highlight() {
                return team_highlight;
            }

            public void setTeam_highlight(String team_highlight) {
                this.team_highlight = team_highlight;
            }

            public String getAndroid_link() {
                return android_link;
            }

            public void setAndroid_link(String android_link) {
                this.android_link = android_link;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getModel_type() {
                return model_type;
            }

            public void setModel_type(String model_type) {
                this.model_type = model_type;
            }

            public String getProfit_model() {
                return profit_model;
            }

            public void setProfit_model(String profit_model) {
                this.profit_model = profit_model;
            }

            public String getExperience_link() {
                return experience_link;
            }

            public void setExperience_link(String experience_link) {
                this.experience_link = experience_link;
            }

            public String getProfile_completion() {
                return profile_completion;
            }

            public void setProfile_completion(String profile_completion) {
                this.profile_completion = profile_completion;
            }

            public int getVisits_count() {
                return visits_count;
            }

            public void setVisits_count(int visits_count) {
                this.visits_count = visits_count;
            }

            public String getCompetitor() {
                return competitor;
            }

            public void setCompetitor(String competitor) {
                this.competitor = competitor;
            }

            /**
             * The accessor is named isIs_public. JavaBeans strips "is" and lower-cases the
             * "Is_public" that remains, giving is_public, so the property name still equals the
             * field. Renaming the method to isPublic would change the property to public.
             */
            public boolean isIs_public() {
                return is_public;
            }

            public void setIs_public(boolean is_public) {
                this.is_public = is_public;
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

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getComments_count() {
                return comments_count;
            }

            public void setComments_count(int comments_count) {
                this.comments_count = comments_count;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Returns the list object held by this startup, or null. Removing an entry through it
             * removes that comment from the startup.
             */
            public List<CommentsBean> getComments() {
                return comments;
            }

            public void setComments(List<CommentsBean> comments) {
                this.comments = comments;
            }

            /**
             * Each similar startup is a separate object with its own counts. Its fields are not
             * linked to this startup's fields in any way.
             */
            public List<SimilarStartupsBean> getSimilar_startups() {
                return similar_startups;
            }

            /**
             * Replaces the whole list reference. No merging with the previous list takes place.
             */
            public void setSimilar_startups(List<SimilarStartupsBean> similar_startups) {
                this.similar_startups = similar_startups;
            }

            public List<String> getIndustry_list() {
                return industry_list;
            }

            public void setIndustry_list(List<String> industry_list) {
                this.industry_list = industry_list;
            }


            /**
             * Reduced startup record used in the similar-startups list. It repeats many
             * StartupBean fields (name, pitch, counts, highlights, industry, location, round),
             * adds daily_recommend and a CrowdBean, and has no phone, web or link fields. The two
             * classes are unrelated types, so converting between them means copying fields one at
             * a time.
             */
            public static class SimilarStartupsBean {
                private int id;
                private String created_at;
                private String name;
                private String pitch;

                public String getIndustry() {
                    return industry;
                }

                public void setIndustry(String industry) {
                    this.industry = industry;
                }

                /**
                 * Fields again sit among the accessors; here features, meets_count, crowd,
                 * visits_count, follows_count and location follow their getters. Declaration order
                 * has no effect on behavior.
                 */
                private String industry;

                public String getFeatures() {
                    return features;
                }

                public void setFeatures(String features) {
                    this.features = features;
                }

                private String features;

                public int getMeets_count() {
                    return meets_count;
                }

                public void setMeets_count(int meets_count) {
                    this.meets_count = meets_count;
                }

                private int meets_count;

                public String getResume() {
                    return resume;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public String getTraction_highlight() {
                    return traction_highlight;
                }

                public void setTraction_highlight(String traction_highlight) {
                    this.traction_highlight = traction_highlight;
                }

                public String getTeam_highlight() {
                    return team_highlight;
                }

                public void setTeam_highlight(String team_highlight) {
                    this.team_highlight = team_highlight;
                }

                /**
                 * These Strings start as null. Declaring them after their getters and setters
                 * changes nothing, since fields are visible throughout the class body.
                 */
                private String resume;
                private String traction_highlight;
                private String team_highlight;
                private String avatar;
                private String traction;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getModel_type() {
                    return model_type;
                }

                public void setModel_type(String model_type) {
                    this.model_type = model_type;
                }

                private String model_type;

                /**
                 * May return null when no crowd object was set. Once a crowd object exists, an id
                 * that was never set inside it reads 0, so "no crowd" and "crowd with id 0" are
                 * different checks.
                 */
                public CrowdBean getCrowd() {
                    return crowd;
                }

                public void setCrowd(CrowdBean crowd) {
                    this.crowd = crowd;
                }

                private CrowdBean crowd;

                public int getVisits_count() {
                    return visits_count;
                }

                public void setVisits_count(int visits_count) {
                    this.visits_count = visits_count;
                }

                private int visits_count;

                public int getFollows_count() {
                    return follows_count;
                }

                public void setFollows_count(int follows_count) {
                    this.follows_count = follows_count;
                }

                private int follows_count;

                public String getLocation() {
                    return location;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                private String location;
                private String round;
                /**
                 * Held as an int rather than a boolean, so code testing it must pick a numeric
                 * comparison; a value that was never set reads 0.
                 */
                private int daily_recommend;
                private int user_id;
                /**
                 * Like the StartupBean field of the same name, this list starts null and is stored
                 * and returned by reference.
                 */
                private List<String> industry_list;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPitch() {
                    return pitch;
                }

                public void setPitch(String pitch) {
                    this.pitch = pitch;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getTraction() {
                    return traction;
                }

                public void setTraction(String traction) {
                    this.traction = traction;
                }

                public String getRound() {
                    return round;
                }

                public void setRound(String round) {
                    this.round = round;
                }

                public int getDaily_recommend() {
                    return daily_recommend;
                }

                public void setDaily_recommend(int daily_recommend) {
                    this.daily_recommend = daily_recommend;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public List<String> getIndustry_list() {
                    return industry_list;
                }

                public void setIndustry_list(List<String> industry_list) {
                    this.industry_list = industry_list;
                }

                /**
                 * Carries only an id. An instance whose id was never set reads 0.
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
             * One entry of the startup's comments list. It carries its own counts, evaluation
             * fields, a UserBean and a reward-user list, none of which are linked to the enclosing
             * startup's fields.
             */
            public static class CommentsBean {
                private int startup_id;

                /**
                 * The user object is nested per comment, so two comments by the same user hold
                 * separate UserBean instances unless the caller shares one.
                 */
                private UserBean user;
                private int price;
                private int opposed_count;
                private int praised_count;
                private int id;
                /**
                 * Stored separately from reward_users, and nothing here keeps rewarded_count equal
                 * to reward_users.size(), so the two can disagree.
                 */
                private int rewarded_count;
                /**
                 * A String, unlike the int comments_count in StartupBean. A count read from here
                 * must be parsed, and it may be null.
                 */
                private String comments_count;
                private String comment;
                private String startup_name;
                /**
                 * Read through isIs_praised(), whose JavaBeans property name works out to
                 * is_praised. A value that was never set reads false.
                 */
                private boolean is_praised;
                /**
                 * Kept as display text only; there is no parsed timestamp alongside it.
                 */
                private String created_at_text;
                private List<String> tag_list;
                private String founder_name;
                private int founder_id;
                private String evaluate_desc;
                /**
                 * evaluate_score is an int defaulting to 0, while evaluate_desc is a String
                 * defaulting to null. An unscored comment therefore reads score 0 with a null
                 * description.
                 */
                private int evaluate_score;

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

                public int getRewarded_count() {
                    return rewarded_count;
                }

                public void setRewarded_count(int rewarded_count) {
                    this.rewarded_count = rewarded_count;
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

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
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

                public boolean isIs_praised() {
                    return is_praised;
                }

                public void setIs_praised(boolean is_praised) {
                    this.is_praised = is_praised;
                }

                public List<String> getTag_list() {
                    return tag_list;
                }

                public void setTag_list(List<String> tag_list) {
                    this.tag_list = tag_list;
                }

                /**
                 * Has the same twelve fields as RewardUsersBean, InviterBean and InviteeBean, yet
                 * these are four separate classes with no shared supertype, and only InviterBean
                 * is Serializable. A helper written for one of them must be duplicated or
                 * overloaded for the others.
                 */
                public static class UserBean {
                    private int id;
                    private String avatar;
                    private String pitch;
                    private String bp_email;
                    private String resume;
                    private String phone;
                    private String name;
                    private String email;
                    private String identity;
                    private String joined_title;
                    /**
                     * A primitive boolean, so a user whose approved flag was never set reads
                     * false.
                     */
                    private boolean approved;
                    private String preferred_title;

                    public String getBp_email() {
                        return bp_email;
                    }

                    public void setBp_email(String bp_email) {
                        this.bp_email = bp_email;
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

                    public String getPitch() {
                        return pitch;
                    }

                    public void setPitch(String pitch) {
                        this.pitch = pitch;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public String getIdentity() {
                        return identity;
                    }

                    public void setIdentity(String identity) {
                        this.identity = identity;
                    }

                    public String getJoined_title() {
                        return joined_title;
                    }

                    public void setJoined_title(String joined_title) {
                        this.joined_title = joined_title;
                    }

                    public boolean isApproved() {
                        return approved;
                    }

                    public void setApproved(boolean approved) {
                        this.approved = approved;
                    }

                    public String getPreferred_title() {
                        return preferred_title;
                    }

                    public void setPreferred_title(String preferred_title) {
                        this.preferred_title = preferred_title;
                    }
                }

                /**
                 * Declared after the nested UserBean class. Placement does not matter in Java, and
                 * this field belongs to CommentsBean like the others above.
                 */
                private List<RewardUsersBean> reward_users;

                /**
                 * Returns the live list or null; callers iterating reward users need a null check
                 * first.
                 */
                public List<RewardUsersBean> getReward_users() {
                    return reward_users;
                }

                public void setReward_users(List<RewardUsersBean> reward_users) {
                    this.reward_users = reward_users;
                }

                /**
                 * Element type of reward_users. It has the same fields as UserBean, but the two
                 * are distinct classes, so a UserBean cannot be added to this list.
                 */
                public static class RewardUsersBean {
                    private int id;
                    private String avatar;
                    private String pitch;
                    private String bp_email;
                    private String resume;
                    private String phone;
                    private String name;
                    private String email;
                    private String identity;
                    private String joined_title;
                    private boolean approved;
                    private String preferred_title;

                    public String getBp_email() {
                        return bp_email;
                    }

                    public void setBp_email(String bp_email) {
                        this.bp_email = bp_email;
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

                    public String getPitch() {
                        return pitch;
                    }

                    public void setPitch(String pitch) {
                        this.pitch = pitch;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public String getIdentity() {
                        return identity;
                    }

                    public void setIdentity(String identity) {
                        this.identity = identity;
                    }

                    public String getJoined_title() {
                        return joined_title;
                    }

                    public void setJoined_title(String joined_title) {
                        this.joined_title = joined_title;
                    }

                    public boolean isApproved() {
                        return approved;
                    }

                    public void setApproved(boolean approved) {
                        this.approved = approved;
                    }

                    public String getPreferred_title() {
                        return preferred_title;
                    }

                    public void setPreferred_title(String preferred_title) {
                        this.preferred_title = preferred_title;
                    }
                }
            }
        }

        /**
         * Implements Serializable, and all its fields are String, int or boolean, so an inviter
         * can be written on its own through ObjectOutputStream. The enclosing InviteCommentBean is
         * not Serializable, so writing a whole invite that way throws NotSerializableException.
         * With no serialVersionUID declared, the JVM computes one from the class shape, and adding
         * or removing a field makes earlier serialized forms fail with InvalidClassException.
         */
        public static class InviterBean implements Serializable {
            private int id;
            private String avatar;
            private String pitch;
            private String phone;
            private String name;
            private String email;
            private String identity;
            private String joined_title;

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            /**
             * resume is declared after its accessors, and approved, preferred_title and bp_email
             * follow it. Any field added here also becomes part of the serialized form and of the
             * computed serialVersionUID.
             */
            private String resume;
            private boolean approved;
            private String preferred_title;
            private String bp_email;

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

            public String getPitch() {
                return pitch;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getJoined_title() {
                return joined_title;
            }

            public void setJoined_title(String joined_title) {
                this.joined_title = joined_title;
            }

            public boolean isApproved() {
                return approved;
            }

            public void setApproved(boolean approved) {
                this.approved = approved;
            }

            public String getPreferred_title() {
                return preferred_title;
            }

            public void setPreferred_title(String preferred_title) {
                this.preferred_title = preferred_title;
            }

            /**
             * bp_email is plain text with no format checking, like email.
             */
            public String getBp_email() {
                return bp_email;
            }

            public void setBp_email(String bp_email) {
                this.bp_email = bp_email;
            }
        }

        /**
         * Has the same fields as InviterBean but does not implement Serializable. Writing an
         * invitee through ObjectOutputStream, the way an inviter can be written, throws
         * NotSerializableException.
         */
        public static class InviteeBean {

            private int id;
            private String phone;
            private String email;
            private String name;
            private String joined_title;
            private String preferred_title;
            /**
             * A primitive boolean defaulting to false, matching the approved field in the inviter
             * and user classes.
             */
            private boolean approved;
            private String pitch;
            private String resume;
            private String avatar;
            private String identity;
            private String bp_email;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public boolean isApproved() {
                return approved;
            }

            public void setApproved(boolean approved) {
                this.approved = approved;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getBp_email() {
                return bp_email;
            }

            public void setBp_email(String bp_email) {
                this.bp_email = bp_email;
            }
        }

    }

    /**
     * Standalone comment at the root, flat with no nested objects. It carries the same counts,
     * text and evaluation fields as a startup comment, but has no user or reward data.
     */
    public static class CommentBean {
        private int startup_id;
        private int founder_id;
        private int opposed_count;
        private int praised_count;
        private int id;
        private int price;
        /**
         * A String here as in CommentsBean, so it must be parsed before any arithmetic, and it may
         * be null.
         */
        private String comments_count;
        private String comment;
        private String startup_name;
        /**
         * Read through isIs_praised(). A comment whose flag was never set reads false, the same as
         * an explicit false.
         */
        private boolean is_praised;
        private String created_at_text;
        private List<String> tag_list;
        private String founder_name;
        private String evaluate_desc;
        /**
         * An int defaulting to 0. EvaluateBean and CommentsBean hold their own evaluate_score
         * fields, and none of the three is kept in step with the others.
         */
        private int evaluate_score;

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

        public boolean isIs_praised() {
            return is_praised;
        }

        public void setIs_praised(boolean is_praised) {
            this.is_praised = is_praised;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        /**
         * Stores the list reference given, so the caller's later edits to that list show up here.
         */
        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }
    }

    /**
     * Smallest branch of the root: a score, a description and a tag list. It is filled and read
     * independently of the comment and invite branches.
     */
    public static class EvaluateBean {
        private int evaluate_score;
        private String evaluate_desc;
        /**
         * May be null if never set. The getter returns this same list, and the setter replaces it
         * without copying.
         */
        private List<String> tag_list;

        public String getEvaluate_desc() {
            return evaluate_desc;
        }

        public void setEvaluate_desc(String evaluate_desc) {
            this.evaluate_desc = evaluate_desc;
        }

        public int getEvaluate_score() {
            return evaluate_score;
        }

        public void setEvaluate_score(int evaluate_score) {
            this.evaluate_score = evaluate_score;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        /**
         * The last setter in the tree. Like the others, it accepts null and performs no checks.
         */
        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }
    }

}

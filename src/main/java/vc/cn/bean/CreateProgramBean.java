/*
 * Carries a status code, a message, a token string and one DataEntity payload. DataEntity holds a
 * program's details, mostly as Strings, along with counters, three untyped lists and three nested
 * records: FounderEntity, ProposalEntity and the field-less ContactedFriendsEntity. Every field
 * has a one-line setter and getter that store and return values unchanged. No validation, parsing
 * or defaulting happens beyond Java's 0 and null, so callers must check null fields and interpret
 * codes themselves.
 */
package vc.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-arg constructor exists. A fresh instance has code 0 and a null message,
 * data and webview_token until the setters run.
 */
public class CreateProgramBean implements Serializable {

    /**
     * Nothing in this class interprets the code. An unset code reads as 0, the same as an explicit
     * 0.
     */
    private int code;
    private String message;
    private DataEntity data;
    /**
     * Stored exactly as given; the class checks neither its format nor its lifetime.
     */
    private String webview_token;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setWebview_token(String webview_token) {
        this.webview_token = webview_token;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same DataEntity instance that was set, or null, so changes made through the
     * result alter this bean's payload.
     */
    public DataEntity getData() {
        return data;
    }

    public String getWebview_token() {
        return webview_token;
    }

    /**
     * Payload record whose setters all come first, followed by getters in the same field order.
     * Every field is independent, and none is computed from another.
     */
    public static class DataEntity {

        private int id;
        private int user_id;
        private String avatar;
        private String name;
        private String phone;
        private String resume;
        private String features;
        /**
         * A String here, whereas CommonInvestorsBean keeps profile_completion as an int, so the
         * two are not directly comparable.
         */
        private String profile_completion;
        private String pitch;
        private String round;
        /**
         * This field and the three link fields that follow are plain Strings; the class does not
         * check that they are well-formed links.
         */
        private String web;
        private String itunes_link;
        private String android_link;
        private String experience_link;
        private String address;
        private String traction_highlight;
        private String team_highlight;
        private String investor_highlight;
        private String finance;
        private String stock;
        private String traction;
        private String target_market;
        private String profit_model;
        private String competitor;
        private String resource;
        /**
         * Kept as text and never parsed, so its format and time zone are whatever the setter was
         * given.
         */
        private String created_at;
        private String industry;
        private String location;
        private int meets_count;
        /**
         * An int here, while CommonInvestorsBean keeps follows_count as a String; code copying
         * between the two must convert.
         */
        private int follows_count;
        private int visits_count;
        /**
         * A free-form String, with no fixed set of values enforced here.
         */
        private String visit_status;
        /**
         * star and meet are ints with no range check; their meaning is left to callers.
         */
        private int star;
        private int meet;
        /**
         * Typed with the empty ContactedFriendsEntity class, so it can carry no data beyond being
         * null or non-null.
         */
        private ContactedFriendsEntity contacted_friends;
        private String model_type;
        private FounderEntity founder;
        private ProposalEntity proposal;
        /**
         * The photos, members and startup_statuses lists use a wildcard type, so their elements
         * are read only as Object.
         */
        private List<?> photos;
        private List<?> members;
        private List<?> startup_statuses;

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public void setProfile_completion(String profile_completion) {
            this.profile_completion = profile_completion;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public void setItunes_link(String itunes_link) {
            this.itunes_link = itunes_link;
        }

        public void setAndroid_link(String android_link) {
            this.android_link = android_link;
        }

        public void setExperience_link(String experience_link) {
            this.experience_link = experience_link;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTraction_highlight(String traction_highlight) {
            this.traction_highlight = traction_highlight;
        }

        public void setTeam_highlight(String team_highlight) {
            this.team_highlight = team_highlight;
        }

        public void setInvestor_highlight(String investor_highlight) {
            this.investor_highlight = investor_highlight;
        }

        public void setFinance(String finance) {
            this.finance = finance;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setTraction(String traction) {
            this.traction = traction;
        }

        public void setTarget_market(String target_market) {
            this.target_market = target_market;
        }

        public void setProfit_model(String profit_model) {
            this.profit_model = profit_model;
        }

        public void setCompetitor(String competitor) {
            this.competitor = competitor;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setLocation(String location) {
            this.location = location;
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

        public void setVisit_status(String visit_status) {
            this.visit_status = visit_status;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setMeet(int meet) {
            this.meet = meet;
        }

        public void setContacted_friends(ContactedFriendsEntity contacted_friends) {
            this.contacted_friends = contacted_friends;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public void setFounder(FounderEntity founder) {
            this.founder = founder;
        }

        public void setProposal(ProposalEntity proposal) {
            this.proposal = proposal;
        }

        /**
         * Accepts a list of any element type and keeps the reference given, not a copy.
         */
        public void setPhotos(List<?> photos) {
            this.photos = photos;
        }

        public void setMembers(List<?> members) {
            this.members = members;
        }

        public void setStartup_statuses(List<?> startup_statuses) {
            this.startup_statuses = startup_statuses;
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getResume() {
            return resume;
        }

        public String getFeatures() {
            return features;
        }

        public String getProfile_completion() {
            return profile_completion;
        }

        public String getPitch() {
            return pitch;
        }

        public String getRound() {
            return round;
        }

        public String getWeb() {
            return web;
        }

        public String getItunes_link() {
            return itunes_link;
        }

        public String getAndroid_link() {
            return android_link;
        }

        public String getExperience_link() {
            return experience_link;
        }

        public String getAddress() {
            return address;
        }

        public String getTraction_highlight() {
            return traction_highlight;
        }

        public String getTeam_highlight() {
            return team_highlight;
        }

        public String getInvestor_highlight() {
            return investor_highlight;
        }

        public String getFinance() {
            return finance;
        }

        public String getStock() {
            return stock;
        }

        public String getTraction() {
            return traction;
        }

        public String getTarget_market() {
            return target_market;
        }

        public String getProfit_model() {
            return profit_model;
        }

        public String getCompetitor() {
            return competitor;
        }

        public String getResource() {
            return resource;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getIndustry() {
            return industry;
        }

        public String getLocation() {
            return location;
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

        public String getVisit_status() {
            return visit_status;
        }

        public int getStar() {
            return star;
        }

        public int getMeet() {
            return meet;
        }

        public ContactedFriendsEntity getContacted_friends() {
            return contacted_friends;
        }

        public String getModel_type() {
            return model_type;
        }

        public FounderEntity getFounder() {
            return founder;
        }

        public ProposalEntity getProposal() {
            return proposal;
        }

        /**
         * Returns the stored list reference, or null if never set.
         */
        public List<?> getPhotos() {
            return photos;
        }

        public List<?> getMembers() {
            return members;
        }

        public List<?> getStartup_statuses() {
            return startup_statuses;
        }

        /**
         * Declares no fields or methods, so an instance carries no data. Only whether
         * contacted_friends is null or not can differ.
         */
        public static class ContactedFriendsEntity {
        }

        /**
         * Four founder Strings with no id. Nothing in this class ties a founder to
         * DataEntity.user_id.
         */
        public static class FounderEntity {

            private String name;
            private String pitch;
            private String resume;
            private String avatar;

            public void setName(String name) {
                this.name = name;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Describes one proposal attachment by url, size and content_type; the class never fetches
         * or checks the url.
         */
        public static class ProposalEntity {

            private String url;
            /**
             * An int, so the largest value it can hold is 2,147,483,647; the code states no unit
             * for it.
             */
            private int size;
            /**
             * Not checked against the url or the size; all three are stored independently.
             */
            private String content_type;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setContent_type(String content_type) {
                this.content_type = content_type;
            }

            public String getUrl() {
                return url;
            }

            public int getSize() {
                return size;
            }

            public String getContent_type() {
                return content_type;
            }
        }
    }
}

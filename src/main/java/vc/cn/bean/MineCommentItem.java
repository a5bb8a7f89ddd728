/*
 * Holds the data for one item, as a plain serializable record: ids, strings, counts and flags on
 * the outer object, plus three nested serializable records for a startup, an inviter and an
 * invitee. Each of these is reached by reference from the outer object. Every method is a single
 * read or write of one field, with no checks, conversions or derived values. No call order is
 * required, because any field that is never set keeps its Java default (0, false or null). The
 * only static state is the outer serialVersionUID.
 */
package vc.cn.bean;

import java.io.Serializable;
import java.util.List;

public class MineCommentItem implements Serializable {
    /**
     * Pins the serialization version of the outer class, so streams that were written earlier
     * still read back after compatible edits. Without it the runtime would compute a value from
     * the class shape, and any member change would then make old streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7620435178023928252L;

    /**
     * Both ids are primitives, so an item that was never filled in reports 0 for each, and 0
     * cannot be told apart from a value that was never set.
     */
    private int id;
    private int comment_id;
    private String comment_content;
    private String invite_type;
    private String raminTime;
    private String invite_type_title;
    private String meet_type;
    private int status;
    private String created_at;
    /**
     * The price is stored as a whole int exactly as given, with no scaling or range check here. A
     * negative value is accepted as is.
     */
    private int price;
    private String meet_at;
    private String meet_address;
    private String meet_location;
    private String invited_at;
    /**
     * These two fields carry an "is" prefix that their accessors drop
     * (isFromMessage()/setFromMessage, isValidate()/setValidate). JavaBeans introspection
     * therefore sees properties named "fromMessage" and "validate", while reflection on fields and
     * default serialization see "isFromMessage" and "isValidate". A mapper that matches by one
     * naming scheme will not find the other.
     */
    private boolean isFromMessage;
    private boolean isValidate;
    /**
     * These three are held by reference and are null until set. Default serialization writes each
     * non-null one, together with everything it references, as part of this item.
     */
    private StartupEntity startup;
    private InviterEntity inviter;
    private InviteeEntity invitee;
    /**
     * The two flags are independent. Setting auto_rejected does not change can_comment, and the
     * reverse is also true, so any rule that links them must live in the caller.
     */
    private boolean can_comment;
    private boolean auto_rejected;
    /**
     * Unlike the other time-like values, which are Strings, this is an int, and nothing here
     * converts between the two forms.
     */
    private int expire_at;
    private String invitee_list_status;
    private String inviter_list_status;
    private String invite_comment_detail_status;
    /**
     * Default serialization also writes this reference. Whatever object is stored here must
     * therefore itself be serializable, or writing the item fails with NotSerializableException.
     */
    private DimensionBean dimensions_1;

    /**
     * Returns the stored reference directly, or null if it was never set.
     */
    public DimensionBean getDimensions_1() {
        return dimensions_1;
    }

    public void setDimensions_1(DimensionBean dimensions_1) {
        this.dimensions_1 = dimensions_1;
    }

    /**
     * Returns false for a new item, because the backing field starts at the boolean default.
     */
    public boolean isValidate() {
        return isValidate;
    }

    public void setValidate(boolean validate) {
        isValidate = validate;
    }

    public String getInvite_comment_detail_status() {
        return invite_comment_detail_status;
    }

    public void setInvite_comment_detail_status(String invite_comment_detail_status) {
        this.invite_comment_detail_status = invite_comment_detail_status;
    }

    public boolean isFromMessage() {
        return isFromMessage;
    }

    public void setFromMessage(boolean fromMessage) {
        isFromMessage = fromMessage;
    }

    public String getRaminTime() {
        return raminTime;
    }

    public void setRaminTime(String raminTime) {
        this.raminTime = raminTime;
    }

    public String getInviter_list_status() {
        return inviter_list_status;
    }

    public void setInviter_list_status(String inviter_list_status) {
        this.inviter_list_status = inviter_list_status;
    }

    public String getInvitee_list_status() {
        return invitee_list_status;
    }

    public void setInvitee_list_status(String invitee_list_status) {
        this.invitee_list_status = invitee_list_status;
    }

    /**
     * Returns 0 when no value has been set, so a check such as expire_at > 0 is the only way here
     * to tell that a value is present.
     */
    public int getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(int expire_at) {
        this.expire_at = expire_at;
    }

    public boolean isAuto_rejected() {
        return auto_rejected;
    }

    public void setAuto_rejected(boolean auto_rejected) {
        this.auto_rejected = auto_rejected;
    }

    /**
     * Plain read of the flag. It is false unless setCan_comment(true) has been called.
     */
    public boolean isCan_comment() {

        return can_comment;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }

    public String getMeet_address() {
        return meet_address;
    }

    public void setMeet_address(String meet_address) {
        this.meet_address = meet_address;
    }

    public String getMeet_location() {
        return meet_location;
    }

    public void setMeet_location(String meet_location) {
        this.meet_location = meet_location;
    }

    public String getInvited_at() {
        return invited_at;
    }

    public void setInvited_at(String invited_at) {
        this.invited_at = invited_at;
    }

    public String getMeet_at() {
        return meet_at;
    }

    public void setMeet_at(String meet_at) {
        this.meet_at = meet_at;
    }

    public String getMeet_type() {
        return meet_type;
    }

    public void setMeet_type(String meet_type) {
        this.meet_type = meet_type;
    }

    public String getInvite_type() {
        return invite_type;
    }

    public void setInvite_type(String invite_type) {
        this.invite_type = invite_type;
    }

    public String getInvite_type_title() {
        return invite_type_title;
    }

    public void setInvite_type_title(String invite_type_title) {
        this.invite_type_title = invite_type_title;
    }

    /**
     * Accepts any int, including 0 and negatives. Nothing is validated or normalised before the
     * value is stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Stores the caller's object without copying it, so later changes made through the caller's
     * reference show up in this item too.
     */
    public void setStartup(StartupEntity startup) {
        this.startup = startup;
    }

    public void setInvitee(InviteeEntity invitee) {
        this.invitee = invitee;
    }

    public void setInviter(InviterEntity inviter) {
        this.inviter = inviter;
    }

    public int getId() {
        return id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * Returns the same StartupEntity instance the item holds. Changing it through the returned
     * reference changes this item.
     */
    public StartupEntity getStartup() {
        return startup;
    }

    public InviteeEntity getInvitee() {
        return invitee;
    }

    public InviterEntity getInviter() {
        return inviter;
    }

    /**
     * This nested record is Serializable but declares no serialVersionUID of its own, so its
     * version is computed from its members. Adding, removing or retyping a field changes that
     * value, and items serialized before the change then fail to read back.
     */
    public static class StartupEntity implements Serializable {
        /**
         * Serialization writes the actual list object. The list stored here must be a serializable
         * implementation, or writing fails with NotSerializableException.
         */
        private List<String> industry_list;

        /**
         * Returns the live list, or null if none was set. Adding to or removing from it edits this
         * entity directly.
         */
        public List<String> getIndustry_list() {
            return industry_list;
        }

        /**
         * Keeps the caller's list, not a copy, so the caller and this entity share one list from
         * then on.
         */
        public void setIndustry_list(List<String> industry_list) {
            this.industry_list = industry_list;
        }

        private int id;
        private int user_id;
        private String avatar;
        private String name;
        private String phone;
        private String resume;
        private String features;
        private String pitch;
        private String round;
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
        private String created_at;
        private String industry;
        private String location;
        /**
         * These counts are primitives that default to 0 and take any int without a range check.
         */
        private int meets_count;
        private int follows_count;
        private int visits_count;
        private String model_type;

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

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        /**
         * Returns 0 when the startup was created without an id.
         */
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

        public String getModel_type() {
            return model_type;
        }
    }

    /**
     * This record is Serializable with a computed version, as the startup record is. It has the
     * same fields as InviteeEntity plus approved, yet the two are unrelated types with no shared
     * supertype beyond Object and Serializable.
     */
    public static class InviterEntity implements Serializable {
        private int id;
        private String email;
        private String name;
        private String phone;
        private String pitch;
        private String title;
        /**
         * This field is a boxed Boolean, so it has three states: null, TRUE and FALSE.
         * Auto-unboxing a null value, for example in if (inviter.getApproved()), throws
         * NullPointerException.
         */
        private Boolean approved;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * May return null when the value was never set. Boolean.TRUE.equals(getApproved()) tests
         * for true without the risk of unboxing null.
         */
        public Boolean getApproved() {
            return approved;
        }

        public void setApproved(Boolean approved) {
            this.approved = approved;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * This record has the same fields as InviterEntity except approved. Code that handles both
     * must treat them separately, because neither can be passed where the other is expected.
     */
    public static class InviteeEntity implements Serializable {
        private int id;

        private String email;
        private String name;
        private String phone;
        private String pitch;
        private String title;
        private String avatar;

        public void setId(int id) {
            this.id = id;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns 0 for an invitee whose id was never set.
         */
        public int getId() {
            return id;
        }

        public String getEmail() {
            return email;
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

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

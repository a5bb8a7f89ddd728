/*
 * Holds a signed-in user's profile as serializable mutable data. It combines scalar account
 * fields, counters and int flags with a StartupEntity, a SubscriptionEntity of filter lists, the
 * auth_tokens list, and lists of work and education entries. The class and all four nested types
 * implement Serializable, so the whole graph can go through Java object serialization, provided
 * the List instances placed in it are serializable at run time. Accessors only store and return
 * fields; toString is the one method that reads every top-level field at once. A new instance has
 * null references and zero ints, so each nested object must be checked before use.
 */
package vc.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a member changes it, and bytes written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class LoginResultBean implements Serializable {

    private String avatar;
    private String company;
    private String balance;
    private String email;
    /**
     * The counters and the is_ and has_ fields are ints, not booleans. Each reads 0 when never
     * set, so an absent value and an explicit 0 look the same.
     */
    private int follow_startups_count;
    private int gender;
    private int has_startup;
    private int id;
    private int influence;
    /**
     * consulting_desc, identity, expert and consulting_fee share names with fields on
     * InvestorSubjectBean.InvestorsEntity. The two classes share no type, and neither extends or
     * references the other.
     */
    private String consulting_desc;
    private String identity;
    private int expert;
    private int consulting_fee;

    /**
     * This getter is placed above its field. Declaration order inside a class does not affect
     * field access, and the matching setter appears further down.
     */
    public int getIs_authenticated() {
        return is_authenticated;
    }

    private int is_authenticated;
    private int is_entre;
    private int is_investor;
    private String location;
    private int meets_count;
    private String name;
    private String phone;
    /**
     * Stored as raw text; nothing here parses it as a date.
     */
    private String phone_verified_at;
    private String pitch;
    /**
     * An int with no range check, so any value, negative or over 100, is stored unchanged.
     */
    private int profile_completion;

    /**
     * Null until setStartup is called and independent of has_startup. Nothing keeps the two
     * consistent.
     */
    private StartupEntity startup;

    private SubscriptionEntity subscription;
    private String title;
    /**
     * The token list is stored and returned by reference. A caller that adds or removes entries
     * through getAuth_tokens() changes this bean's state directly.
     */
    private List<String> auth_tokens;
    /**
     * The getters for these two lists return the held list itself, and both stay null until set,
     * so iterate only after a null check.
     */
    private List<WorkExperiencesEntity> work_experiences;
    private List<EduExperiencesEntity> edu_experiences;

    public List<WorkExperiencesEntity> getWork_experiences() {
        return work_experiences;
    }

    public void setWork_experiences(List<WorkExperiencesEntity> work_experiences) {
        this.work_experiences = work_experiences;
    }

    public List<EduExperiencesEntity> getEdu_experiences() {
        return edu_experiences;
    }

    public void setEdu_experiences(List<EduExperiencesEntity> edu_experiences) {
        this.edu_experiences = edu_experiences;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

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

    public int getExpert() {
        return expert;
    }

    public void setExpert(int expert) {
        this.expert = expert;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollow_startups_count(int follow_startups_count) {
        this.follow_startups_count = follow_startups_count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHas_startup(int has_startup) {
        this.has_startup = has_startup;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfluence(int influence) {
        this.influence = influence;
    }

    public void setIs_authenticated(int is_authenticated) {
        this.is_authenticated = is_authenticated;
    }

    public void setIs_entre(int is_entre) {
        this.is_entre = is_entre;
    }

    public void setIs_investor(int is_investor) {
        this.is_investor = is_investor;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMeets_count(int meets_count) {
        this.meets_count = meets_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_verified_at(String phone_verified_at) {
        this.phone_verified_at = phone_verified_at;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public void setProfile_completion(int profile_completion) {
        this.profile_completion = profile_completion;
    }

    public void setStartup(StartupEntity startup) {
        this.startup = startup;
    }

    public void setSubscription(SubscriptionEntity subscription) {
        this.subscription = subscription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuth_tokens(List<String> auth_tokens) {
        this.auth_tokens = auth_tokens;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public int getFollow_startups_count() {
        return follow_startups_count;
    }

    public int getGender() {
        return gender;
    }

    public int getHas_startup() {
        return has_startup;
    }

    public int getId() {
        return id;
    }

    public int getInfluence() {
        return influence;
    }

    public int getIs_entre() {
        return is_entre;
    }

    public int getIs_investor() {
        return is_investor;
    }

    public String getLocation() {
        return location;
    }

    public int getMeets_count() {
        return meets_count;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone_verified_at() {
        return phone_verified_at;
    }

    public String getPitch() {
        return pitch;
    }

    public int getProfile_completion() {
        return profile_completion;
    }

    public StartupEntity getStartup() {
        return startup;
    }

    public SubscriptionEntity getSubscription() {
        return subscription;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAuth_tokens() {
        return auth_tokens;
    }


    /**
     * Three independent filter lists, any of which may be null. Serializing fails with
     * NotSerializableException if a non-serializable List implementation is stored in one of them.
     */
    public static class SubscriptionEntity implements Serializable {
        private List<String> industry;
        private List<String> location;
        private List<String> round;

        public void setIndustry(List<String> industry) {
            this.industry = industry;
        }

        public void setLocation(List<String> location) {
            this.location = location;
        }

        public void setRound(List<String> round) {
            this.round = round;
        }

        public List<String> getIndustry() {
            return industry;
        }

        public List<String> getLocation() {
            return location;
        }

        public List<String> getRound() {
            return round;
        }
    }

    /**
     * Builds the text field by field in declaration order. Strings are wrapped in single quotes,
     * and a null string prints as 'null', e.g. avatar='null'. The startup and subscription parts,
     * and the elements of the two experience lists, print through Object.toString as a class name
     * and hash code, because none of the nested types overrides it.
     */
    @Override
    public String toString() {
        // A null list prints as null and an empty one as [].
        return "LoginResultBean{" +
                "avatar='" + avatar + '\'' +
                ", company='" + company + '\'' +
                ", balance='" + balance + '\'' +
                ", email='" + email + '\'' +
                ", follow_startups_count=" + follow_startups_count +
                ", gender=" + gender +
                ", has_startup=" + has_startup +
                ", id=" + id +
                ", influence=" + influence +
                ", consulting_desc='" + consulting_desc + '\'' +
                ", identity='" + identity + '\'' +
                ", expert=" + expert +
                ", consulting_fee=" + consulting_fee +
                ", is_authenticated=" + is_authenticated +
                ", is_entre=" + is_entre +
                ", is_investor=" + is_investor +
                ", location='" + location + '\'' +
                ", meets_count=" + meets_count +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", phone_verified_at='" + phone_verified_at + '\'' +
                ", pitch='" + pitch + '\'' +
                ", profile_completion=" + profile_completion +
                ", startup=" + startup +
                ", subscription=" + subscription +
                ", title='" + title + '\'' +
                ", auth_tokens=" + auth_tokens +
                ", work_experiences=" + work_experiences +
                ", edu_experiences=" + edu_experiences +
                '}';
    }

    /**
     * Startup summary attached to the profile. Its counters default to 0, and its fields are
     * filled only through the setters.
     */
    public static class StartupEntity implements Serializable {
        private String avatar;
        private int follows_count;
        private int id;
        private int meets_count;
        private String name;
        private String pitch;
        private int visits_count;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFollows_count(int follows_count) {
            this.follows_count = follows_count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMeets_count(int meets_count) {
            this.meets_count = meets_count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPitch(String pitch) {
            this.pitch = pitch;
        }

        public void setVisits_count(int visits_count) {
            this.visits_count = visits_count;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFollows_count() {
            return follows_count;
        }

        public int getId() {
            return id;
        }

        public int getMeets_count() {
            return meets_count;
        }

        public String getName() {
            return name;
        }

        public String getPitch() {
            return pitch;
        }

        public int getVisits_count() {
            return visits_count;
        }
    }

    /**
     * from_date and to_date are plain Strings with no ordering check, so a to_date earlier than
     * from_date is kept as given.
     */
    public static class WorkExperiencesEntity implements Serializable {
        private int id;
        private String company;
        private String title;
        private String from_date;
        private String to_date;
        /**
         * The accessors for this field are getDesc and setDesc; EduExperiencesEntity uses the same
         * name.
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
     * Mirrors WorkExperiencesEntity, with school, degree and major in place of company and title.
     * The same Serializable and default-value rules apply.
     */
    public static class EduExperiencesEntity implements Serializable {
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
}

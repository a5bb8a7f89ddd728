/*
 * Holds a startup profile with exactly the same fields, accessors and nested Crowd shape as
 * Startup, as a separate type. It is plain mutable state where each method only stores or returns
 * a field. Lists and the Crowd are held by reference rather than copied, and every reference,
 * including star, starts as null while numbers start at 0. No conversion between this class and
 * Startup exists here, so an object of one cannot be passed where the other is expected without
 * copying each field by hand.
 */
package vc.cn.bean;

import java.util.List;

public class StartupSearchBean {
    /**
     * Kept beside the single industry String without any syncing; either can be set while the
     * other stays null.
     */
    private List<String> industry_list;

    public List<String> getIndustry_list() {
        // Hands back the stored list itself, so a caller adding to it changes this bean's
        // contents.
        return industry_list;
    }

    public void setIndustry_list(List<String> industry_list) {
        this.industry_list = industry_list;
    }

    public String getFounder_pitch() {
        return founder_pitch;
    }

    public void setFounder_pitch(String founder_pitch) {
        this.founder_pitch = founder_pitch;
    }

    /**
     * founder_pitch has no fallback to pitch; reading it before its setter runs gives null even if
     * pitch is set.
     */
    private String founder_pitch;
    private int id;
    private int user_id;
    private String avatar;
    private String name;
    private String pitch;
    private String resume;
    /**
     * The single industry value is not derived from industry_list, nor the list from it.
     */
    private String industry;
    private String location;
    private String round;
    private String web;
    private String itunes_link;
    private String experience_link;
    private String address;
    private String traction_highlight;
    private String team_highlight;
    private String finance;
    private String stock;
    private String traction;
    private String target_market;
    private String profit_model;
    private String competitor;
    private String resource;
    /**
     * A long with no unit recorded here; 0 is the value before any setter runs.
     */
    private long created_at;
    /**
     * meets_count, follows_count and visits_count take any int with no bounds, and only their
     * setters change them.
     */
    private int meets_count;
    private int follows_count;
    private int visits_count;
    /**
     * visit_status, model_type and show_type are unchecked Strings; any text, including null, is
     * stored.
     */
    private String visit_status;
    private String model_type;
    private String show_type;
    /**
     * Several phone numbers fit in this list; a null list and an empty list are different states
     * for callers.
     */
    private List<String> phone;

    public Crowd getCrowd() {
        return crowd;
    }

    public void setCrowd(Crowd crowd) {
        this.crowd = crowd;
    }

    /**
     * Null until setCrowd runs; this field's type is StartupSearchBean.Crowd, which cannot be
     * assigned from Startup.Crowd.
     */
    private Crowd crowd;
    /**
     * star is boxed so it can be null, unlike the primitive numeric fields that default to 0.
     */
    private Integer star;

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

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getItunes_link() {
        return itunes_link;
    }

    public void setItunes_link(String itunes_link) {
        this.itunes_link = itunes_link;
    }

    public String getExperience_link() {
        return experience_link;
    }

    public void setExperience_link(String experience_link) {
        this.experience_link = experience_link;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getFinance() {
        return finance;
    }

    public void setFinance(String finance) {
        this.finance = finance;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getTraction() {
        return traction;
    }

    public void setTraction(String traction) {
        this.traction = traction;
    }

    public String getTarget_market() {
        return target_market;
    }

    public void setTarget_market(String target_market) {
        this.target_market = target_market;
    }

    public String getProfit_model() {
        return profit_model;
    }

    public void setProfit_model(String profit_model) {
        this.profit_model = profit_model;
    }

    public String getCompetitor() {
        return competitor;
    }

    public void setCompetitor(String competitor) {
        this.competitor = competitor;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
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

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    /**
     * Returns the boxed Integer, so unboxing it to int while it is null throws
     * NullPointerException. It also is not recognized as a JavaBeans "is" reader, since that
     * prefix applies only to boolean.
     */
    public Integer isStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    /**
     * A separate static nested type from Startup.Crowd, even though the members match; instances
     * are made as new StartupSearchBean.Crowd().
     */
    public static class Crowd {
        private int id;
        private String name;
        private String intro;
        private String status;
        /**
         * progress_rate accepts any int, with no upper or lower bound applied.
         */
        private int progress_rate;
        /**
         * finance (String) and per_finance (int) are stored side by side; neither is derived from
         * the other.
         */
        private String finance;
        private int per_finance;
        /**
         * leader is plain text with no link to any other record.
         */
        private String leader;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getProgress_rate() {
            return progress_rate;
        }

        public void setProgress_rate(int progress_rate) {
            this.progress_rate = progress_rate;
        }

        public String getFinance() {
            return finance;
        }

        public void setFinance(String finance) {
            this.finance = finance;
        }

        public int getPer_finance() {
            return per_finance;
        }

        public void setPer_finance(int per_finance) {
            this.per_finance = per_finance;
        }

        public String getLeader() {
            return leader;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }
    }
}

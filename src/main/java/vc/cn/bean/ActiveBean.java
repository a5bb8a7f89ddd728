/*
 * Holds the data of an event-subject response: a subject holding a banner image address, and a
 * list of startups. Its members are only fields with getters and setters.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 专题活动 banners/event_subjects/{id} 返回的 data，startups 与首页列表同为 Startup
 */
public class ActiveBean {

    private EventSubjectEntity event_subject;
    /**
     * Uses the same Startup type as the home list, so any changes to Startup also affect this
     * response.
     */
    private List<Startup> startups;

    public void setEvent_subject(EventSubjectEntity event_subject) {
        this.event_subject = event_subject;
    }

    public void setStartups(List<Startup> startups) {
        this.startups = startups;
    }

    public EventSubjectEntity getEvent_subject() {
        return event_subject;
    }

    public List<Startup> getStartups() {
        return startups;
    }

    /**
     * Only the banner address is kept from the event subject.
     */
    public static class EventSubjectEntity {
        private String banner;

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBanner() {
            return banner;
        }
    }
}

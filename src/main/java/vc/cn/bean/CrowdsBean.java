/*
 * Holds the whole crowds response, with a code and data wrapping the list of startups.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 众筹项目列表 banners/crowds，整个返回体；startups 与首页列表同为 Startup（含 crowd）
 */
public class CrowdsBean {

    private int code;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Its only content is the startup list, which uses the same Startup type as the home list.
     */
    public static class DataBean {

        private List<Startup> startups;

        public void setStartups(List<Startup> startups) {
            this.startups = startups;
        }

        public List<Startup> getStartups() {
            return startups;
        }
    }
}

package vc.cn.bean;

/**
 * 搜索结果中的横幅，与 EventSubjects 同一结构
 */
public class EventSubjectsSearch extends EventSubjects {
}

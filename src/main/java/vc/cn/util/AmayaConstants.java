/*
 * Shared error codes, fallback message texts and the default number of items loaded per page.
 */
package vc.cn.util;

public class AmayaConstants {

    //异常处理
    public static final int CODE_ERROR_PARSE = 924;
    public static final int CODE_ERROR_SYSTEM = 925;
    public static final String DATA_EXCEPTION = "数据异常";
    public static final String NOMORE_DATA = "暂无更多数据";
    public static final int DEFAULT_PAGE_SIZE = 20; // 默认一页加载20条数据
}

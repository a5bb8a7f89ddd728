/*
 * Declares one handler that takes a JSON string and a query and returns an int.
 */
package vc.cn.interfaces;

public interface VcHttpInterface {

    int handleJsonString(String jsonData, String query);

}

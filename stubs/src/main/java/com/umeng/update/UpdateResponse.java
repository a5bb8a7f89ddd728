// Stand-in for Umeng update's com.umeng.update.UpdateResponse: the details of an update (there never is one here).
package com.umeng.update;

public class UpdateResponse {
}

// Stand-in for Umeng update's com.umeng.update.UmengUpdateListener: the result of an update check.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}

// Stand-in for the Easemob chat SDK's com.easemob.chat.FileMessageBody: a body carrying a file. Sending "uploads" the
// file by copying it into this device's message store; getRemoteUrl() then gives the copy's file:// URL.
package com.easemob.chat;

import android.net.Uri;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {
    final File localFile;
    String remoteUrl;

    FileMessageBody(File localFile) {
        this.localFile = localFile;
        this.remoteUrl = Uri.fromFile(localFile).toString();
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    @Override
    public String toString() {
        return remoteUrl;
    }
}

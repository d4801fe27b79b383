/*
 * Builds one ACTION_SEND intent from a GCShareObj and opens the system chooser. Type 0 requires a
 * first picture; when that picture has a file it is copied into the media store and sent as an
 * image stream, otherwise the share is plain text. Each failed check ends in a single shareError
 * call and return, and shareResult is called only after the chooser starts.
 */
package com.quaveza.gcenter.base.proxy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.share.GCPic;
import com.quaveza.gcenter.sdk.share.GCShareObj;

/**
 * Shares through the system chooser (ACTION_SEND). A picture share with a local file sends the
 * image; otherwise title, description, link and any picture URL go as text. The result is
 * reported once the chooser has started.
 */
public class GCFunShareProxy {
    private static final GCFunShareProxy INSTANCE = new GCFunShareProxy();

    public static GCFunShareProxy get() {
        return INSTANCE;
    }

    /**
     * The system chooser needs no set-up.
     */
    public void initShare() {
    }

    public void share(Activity activity, GCShareObj obj, String index, IShareCallBack callBack) {
        if (activity == null) {
            callBack.shareError(GBaseCode.ERROR_SHARE_CONTEXT, "分享失败: context 为空");
            return;
        }
        if (obj == null) {
            callBack.shareError(GBaseCode.ERROR_SHARE_PARAM, "分享失败: 参数为空");
            return;
        }
        // pic is set only for type 0 with a non-empty list, and only the first picture is used;
        // other types never attach a picture or its URL.
        GCPic pic = obj.type == 0 && obj.pics != null && !obj.pics.isEmpty() ? obj.pics.get(0) : null;
        if (obj.type == 0 && pic == null) {
            callBack.shareError(GBaseCode.ERROR_SHARE_PARAM, "分享失败: 缺少图片");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        StringBuilder text = new StringBuilder();
        // Joins the non-empty parts with newlines; e.g. desc "a", no link and picture url "u" give
        // "a\nu".
        for (String s : new String[]{obj.desc, obj.link, pic != null ? pic.url : null}) {
            if (!TextUtils.isEmpty(s)) text.append(text.length() > 0 ? "\n" : "").append(s);
        }
        if (pic != null && pic.file != null) {
            if (!pic.file.isFile()) {
                callBack.shareError(GBaseCode.ERROR_SHARE_PARAM, "分享失败: 图片不存在");
                return;
            }
            String uri;
            // insertImage copies the file into the media store and returns its content URI as
            // text; an exception or a null result ends the share with ERROR_SHARE_PERMISSION.
            try {
                uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), pic.file.getAbsolutePath(), obj.title, obj.desc);
            } catch (Exception e) {
                uri = null;
            }
            if (uri == null) {
                callBack.shareError(GBaseCode.ERROR_SHARE_PERMISSION, "分享失败: 图片无法读取");
                return;
            }
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        } else {
            send.setType("text/plain");
        }
        if (!TextUtils.isEmpty(obj.title)) send.putExtra(Intent.EXTRA_SUBJECT, obj.title);
        if (text.length() > 0) send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(send, obj.title));
        } catch (ActivityNotFoundException e) {
            callBack.shareError(GBaseCode.ERROR_SHARE_SUPPORT, "分享失败: 没有可用的分享应用");
            return;
        }
        // A non-numeric or null index is reported as 0; success here means the chooser opened, not
        // that the user finished sharing.
        int shareIndex = 0;
        try {
            shareIndex = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            // index is not a number: report 0
        }
        callBack.shareResult(shareIndex, GBaseCode.CODE_SHARE_SUCCESS, "分享已发起");
    }
}

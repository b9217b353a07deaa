/*
 * BaseAdapter that shows attachment thumbnails with Picasso. For each AttachModel, a non-empty
 * local path is loaded as a file URI; otherwise the remote path is loaded either as a full URL or
 * relative to a fixed server base. Every load is resized to the attachment width and height
 * dimensions and shows the same default image while loading and on error.
 */
package com.alnetix.baketobacco.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.AttachModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BitmapImageAdapter extends BaseAdapter {

    private Context context;

    /**
     * The caller's list is kept by reference and must not be null, since getCount calls size on
     * it.
     */
    List<AttachModel> attachments;

    public BitmapImageAdapter(Context ctx,List<AttachModel> attachments){
        this.context=ctx;
        this.attachments=attachments;
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and the recycled view passed in is ignored.
        view = View.inflate(context, R.layout.bitmap_image_item, null);

        ImageView iconAttachmentImage = view
                .findViewById(R.id.icon_attachment_image);
        // The local file takes priority; only a null or empty local path falls through to the
        // remote path.
        if (TextUtils.isEmpty(attachments.get(position).attachmentLocalPath)){
            if (attachments.get(position).attachmentRemotePath.startsWith("http://") || attachments.get(position).attachmentRemotePath.startsWith("https://")){
                Picasso.with(context)
                        .load(attachments.get(position).attachmentRemotePath)
                        .resizeDimen(R.dimen.attachment_width,R.dimen.attachment_height)
                        .placeholder(R.mipmap.moren_pic_bg)
                        .error(R.mipmap.moren_pic_bg)
                        .into(iconAttachmentImage);
            }else {
                // relative paths are resolved against the server root
                Picasso.with(context)
                        .load(Config.NewAPI.PIC_URL+attachments.get(position).attachmentRemotePath)
                        .resizeDimen(R.dimen.attachment_width,R.dimen.attachment_height)
                        .placeholder(R.mipmap.moren_pic_bg)
                        .error(R.mipmap.moren_pic_bg)
                        .into(iconAttachmentImage);
            }
        }else {
            Uri uri=Uri.parse("file://"+attachments.get(position).attachmentLocalPath);
            Picasso.with(context)
                    .load(uri)
                    .resizeDimen(R.dimen.attachment_width,R.dimen.attachment_height)
                    .placeholder(R.mipmap.moren_pic_bg)
                    .error(R.mipmap.moren_pic_bg)
                    .into(iconAttachmentImage);
        }

        return view;
    }
}

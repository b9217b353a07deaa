/*
 * Plain holder for one attachment: local, remote and compressed file paths plus a type string, all
 * public and unvalidated.
 */
package com.alnetix.baketobacco.entity;

public class AttachModel {

    //本地路径
    public String attachmentLocalPath;
    //远程路径
    public String attachmentRemotePath;
    //压缩过的路径
    public String attachmentCompressPath;

    public String attachType;
}

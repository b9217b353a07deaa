/*
 * Holds one image waiting to be uploaded; NetRequest.inner_postMultipartAsync builds each file
 * part from getCompressedPath and sends it as image/jpeg.
 */
package com.alnetix.baketobacco.entity;

/**
 * 待上传的图片：Base64 内容、文件类型和压缩后的文件路径
 */
public class ImgModel {
    private String base64;
    private String fileType;
    private String compressedPath;

    public ImgModel(String base64, String fileType, String compressedPath) {
        this.base64 = base64;
        this.fileType = fileType;
        this.compressedPath = compressedPath;
    }

    public String getCompressedPath() {
        return compressedPath;
    }
}

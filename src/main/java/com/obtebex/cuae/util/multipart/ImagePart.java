package com.obtebex.cuae.util.multipart;

import java.io.IOException;

/**
 * A file part whose image bytes are produced only when the body is written.
 */
public abstract class ImagePart extends Part {

    private String fileName;

    public ImagePart(String name) {
        super(name);
    }

    public abstract byte[] getImageBytes() throws IOException;

    @Override
    protected String getContentDisposition() {
        return super.getContentDisposition() + "; filename=\"" + fileName + "\"";
    }

    @Override
    protected byte[] getBody() throws IOException {
        return getImageBytes();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

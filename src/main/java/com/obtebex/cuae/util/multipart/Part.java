/*
 * One named form field of a multipart body. writePart emits Content-Disposition, an optional
 * Content-Type, a blank line and the bytes from getBody, which subclasses such as ImagePart
 * override.
 */
package com.obtebex.cuae.util.multipart;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One named part of a multipart/form-data body.
 */
public class Part {

    static final String CRLF = "\r\n";

    private String name;
    private String contentType;
    private byte[] body;

    public Part(String name) {
        this.name = name;
    }

    /**
     * Writes the part's headers, the blank line and its content.
     */
    void writePart(OutputStream outputStream) throws IOException {
        StringBuilder headers = new StringBuilder();
        headers.append("Content-Disposition: ").append(getContentDisposition()).append(CRLF);
        // The Content-Type header is left out while no content type is set.
        if (contentType != null) {
            headers.append("Content-Type: ").append(contentType).append(CRLF);
        }
        // This empty line ends the headers; everything after it is content.
        headers.append(CRLF);

        outputStream.write(headers.toString().getBytes(MultiPartBody.HEADER_ENCODING));
        // Body bytes go out as given, without the UTF-8 encoding applied to the headers.
        outputStream.write(getBody());
    }

    protected String getContentDisposition() {
        return "form-data; name=\"" + name + "\"";
    }

    protected byte[] getBody() throws IOException {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}

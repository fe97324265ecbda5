/*
 * Writes a multipart/form-data body: each added Part in insertion order, framed by boundary lines
 * and followed by a closing delimiter.
 */
package com.obtebex.cuae.util.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data body: its parts separated by the boundary, written straight to the
 * connection.
 */
public class MultiPartBody {

    static final String HEADER_ENCODING = "UTF-8";

    private String boundary;
    private List<Part> parts = new ArrayList<>();

    public MultiPartBody(String boundary) {
        this.boundary = boundary;
    }

    public void addPart(Part part) {
        parts.add(part);
    }

    public void writeBody(OutputStream outputStream) throws IOException {
        for (Part part : parts) {
            outputStream.write(("--" + boundary + Part.CRLF).getBytes(HEADER_ENCODING));
            part.writePart(outputStream);
            outputStream.write(Part.CRLF.getBytes(HEADER_ENCODING));
        }
        // With boundary "xyz", one part gives "--xyz", CRLF, the part, CRLF, then "--xyz--" and
        // CRLF. With no parts, only this closing line is written.
        outputStream.write(("--" + boundary + "--" + Part.CRLF).getBytes(HEADER_ENCODING));
        outputStream.flush();
    }
}

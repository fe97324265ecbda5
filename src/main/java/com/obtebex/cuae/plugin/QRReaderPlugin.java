package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.QRActivity;

/**
 * Targets QRActivity and returns null as its tag, so callers must handle a missing tag.
 */
public class QRReaderPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return QRActivity.class;
    }

    @Override
    public String getTag() {
        return null;
    }
}

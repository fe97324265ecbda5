package com.obtebex.cuae.model.enums;

/**
 * The constant names match the verb spellings, so name() yields e.g. "POST".
 */
public enum Method {
    GET, POST, PUT, DELETE;
}

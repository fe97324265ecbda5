/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.obtebex.cuae.model;

public class VoidResource {}

/*
 * Holds two shared string constants, "account" and "deposit", for callers.
 */
package com.obtebex.cuae.config;

public interface CredentialsAliases {
    String ACCOUNT = "account";
    String DEPOSIT = "deposit";
}

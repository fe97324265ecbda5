/*
 * Maps setting strings to enum constants. fromString looks up a static table keyed by each
 * constant's toString value, the lowercase setting string, and returns UNKNOWN for any unmatched
 * input. For example, "NO_PROMPT" and null both give UNKNOWN, while "no_prompt" gives NO_PROMPT.
 */
package com.obtebex.cuae.model;

import java.util.HashMap;

/**
 * Enum to hold the different values for this setting
 */
public enum UserDataPromptSetting {
        NO_PROMPT("no_prompt"), OPTIONAL("optional"), UNKNOWN("UNKNOWN");

        String setting;

        UserDataPromptSetting(String s) {
            setting = s;
        }

        public static UserDataPromptSetting fromString(String s) {
            UserDataPromptSetting prompt = REVERSE_LOOKUP.get(s);
            if (prompt != null) {
                return prompt;
            }
            else return UNKNOWN;
        }

        /**
         * Filled once in the static block after all constants exist. Keys are case-sensitive.
         */
        private static HashMap<String, UserDataPromptSetting> REVERSE_LOOKUP;

        static {
            REVERSE_LOOKUP = new HashMap<>();
            for (UserDataPromptSetting p: UserDataPromptSetting.values()) {
                // Uses the overridden toString, so the keys are "no_prompt", "optional" and
                // "UNKNOWN".
                REVERSE_LOOKUP.put(p.toString(), p);
            }
        }

        @Override
        public String toString() {
            return setting;
        }

    }

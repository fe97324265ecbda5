/*
 * Immutable holder for the first name, last name and e-mail address the user enters; the values
 * are set once in the constructor and only read afterwards.
 */
package com.obtebex.cuae.model;

/**
 * What the user gives when the app asks who they are.
 */
public class UserData {

    private String firstName;
    private String lastName;
    private String emailAddress;

    public UserData(String firstName, String lastName, String emailAddress) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}

// Stand-in for the ads and sign-in SDK's privacy policy date.
package com.ss.union.gamecommon.model;

public class PrivacyTime {

    final int year;
    final int month;
    final int day;

    public PrivacyTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}

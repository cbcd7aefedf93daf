/*
 * Serializable record of one invitation's details: two names, a date, an hour and a minute, venue,
 * city and invitation name.
 */
package app.storage;

import java.io.Serializable;
import java.util.Date;

public class UserDetailModel implements Serializable {
    public int id;

    public String firstName;

    public String secondName;

    public Date date;

    /**
     * Time of day is kept apart from the date as two ints rather than folded into the Date.
     */
    public int timeHour;

    public int timeMinute;

    public String venue;

    public String city;

    public String invitationName;

    /**
     * The constructor sets every field except id, which stays 0; UserDetailDaoImpl's insertion
     * adapter writes that 0 as NULL through nullif.
     */
    public UserDetailModel(String firstName, String secondName, Date date, int timeHour, int timeMinute, String venue, String city, String invitationName) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.date = date;
        this.timeHour = timeHour;
        this.timeMinute = timeMinute;
        this.venue = venue;
        this.city = city;
        this.invitationName = invitationName;
    }

    @Override
    public String toString() {
        return "UserDetailModel{" +
                "id=" + id +
                ", firstName='" + firstName + '\'' +
                ", secondName='" + secondName + '\'' +
                ", date=" + date +
                ", timeHour=" + timeHour +
                ", timeMinute=" + timeMinute +
                ", venue='" + venue + '\'' +
                ", city='" + city + '\'' +
                ", invitationName='" + invitationName + '\'' +
                '}';
    }
}

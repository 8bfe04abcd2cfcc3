/*
 * Calendar date held as java.sql.Date, parsed from and printed as Czech medium-style date text,
 * comparable and usable as a hash key.
 */
package cyvetro.model;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import javax.validation.ValidationException;

public class Datum implements Comparable<Datum> {
    
    private Date date;

    public Datum(Date date) {
        this.date = date;
    }
    
    public static int DATE_SIZE = 10;

    /**
     * Null and text that the Czech MEDIUM format cannot parse both give the same message; a
     * successful parse keeps the parsed milliseconds in a java.sql.Date. Because toString prints
     * with the same style and locale, its output can be fed back into validate.
     */
    public static Datum validate(String datum) throws ValidationException {
        if (datum == null) throw new ValidationException("Prosím vyplňte datum ve formátu: den.měsíc.rok.");

        DateFormat df = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, new Locale("cs"));
        Datum date;
        try {
            date = new Datum(new java.sql.Date(df.parse(datum).getTime()));
        } catch (ParseException ex) {
            throw new ValidationException("Prosím vyplňte datum ve formátu: den.měsíc.rok.");
        }
        return date;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public int compareTo(Datum that) {
        return date.compareTo(that.date);
    }
    
    @Override
    public String toString() {
        // A new DateFormat is made on each call, so no formatter is shared between instances.
        final DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, new Locale("cs"));
        return df.format(date);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Equality needs the exact same class and an equal underlying date, which matches
        // compareTo returning zero for equal dates.
        if (obj.getClass() != this.getClass()) return false;
        return this.date.equals(((Datum)obj).date);
    }
    
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 71 * hash + Objects.hashCode(this.date);
        return hash;
    }
}

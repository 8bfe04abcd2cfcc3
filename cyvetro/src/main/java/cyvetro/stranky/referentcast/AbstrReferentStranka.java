/*
 * Base for the referent pages. It supplies their template path, turns a missing filter parameter
 * into an empty string for the facade searches, and sorts lists of OsobaAdresa in place. The sort
 * uses surname or birth date, ascending or descending, as the list pages' by parameter selects.
 */
package cyvetro.stranky.referentcast;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cyvetro.model.OsobaAdresa;
import cyvetro.stranky.AbstrCyvetroStranka;

public abstract class AbstrReferentStranka extends AbstrCyvetroStranka
{

    public String getTemplatePath() {
        return "/referentcast/ReferentTemplate.xhtml" ;
    }

    /**
     * Maps null to "" so the search methods that receive the filter get a string rather than null.
     */
    protected String filtr(String filtrStr) {
       if (filtrStr==null) return "" ;
       return filtrStr ;
    }
    
    /**
     * Sorts the list passed in, in place. A null key or an unrecognised key leaves the order
     * unchanged. Each key is tested in turn, but at most one can match, so the list is sorted at
     * most once. The descending variants swap o1 and o2 instead of negating the comparison.
     */
    public static <T extends OsobaAdresa>  void sortOsobaAdresa(List<T> klienti, String by) {
        if (by==null) return ;
        if (by.equals("prijmeniUp"))
            Collections.sort( klienti, new Comparator<OsobaAdresa>() {
                public int compare( OsobaAdresa o1, OsobaAdresa o2 ) {
                    return o1.getPrijmeni().compareTo(o2.getPrijmeni()) ;
                }
            }) ;
        if (by.equals("prijmeniDwn"))
            Collections.sort( klienti, new Comparator<OsobaAdresa>() {
                public int compare( OsobaAdresa o1, OsobaAdresa o2 ) {
                    return o2.getPrijmeni().compareTo(o1.getPrijmeni()) ;
                }
            }) ;
        if (by.equals("narozenUp"))
            Collections.sort( klienti, new Comparator<OsobaAdresa>() {
                public int compare( OsobaAdresa o1, OsobaAdresa o2 ) {
                    return o1.getNarozeni().compareTo(o2.getNarozeni()) ;
                }
            }) ;
        if (by.equals("narozenDwn"))
            Collections.sort( klienti, new Comparator<OsobaAdresa>() {
                public int compare( OsobaAdresa o1, OsobaAdresa o2 ) {
                    return o2.getNarozeni().compareTo(o1.getNarozeni()) ;
                }
            }) ;
    }

}

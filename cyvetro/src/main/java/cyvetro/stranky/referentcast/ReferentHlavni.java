package cyvetro.stranky.referentcast;

/**
 * Referent main page, adding nothing to the referent base.
 */
public class ReferentHlavni extends AbstrReferentStranka 
{

}

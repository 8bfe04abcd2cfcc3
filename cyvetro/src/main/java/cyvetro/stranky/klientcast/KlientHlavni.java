/*
 * Client main page, adding nothing to the client page base.
 */
package cyvetro.stranky.klientcast;

public class KlientHlavni extends AbstrKlientStranka 
{



}

package cyvetro.stranky.klientcast;

/**
 * Confirmation form, adding nothing to the client page base.
 */
public class PotvrzeniFormular extends AbstrKlientStranka 
{

}

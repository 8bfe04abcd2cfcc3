package cyvetro.stranky.klientcast;

/**
 * Search form, adding nothing to the client page base.
 */
public class VyhledatFormular extends AbstrKlientStranka 
{

}

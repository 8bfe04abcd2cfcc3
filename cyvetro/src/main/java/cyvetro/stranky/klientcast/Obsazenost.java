package cyvetro.stranky.klientcast;

/**
 * Occupancy page for the client section, adding nothing to the base class.
 */
public class Obsazenost extends AbstrKlientStranka 
{

}

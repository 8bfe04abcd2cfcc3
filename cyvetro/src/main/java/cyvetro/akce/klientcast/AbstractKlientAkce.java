/*
 * Empty class in the client-side action package that declares no members.
 */
package cyvetro.akce.klientcast;

public class AbstractKlientAkce {

}

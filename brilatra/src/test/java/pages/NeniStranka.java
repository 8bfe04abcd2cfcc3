package pages;

/** A class on a page path that is no Page. */
public class NeniStranka {
}

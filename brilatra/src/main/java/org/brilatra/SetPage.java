/*
 * Callback contract through which an implementer receives a Page instance.
 */
package org.brilatra;

import org.brilatra.pages.Page;

public interface SetPage {
    public void setPage(Page p);
}

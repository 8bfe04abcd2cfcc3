/*
 * Renders a form element with its action URL passed through encodeURL, then hands it to the
 * generic renderer.
 */
package org.brilatra.bak;

import java.io.IOException;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.brilatra.SmpException;
import org.brilatra.elements.ElementRenderer;
import org.brilatra.pages.Page;

/**
 *Encode url to allow transport without cookies.
 */
public class FormElementRenderer extends ElementRenderer{
    static private FormElementRenderer instance;
    
    /**
     * Lazily created singleton; synchronization yields one instance under concurrent first calls.
     */
    public synchronized static FormElementRenderer getInstance() {
        if (instance == null) {
            instance = new FormElementRenderer();
        }        
        return instance;
    }

    @Override
    public void printElement(Page page, Element initialElement, Appendable out) throws IOException,SmpException{
        // Working on a clone leaves the caller's element unchanged across renders.
        Element element = initialElement.clone();
        Attribute actAttr = element.getAttribute("action");
        if (actAttr!=null) 
        {
            // encodeURL may add the session id when cookies are not used, as the servlet API
            // defines.
            actAttr.setValue(page.getResponse().encodeURL(actAttr.getValue()));            
        }
        ElementRenderer.getInstance().printElement(page, element, out);
    }

}

/*
 * Two XML resource ids, consecutive constants 2131034112 and 2131034113.
 */
package eu.cydanix.android;

/**
 * XML resource ids.
 */
public final class XmlIds {

    public static final int conferencing_preferences = 2131034112;
    public static final int portalwrapper_preferences = 2131034113;

}

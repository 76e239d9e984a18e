/*
 * Chooses the configuration class and endpoint map family at startup.
 */
package eu.cydanix.android.config;

public enum SystemId
{
    LOCAL, CYDANIX, MEETYOO, TELEKOM, SWISSCOM;

}

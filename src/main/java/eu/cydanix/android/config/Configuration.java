/*
 * Joins settings access and endpoint lookup into one type.
 */
package eu.cydanix.android.config;

public interface Configuration extends SettingsSource, EndpointProvider
{
}

/*
 * Chooses between the development and production endpoint maps.
 */
package eu.cydanix.android.config;

public enum ReleaseMode
{
    DEVELOPMENT, PRODUCTION;
}

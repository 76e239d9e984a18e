/*
 * Final class with no members; it declares nothing beyond its own type.
 */
package eu.cydanix.android;

public final class ResourceStubs
{

}

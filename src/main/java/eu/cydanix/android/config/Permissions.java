/*
 * Two flags that say whether the topic and the cost center must be filled.
 */
package eu.cydanix.android.config;

/**
 * The mandatory fields of a reservation, as the reservation profile sets them.
 */
public interface Permissions
{
    boolean isTopicMandatory();

    boolean isCostCenterMandatory();
}

/*
 * Two flags: whether the recording mode is shown and whether the cost center can be edited.
 */
package eu.cydanix.android.config;

/**
 * The settings' defaults that the reservation profile lets the user change.
 */
public interface PermissionsService
{
    boolean isRecordingModeVisible();

    boolean isCostCenterEditable();
}

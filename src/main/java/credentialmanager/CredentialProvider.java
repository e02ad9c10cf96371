/*
 * Contract for reporting whether credential support exists on this device.
 */
package credentialmanager;

public interface CredentialProvider {
    boolean isAvailableOnDevice();
}

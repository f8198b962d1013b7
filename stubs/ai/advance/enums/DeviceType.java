// Stand-in for the Advance.AI liveness SDK's DeviceType (the SDK is not served by the registry): the kinds of device.
package ai.advance.enums;

public enum DeviceType {
    RealPhone, Emulator
}

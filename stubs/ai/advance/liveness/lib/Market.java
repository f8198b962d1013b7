// Stand-in for the Advance.AI liveness SDK's Market (the SDK is not served by the registry): the markets the SDK serves.
package ai.advance.liveness.lib;

public enum Market {
    Indonesia, India, Philippines, Vietnam, Thailand, Malaysia, Mexico, Nigeria
}

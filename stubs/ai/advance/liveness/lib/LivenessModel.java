// Stand-in for the Advance.AI liveness SDK's LivenessModel (the SDK is not served by the registry): the model a liveness result is for; the stand-in detector never produces one.
package ai.advance.liveness.lib;

public class LivenessModel {
}

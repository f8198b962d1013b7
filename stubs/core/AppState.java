// Stand-in for the partner SDK's core.AppState (the SDK is served by no registry): the app's start time.
package core;

public class AppState {
    public static long startTime;
}

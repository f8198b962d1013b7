// Stand-in for AppDynamics' Instrumentation (not served by the registry): accepts the calls, starts no agent and
// records nothing.
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {
    /** Stays false: this stand-in never starts an agent. */
    public static boolean initializationStarted = false;

    private Instrumentation() {
    }

    public static void start(AgentConfiguration configuration) {
    }

    public static void setUserData(String key, String value) {
    }
}

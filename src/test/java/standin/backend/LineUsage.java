package standin.backend;

/** Test helper: the network's part, what happens to a line between two calls of the app. */
public final class LineUsage {
  private LineUsage() {}

  /** The line uses data. */
  public static void useData(StandInServer server, String msisdn, long megabytes) {
    synchronized (server) {
      server.line(msisdn).usedQuotaMb += megabytes;
    }
  }

  /** The line's owner filled in the profile on an earlier start: the backend no longer calls it new. */
  public static void profileFilledIn(StandInServer server, String msisdn) {
    synchronized (server) {
      server.line(msisdn).newUser = false;
    }
  }

  /** The line's balance changes outside the app (a reload at a shop, the charges of its calls). */
  public static void balance(StandInServer server, String msisdn, long rupiah) {
    synchronized (server) {
      server.line(msisdn).balance = rupiah;
    }
  }
}

package standin.backend;

/** Sets a number's line on the stand-in as the other areas of the app (buy, reload, transfer) leave it. */
public final class Lines {
  private Lines() {}

  /** Records what the line did: a type (PURCHASE, RELOAD, TRANSFER, ...), a title, the amount and when. */
  public static void transaction(StandInServer server, String msisdn, String type, String title, long amount, long time) {
    synchronized (server) {
      server.line(msisdn).transactions.add(new StandInServer.Transaction(server.randomHex(6), type, title, amount, time));
    }
  }

  /** Gives the line a pack (as buying it does) of which it has already used usedMb. */
  public static void pack(StandInServer server, String msisdn, String code, String name, long price, long quotaMb, long usedMb) {
    synchronized (server) {
      StandInServer.Pack pack = new StandInServer.Pack(code, name, price, quotaMb, System.currentTimeMillis() + 30 * 86_400_000L);
      pack.usedMb = usedMb;
      server.line(msisdn).packs.add(pack);
    }
  }

  /** The codes of the packs the line holds. */
  public static java.util.List<String> packs(StandInServer server, String msisdn) {
    synchronized (server) {
      java.util.List<String> codes = new java.util.ArrayList<>();
      for (StandInServer.Pack pack : server.line(msisdn).packs) codes.add(pack.code);
      return codes;
    }
  }

  /** Gives a postpaid line a bill (as the billing run does), due daysToDue days from now; unpaid unless paid. */
  public static void bill(StandInServer server, String msisdn, String number, long amount, int daysToDue, boolean paid) {
    synchronized (server) {
      long due = System.currentTimeMillis() + daysToDue * 86_400_000L;
      UsageCalls.Bill bill = new UsageCalls.Bill(number, amount, new java.util.Date(due - 20 * 86_400_000L), new java.util.Date(due));
      bill.paid = paid;
      server.area(UsageCalls.class).mBills.computeIfAbsent(msisdn, m -> new java.util.ArrayList<>()).add(bill);
    }
  }

  /** Records a SIM ordered for the number daysAgo days ago, in the given status (1 processed, 2 shipped, 3 delivered). */
  public static void simOrder(StandInServer server, String msisdn, String hash, String type, int daysAgo, int status, String awb) {
    synchronized (server) {
      UsageCalls.SimOrder order = new UsageCalls.SimOrder(hash, type, new java.util.Date(System.currentTimeMillis() - daysAgo * 86_400_000L),
          "Starter pack 15GB", 25000, "Jl. Sudirman 1, Jakarta");
      order.status = status;
      order.awb = awb;
      server.area(UsageCalls.class).mOrders.computeIfAbsent(msisdn, m -> new java.util.ArrayList<>()).add(order);
    }
  }

  /** The number's handset can't use VoLTE. */
  public static void noVolte(StandInServer server, String msisdn) {
    synchronized (server) {
      server.area(UsageCalls.class).mNoVolte.add(msisdn);
    }
  }

  /** Gives the line the protection pack (as buying it does), expiring daysToExpiry days from now, its grace graceDays after. */
  public static void protectionPack(StandInServer server, String msisdn, int daysToExpiry, int graceDays) {
    synchronized (server) {
      long expiry = System.currentTimeMillis() + daysToExpiry * 86_400_000L;
      server.area(AntiSpamCalls.class).protectionPack(msisdn, expiry, expiry + graceDays * 86_400_000L);
    }
  }

  /** The SIM's PIN and PUK that the stand-in gave the number (null before it asked). */
  public static String[] simCodes(StandInServer server, String msisdn) {
    synchronized (server) {
      return server.area(UsageCalls.class).mSimCodes.get(msisdn);
    }
  }
}

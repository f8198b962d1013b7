/*
 * Carries the outcome of an authentication check as an integer result code plus an optional
 * message. Only the message may be null, and equals, hashCode and toString each handle that case.
 */
package androidx.security.app.authenticator;

import androidx.annotation.Nullable;

final class AutoValue_AppAuthenticator_AppAuthenticatorResult extends AppAuthenticator.AppAuthenticatorResult {

  private final int resultCode;

  private final String resultMessage;

  public AutoValue_AppAuthenticator_AppAuthenticatorResult(
      int resultCode,
      @Nullable String resultMessage) {
    this.resultCode = resultCode;
    this.resultMessage = resultMessage;
  }

  @Override
  public int getResultCode() {
    return resultCode;
  }

  @Nullable
  @Override
  public String getResultMessage() {
    return resultMessage;
  }

  @Override
  public String toString() {
    return "AppAuthenticatorResult{"
         + "resultCode=" + resultCode + ", "
         + "resultMessage=" + resultMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppAuthenticator.AppAuthenticatorResult) {
      AppAuthenticator.AppAuthenticatorResult that = (AppAuthenticator.AppAuthenticatorResult) o;
      // Codes must match exactly. A null message matches only a null message on the other side;
      // otherwise String.equals decides.
      return (this.resultCode == that.getResultCode())
           && (this.resultMessage == null ? that.getResultMessage() == null : this.resultMessage.equals(that.getResultMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= resultCode;
    h$ *= 1000003;
    // A null message adds 0, so the hash is still defined when there is no message.
    h$ ^= (resultMessage == null) ? 0 : this.resultMessage.hashCode();
    return h$;
  }

}

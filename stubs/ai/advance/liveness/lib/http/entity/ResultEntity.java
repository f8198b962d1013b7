// Stand-in for the Advance.AI liveness SDK's ResultEntity (the SDK is not served by the registry): a server answer's success flag, code and message.
package ai.advance.liveness.lib.http.entity;

public class ResultEntity {
    public boolean success;
    public String code;
    public String message;

    public ResultEntity() {
    }

    public ResultEntity(boolean success, String code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}

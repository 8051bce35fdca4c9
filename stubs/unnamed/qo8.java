/*
 * Stand-in for OkHttp's built request: the URL, method and body a request builder held.
 */
package unnamed;

public final class qo8 {
    public final al8 url;
    public final String method;
    public final Object body;

    public qo8(RealTimeNotificationManager builder) {
        this.url = (al8) builder.context;
        this.method = builder.teamId;
        this.body = builder.scheduler;
    }
}

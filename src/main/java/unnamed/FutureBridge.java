/*
 * Display names of team members: the member's name, or its user id when the name is blank; among
 * a list, a name that another member also has gets the last four characters of the user id. adapt
 * makes the future that a resolver completes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public final class FutureBridge {
    private FutureBridge() {
    }

    private static String nameOf(TeamMember member) {
        String name = member.getName();
        return TextUtils.isEmpty(name) || name.trim().isEmpty() ? member.getUserId() : name.trim();
    }

    /* (member, members) or (member dao, member). */
    public static String resolveDisplayName(Object first, Object second) {
        if (!(first instanceof TeamMember)) {
            return nameOf((TeamMember) second);
        }
        TeamMember member = (TeamMember) first;
        String name = nameOf(member);
        if (second instanceof List) {
            for (Object other : (List<?>) second) {
                if (other instanceof TeamMember && other != member
                        && !TextUtils.equals(((TeamMember) other).getUserId(), member.getUserId())
                        && TextUtils.equals(nameOf((TeamMember) other), name)) {
                    String id = member.getUserId() == null ? "" : member.getUserId();
                    return name + " (" + id.substring(Math.max(0, id.length() - 4)) + ")";
                }
            }
        }
        return name;
    }

    public static String resolveUserName(Object memberDao, TeamMember member) {
        return nameOf(member);
    }

    public static String displayNameFor(Object memberDao, TeamMember member) {
        return nameOf(member);
    }

    public static String resolveMemberCode(Object memberDao, TeamMember member) {
        return nameOf(member);
    }

    /* A future that the resolver's completer completes (CallbackToFutureAdapter.getFuture's role). */
    public static AsyncResult adapt(CompleterResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        ResultFuture future = new ResultFuture(completer);
        completer.future = future;
        try {
            completer.tag = resolver.attachCompleter(completer);
        } catch (Exception e) {
            future.setException(e);
        }
        return new Adapted(future);
    }

    /* The same future, held as a FutureResult (the camera controller's shutdown future). */
    public static FutureResult getFuture(CompleterResolver resolver) {
        return new FutureResult(adapt(resolver));
    }

    static final class Adapted implements AsyncResult {
        final ResultFuture future;

        Adapted(ResultFuture future) {
            this.future = future;
        }

        public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
            future.addListener(listener, executor);
        }

        public boolean cancel(boolean mayInterrupt) {
            return future.cancel(mayInterrupt);
        }

        public boolean isCancelled() {
            return future.isCancelled();
        }

        public boolean isDone() {
            return future.isDone();
        }

        public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
            return future.get();
        }

        public Object get(long timeout, java.util.concurrent.TimeUnit unit)
                throws InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
            return future.get(timeout, unit);
        }
    }
}

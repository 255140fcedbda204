package unnamed;

public final class ErrorDeliveryRunnable implements Runnable {
    public final SignInSession target;

    public ErrorDeliveryRunnable(SignInSession session) {
        this.target = session;
    }

    @Override
    public final void run() {
        SignInListener listener = this.target.listener;
        ApiManager.ClientCallbacks callbacks = (ApiManager.ClientCallbacks) listener;
        callbacks.onSignInFailed(new Account2(4));
    }
}

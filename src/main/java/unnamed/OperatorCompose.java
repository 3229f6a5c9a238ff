/*
 * Builds a subscription step that wraps the child with the operator, passed first through the
 * plugin hook's onLift. It then starts the wrapper and subscribes it to the source. A failure
 * while starting or subscribing is reported to the wrapper's onError. A failure while building the
 * wrapper goes to the child's onError. Each caught throwable first goes through
 * ErrorHandler.throwIfFatal.
 */
package unnamed;

public final class OperatorCompose<T, R> implements OnSubscribe {
    static final PluginHook pluginHook;
    final LiftOperator<? extends R, ? super T> operator;
    final OnSubscribe<T> source;

    static {
        // The plugin hook is fetched once when the class loads.
        pluginHook = Plugins.getInstance().getHook();
    }

    public OperatorCompose(OnSubscribe<T> source, LiftOperator<? extends R, ? super T> operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    public void call(Object t) {
        subscribe((Subscriber) t);
    }

    public void subscribe(Subscriber<? super R> child) {
        try {
            Subscriber parent = (Subscriber) pluginHook.onLift(this.operator).call(child);
            try {
                parent.onStart();
                this.source.call(parent);
            } catch (Throwable e) {
                ErrorHandler.throwIfFatal(e);
                parent.onError(e);
            }
        } catch (Throwable e) {
            ErrorHandler.throwIfFatal(e);
            child.onError(e);
        }
    }
}

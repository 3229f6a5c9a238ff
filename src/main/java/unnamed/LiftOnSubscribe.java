/*
 * Subscribes a child through a scheduler worker and a notification subject whose stream is
 * reshaped by a caller-supplied operator. subscribe registers a worker and a subscription list
 * with the child and builds the transformed stream. It schedules a LiftedAction on the worker,
 * then installs a ProducerAction as the child's producer. The serialized flag, the
 * waitingForRequest counter, the tracker and the arbiter are created per subscriber and shared by
 * both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LiftOnSubscribe<T> implements OnSubscribe {
    static final Func1<Observable2<? extends Notification2<?>>, Observable2<?>> IDENTITY_OPERATOR;
    final boolean autoConnect;
    final boolean checkUnsubscribe;
    private final Func1<? super Observable2<? extends Notification2<?>>, ? extends Observable2<?>> operator;
    private final Scheduler scheduler;
    final Observable2<T> source;

    private LiftOnSubscribe(Observable2<T> source, Func1<? super Observable2<? extends Notification2<?>>, ? extends Observable2<?>> operator, boolean autoConnect, boolean checkUnsubscribe, Scheduler scheduler) {
        this.source = source;
        this.operator = operator;
        this.autoConnect = autoConnect;
        this.checkUnsubscribe = checkUnsubscribe;
        this.scheduler = scheduler;
    }

    static {
        IDENTITY_OPERATOR = new IdentityOperator();
    }

    public static <T> Observable2<T> lift(Observable2<T> source, Func1<? super Observable2<? extends Notification2<?>>, ? extends Observable2<?>> operator) {
        // Always passes autoConnect true, checkUnsubscribe false and the default scheduler.
        return Observable2.create(new LiftOnSubscribe(source, operator, true, false, Schedulers.defaultScheduler()));
    }

    @Override
    public void call(Object t) {
        subscribe((Subscriber) t);
    }

    public void subscribe(Subscriber<? super T> child) {
        // Fresh per subscriber, so separate subscriptions share no request or serialization state.
        AtomicBoolean serialized = new AtomicBoolean(true);
        AtomicLong waitingForRequest = new AtomicLong();
        Worker worker = this.scheduler.createWorker();
        child.add(worker);
        SubscriptionList all = new SubscriptionList();
        child.add(all);
        NotificationSubject processorWorker = NotificationSubject.create();
        processorWorker.subscribe(ThreadFactory2.create());
        RequestTracker tracker = new RequestTracker();
        SubscriptionArbiter processor = new SubscriptionArbiter(this, child, processorWorker, tracker, waitingForRequest, all);
        // The operator receives the subject lifted through OnSubscribeAction and returns the
        // stream the scheduled action consumes.
        Observable2 transformedNotifications = this.operator.call(processorWorker.lift(new OnSubscribeAction(this)));
        worker.schedule(new LiftedAction(this, transformedNotifications, child, waitingForRequest, worker, processor, serialized));
        // Child requests reach the shared counter and tracker only through this producer.
        child.setProducer(new ProducerAction(this, waitingForRequest, tracker, serialized, worker, processor));
    }
}

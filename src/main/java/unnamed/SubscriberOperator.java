/*
 * Extends an encoder of resources with a method mapping a child subscriber to an encode strategy.
 */
package unnamed;

public interface SubscriberOperator<T> extends Encoder<Resource<T>> {
    EncodeStrategy wrapSubscriber(ChildSubscriber childSubscriber);
}

/*
 * Holds a key, an encoder and a resource until encode writes them to the cache from the Provider
 * as a DataCacheWriter. set must come before encode. encode releases the resource even when the
 * put throws and brackets the work with a TraceSection. clear drops all three references, after
 * which hasResource is false.
 */
package unnamed;

class DecodeJob<Z> {
    private ContextOperator key;
    private SubscriberOperator<Z> encoder;
    private HeldResource<Z> resource;

    void clear() {
        this.key = null;
        this.encoder = null;
        this.resource = null;
    }

    <X> void set(ContextOperator operator, SubscriberOperator<X> subscriberOperator,
                 HeldResource<X> heldResource) {
        this.key = operator;
        this.encoder = (SubscriberOperator) subscriberOperator;
        this.resource = (HeldResource) heldResource;
    }

    void encode(Provider provider, ChildSubscriber ChildSubscriber) {
        TraceSection.begin("DecodeJob.encode");
        try {
            provider.get().put(this.key, new DataCacheWriter(this.encoder, this.resource, ChildSubscriber));
        } finally {
            this.resource.release();
            TraceSection.end();
        }
    }

    boolean hasResource() {
        return this.resource != null;
    }
}

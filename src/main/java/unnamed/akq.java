package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * The background executor's thread factory: the priority factory, watched for thread starvation
 * with the configured StarvationAction. The first and last providers are monitoring settings
 * that it does not read.
 */
public final class akq implements ccf {
    private final ccf starvationAction;
    private final ccf priorityFactory;

    public akq(ccf monitoring, ccf starvationAction, ccf priorityFactory, ccf monitoringConfig) {
        this.starvationAction = starvationAction;
        this.priorityFactory = priorityFactory;
    }

    @Override
    public Object get() {
        StarvationAction action = (StarvationAction) ((PresentValue) starvationAction.get()).value;
        return new StarvationDetectingThreadFactory(action, (ThreadFactory) priorityFactory.get());
    }
}

/*
 * Receives either a future's result or its failure; FutureUtils.addCallback calls one of the two.
 */
package unnamed;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}

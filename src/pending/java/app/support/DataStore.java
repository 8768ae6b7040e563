/*
 * Contract for looking up values keyed by Request, alone or paired with a Response, with a
 * fallback-value lookup, sets of requests and responses, and traversal through a Callback.
 */
package app.support;

import app.camera.Callback;

import java.util.Set;

public abstract interface DataStore
{
    public abstract Object retrieve(Request paramRequest);

    public abstract boolean contains(Request paramRequest);

    public abstract Response responseOf(Request paramRequest);

    public abstract Object retrieveOrDefault(Request paramRequest, Object paramObject);

    public abstract Set responsesOf(Request paramRequest);

    public abstract Object retrieveWith(Request paramRequest, Response paramResponse);

    public abstract Set listRequests();

    public abstract void visit(Callback paramCallback);
}

/*
 * Holds three untyped slots that the constructors fill with different kinds of object. dispatch
 * casts context, request and callback to specific types, so the slots must hold those types.
 * dispatch forwards context, together with a new PendingDispatch built from request, callback and
 * options, to the source's dispatcher.
 */
package app.state;

public final class PendingDispatch {

    public PendingDispatch(transform.Node context, Object request, transform.TransformOptions callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    public final void dispatch(events.DispatchSource callbacks,
                               transform.TransformOptions options) {
        // The finally block releases callback even when the dispatcher throws.
        try {
            callbacks.getDispatcher().dispatch((transform.Step) context,
                    new PendingDispatch(
                            (transform.ChildNode) request,
                            (FavoriteMenuAdapter) callback,
                            options
                    )
            );
        } finally {
            FavoriteMenuAdapter guard =
                    (FavoriteMenuAdapter) callback;
            guard.release();
        }
    }

    /**
     * Arguments are stored in reverse slot order: gson goes to callback and wrappers goes to
     * context.
     */
    public PendingDispatch(ChargingStationMapper gson, parsing.InputReader reader, WrapperSet wrappers) {
        this.callback = gson;
        this.request = reader;
        this.context = wrappers;
    }

    public PendingDispatch() {
    }

    public Object context;

    public Object request;

    public Object callback;
}

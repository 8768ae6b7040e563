package app.sync;

import app.models.UserSignUp;
import bg.Unit;
import fg.Continuation;
import functions.Function2;
import hg.SuspendLambda;
import xg.CoroutineScope;

/**
 * Coroutine body that logs, reads the default language, then runs user registration with that
 * language flow.
 */
public final class LocationsCollector
extends SuspendLambda
implements Function2 {
    public final UserSignUp $request;
    public final TotalPaymentRepository this$0;

    public LocationsCollector(UserSignUp request, Continuation continuation, TotalPaymentRepository totalPaymentRepository) {
        super(2, continuation);
        this.this$0 = totalPaymentRepository;
        this.$request = request;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        TotalPaymentRepository repository = this.this$0;
        // Captured state is carried into the new instance; the scope argument is dropped.
        return new LocationsCollector(this.$request, continuation, repository);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LocationsCollector)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        c0.a_2.M(object);
        TotalPaymentRepository repository = this.this$0;
        repository.logger.b("Collecting locations on remote");
        // Registration is chained after the language lookup, so a language Failure flows into
        // RegisterUserFlow and does not stop it.
        return c0.a_2.t(((UserCacheStore)repository.userStore).getDefaultLanguage(), new RegisterUserFlow(this.$request, null, repository));
    }
}

/*
 * A five-argument BaseFunction; unlike the others, its last argument must be Serializable.
 */
package functions;

import java.io.Serializable;

import lambdas.BaseFunction;

public interface Function5 extends BaseFunction {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Serializable arg5);
}

/*
 * A BaseFunction whose invoke takes four Object arguments and returns an Object.
 */
package functions;

import lambdas.BaseFunction;

public interface Function4 extends BaseFunction {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}

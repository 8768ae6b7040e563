/*
 * A BaseFunction whose invoke takes three Object arguments and returns an Object.
 */
package functions;

import lambdas.BaseFunction;

public interface Function3 extends BaseFunction {
    Object invoke(Object arg1, Object arg2, Object arg3);
}

/*
 * A BaseFunction whose invoke combines two Object arguments into an Object.
 */
package functions;

import lambdas.BaseFunction;

public interface Function2 extends BaseFunction {
    Object invoke(Object arg1, Object arg2);
}

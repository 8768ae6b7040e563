/*
 * A BaseFunction whose invoke maps one Object argument to an Object.
 */
package functions;

import lambdas.BaseFunction;

public interface Function1 extends BaseFunction {
    Object invoke(Object arg);
}

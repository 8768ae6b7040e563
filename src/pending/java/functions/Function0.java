/*
 * A BaseFunction whose invoke takes no arguments and returns an Object.
 */
package functions;

import lambdas.BaseFunction;

public interface Function0 extends BaseFunction {
    Object invoke();
}

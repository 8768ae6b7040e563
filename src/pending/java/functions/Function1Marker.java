/*
 * Adds no methods to BaseFunction; implementers are identified by type alone.
 */
package functions;

import lambdas.BaseFunction;

public interface Function1Marker extends BaseFunction {}

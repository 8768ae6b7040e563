/*
 * Extends BaseFunction without adding any method, serving only as a type.
 */
package functions;

import lambdas.BaseFunction;

public interface Function0Marker extends BaseFunction {}

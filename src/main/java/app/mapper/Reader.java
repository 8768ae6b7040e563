// Written from its callers (PaymentModelMappers holds it as marketingCodeModelMapper and calls nothing on it; DI builds Reader()).
package app.mapper;

/**
 * Empty final class; new instances carry no data and no behavior.
 */
public final class Reader {
}

// Written from its callers (app/account use cases call MappedFlow(upstream, kind)): the same flow as the first-commit IndexedCollector (collects upstream through TransformingCollector(downstream, kind)), so the name points at it. The three-argument form MappedFlow(upstream, source, kind) is the first-commit OwnedFlow, not this.
package app.account

/**
 * Both names refer to one type, so code written against MappedFlow uses IndexedCollector's
 * constructor and members, and changing one changes both.
 */
typealias MappedFlow = IndexedCollector

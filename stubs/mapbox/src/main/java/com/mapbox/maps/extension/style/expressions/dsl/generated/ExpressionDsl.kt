// Stand-in for the Mapbox SDK functions of this file (not the real SDK): only those the app calls.
@file:JvmName("ExpressionDslKt")

package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

private fun build(op: String, block: Expression.ExpressionBuilder.() -> Unit): Expression =
    Expression.ExpressionBuilder(op).apply(block).build()

fun get(key: String): Expression = Expression("get", listOf(Expression.literal(key)))

fun has(key: String): Expression = Expression("has", listOf(Expression.literal(key)))

fun literal(value: String): Expression = Expression.literal(value)

fun literal(value: Long): Expression = Expression.literal(value)

fun literal(value: Double): Expression = Expression.literal(value)

fun switchCase(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("case", block)

fun all(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("all", block)

fun eq(block: Expression.ExpressionBuilder.() -> Unit): Expression = build("==", block)

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.extension.style.expressions.generated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A style expression: an operator and its arguments, or a literal value (operator "literal"). */
public class Expression {
    private final String operator;
    private final List<Object> arguments;

    public Expression(String operator, List<Object> arguments) {
        this.operator = operator;
        this.arguments = Collections.unmodifiableList(new ArrayList<>(arguments));
    }

    public static Expression literal(Object value) {
        return new Expression("literal", Collections.singletonList(value));
    }

    public String getOperator() { return operator; }

    public List<Object> getArguments() { return arguments; }

    /** The JSON-like text of the expression, e.g. ["get", "name"]. */
    @Override
    public String toString() {
        if (operator.equals("literal")) {
            Object v = arguments.get(0);
            return v instanceof String ? "\"" + v + "\"" : String.valueOf(v);
        }
        StringBuilder sb = new StringBuilder("[\"").append(operator).append('"');
        for (Object a : arguments) sb.append(", ").append(a);
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Expression e && e.operator.equals(operator) && e.arguments.equals(arguments);
    }

    @Override
    public int hashCode() { return operator.hashCode() * 31 + arguments.hashCode(); }

    /** Collects the arguments of an expression built by a DSL block. */
    public static class ExpressionBuilder {
        private final String operator;
        private final List<Object> arguments = new ArrayList<>();

        public ExpressionBuilder(String operator) { this.operator = operator; }

        public void addArgument(Expression expression) { arguments.add(expression); }

        public Expression build() { return new Expression(operator, arguments); }

        private void nested(String op, Function1<? super ExpressionBuilder, Unit> block) {
            ExpressionBuilder builder = new ExpressionBuilder(op);
            block.invoke(builder);
            addArgument(builder.build());
        }

        public void get(String key) { addArgument(new Expression("get", Collections.singletonList(Expression.literal(key)))); }

        public void has(String key) { addArgument(new Expression("has", Collections.singletonList(Expression.literal(key)))); }

        public void literal(String value) { addArgument(Expression.literal(value)); }

        public void literal(long value) { addArgument(Expression.literal(value)); }

        public void literal(double value) { addArgument(Expression.literal(value)); }

        public void literal(boolean value) { addArgument(Expression.literal(value)); }

        public void eq(Function1<? super ExpressionBuilder, Unit> block) { nested("==", block); }

        public void neq(Function1<? super ExpressionBuilder, Unit> block) { nested("!=", block); }

        public void gte(Function1<? super ExpressionBuilder, Unit> block) { nested(">=", block); }

        public void gt(Function1<? super ExpressionBuilder, Unit> block) { nested(">", block); }

        public void lt(Function1<? super ExpressionBuilder, Unit> block) { nested("<", block); }

        public void all(Function1<? super ExpressionBuilder, Unit> block) { nested("all", block); }

        public void switchCase(Function1<? super ExpressionBuilder, Unit> block) { nested("case", block); }

        public void toString(Function1<? super ExpressionBuilder, Unit> block) { nested("to-string", block); }
    }
}

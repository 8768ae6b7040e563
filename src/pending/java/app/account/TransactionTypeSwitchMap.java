/*
 * Builds an int array once, at class load, with one slot per TokenType constant. Three fixed slots
 * get 1, 2 and 3, and the others stay 0. Each store sits in its own try block, so a
 * NoSuchFieldError leaves that slot at 0.
 */
package app.account;

import app.domain.TokenType;

// Switch table for TokenType constants.
public abstract class TransactionTypeSwitchMap {
    public static final int[] $SwitchMap$app$domain$TokenType;

    static {
        int[] mapping = new int[TokenType.values().length];
        try {
            TokenType tokenType = TokenType.ACCESS_TOKEN;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TokenType tokenType = TokenType.ACCESS_TOKEN;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TokenType tokenType = TokenType.ACCESS_TOKEN;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$domain$TokenType = mapping;
    }
}

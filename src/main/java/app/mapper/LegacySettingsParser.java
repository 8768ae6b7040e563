// Written from its callers: an R8-merged class picked by kind. The app's kind 0 is registered as a Koin definition by
// app/di4/DefinitionFactory.kt and read by nobody; its other kinds (16 in app/support3/ValueHolder.java, a settings
// parser of the Crashlytics library) are library code that stays out of the build.
package app.mapper;

public final class LegacySettingsParser {
    public final int kind;

    /**
     * kind is set once here and is final; the class itself never branches on it, so what each
     * value means rests on the code reading the field.
     */
    public LegacySettingsParser(int kind) {
        this.kind = kind;
    }
}

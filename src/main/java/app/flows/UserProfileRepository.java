/*
 * Holds a UserProfileApi and four collaborators from profile.mapper, each null-checked in
 * parameter order before being assigned. Field names follow the constructor parameters, not the
 * types: the EffectFactory is kept as languageModelMapper and the ReducerFactory as
 * userStatusModelMapper, so look these up by field name.
 */
package app.flows;

import tc.UserProfileApi;
import profile.mapper.ChapterModelMapper;
import profile.mapper.EffectFactory;
import profile.mapper.NameModelMapper;
import profile.mapper.ReducerFactory;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileRepository {
    public final UserProfileApi api;
    public final NameModelMapper nameModelMapper;
    public final ChapterModelMapper chapterModelMapper;
    public final EffectFactory languageModelMapper;
    public final ReducerFactory userStatusModelMapper;

    public UserProfileRepository(UserProfileApi api, NameModelMapper nameModelMapper, ChapterModelMapper chapterModelMapper, EffectFactory languageModelMapper, ReducerFactory userStatusModelMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(nameModelMapper, "nameModelMapper");
        Intrinsics.checkNotNullParameter(chapterModelMapper, "chapterModelMapper");
        Intrinsics.checkNotNullParameter(languageModelMapper, "languageModelMapper");
        Intrinsics.checkNotNullParameter(userStatusModelMapper, "userStatusModelMapper");
        this.api = api;
        this.nameModelMapper = nameModelMapper;
        this.chapterModelMapper = chapterModelMapper;
        this.languageModelMapper = languageModelMapper;
        this.userStatusModelMapper = userStatusModelMapper;
    }
}

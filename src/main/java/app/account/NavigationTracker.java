/*
 * Sends a navigation event through the charging repository's remote data source. The screen model
 * is mapped to a name and the auth action to a chapter. Both are added to a gesture from the
 * tracker held on UserProfileApi, then the event is sent and logged.
 */
package app.account;

import app.flows.UserProfileRepository;
import app.sync.ChargingRepository;
import com.atinternet.tracker.Gestures;
import kotlin.jvm.internal.Intrinsics;
import profile.mapper.ChapterModelMapper;
import profile.mapper.NameModelMapper;
import app.auth.AuthAction;
import app.auth.CardInfoFetchTask;
import tc.ChapterModel;
import tc.UserProfileApi;

public final class NavigationTracker {
    public final ChargingRepository repository;

    public NavigationTracker(ChargingRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final void trackNavigation(CardInfoFetchTask screenModel, AuthAction authActionModel) {
        ChargingRepository chargingRepository = this.repository;
        // Each getClass call in this chain only forces a NullPointerException when that object is
        // null.
        chargingRepository.getClass();
        UserProfileRepository remoteDataSource = chargingRepository.remoteDataSource;
        remoteDataSource.getClass();
        NameModelMapper nameModelMapper = remoteDataSource.nameModelMapper;
        nameModelMapper.getClass();
        String name = NameModelMapper.map(screenModel);
        ChapterModelMapper chapterModelMapper = remoteDataSource.chapterModelMapper;
        chapterModelMapper.getClass();
        ChapterModel chapter = ChapterModelMapper.map(authActionModel);
        UserProfileApi userProfileApi = remoteDataSource.api;
        userProfileApi.getClass();
        // A null name returned by the mapper fails here, before any event is sent.
        Intrinsics.checkNotNullParameter(name, "name");
        Gestures gestures = UserProfileApi.tracker.Gestures();
        String str = chapter.chapter;
        gestures.add(name, str).sendNavigation();
        // The log line always reports envType PROD, because it is a fixed string here.
        String str2 = "Navigation event is sent name: " + name + ", chapter: " + str + ", envType: " + "PROD";
        UserProfileApi.logger.log(str2);
    }
}

/*
 * Holds the dependencies and shared state that the coroutine classes in this package read, such as
 * SyncSessionCoroutine and TokenCheckCoroutine, which post their progress and errors to
 * eventQueue. The constructor rejects a null dependency and exposes eventQueue a second time as
 * errorEvent, so both names refer to one event source. toEvseUiModels is a static step that reads
 * only its argument and turns a list of charging stations into physical-reference groups of EVSE
 * UI models, with the EVSEs in each group and the groups themselves sorted for display.
 */
package app.viewmodel;

import app.account.LocationRepositoryHolder;
import app.account.LoggingRepositoryHolder;
import app.account.PaymentMeansRepositoryUseCase;
import app.account.RepositoryHolder;
import app.account.UserContractUseCase;
import app.account.UserNameProvider;
import app.charging.uimodel.EvseUiModel;
import app.charging.uimodel.PhysicalReferenceGroupUiModel;
import app.domain.BaseModel;
import app.domain.ChargingStation;
import app.domain.ConnectorStatus;
import app.domain.Evse;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import com.draririo.ev.msp.domain.models.Location;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel2 extends BaseViewModel {
    /**
     * Read by SyncSessionCoroutine, which picks a loader by its runtime type (Location2,
     * ChargingStation2 or Evse2). When it is null, that coroutine shows a generic error instead.
     */
    public BaseModel pendingAction;
    public String pendingToken;
    public Location selectedLocation;
    public final ErrorMessageMapper handlingErrorsServer;
    public final LocationRepositoryHolder fetchEvse;
    public final LoggingRepositoryHolder fetchLocationById;
    /**
     * TokenCheckCoroutine asks it for a user name: a non-null name starts FetchCollector, and a
     * null one posts the token as a DisplayTokenEvent.
     */
    public final UserNameProvider fetchUserId;
    public final SingleLiveEvent eventQueue;
    public final boolean isLoggedIn;
    public final UserContractUseCase isUserSubscribed;
    public final RepositoryHolder updateReferenceReservation;
    public final PaymentMeansRepositoryUseCase manageFavorite;
    // Written from their callers: ReservationLambda keeps the loaded location here; InfraDetailsFragment observes the
    // event queue as errorEvent.
    public Location location;
    public final SingleLiveEvent errorEvent;

    public AccountViewModel2(boolean z, PaymentMeansRepositoryUseCase paymentMeansRepositoryUseCase, LoggingRepositoryHolder loggingRepositoryHolder, ErrorMessageMapper errorMessageMapper, RepositoryHolder repositoryHolder, UserContractUseCase userContractUseCase, LocationRepositoryHolder locationRepositoryHolder, UserNameProvider userNameProvider) {
        // Each dependency is checked before any field is set, so a null argument fails
        // construction at once; the boolean needs no check.
        super(null, null);
        Intrinsics.checkNotNullParameter(paymentMeansRepositoryUseCase, "manageFavorite");
        Intrinsics.checkNotNullParameter(loggingRepositoryHolder, "fetchLocationById");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(repositoryHolder, "updateReferenceReservation");
        Intrinsics.checkNotNullParameter(userContractUseCase, "isUserSubscribed");
        Intrinsics.checkNotNullParameter(locationRepositoryHolder, "fetchEvse");
        Intrinsics.checkNotNullParameter(userNameProvider, "fetchUserId");
        this.isLoggedIn = z;
        this.manageFavorite = paymentMeansRepositoryUseCase;
        this.fetchLocationById = loggingRepositoryHolder;
        this.handlingErrorsServer = errorMessageMapper;
        this.updateReferenceReservation = repositoryHolder;
        this.isUserSubscribed = userContractUseCase;
        this.fetchEvse = locationRepositoryHolder;
        this.fetchUserId = userNameProvider;
        this.eventQueue = new SingleLiveEvent();
        this.errorEvent = this.eventQueue;
    }

    // Groups the EVSEs of all stations by physical reference, then sorts each group and the groups
    // (the R8 comparators b1.p_2 18/19, written here as: groups by reference, EVSEs by name).
    public static List toEvseUiModels(List list) {
        // Holds the groups collected so far, in order of first appearance. It grows by one slot
        // per new key and is sorted only at the end.
        Object[] physicalReferenceGroupUiModelArr = new PhysicalReferenceGroupUiModel[0];
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        Unit unit;
        while (true) {
            boolean hasNext = it.hasNext();
            unit = Unit.INSTANCE;
            if (!hasNext) {
                break;
            }
            List list2 = ((ChargingStation) it.next()).evses;
            ArrayList evseResults;
            // A station whose evses is null adds no EVSEs and no group.
            if (list2 != null) {
                Iterable evseIterable = (Iterable) list2;
                evseResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(evseIterable, 10));
                for (Evse evse : (Iterable<Evse>) evseIterable) {
                    // Linear search for a group whose key equals this EVSE's raw
                    // physicalReference, using null-safe equality, where -1 means none was found.
                    // Every key is non-null because it falls back to the name and then to an empty
                    // string. An EVSE with a null reference therefore never matches and opens a
                    // group of its own, even beside another EVSE with the same name.
                    int length = physicalReferenceGroupUiModelArr.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            i = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((PhysicalReferenceGroupUiModel) physicalReferenceGroupUiModelArr[i]).physicalReference, evse.physicalReference)) {
                            break;
                        }
                        i++;
                    }
                    String str = "";
                    if (i != -1) {
                        // plus returns a new list with the EVSE appended, which replaces the
                        // group's evse list.
                        PhysicalReferenceGroupUiModel physicalReferenceGroupUiModel = ((PhysicalReferenceGroupUiModel[]) physicalReferenceGroupUiModelArr)[i];
                        Collection collection = (Collection) physicalReferenceGroupUiModel.evse;
                        String id = evse.id;
                        String physicalReference = evse.physicalReference;
                        // Display reference for the UI model is physicalReference, else the name,
                        // else an empty string; for example, a null reference and the name "Left"
                        // give "Left".
                        if (physicalReference == null) {
                            physicalReference = evse.name;
                            if (physicalReference == null) {
                                physicalReference = "";
                            }
                        }
                        String name = evse.name;
                        List connectors = evse.connectors;
                        List products = evse.products;
                        Integer maxPower = evse.maxPower;
                        ConnectorStatus status = evse.status;
                        physicalReferenceGroupUiModel.evse = CollectionsKt.plus(collection, new EvseUiModel(id, physicalReference, name, connectors, products, maxPower, status));
                    } else {
                        String id2 = evse.id;
                        String name2 = evse.name;
                        String physicalReference2 = evse.physicalReference;
                        // Same fallback as above written as one expression, used for the new
                        // EVSE's UI model.
                        String str2 = physicalReference2 == null ? name2 == null ? "" : name2 : physicalReference2;
                        List connectors = evse.connectors;
                        List products = evse.products;
                        Integer maxPower = evse.maxPower;
                        ConnectorStatus status = evse.status;
                        List listOf = CollectionsKt.listOf(new EvseUiModel(id2, str2, name2, connectors, products, maxPower, status));
                        // Group key, computed by the same fallback, so it always equals str2.
                        if (physicalReference2 == null) {
                            if (name2 != null) {
                                str = name2;
                            }
                        } else {
                            str = physicalReference2;
                        }
                        PhysicalReferenceGroupUiModel physicalReferenceGroupUiModel2 = new PhysicalReferenceGroupUiModel(str, listOf);
                        // Arrays.copyOf returns a copy one slot longer, and the new group fills
                        // that last slot, which keeps first-appearance order.
                        int length1 = physicalReferenceGroupUiModelArr.length;
                        physicalReferenceGroupUiModelArr = Arrays.copyOf(physicalReferenceGroupUiModelArr, length1 + 1);
                        physicalReferenceGroupUiModelArr[length1] = physicalReferenceGroupUiModel2;
                    }
                    evseResults.add(unit);
                }
            } else {
                evseResults = null;
            }
            arrayList.add(evseResults);
        }
        int length2 = physicalReferenceGroupUiModelArr.length;
        ArrayList arrayList2 = new ArrayList<>(length2);
        int length3 = physicalReferenceGroupUiModelArr.length;
        for (int i2 = 0; i2 < length3; i2++) {
            PhysicalReferenceGroupUiModel physicalReferenceGroupUiModel3 = (PhysicalReferenceGroupUiModel) physicalReferenceGroupUiModelArr[i2];
            // Each group's EVSEs are sorted by name in String natural order with nulls last. This
            // order is case-sensitive, so the names "b", "A" and null come out as "A", "b", null.
            physicalReferenceGroupUiModel3.evse = CollectionsKt.sortedWith((Iterable) physicalReferenceGroupUiModel3.evse, java.util.Comparator.comparing((EvseUiModel e) -> e.name, java.util.Comparator.nullsLast(java.util.Comparator.<String>naturalOrder())));
            arrayList2.add(unit);
        }
        // The groups are returned in key order as a new list. Keys compare as strings, not
        // numbers, so "10", "9" and "A" stay in that order.
        return CollectionsKt.sortedWith((Iterable) ArraysKt.asList(physicalReferenceGroupUiModelArr), java.util.Comparator.comparing((PhysicalReferenceGroupUiModel g) -> g.physicalReference, java.util.Comparator.nullsLast(java.util.Comparator.<String>naturalOrder())));
    }
}

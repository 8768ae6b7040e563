/*
 * A suspend lambda that builds the suggestion list for a query from a remote search Result and
 * three captured local lists. Saved locations, stored predictions and favorites are each filtered
 * by a case-insensitive substring match, first on the name or main text, then on the address or
 * secondary text. Matching locations that are not favorites are de-duplicated, sorted and cut to
 * four, then turned into LOCATION predictions. Matching favorites are sorted and turned into
 * FAVORITE predictions. The single emitted Success lists the remote predictions, then the stored
 * predictions, then the LOCATION entries, then the FAVORITE entries.
 */
package app.account;

import com.draririo.ev.msp.domain.models.SearchType;
import app.domain.SearchPlaces;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.util.SortComparator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.draririo.ev.msp.domain.models.Location;
import com.draririo.ev.msp.domain.models.Predictions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

// Merges search results with the locations, favorites and predictions whose name or address contains the query.
public final class MergePredictionsFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Result given to create, and invokeSuspend reads it as the remote search outcome.
     */
    public Object result;

    public final List predictions;
    public final List favorites;
    public final String query;
    public final List locations;
    /**
     * In invokeSuspend it is only touched by a getClass call, which throws NullPointerException if
     * it is null.
     */
    public final LocationFetchUseCase owner;

    public MergePredictionsFunction(LocationFetchUseCase locationUseCase,
                                    List locations,
                                    List favorites,
                                    String query,
                                    List predictions,
                                    Continuation completion) {
        super(2, completion);
        this.owner = locationUseCase;
        this.locations = locations;
        this.favorites = favorites;
        this.query = query;
        this.predictions = predictions;
    }

    @Override
    public final Continuation create(Object $result, Continuation continuation) {
        // The query and all the captured lists are handed on unchanged, so the new instance
        // filters the same data.
        MergePredictionsFunction function = new MergePredictionsFunction(this.owner, this.locations, this.favorites, this.query, this.predictions, continuation);
        function.result = $result;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MergePredictionsFunction) create((Result) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Result outcome = (Result) this.result;
        this.owner.getClass();
        List favorites = this.favorites;
        String query = this.query;

        // Locations matching the query that are not already favorites
        ArrayList matchingLocations = new ArrayList<>();
        // A location passes when its lower-cased name contains the lower-cased query, or else when
        // its lower-cased address does. A null name falls through to the address test, and a null
        // address drops the item. Example: for the query "park", the address "12 Park Road" passes
        // even when the name does not match.
        for (Object item : this.locations) {
            Location location = (Location) item;
            String name = location.name;
            // The labeled block lets a name match break straight out to the favorites check and
            // skip the address test, while continue inside the block drops the item.
            matched: {
                if (name != null) {
                    // Locale.ROOT keeps lower-casing independent of the device language, so the
                    // same query matches the same text on every device.
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                    if (StringsKt.contains(lowerName, lowerQuery, false)) {
                        break matched;
                    }
                }
                String address = location.formattedAddress;
                if (address == null) {
                    continue;
                }
                String lowerAddress = address.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerAddress, "toLowerCase(...)");
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                if (!StringsKt.contains(lowerAddress, lowerQuery, false)) {
                    continue;
                }
            }
            // Locations equal to any favorite are left out of this list, and favorites get their
            // own FAVORITE entries further down.
            if (!favorites.contains(location)) {
                matchingLocations.add(item);
            }
        }
        // Duplicates are removed first, the rest are sorted with SortComparator(13), and only the
        // first four are kept. Ten matches give four LOCATION entries, and two matches give two.
        Iterable nearestLocations = (Iterable) CollectionsKt.take((Iterable) CollectionsKt.sortedWith((Iterable) CollectionsKt.distinct((Iterable) matchingLocations), new SortComparator(13)), 4);
        ArrayList locationPredictions = new ArrayList<>(((java.util.Collection) nearestLocations).size());
        for (Location location : (Iterable<Location>) nearestLocations) {
            // Each kept location keeps its id, name, address and coordinates, with latitude and
            // longitude boxed to Double, a null sixth argument and SearchType.LOCATION.
            locationPredictions.add(new Predictions(location.id, location.name, location.formattedAddress,
                    Double.valueOf(location.latitude), Double.valueOf(location.longitude), null,
                    SearchType.LOCATION, 224));
        }

        ArrayList matchingPredictions = new ArrayList<>();
        // Stored predictions use mainText and secondaryText in place of name and address under the
        // same rule. They are not de-duplicated, sorted or capped.
        for (Object item : this.predictions) {
            Predictions prediction = (Predictions) item;
            String name = prediction.mainText;
            matched: {
                if (name != null) {
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                    if (StringsKt.contains(lowerName, lowerQuery, false)) {
                        break matched;
                    }
                }
                String address = prediction.secondaryText;
                if (address == null) {
                    continue;
                }
                String lowerAddress = address.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerAddress, "toLowerCase(...)");
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                if (!StringsKt.contains(lowerAddress, lowerQuery, false)) {
                    continue;
                }
            }
            matchingPredictions.add(item);
        }

        ArrayList matchingFavorites = new ArrayList<>();
        // Favorites go through the same name-then-address test as locations, but every match is
        // kept, with no cap at four.
        for (Object item : favorites) {
            Location location = (Location) item;
            String name = location.name;
            matched: {
                if (name != null) {
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                    if (StringsKt.contains(lowerName, lowerQuery, false)) {
                        break matched;
                    }
                }
                String address = location.formattedAddress;
                if (address == null) {
                    continue;
                }
                String lowerAddress = address.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerAddress, "toLowerCase(...)");
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                if (!StringsKt.contains(lowerAddress, lowerQuery, false)) {
                    continue;
                }
            }
            matchingFavorites.add(item);
        }
        // This list is sorted with SortComparator(12) but not de-duplicated, so a favorite listed
        // twice gives two FAVORITE entries.
        Iterable sortedFavorites = (Iterable) CollectionsKt.sortedWith(matchingFavorites, new SortComparator(12));
        ArrayList favoritePredictions = new ArrayList<>(((java.util.Collection) sortedFavorites).size());
        for (Location location : (Iterable<Location>) sortedFavorites) {
            favoritePredictions.add(new Predictions(location.id, location.name, location.formattedAddress,
                    Double.valueOf(location.latitude), Double.valueOf(location.longitude), null,
                    SearchType.FAVORITE, 224));
        }

        Flow flow;
        if (outcome instanceof Success) {
            List searchPredictions = ((SearchPlaces) ((Success) outcome).getValue()).predictions;
            List merged;
            // The predictions of a successful search may be null, and then only the local entries
            // are emitted.
            if (searchPredictions != null) {
                // The final order is remote predictions, then stored predictions, then LOCATION
                // entries, then FAVORITE entries. Example: 3 remote, 1 stored, 2 location and 1
                // favorite entries give 7 items in that order.
                List localPredictions = CollectionsKt.plus(matchingPredictions, CollectionsKt.plus(locationPredictions, favoritePredictions));
                merged = CollectionsKt.plus((Iterable) searchPredictions, localPredictions);
            } else {
                merged = CollectionsKt.plus(matchingPredictions, CollectionsKt.plus(locationPredictions, favoritePredictions));
            }
            flow = FlowKt.flowOf(new Success(merged));
        } else {
            if (!(outcome instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // A failed search still yields the local matches
            flow = FlowKt.flowOf(new Success(CollectionsKt.plus(matchingPredictions, CollectionsKt.plus(locationPredictions, favoritePredictions))));
        }
        // The flow holds exactly one Success on every path that returns, so this lambda never
        // emits a Failure.
        return flow;
    }
}

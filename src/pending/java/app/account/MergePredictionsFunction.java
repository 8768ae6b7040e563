package app.account;

import app.domain.PredictionSource;
import app.domain.SearchPlaces;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.util.SortComparator;
import com.draririo.ev.msp.domain.models.Location;
import com.draririo.ev.msp.domain.models.Predictions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

// Merges search results with the locations, favorites and predictions whose name or address contains the query.
public final class MergePredictionsFunction extends hg.i_2 implements mg.e_2 {
    public Object result;

    public final List predictions;
    public final List favorites;
    public final String query;
    public final List locations;
    public final LocationFetchUseCase owner;

    /**
     * Captures the inputs so that create can build a copy for each received Result.
     */
    public MergePredictionsFunction(LocationFetchUseCase locationUseCase,
                                    List locations,
                                    List favorites,
                                    String query,
                                    List predictions,
                                    fg.e_2 completion) {
        super(2, completion);
        this.owner = locationUseCase;
        this.locations = locations;
        this.favorites = favorites;
        this.query = query;
        this.predictions = predictions;
    }

    @Override
    public final fg.e_2 create(Object $result, fg.e_2 continuation) {
        // Each invocation works on a new instance that holds the same captured lists and query.
        MergePredictionsFunction function = new MergePredictionsFunction(this.owner, this.locations, this.favorites, this.query, this.predictions, continuation);
        function.result = $result;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MergePredictionsFunction) create((Result) obj, (fg.e_2) continuation)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        gg.a_2 suspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M($result);
        // The search outcome is set by create before invokeSuspend runs.
        Result outcome = (Result) this.result;
        this.owner.getClass();
        List favorites = this.favorites;
        String query = this.query;

        // Locations matching the query that are not already favorites
        ArrayList matchingLocations = new ArrayList<>();
        for (Object item : this.locations) {
            Location location = (Location) item;
            String name = location.getName();
            matched: {
                if (name != null) {
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    lb.r_2.k(lowerName, "toLowerCase(...)");
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    lb.r_2.k(lowerQuery, "toLowerCase(...)");
                    if (vg.k_2.b0(lowerName, lowerQuery, false)) {
                        break matched;
                    }
                }
                String address = location.getFormattedAddress();
                if (address == null) {
                    continue;
                }
                String lowerAddress = address.toLowerCase(Locale.ROOT);
                lb.r_2.k(lowerAddress, "toLowerCase(...)");
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                lb.r_2.k(lowerQuery, "toLowerCase(...)");
                if (!vg.k_2.b0(lowerAddress, lowerQuery, false)) {
                    continue;
                }
            }
            // Favorites are skipped here because they are added separately with source FAVORITE.
            if (!favorites.contains(location)) {
                matchingLocations.add(item);
            }
        }
        // Matching locations are ordered with SortComparator(13), and the count passed here is 4.
        Iterable nearestLocations = (Iterable) cg.s_2.B0((Iterable) cg.s_2.A0((Iterable) cg.s_2.m0(matchingLocations), new SortComparator(13)), 4);
        ArrayList locationPredictions = new ArrayList<>(cg.p_2.e0(nearestLocations, 10));
        for (Location location : (Iterable<Location>) nearestLocations) {
            // Builds one Predictions entry per location, tagged LOCATION.
            locationPredictions.add(new Predictions(location.getId(), location.getName(), location.getFormattedAddress(),
                    Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), null,
                    PredictionSource.LOCATION, 224));
        }

        // Predictions use the same name-or-address containment rule as locations.
        ArrayList matchingPredictions = new ArrayList<>();
        for (Object item : this.predictions) {
            Predictions prediction = (Predictions) item;
            String name = prediction.getName();
            matched: {
                if (name != null) {
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    lb.r_2.k(lowerName, "toLowerCase(...)");
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    lb.r_2.k(lowerQuery, "toLowerCase(...)");
                    if (vg.k_2.b0(lowerName, lowerQuery, false)) {
                        break matched;
                    }
                }
                String address = prediction.getAddress();
                if (address == null) {
                    continue;
                }
                String lowerAddress = address.toLowerCase(Locale.ROOT);
                lb.r_2.k(lowerAddress, "toLowerCase(...)");
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                lb.r_2.k(lowerQuery, "toLowerCase(...)");
                if (!vg.k_2.b0(lowerAddress, lowerQuery, false)) {
                    continue;
                }
            }
            matchingPredictions.add(item);
        }

        // Favorites are filtered with the same rule and then ordered with SortComparator(12).
        ArrayList matchingFavorites = new ArrayList<>();
        for (Object item : favorites) {
            Location location = (Location) item;
            String name = location.getName();
            matched: {
                if (name != null) {
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    lb.r_2.k(lowerName, "toLowerCase(...)");
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    lb.r_2.k(lowerQuery, "toLowerCase(...)");
                    if (vg.k_2.b0(lowerName, lowerQuery, false)) {
                        break matched;
                    }
                }
                String address = location.getFormattedAddress();
                if (address == null) {
                    continue;
                }
                String lowerAddress = address.toLowerCase(Locale.ROOT);
                lb.r_2.k(lowerAddress, "toLowerCase(...)");
                String lowerQuery = query.toLowerCase(Locale.ROOT);
                lb.r_2.k(lowerQuery, "toLowerCase(...)");
                if (!vg.k_2.b0(lowerAddress, lowerQuery, false)) {
                    continue;
                }
            }
            matchingFavorites.add(item);
        }
        Iterable sortedFavorites = (Iterable) cg.s_2.A0(matchingFavorites, new SortComparator(12));
        ArrayList favoritePredictions = new ArrayList<>(cg.p_2.e0(sortedFavorites, 10));
        for (Location location : (Iterable<Location>) sortedFavorites) {
            favoritePredictions.add(new Predictions(location.getId(), location.getName(), location.getFormattedAddress(),
                    Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), null,
                    PredictionSource.FAVORITE, 224));
        }

        ah.j_2 flow;
        // A Success whose predictions are null emits only the local matches.
        if (outcome instanceof Success) {
            List searchPredictions = ((SearchPlaces) ((Success) outcome).getValue()).getPredictions();
            ArrayList merged;
            if (searchPredictions != null) {
                ArrayList localPredictions = cg.s_2.x0(matchingPredictions, cg.s_2.x0(locationPredictions, favoritePredictions));
                merged = cg.s_2.x0((Iterable) searchPredictions, localPredictions);
            } else {
                merged = cg.s_2.x0(matchingPredictions, cg.s_2.x0(locationPredictions, favoritePredictions));
            }
            flow = new ah.j_2(new Success(merged));
        } else {
            // Result is expected to be either Success or Failure; any other subtype throws.
            if (!(outcome instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // A failed search still yields the local matches
            flow = new ah.j_2(new Success(cg.s_2.x0(matchingPredictions, cg.s_2.x0(locationPredictions, favoritePredictions))));
        }
        return flow;
    }
}

/*
 * Turns a search response's feature list into a SearchPlaces value holding one Predictions per
 * feature. For each feature, context entries that carry an id are matched by id prefix to fill the
 * address components and build a subtitle from postal code, place and country. The title comes
 * from the street number and search text. The center list's two ends and the bounding box, read as
 * value pairs, become the position data. A null feature list gives SearchPlaces with null
 * predictions instead of an empty list.
 */
package address.prediction;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyIterator;

import com.draririo.ev.msp.api.models.ContextFeatureModel;
import com.draririo.ev.msp.api.models.FeaturesComponentsModel;
import com.draririo.ev.msp.api.models.FeaturesModel;
import com.draririo.ev.msp.domain.models.AddressComponents;
import com.draririo.ev.msp.domain.models.LatLngLocation;
import com.draririo.ev.msp.domain.models.Predictions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import com.draririo.ev.msp.domain.models.SearchType;
import app.domain.SearchPlaces;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PredictionMapperKt {
	/*
	   Maps the features of a search response to search place predictions
	 */
	public static SearchPlaces toSearchPlaces(FeaturesComponentsModel type) {
		List<FeaturesModel> features = type.getFeatures();
		ArrayList<Predictions> predictions;
		if (features != null) {
			// Since features is a List, and so a Collection, the capacity is the feature count;
			// the default of 10 would only apply to a plain iterable.
			predictions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
			for (FeaturesModel predictionsModel : features) {
				// Each feature starts from empty components and empty text parts, so a feature
				// without context yields an empty subtitle rather than null pieces.
				AddressComponents addressComponents = new AddressComponents(null, null, null, null, null, null);
				String postalCode = "";
				String neighborhood = "";
				String country = "";

				List<ContextFeatureModel> contextFeatureList = predictionsModel.getContextFeatureList();
				if (contextFeatureList != null) {
					// Entries with a null id are dropped here first, so the checkNotNull calls on
					// idContext below cannot fail.
					ArrayList<ContextFeatureModel> contextFeatureModel = new ArrayList<>();
					for (ContextFeatureModel feature : contextFeatureList) {
						if (feature.getIdContext() != null) {
							contextFeatureModel.add(feature);
						}
					}

					for (ContextFeatureModel it : contextFeatureModel) {
						//If it contains postal code
						String idContext = it.getIdContext();
						Intrinsics.checkNotNull(idContext);
						if (StringsKt.startsWith(idContext, "postcode.", false)) {
							addressComponents = AddressComponents.copy(addressComponents, it.getAddressIdentity(), null, null, 59);
							// The trailing separator is kept in the part itself so the parts can
							// be joined by plain concatenation.
							postalCode = it.getAddressIdentity() + ", ";
						}
						// If it contains Neighborhood
						idContext = it.getIdContext();
						Intrinsics.checkNotNull(idContext);
						if (StringsKt.startsWith(idContext, "place.", false)) {
							addressComponents = AddressComponents.copy(addressComponents, null, it.getAddressIdentity(), null, 55);
							neighborhood = it.getAddressIdentity() + ", ";
						}
						//If it country
						idContext = it.getIdContext();
						Intrinsics.checkNotNull(idContext);
						if (StringsKt.startsWith(idContext, "country.", false)) {
							addressComponents = AddressComponents.copy(addressComponents, null, null, it.getShortCode(), 31);
							country = it.getAddressIdentity();
							if (country == null) {
								country = "";
							}
							// A country entry skips the region check that follows; a later entry
							// with the same prefix overwrites what an earlier one stored.
							continue;
						}
						//If it region
						idContext = it.getIdContext();
						Intrinsics.checkNotNull(idContext);
						if (StringsKt.startsWith(idContext, "region.", false)) {
							String shortCode = it.getShortCode();
							// Only the text before the first dash is kept, so "AB-CD" gives "AB",
							// and a code without a dash is kept whole. It fills the same argument
							// position as the country short code, so whichever of the two comes
							// later in the list decides that value.
							addressComponents = AddressComponents.copy(addressComponents, null, null,
									shortCode != null ? (String) StringsKt.split(shortCode, new String[]{"-"}, false, 0).get(0)
									: null, 31);
						}
					}
				}
				// Example: postal code "12345", place "Springfield" and country "France" give
				// "12345, Springfield, France". With only a postal code the result is "12345, ",
				// because the separator stays on the last part.
				String subText = "" + postalCode + neighborhood + country;

				String streetNumber = predictionsModel.getStreetNumber();
				// Street number "12" and search text "Main St" give "12 Main St"; a null or empty
				// number leaves the search text alone.
				String title = streetNumber != null && streetNumber.length() != 0
						? predictionsModel.getStreetNumber() + " " + predictionsModel.getSearchText()
						: predictionsModel.getSearchText();

				// Kotlin's last and first throw on an empty list, so every feature needs at least
				// one center value.
				Double lastCenter = (Double) CollectionsKt.last(predictionsModel.getCenterList());
				Double firstCenter = (Double) CollectionsKt.first(predictionsModel.getCenterList());

				List<Double> bbox = predictionsModel.getBbox();
				ArrayList<LatLngLocation> coordinates;
				if (bbox != null) {
					// Split the bounding box values into pairs, the last one may be incomplete
					ArrayList<List<Double>> pairs;
					if (bbox instanceof RandomAccess) {
						int size = bbox.size();
						// The capacity is the number of pairs rounded up: 5 values give 3.
						pairs = new ArrayList<>(size / 2 + (size % 2 == 0 ? 0 : 1));
						int index = 0;
						// With 5 values, index 0 takes values 0 and 1, index 2 takes 2 and 3, and
						// index 4 has one value left, so it takes a single value. The index >= 0
						// test also stops the loop if index += 2 overflows.
						while (index >= 0 && index < size) {
							int pairSize = size - index;
							if (2 <= pairSize) {
								pairSize = 2;
							}
							ArrayList<Double> pair = new ArrayList<>(pairSize);
							for (int i = 0; i < pairSize; i++) {
								pair.add(bbox.get(i + index));
							}
							pairs.add(pair);
							index += 2;
						}
					} else {
						pairs = new ArrayList<>();
						Iterator<Double> iterator = bbox.iterator();
						Iterator windows;
						if (!iterator.hasNext()) {
							windows = EmptyIterator.INSTANCE;
						} else {
							// With partial windows enabled, windowed(2, 2) gives the same pairing
							// as the branch above, trailing single value included.
							windows = CollectionsKt.windowed(bbox, 2, 2, true).iterator();
						}
						while (windows.hasNext()) {
							pairs.add((List<Double>) windows.next());
						}
					}

					coordinates = new ArrayList<>();
					for (List<Double> pair : pairs) {
						// getOrNull yields null for a missing index, so an incomplete trailing
						// pair, or a pair holding a null, adds no location: 4 values give 2
						// locations and 5 values also give 2.
						Double latitude = (Double) CollectionsKt.getOrNull(pair, 0);
						Double longitude = (Double) CollectionsKt.getOrNull(pair, 1);
						LatLngLocation location;
						if (latitude != null && longitude != null) {
							location = new LatLngLocation(latitude.doubleValue(), longitude.doubleValue());
						} else {
							location = null;
						}
						if (location != null) {
							coordinates.add(location);
						}
					}
				} else {
					// A null box gives null coordinates, while an empty box gives an empty list.
					coordinates = null;
				}

				// Every prediction built here is tagged SearchType.SEARCH.
				predictions.add(new Predictions(
						predictionsModel.getId(),
						title,
						subText,
						lastCenter,
						firstCenter,
						coordinates,
						predictionsModel.getStreetNumber(),
						addressComponents,
						SearchType.SEARCH));
			}
		} else {
			predictions = null;
		}
		return new SearchPlaces(predictions);
	}
}

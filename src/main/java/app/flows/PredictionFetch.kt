/*
 * Suspends to fetch the features for one vehicle id through the repository api.
 */
package app.flows

suspend fun PredictionFetch(predictionRepository: PlaceSearchRemoteRepository, vehicleId: String)= predictionRepository.api.getFeatures(vehicleId)

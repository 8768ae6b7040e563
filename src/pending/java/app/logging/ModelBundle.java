/*
 * Unpacks a BundleSource into typed final model, settings and metadata fields, casting each source
 * field once at construction.
 */
package app.logging;

import app.bundle.BundleSource;

public final class ModelBundle {
  public final ModelHandle model;
  public final ObservePaymentMeansWithOwnerContinuation settings;
  public final ModelMetadata metadata;
  
  public ModelBundle(final BundleSource bundleSource) {
    this.model = (ModelHandle)bundleSource.model;
    this.settings = (ObservePaymentMeansWithOwnerContinuation)bundleSource.settings;
    this.metadata = (ModelMetadata)bundleSource.metadata;
  }
}

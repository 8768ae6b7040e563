/*
 * Resolves one dependency from Koin on demand. Each instance is a zero-argument function, and its
 * index picks which class to look up. On invoke, the component's Koin container is fetched and
 * asked for that class with no qualifier and with the stored parameter supplier. Indices 0 to 26
 * map to fixed classes, and several of them repeat the same class. Any other index, including a
 * negative one, falls to FcmTokenRequester. Nothing is cached here, so each call repeats the
 * lookup.
 */
package app.maintenance

import android.content.ComponentCallbacks
import android.os.Handler
import app.account.LocaleResolver
import app.main.AppSettings
import app.main.ConfirmationMapper
import app.main.CustomerServicesHolder
import app.main.FcmTokenRequester
import app.main.FeatureToggles
import app.main.MessageRepository
import app.main.TermsLabelProvider
import app.map.SelectedFeatureSink
import app.ui.adapters.InvoiceRowAdapter
import app.viewmodel.BaseStateViewModel
import app.viewmodel.ChargingLocationViewModel
import app.viewmodel.StubViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

// R8's form of the Koin lookup: the component's Koin, then get with the parameters first and the qualifier last.
private object x5_2 { fun e(component: ComponentCallbacks) = component.getKoin() }
/**
 * Puts the arguments into the order Koin's get expects (class, qualifier, parameters). The result
 * is typed Any? because the class is only known as KClass<*>, so callers must cast it.
 */
private fun Koin.a(parameters: (() -> ParametersHolder)?, clazz: KClass<*>, qualifier: Qualifier?): Any? = get(clazz, qualifier, parameters)

/**
 * The field named qualifier holds the parameters supplier, not a Koin qualifier. It is passed to
 * get as its parameters argument, and null means the definition receives no parameters.
 */
class ComponentResolver(
  private val component: ComponentCallbacks,
  private val qualifier: (() -> ParametersHolder)?,
  private val index: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    // Example: index 18 returns what Koin holds for Handler, while index 27 or -3 reaches the else
    // branch and returns FcmTokenRequester. Indices 5, 6, 7, 10, 12, 13, 14, 17, 19 and 23 all
    // make the same ConfirmationMapper lookup, and 4, 15, 16 and 20 all ask for
    // TermsLabelProvider.
    return when (index) {
      0 -> x5_2.e(component).a(qualifier, MessageRepository::class, null)
      1 ->
        x5_2.e(component)
          .a(qualifier, AppSettings::class, null)
      2 ->
        x5_2.e(component)
          .a(qualifier, LocaleResolver::class, null)
      3 ->
        x5_2.e(component)
          .a(qualifier, LocaleResolver::class, null)
      4 ->
        x5_2.e(component)
          .a(qualifier, TermsLabelProvider::class, null)
      5 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      6 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      7 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      8 ->
        x5_2.e(component)
          .a(qualifier, ChargingLocationViewModel::class, null)
      9 ->
        x5_2.e(component)
          .a(qualifier, FeatureToggles::class, null)
      10 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      11 ->
        x5_2.e(component)
          .a(qualifier, CustomerServicesHolder::class, null)
      12 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      13 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      14 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      15 ->
        x5_2.e(component)
          .a(qualifier, TermsLabelProvider::class, null)
      16 ->
        x5_2.e(component)
          .a(qualifier, TermsLabelProvider::class, null)
      17 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      18 ->
        x5_2.e(component).a(qualifier, Handler::class, null)
      19 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      20 ->
        x5_2.e(component)
          .a(qualifier, TermsLabelProvider::class, null)
      21 ->
        x5_2.e(component)
          .a(qualifier, SelectedFeatureSink::class, null)
      22 ->
        x5_2.e(component)
          .a(qualifier, StubViewModel::class, null)
      23 ->
        x5_2.e(component)
          .a(qualifier, ConfirmationMapper::class, null)
      24 ->
        x5_2.e(component)
          .a(qualifier, InvoiceRowAdapter::class, null)
      25 ->
        x5_2.e(component)
          .a(qualifier, BaseStateViewModel::class, null)
      26 ->
        x5_2.e(component)
          .a(qualifier, CustomerServicesHolder::class, null)
      else ->
        x5_2.e(component)
          .a(
            qualifier, FcmTokenRequester::class, null,
          )
    }
  }
}

/*
 * Suspends until the onboarding view model has refreshed the profile.
 */
package unnamed

suspend fun OnboardingViewModel.runProfileRefresh() {
  refreshProfile()
}

/*
 * Implements one Function1 whose behaviour is fixed by the integer given at construction. Each
 * selector casts the argument to the type it expects, then returns a value from it, changes a
 * configuration object, registers dependency definitions, or returns Unit. The branches cover
 * Android context unwrapping, log-level matching, Ktor client setup, regex masking and semantics
 * updates. Any selector without its own branch reads ItemState.value.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import java.util.Locale
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/** Runs one of several small lambda bodies, chosen by [selector]. */
class ActionDispatcher(val selector: Int) : Function1<Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(input: Any?): Any? {
		// An argument of another type than the chosen branch expects makes its cast throw
		// ClassCastException.
		return when (selector) {
			0 -> {
				input as SemanticsTarget
				val key = DefaultKeys.key
				Unit
			}
			// Unwraps only one level: a ContextWrapper yields its base context, and any other
			// Context yields null.
			1 -> (input as Context).let { ctx -> if (ctx is ContextWrapper) ctx.baseContext else null }
			2 -> (input as ValueWrapper).value
			3 -> (input as ValueHolder).value
			4 -> { SemanticsSetters.mark(input as SemanticsTarget); Unit }
			5 -> { SemanticsSetters.mark(input as SemanticsTarget); Unit }
			6 -> {
				val logMatch = input as MatchResult
				// Group 1 must exist in the match. Lowercasing with Locale.ROOT keeps the lookup
				// independent of the device locale, so "WARN" looks up "warn" and is labelled
				// "Warn".
				val lvl = logMatch.groupValues[1].lowercase(Locale.ROOT)
				// Known level names become an entry spanning the matched text, with a capitalized label
				LevelMap.levels[lvl]?.let { info ->
					LogEntry(
						logMatch.range.first,
						logMatch.range.last + 1,
						info.name,
						info.name,
						lvl.replaceFirstChar { it.uppercase(Locale.ROOT) },
					)
				}
			}
			7 -> { (input as Options).useDefaults = true; input.lenient = true; input.pretty = true; input.discriminator = "kind"; Unit }
			8 -> { (input as ContentNegotiationConfig).json(shared); Unit }
			// Uses the same shared serializer as selector 8, so websocket frames and HTTP bodies
			// are encoded alike.
			9 -> { (input as WebSockets.Config).contentConverter = KotlinxWebsocketSerializationConverter(shared); input.pingIntervalMillis = 30_000L; Unit }
			// A null request timeout sets no overall limit on a request, leaving only the 15 s
			// connect and 60 s socket limits.
			10 -> { (input as HttpTimeoutConfig).connectTimeoutMillis = 15_000L; input.socketTimeoutMillis = 60_000L; input.requestTimeoutMillis = null; Unit }
			11 -> { (input as LoggingConfig).logger = ClientLogger; input.level = LogLevel.NONE; Unit }
			// Keeps capture group 1 and replaces the rest of the match, so a match whose group 1
			// is "token=" becomes "token=***".
			12 -> (input as MatchResult).let { sm -> "${sm.groupValues[1]}***" }
			13 -> (input as MatchResult).let { m -> "${m.groupValues[1]}***" }
			14 -> {
				// single registrations give one shared instance per container, while factory
				// registrations build a new instance on every lookup.
				val module = input as Module
				// Registers the app's dependencies
				module.single(definition = ModuleDefinitions(2) as Definition<StateStore>)
				module.single(definition = ModuleDefinitions(3) as Definition<SettingsStore>)
				module.factory(definition = ModuleDefinitions(4) as Definition<ApiService>)
				module.factory(definition = ModuleDefinitions(5) as Definition<DataRepository>)
				module.factory(definition = ModuleDefinitions(6) as Definition<MessageRepository>)
				module.factory(definition = ModuleDefinitions(7) as Definition<ConnectionManager>)
				module.factory(definition = ModuleDefinitions(8) as Definition<PreferenceReader>)
				module.single(definition = ModuleDefinitions(9) as Definition<SessionCache>)
				module.factory(definition = ModuleDefinitions(10) as Definition<RequestBuilder>)
				module.factory(definition = ModuleDefinitions(1) as Definition<ReportFormatter>)
				Unit
			}
			15 -> { SemanticsSetters.mark(input as SemanticsTarget); Unit }
			16 -> { SemanticsSetters.mark(input as SemanticsTarget); Unit }
			17 -> { SemanticsSetters.setKind(input as SemanticsTarget, 0); Unit }
			18 -> SnapshotMapper.map(input as Snapshot)
			19 -> { SemanticsSetters.setKind(input as SemanticsTarget, 0); Unit }
			// Selectors 20 to 28, except 27, only check the argument type and return Unit.
			20 -> { input as SemanticsTarget; Unit }
			21 -> { input as SemanticsTarget; Unit }
			22 -> { input as ItemState; Unit }
			23 -> { input as LogEntry; Unit }
			24 -> { input as ItemState; Unit }
			25 -> { input as ItemState; Unit }
			26 -> { input as ItemState; Unit }
			27 -> { input as ItemState; ItemStyle(false, 15) }
			28 -> { input as ItemState; Unit }
			else -> (input as ItemState).value
		}
	}
}

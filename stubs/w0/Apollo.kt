// Stand-in: the obfuscated names of Apollo Kotlin's API (package w0) mapped onto apollo-api-jvm 3.8.2:
// typealiases for the types, objects for the facades, extension functions for the letter members.
@file:Suppress("ClassName", "FunctionName", "DEPRECATION", "unused")

package w0

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.UnionType
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list as realList
import com.apollographql.apollo3.api.notNull as realNotNull
import com.apollographql.apollo3.api.nullable as realNullable
import com.apollographql.apollo3.api.obj as realObj
import com.apollographql.apollo3.api.present as realPresent

typealias a_2<T> = com.apollographql.apollo3.api.Adapter<T>
typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
typealias u_2 = com.apollographql.apollo3.api.CustomScalarAdapters
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
typealias l_2 = CompiledField
typealias m_2 = CompiledFragment
typealias r_2 = CompiledSelection
typealias k_2 = CompiledArgument
typealias t_2 = CompiledVariable
typealias h0_2 = ObjectType
typealias o0_2 = UnionType
typealias x_2 = EnumType
typealias v_2 = CustomScalarType
typealias c0_2 = InterfaceType
typealias k0_2<V> = Optional<V>
typealias i0_2<D> = Operation<D>
typealias m0_2<D> = Query<D>
typealias e0_2<D> = Mutation<D>
typealias d_2<D> = ApolloResponse<D>

val StringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
val AnyAdapter: Adapter<Any> = com.apollographql.apollo3.api.AnyAdapter
val BooleanAdapter: Adapter<Boolean> = com.apollographql.apollo3.api.BooleanAdapter
val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
val NullableIntAdapter: Adapter<Int?> = com.apollographql.apollo3.api.NullableIntAdapter
val NullableBooleanAdapter: Adapter<Boolean?> = com.apollographql.apollo3.api.NullableBooleanAdapter

fun <T : Any> Adapter<T>.nullable(): Adapter<T?> = realNullable()
fun <T> Adapter<T>.obj(buffered: Boolean = false): Adapter<T> = realObj(buffered)
fun <T> Adapter<T>.d(buffered: Boolean = false): Adapter<T> = realObj(buffered)

/** The Adapters facade: a..m are its adapter fields in declaration order, a()..e() its functions. */
object Adapters {
    @JvmField val a: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    @JvmField val b: Adapter<Int> = com.apollographql.apollo3.api.IntAdapter
    @JvmField val c: Adapter<Double> = com.apollographql.apollo3.api.DoubleAdapter
    @JvmField val d: Adapter<Float> = com.apollographql.apollo3.api.FloatAdapter
    @JvmField val e: Adapter<Long> = com.apollographql.apollo3.api.LongAdapter
    @JvmField val f: Adapter<Boolean> = com.apollographql.apollo3.api.BooleanAdapter
    @JvmField val g: Adapter<Any> = com.apollographql.apollo3.api.AnyAdapter
    @JvmField val i: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    @JvmField val j: Adapter<Double?> = com.apollographql.apollo3.api.NullableDoubleAdapter
    @JvmField val k: Adapter<Int?> = com.apollographql.apollo3.api.NullableIntAdapter
    @JvmField val l: Adapter<Boolean?> = com.apollographql.apollo3.api.NullableBooleanAdapter
    @JvmField val m: Adapter<Any?> = com.apollographql.apollo3.api.NullableAnyAdapter

    val StringAdapter: Adapter<String> get() = a
    val IntAdapter: Adapter<Int> get() = b
    val BooleanAdapter: Adapter<Boolean> get() = f
    val AnyAdapter: Adapter<Any> get() = g
    val NullableStringAdapter: Adapter<String?> get() = i
    val NullableIntAdapter: Adapter<Int?> get() = k
    val NullableBooleanAdapter: Adapter<Boolean?> get() = l

    fun <T> a(adapter: Adapter<T>): Adapter<List<T>> = adapter.realList()
    fun <T : Any> b(adapter: Adapter<T>): Adapter<T?> = adapter.realNullable()
    fun <T> c(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.realObj(buffered)
    // Only buffered reaches apollo-api's obj(buffered); mask and marker are accepted but never
    // read, so any value passed for them changes nothing in this stub.
    fun <T> d(adapter: Adapter<T>, buffered: Boolean = false, mask: Int = 0, marker: Any? = null): Adapter<T> =
        adapter.realObj(buffered)
    @Suppress("UNCHECKED_CAST")
    fun <T> e(adapter: Adapter<T>): Adapter<Optional.Present<*>> = adapter.realPresent() as Adapter<Optional.Present<*>>

    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = a(adapter)
    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = b(adapter)
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): Adapter<T> = c(adapter, buffered)
}

typealias b_2 = Adapters

/** The CompiledGraphQL facade: b() is notNull(), a() is list(). */
object n_2 {
    fun b(type: CompiledType): CompiledType = type.realNotNull()
    fun a(type: CompiledType): CompiledType = type.realList()
}

/** The BooleanExpressions facade: c() is possibleTypes(), a() is evaluate(). */
object BooleanExpressions {
    fun possibleTypes(vararg typenames: String): BooleanExpression<BTerm> =
        com.apollographql.apollo3.api.possibleTypes(*typenames)
    fun evaluate(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?): Boolean =
        expression.evaluate(variables, typename)
    fun c(vararg typenames: String): BooleanExpression<BTerm> = possibleTypes(*typenames)
    fun a(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?): Boolean =
        evaluate(expression, variables, typename)
}

typealias i_2 = BooleanExpressions

// Letter members.
fun CompiledField.Builder.a(arguments: List<CompiledArgument>): CompiledField.Builder = arguments(arguments)
fun CompiledField.Builder.c(selections: List<CompiledSelection>): CompiledField.Builder = selections(selections)
fun CompiledField.Builder.b(): CompiledField = build()
fun CompiledFragment.Builder.b(selections: List<CompiledSelection>): CompiledFragment.Builder = selections(selections)
fun CompiledFragment.Builder.a(): CompiledFragment = build()
fun com.apollographql.apollo3.api.CustomScalarAdapters.f(): Set<String> = variables()
fun JsonReader.C(names: List<String>): Int = selectName(names)
fun JsonReader.D() = rewind()
fun JsonWriter.J(name: String): JsonWriter = name(name)
fun JsonWriter.p(value: String): JsonWriter = value(value)

/** Optional: a_2 is Absent (a_2.b its instance), c_2(v) is Present(v). */
val Optional.Companion.a_2: Optional.Absent get() = Optional.Absent
val Optional.Absent.b: Optional.Absent get() = this
fun <V> Optional.Companion.c_2(value: V): Optional<V> = Optional.Present(value)
/** `k0_2.a`: Optional's factory whose a(v) is Optional.presentIfNotNull(v) (Absent for null). */
val Optional.Companion.a: OptionalFactory get() = OptionalFactory
object OptionalFactory {
    fun <V> a(value: V?): Optional<V> = Optional.presentIfNotNull(value)
}

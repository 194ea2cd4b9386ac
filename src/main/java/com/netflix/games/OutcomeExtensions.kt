package com.netflix.games


// Returns the value, or throws an IllegalStateException carrying the error.
fun <A, X : Any> Outcome<A, X>.unwrapSuccess(): A {
    return fold(::error)
}
fun <A, X> List<Outcome<A, X>>.combine(): Outcome<List<A>, X> {
    // All values in list order, or the failure of the first failing element.
    return foldRight<Outcome<A, X>, Outcome<List<A>, X>>(
        Outcome.Success(emptyList())
    ) { foldee: Outcome<A, X>, foldedTarget: Outcome<List<A>, X> ->
        when (foldee) {
            is Outcome.Success -> {
                when (foldedTarget) {
                    is Outcome.Success -> Outcome.Success(
                        listOf(foldee.value) + foldedTarget.value
                    )
                    is Outcome.Failure -> Outcome.Failure(foldedTarget.error)
                }
            }
            is Outcome.Failure -> Outcome.Failure(foldee.error)
        }
    }
}
fun <A : Any, X : Any> Outcome<A, X>.valueOrDefault(default: A) = fold { default }
fun <A, X> Outcome<A, X>.valueOrNull(): A? = when (this) {
    is Outcome.Failure -> null
    is Outcome.Success -> value
}
fun <A, X> Outcome<A, X>.fold(
    f: (X) -> A
): A = when (this) {
    is Outcome.Failure -> f(error)
    is Outcome.Success -> value
}

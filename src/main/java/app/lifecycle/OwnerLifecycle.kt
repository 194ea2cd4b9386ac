/*
 * Contract for binding an owner with suspension and unbinding it synchronously.
 */
package app.lifecycle

interface OwnerLifecycle {
    suspend fun bindOwner(owner: Any)

    fun unbindOwner(owner: Any)
}

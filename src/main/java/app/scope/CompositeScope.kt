package app.scope

import u8.f_2

/**
 * Combines several [c9.e_2] providers: every call is forwarded to each provider in order,
 * and the lists they return are concatenated.
 */
class CompositeScope(@JvmField val scopes: List<c9.e_2>) : c9.e_2 {

    /**
     * Every provider appends into the same list in turn, so the order of scopes sets the order of
     * entries.
     */
    context(d2.b_2)
    override fun a(thisDescriptor: v7.e_2, list: ArrayList<Any?>) =
        scopes.forEach { it.a(thisDescriptor, list) }

    context(d2.b_2)
    override fun b(thisDescriptor: v7.e_2, name: f_2, list: ArrayList<Any?>) =
        scopes.forEach { it.b(thisDescriptor, name, list) }

    context(d2.b_2)
    override fun c(thisDescriptor: v7.e_2, name: f_2, result: x6.b_2) =
        scopes.forEach { it.c(thisDescriptor, name, result) }

    context(d2.b_2)
    override fun d(thisDescriptor: v7.e_2, name: f_2, list: ArrayList<Any?>) =
        scopes.forEach { it.d(thisDescriptor, name, list) }

    context(d2.b_2)
    /**
     * Names are concatenated in scope order; duplicates returned by several providers are kept,
     * not merged.
     */
    override fun e(thisDescriptor: v7.e_2): ArrayList<f_2> =
        scopes.flatMapTo(ArrayList()) { it.e(thisDescriptor) }

    context(d2.b_2)
    override fun f(thisDescriptor: v7.e_2): ArrayList<f_2> =
        scopes.flatMapTo(ArrayList()) { it.f(thisDescriptor) }

    context(d2.b_2)
    override fun g(thisDescriptor: v7.e_2): ArrayList<f_2> =
        scopes.flatMapTo(ArrayList()) { it.g(thisDescriptor) }
}

package com.dalrotia.client.widget.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are view bindings: each row inflates VB, the binding class given as
 * the subclass's second type argument, through its static inflate(LayoutInflater, ViewGroup,
 * boolean).
 */
abstract class BindingQuickAdapter<T, VB : ViewBinding?> : BaseQuickAdapter<T, BindingQuickAdapter.BindingHolder<VB>>(0) {

    class BindingHolder<VB : ViewBinding?>(view: View, val binding: VB) : BaseViewHolder(view) {
        constructor(binding: VB) : this(binding!!.root, binding)

        /** For the rows BaseQuickAdapter makes itself (the empty view): they have no binding. */
        @Suppress("UNCHECKED_CAST")
        constructor(view: View) : this(view, null as VB)

        /** The binding, as the type the caller names. */
        @Suppress("UNCHECKED_CAST")
        fun <B> getBinding(): B = binding as B
    }

    abstract override fun convert(holder: BindingHolder<VB>, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        val binding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return BindingHolder(binding)
    }

    private fun bindingClass(): Class<*> {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BindingQuickAdapter::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val argument = type.actualTypeArguments[1]
        return (if (argument is ParameterizedType) argument.rawType else argument) as Class<*>
    }
}

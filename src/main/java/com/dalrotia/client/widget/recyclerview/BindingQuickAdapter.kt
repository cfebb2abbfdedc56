package com.dalrotia.client.widget.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are the layout binding VB, made from the type argument through its
 * generated inflate(LayoutInflater, ViewGroup, boolean). Subclasses fill a row in convert.
 */
abstract class BindingQuickAdapter<T, VB : ViewBinding?> : RecyclerView.Adapter<BindingQuickAdapter.BindingHolder<VB>>() {
    val data: MutableList<T> = ArrayList()

    lateinit var context: Context
        private set

    @JvmName("contextOf")
    fun getContext(): Context = context

    protected abstract fun convert(holder: BindingHolder<VB>, item: T)

    fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        context = parent.context
        var type: Class<*> = javaClass
        while (type.superclass != BindingQuickAdapter::class.java) type = type.superclass
        val vb = (type.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val vbClass = (if (vb is ParameterizedType) vb.rawType else vb) as Class<*>
        val binding = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return BindingHolder(binding as VB, binding.root)
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        convert(holder, data[position])
    }

    class BindingHolder<VB>(@get:JvmName("bindingValue") val binding: VB, view: View) : RecyclerView.ViewHolder(view) {
        @Suppress("UNCHECKED_CAST")
        fun <B> getBinding(): B = binding as B
    }
}
